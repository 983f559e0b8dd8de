// Stand-in for the X5 web view SDK (com.tencent.smtt): callbacks about downloading and installing an X5 core.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onDownloadProgress(int percent);

    void onInstallFinish(int code);
}
