/*
 * Receives a push message broadcast, forwards it to MyFirebaseMessagingService under a wake lock,
 * and refreshes notification badges. It reads the stored user id and asks the running
 * MainActivityFirst to refresh its own badge. It then has a NotifiBadgeCountPresenterImpl fetch
 * the count for that user; the presenter answers through the NotifiBadgeCountView methods here,
 * and setLauncherBadgeCount turns that count into a launcher badge broadcast.
 */
package com.fentalin.roshanara.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.widget.TextView;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.fcm.MyFirebaseMessagingService;
import com.fentalin.roshanara.presenter.NotifiBadgeCountPresenter;
import com.fentalin.roshanara.presenter.NotifiBadgeCountPresenterImpl;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.viewinterfaces.NotifiBadgeCountView;

import java.util.List;

public class FcmBroadcastReceiver extends WakefulBroadcastReceiver implements NotifiBadgeCountView {

    LayerDrawable badgeView;
    private TextView txtViewCount;
    private SharedPreferences sharedPreferences;
    String user_id;
    Context context;
    private NotifiBadgeCountPresenter notificationBadgeCountPresenterImpl;



    @Override
    public void onReceive(Context context, Intent intent) {
        sharedPreferences = context.getSharedPreferences("notdel", Context.MODE_PRIVATE);
        // With no stored id, the empty string is what gets sent to the presenter as the user id.
        user_id = sharedPreferences.getString("user_id", "");
        // A failure here, such as no running task or no MainActivityFirst instance, is only
        // printed. The service launch and the badge request below still happen.
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.
                    getRunningTasks(1);
            Log.e("activityhhh", String.valueOf(runningTaskInfo.get(0).topActivity));

            MainActivityFirst.getInstance().getNotificationBadgeCount();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Explicitly specify that MyFirebaseMessagingService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(), MyFirebaseMessagingService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        setResultCode(Activity.RESULT_OK);
        // Must be set before the presenter is created, since setLauncherBadgeCount reads this
        // field to build and send its broadcast.
        this.context = context ;

        notificationBadgeCountPresenterImpl = new NotifiBadgeCountPresenterImpl(context, this);
        notificationBadgeCountPresenterImpl.getNotificationBadgeCount(user_id);
    }

    @Override
    public void setLauncherBadgeCount(int count) {
        String launcherClassName = Singleton.getinstance().getLauncherClassName(context);
        // When no launcher class name is found, nothing is broadcast.
        if (launcherClassName == null) {
            return;
        }
        Intent intentBadge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // For example, a count of 3 goes out as badge_count=3 together with this app's package and
        // launcher class name, so a launcher that handles BADGE_COUNT_UPDATE can show it on the
        // icon.
        intentBadge.putExtra("badge_count", count);
        intentBadge.putExtra("badge_count_package_name", context.getPackageName());
        intentBadge.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intentBadge);
    }

    /**
     * Left empty: this receiver has no in-app view to update, so only the launcher badge is acted
     * on.
     */
    @Override
    public void setNotificationBadgeCount(int count) {

    }
}
