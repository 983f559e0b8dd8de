// Stand-in for the YS Rockchip device API (com.ys.rkapi): there is no such device service on this
// machine, so binding only remembers whether it is bound.
package com.ys.rkapi;

import android.content.Context;

public class MyManager {

    private static MyManager instance;

    private boolean bound;

    private MyManager() {
    }

    public static synchronized MyManager getInstance(Context context) {
        if (instance == null) {
            instance = new MyManager();
        }
        return instance;
    }

    public synchronized void bindAIDLService(Context context) {
        bound = true;
    }

    public synchronized void unBindAIDLService(Context context) {
        bound = false;
    }
}
