/*
 * Keeps the member session and cached server answers in one private preferences file, through a
 * lazily created shared instance. Values are written with commit, which returns only once they are
 * stored, so a read straight after a save sees the new value. The instance also tracks at most one
 * progress dialog: showProgressDialog closes any earlier dialog before opening a new one. The
 * remaining members show alerts and snackbars, test the active network, hide the keyboard and find
 * the launcher activity.
 */
package com.fentalin.roshanara.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;
import com.fentalin.roshanara.R;

import java.util.List;

/**
 * App-wide helpers: the values saved in one preferences file (member session and cached server
 * answers), the shared progress dialog, alerts and network checks.
 */
public class Singleton {

    /**
     * The single preferences file that saveValue, getValue, the authenticated number and
     * clearPrefrences all read and write.
     */
    private static final String PREFS = "clubprefs";
    private static final String AUTHENTICATED_NUMBER = "AUTHENTICATEDNUMBER";

    /**
     * Created on first call to getinstance and then kept for the life of the process.
     */
    private static Singleton instance;

    /** The last notification badge count. */
    public int badgecount;

    /**
     * The one dialog currently tracked; set to null whenever it is closed.
     */
    private ProgressDialog progressDialog;

    /**
     * Each constant's name() is used as a preference key, as clearPrefrences shows.
     */
    public enum Keys {
        MEMBERLOGINKEY, MEMBERPROFILEDATA, ACCOUNTBALANCEDATA, ACCOUNTSTATEMENTDATA, USER_ID,
        BOARDMANAGEMENTDATA, ABOUTFACILITIES, BANQUETSCATEGORYDAT, CONTACTUSDATA, MEMBERSHIPDATA,
        MAINSLIDERIMAGES, SPORTSCATEGORYDAT, HISTORYADATA
    }

    public static synchronized Singleton getinstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    /**
     * The saved value, or "" when nothing is saved under the key.
     */
    public String getValue(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public void saveAuthenticatedNumber(Context context, String phoneNumber) {
        preferences(context).edit().putString(AUTHENTICATED_NUMBER, phoneNumber).commit();
    }

    /**
     * The phone number signed in at registration, or null before it.
     */
    public String getAuthenticatedNumber(Context context) {
        // The null default tells "never saved" apart from a saved empty string, which getValue
        // cannot do.
        return preferences(context).getString(AUTHENTICATED_NUMBER, null);
    }

    /**
     * The push token that MyFirebaseInstanceIDService keeps in "neverdel", or "".
     */
    public String getToken(Context context) {
        return context.getSharedPreferences("neverdel", Context.MODE_PRIVATE).getString("tokenn", "");
    }

    /**
     * Logs the member out: the member's values go; the phone registration ("notdel", "neverdel"),
     * the authenticated number and the cached club pages stay.
     */
    public void clearPrefrences(Context context) {
        // Removes only the listed keys; the cached page keys such as BOARDMANAGEMENTDATA and
        // MAINSLIDERIMAGES are not in the list.
        preferences(context).edit()
                .remove(Keys.MEMBERLOGINKEY.name())
                .remove(Keys.MEMBERPROFILEDATA.name())
                .remove(Keys.ACCOUNTBALANCEDATA.name())
                .remove(Keys.ACCOUNTSTATEMENTDATA.name())
                .remove("membercode")
                .remove("fmemcode")
                .remove("memName")
                .commit();
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and that case counts as
        // offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showSnackAlert(Activity activity, ViewGroup viewGroup, String message) {
        Snackbar.make(viewGroup, message, Snackbar.LENGTH_LONG).show();
    }

    public void showAlertDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void dialog_internetconnection(Activity activity) {
        showAlertDialog(activity, activity.getString(R.string.dialog_message_no_internet));
    }

    public void showProgressDialog(String message, Activity activity) {
        // Closes an earlier dialog first, so it is not left on screen once its reference is
        // overwritten.
        closeProgressDialog(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        // Not cancelable, so only closeProgressDialog removes it and Back does not.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void closeProgressDialog(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so the next show starts from a clean
        // state.
        progressDialog = null;
    }

    public void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given view's window token, so the view must be attached to a window.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The launcher activity of this app, or null when it has none.
     */
    public String getLauncherClassName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
        // When several launcher activities match, the first one returned is used.
        return resolveInfos.isEmpty() ? null : resolveInfos.get(0).activityInfo.name;
    }
}
