/*
 * Launch screen that routes the user. It records the device's Android ID in the notdel store. If
 * notdel has no phn_reg value, it asks for the SMS-receive permission when needed and opens
 * PhoneAuthenticationActivity; otherwise it waits two seconds and opens MainActivityFirst.
 * onResume resets the launcher badge once, tracked by a firstrun flag in a package-named store.
 * jsonotp registers a number with a backend over Volley and marks it as registered on success.
 */
package com.fentalin.roshanara.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.FirebaseApp;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.AppController;
import com.fentalin.roshanara.Utils.Iconstant;
import com.fentalin.roshanara.Utils.MySharedPreferences;
import com.fentalin.roshanara.Utils.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity implements Iconstant {
    private ProgressDialog progressDialog;
    MySharedPreferences mySharedPreferences;
    private SharedPreferences neverdelPreferences;
    private String android_id;
    private SharedPreferences.Editor editor;
    SharedPreferences sharedPreference,notdelPreferences;
    /**
     * Store named after the package, used here only for the firstrun flag.
     */
    SharedPreferences prefsF = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        AppController.getInstance().checkConnection(this);
        mySharedPreferences = new MySharedPreferences(getApplicationContext());
        notdelPreferences = getSharedPreferences("notdel", Context.MODE_PRIVATE);
        prefsF = getSharedPreferences(getPackageName(),Context.MODE_PRIVATE);
        FirebaseApp.initializeApp(this);
        editor = notdelPreferences.edit();
        progressDialog = new ProgressDialog(this);
        // The ID is written to notdel on every launch; commit saves it synchronously before
        // routing starts.
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.d("android", android_id);
        editor.putString("android_id", android_id);
        editor.commit();

        sharedPreference = PreferenceManager.getDefaultSharedPreferences(this);
        // An empty or missing phn_reg means no number is registered on this device;
        // PhoneAuthenticationActivity and jsonotp both set it.
        if (notdelPreferences.getString("phn_reg", "").equals("")){
            Log.d("hello","hii");

            // request permission only we don't have it
            if (weHavePermissionToReadMessages()) {
                // we have the permission
                setUpDigitsButton();
            } else {
                // we don't have permission yet
                requestReadMessagesPermissionFirst();
            }
        } else if(sharedPreference.getString("login", "").equals("")){
            // Both registered branches open MainActivityFirst after a two-second delay, whatever
            // the login value in the default preferences holds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    /* Create an Intent that will start the Menu-Activity. */
                    Intent intent = new Intent(SplashScreen.this, MainActivityFirst.class);
                    SplashScreen.this.startActivity(intent);
                    SplashScreen.this.finish();
                }
            }, 2000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    /* Create an Intent that will start the Menu-Activity. */
                    Intent intent = new Intent(SplashScreen.this, MainActivityFirst.class);
                    SplashScreen.this.startActivity(intent);
                    SplashScreen.this.finish();
                }
            }, 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing flag counts as the first run; it is stored as false before the reset, so the
        // reset happens once until app data is cleared.
        if (prefsF.getBoolean("firstrun", true)) {
            prefsF.edit().putBoolean("firstrun", false).commit();
            // reset the launcher badge count on first run
            setLauncherBadgeCount(0);
        }
    }

    /**
     * Broadcasts a badge update naming this app's launcher activity; launchers that listen for it
     * show count on the icon, and 0 clears it. Nothing is sent when no launcher class name is
     * found.
     */
    public void setLauncherBadgeCount(int count) {
        String launcherClassName;
        launcherClassName = Singleton.getinstance().getLauncherClassName(this);
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        sendBroadcast(intent);
    }

    private boolean weHavePermissionToReadMessages() {
        // Checks RECEIVE_SMS, the same permission requested below.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestReadMessagesPermissionFirst() {
        // Both branches request the permission; when Android says a rationale is due, a toast
        // explains first.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.RECEIVE_SMS)) {
            Toast.makeText(this, "We need permission so you can access your SMS.", Toast.LENGTH_LONG).show();
            requestForResultMessagesPermission();
        } else {
            requestForResultMessagesPermission();
        }
    }

    private void requestForResultMessagesPermission() {
        // Request code 123 must match the check in onRequestPermissionsResult.
        int MESSAGES_PERMISSION_CODE = 123;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, MESSAGES_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // phone authentication opens whether or not the permission was granted
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setUpDigitsButton();
        } else {
            setUpDigitsButton();
        }
    }

    /**
     * Finishing removes the splash screen from the back stack, so back from phone sign-in leaves
     * the app.
     */
    private void setUpDigitsButton() {
        setContentView(R.layout.activity_splash_screen);
        Intent i = new Intent(this, PhoneAuthenticationActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Registers the number with the backend through the query string. The phone and Android ID
     * come from the arguments, the device ID from tokenn in neverdel (empty if unset), and the
     * other fields get fixed empty or zero values. Uri.encode escapes each value, so "+91" becomes
     * "%2B91".
     */
    void jsonotp(final String android_id, final String phoneNumber) {
        progressDialog.setMessage("Creating Profile...");
        progressDialog.show();
        // Not cancelable, so the user cannot dismiss it while the request runs.
        progressDialog.setCancelable(false);
        neverdelPreferences = getSharedPreferences("neverdel", Context.MODE_PRIVATE);
        String register_url = "https://api.example/web/register.php";
        String registerurl = register_url + "?phone_number=" + Uri.encode(phoneNumber) + "&device_id=" + Uri.encode(neverdelPreferences.getString("tokenn", "")) + "&android_id=" + Uri.encode(android_id) + "&member_code=&member_status=0&category=&email=&name=";

        Log.d("urll", registerurl);
        // With a null body, Volley sends this JsonObjectRequest as a GET.
        final JsonObjectRequest jsonObjReq_add_status = new JsonObjectRequest(registerurl, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("response2", response.toString());
                        try {
                            // Both status and message keys must be present; a missing key throws
                            // JSONException, which is only logged.
                            String status = response.getString("status");
                            String message = response.getString("message");

                            Log.d("status", status);
                            // status is compared as the string "true"; on success phn_reg set to
                            // "1" makes the next launch skip phone sign-in.
                            if (status.equals("true")) {
                                editor.putString("phn_reg", "1");
                                editor.putString("phn", phoneNumber.toString());
                                editor.commit();
                                Intent intent = new Intent(getApplicationContext(),
                                        MainActivityFirst.class);
                                startActivity(intent);
                                finish();
                                progressDialog.dismiss();
                            } else {
                                // Any other status shows the server's message and stays on this
                                // screen.
                                Toast.makeText(SplashScreen.this, "" + message, Toast.LENGTH_LONG).show();
                            }

                            progressDialog.dismiss();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("errorss", error.toString());
                progressDialog.dismiss();
                Toast.makeText(SplashScreen.this, "Unable to create Profile.Please Try again.", Toast.LENGTH_LONG).show();
                // On a network or HTTP error the splash screen restarts itself, which runs the
                // routing in onCreate again.
                Intent intent = new Intent(getApplicationContext(),
                        SplashScreen.class);
                startActivity(intent);
                finish();
            }
        });
        // Five-second timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        jsonObjReq_add_status.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq_add_status);
    }

}
