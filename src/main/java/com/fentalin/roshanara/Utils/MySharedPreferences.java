package com.fentalin.roshanara.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push settings: values put by key and the notification subscription.
 */
public class MySharedPreferences {

    private final SharedPreferences sharedPreferences;

    public MySharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
    }

    public void editor_put(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * Records whether notifications are subscribed and the token they were subscribed with.
     */
    public void saveNotificationSubscription(boolean subscribed, String token) {
        sharedPreferences.edit()
                .putBoolean("notification_subscription", subscribed)
                .putString("subscription_token", token)
                .commit();
    }
}
