// Stand-in for the X5 web view SDK (com.tencent.smtt): the HTTP response given to WebViewClient.onReceivedHttpError.
package com.tencent.smtt.export.external.interfaces;

import java.util.Map;

public interface WebResourceResponse {
    int getStatusCode();

    String getReasonPhrase();

    Map<String, String> getResponseHeaders();
}
