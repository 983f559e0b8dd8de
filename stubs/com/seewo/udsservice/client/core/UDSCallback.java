// Stand-in for the Seewo UDS device service client (com.seewo.udsservice): the callback told when
// the service is connected. There is no such device service on this machine, so it is never told.
package com.seewo.udsservice.client.core;

public abstract class UDSCallback {

    private final boolean flag;

    public UDSCallback(boolean flag) {
        this.flag = flag;
    }

    public abstract void onConnectCompleted();
}
