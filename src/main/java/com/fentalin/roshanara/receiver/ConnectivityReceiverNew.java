/*
 * Static connectivity check that AffilationsFragment calls before asking for the country list; it
 * keeps no state and needs no registration or receiver setup.
 */
package com.fentalin.roshanara.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentalin.roshanara.Utils.AppController;

/**
 * Asks the system whether a connected active network exists right now.
 */
public class ConnectivityReceiverNew {

    public static boolean isConnected() {
        // Uses the application context from AppController, so callers need no context of their
        // own.
        ConnectivityManager connectivityManager = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; a network that exists but is
        // still connecting also returns false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
