/*
 * Receives new Firebase registration tokens and stores them: the token passed to onNewToken is
 * written under tokenn to two private preference files, notdel and neverdel, put into the static
 * refreshedToken, and handed to MySharedPreferences as the saved token and subscription. It also
 * asks FirebaseMessaging for the current token asynchronously, but that listener only reassigns
 * the static field, so the values saved to preferences come from the token argument.
 */
package com.fentalin.roshanara.fcm;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.fentalin.roshanara.Utils.Iconstant;
import com.fentalin.roshanara.Utils.MySharedPreferences;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService implements Iconstant {
    private static final String TAG = "MyFirebaseIIDService";

    public SharedPreferences sharedPreferences;
    public SharedPreferences neverdelPreferences;
    private SharedPreferences.Editor editor;
    private SharedPreferences.Editor neverdelEditor;

    /**
     * Static, so the last token stays readable through the class after this service instance is
     * gone; both the listener and onNewToken write it.
     */
    public static  String refreshedToken;
    private MySharedPreferences mySharedPreference;
    private String UId;
    private String url;


    public MyFirebaseInstanceIDService() {
    }

    @Override
    public void onNewToken(String token) {
        Log.d("chek token","tokennn");

        // notdel is also opened by MyFirebaseMessagingService, so both services share the same
        // file under this name.
        sharedPreferences=getSharedPreferences("notdel",MODE_PRIVATE);
        neverdelPreferences=getSharedPreferences("neverdel",MODE_PRIVATE);
        editor=sharedPreferences.edit();
        neverdelEditor=neverdelPreferences.edit();
        mySharedPreference = new MySharedPreferences(getApplicationContext());

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                         refreshedToken = task.getResult();
                        Log.d("TAGOFTOKEN",token);
                    }
                });


        refreshedToken = token;
        editor.putString("tokenn", refreshedToken);
        // commit writes synchronously, so the value is stored before the next write starts.
        editor.commit();
        neverdelEditor.putString("tokenn", refreshedToken);
        neverdelEditor.commit();
        Log.e(TAG, "Refreshed token: " + refreshedToken);

        mySharedPreference.editor_put("token",refreshedToken);

        mySharedPreference.saveNotificationSubscription(true, refreshedToken);

    }
}
