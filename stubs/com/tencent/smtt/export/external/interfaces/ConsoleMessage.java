// Stand-in for the X5 web view SDK (com.tencent.smtt): a JS console message, as handed to WebChromeClient.onConsoleMessage.
package com.tencent.smtt.export.external.interfaces;

public interface ConsoleMessage {
    String message();

    int lineNumber();

    String sourceId();
}
