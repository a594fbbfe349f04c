/*
 * Callback through which ConnectionReceiver reports whether the device is online.
 */
package com.fentalin.roshanara.receiver;

public interface ConnectivityReceiveListener {
    void onNetworkConnectionChanged(boolean isConnected);
}
