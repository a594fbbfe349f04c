package com.fentalin.roshanara.interfaces;

/**
 * Notified when connectivity changes; isConnected is the new state.
 */
public interface ConnectivityReceiverListener1 {
    void onNetworkConnectionChanged(boolean isConnected);
}
