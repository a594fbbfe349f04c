/*
 * Starts Firebase when the process is created and keeps the running instance in a static field for
 * getInstance. One Volley queue, built lazily on first use, carries every request; its HTTP stack
 * moves any https URL whose path starts with /web/ onto the configured web API base. Connectivity
 * changes go to a single listener that ConnectionReceiver holds statically.
 */
package com.fentalin.roshanara.Utils;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.fentalin.roshanara.receiver.ConnectionReceiver;
import com.fentalin.roshanara.receiver.ConnectivityReceiveListener;

import java.util.regex.Matcher;

/**
 * The application: holds the Volley request queue and the run-time connectivity receiver.
 */
public class AppController extends Application {

    private static AppController mInstance;

    /** The last connectivity state MainFragment was told about. */
    public static boolean connection;

    private RequestQueue mRequestQueue;
    private ConnectionReceiver connectionReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, so getInstance returns null until the application's onCreate has run.
        mInstance = this;
        FirebaseApp.initializeApp(this);
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Every fixed {@code https://<host>/web/...} URL is sent to the web API setting of Iconstant.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built once and then reused, so all requests share one queue and its worker threads.
            mRequestQueue = Volley.newRequestQueue(this, new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return originalUrl.replaceFirst("^https://[^/]+/web/",
                            Matcher.quoteReplacement(Iconstant.Servers.web()));
                }
            }));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * Registers ConnectionReceiver for connectivity changes once, on the application context.
     */
    public void checkConnection(Context context) {
        if (connectionReceiver == null) {
            connectionReceiver = new ConnectionReceiver();
            // Registered on the application context, so it stays registered after the calling
            // activity ends; the null check stops a second registration.
            context.getApplicationContext().registerReceiver(connectionReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void setConnectivityListener(ConnectivityReceiveListener listener) {
        // The field is static, so a later call replaces the earlier listener.
        ConnectionReceiver.connectivityReceiverListener = listener;
    }
}
