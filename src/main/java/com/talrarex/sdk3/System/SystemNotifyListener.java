package com.talrarex.sdk3.System;

import java.util.List;

/**
 * Callbacks from the system layer: local OTA package scan progress and key events.
 */
public interface SystemNotifyListener {
    /**
     * 返回本地系统升级包检测的进度及升级包路径
     */
    void onLocalOtaCheckProgress(int progress, List<String> updatePaths);

    /**
     * 返回按键事件，包含源和码的回调
     *    sourceCode  KeyEvent sourceCode
     *    keyCode     KeyEvent keyCode
     */
    void onKeyEventCallBack(int sourceCode, int keyCode);
}
