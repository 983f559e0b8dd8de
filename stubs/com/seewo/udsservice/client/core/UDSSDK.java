// Stand-in for the Seewo UDS device service client (com.seewo.udsservice): there is no such device
// service on this machine, so init() only remembers its callback and connects to nothing.
package com.seewo.udsservice.client.core;

import android.content.Context;

public final class UDSSDK {

    private static UDSCallback callback;

    private UDSSDK() {
    }

    public static synchronized void init(Context context, UDSCallback udsCallback) {
        callback = udsCallback;
    }
}
