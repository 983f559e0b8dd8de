// Stand-in for the X5 web view SDK (com.tencent.smtt): the request a WebViewClient callback is about.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
