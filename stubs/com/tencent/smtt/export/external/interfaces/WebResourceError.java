// Stand-in for the X5 web view SDK (com.tencent.smtt): a load error given to WebViewClient.onReceivedError.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
