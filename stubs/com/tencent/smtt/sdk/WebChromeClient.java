// Stand-in for the X5 web view SDK (com.tencent.smtt): browser-side callbacks of a WebView.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;

public class WebChromeClient {

    /** Returns false: the message is not marked as handled. */
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }
}
