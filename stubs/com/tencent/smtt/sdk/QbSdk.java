// Stand-in for the X5 web view SDK (com.tencent.smtt): there is no X5 core here; the system web view
// (android.webkit) always loads, so canLoadX5 is true, the core version is 0 and nothing is installed.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public final class QbSdk {

    private static TbsListener listener;

    private QbSdk() {
    }

    /** True: the system web view is always there to load pages. */
    public static boolean canLoadX5(Context context) {
        return true;
    }

    /** 0: no X5 core is installed. */
    public static int getTbsVersion(Context context) {
        return 0;
    }

    /** Nothing to set: the settings only concern an X5 core. */
    public static void initTbsSettings(Map<String, Object> settings) {
    }

    /** Nothing to reset: no X5 core is installed. */
    public static void reset(Context context) {
    }

    public static synchronized void setTbsListener(TbsListener tbsListener) {
        listener = tbsListener;
    }

    /**
     * Installs nothing (the system web view is used) and tells the listener at once, on the
     * calling thread, through onInstallFinish(0).
     */
    public static void installLocalTbsCore(Context context, int version, String corePath) {
        TbsListener current;
        synchronized (QbSdk.class) {
            current = listener;
        }
        if (current != null) {
            current.onInstallFinish(0);
        }
    }
}
