/*
 * Turns each connectivity broadcast into a single true/false callback. onReceive calls
 * checkInternetConnection, which, only when the static listener is set, passes it the result of
 * isNetworkAvailable. That method defers to isInternetConnected, which reports false while
 * airplane mode is on and otherwise asks ConnectivityManager whether an active network is
 * connected.
 */
package com.fentalin.roshanara.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.fentalin.roshanara.Utils.AppController;

public class ConnectionReceiver extends BroadcastReceiver {

    /**
     * Static and single-valued, so only the most recently assigned listener is notified; while it
     * is null, broadcasts are received but produce no callback.
     */
    public static ConnectivityReceiveListener connectivityReceiverListener;
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        checkInternetConnection(context);
        this.context = context;

    }

    private boolean isInternetConnected(Context context) {

        this.context = context;

        if (isAirplaneModeOn()) {
            return false;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo gives null when there is no default network, which counts as
            // not connected.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }

    }

    public void checkInternetConnection(Context context) {

        this.context = context;

        if (connectivityReceiverListener != null) {

            connectivityReceiverListener.onNetworkConnectionChanged(isNetworkAvailable(context));

        }
    }

    private boolean isNetworkAvailable(final Context context) {

        this.context = context;

        return isInternetConnected(context);

    }

    private boolean isAirplaneModeOn() {
        // Reads AIRPLANE_MODE_ON through the app-wide AppController resolver rather than the
        // passed context; a missing setting defaults to 0, meaning off.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? Settings.System.getInt(AppController.getInstance().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0 :
                Settings.System.getInt(AppController.getInstance().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
