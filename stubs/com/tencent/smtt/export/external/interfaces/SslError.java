// Stand-in for the X5 web view SDK (com.tencent.smtt): the SSL error given to WebViewClient.onReceivedSslError.
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

public interface SslError {
    SslCertificate getCertificate();

    String getUrl();

    int getPrimaryError();
}
