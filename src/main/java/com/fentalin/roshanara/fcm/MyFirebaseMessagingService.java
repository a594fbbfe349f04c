/*
 * Turns Firebase data messages into system notifications. onMessageReceived reads the tag in the
 * data map: for text or image it fills the shared model field with title, id and message,
 * downloads a bitmap from the icon value, and calls sendNotification, while any other tag posts
 * nothing. sendNotification bumps an unread counter in the default preferences, builds an intent
 * to MainActivityFirst carrying the model and the raw fields as extras, and posts it on channel
 * notify_001, with a big-picture style for image messages. sendNotification3 is an alternative
 * builder that takes the notification id from the model's id and names no channel.
 */
package com.fentalin.roshanara.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.model.notificationmodel.NotificationListData;
import com.fentalin.roshanara.receiver.FcmBroadcastReceiver;
import com.fentalin.roshanara.view.activity.MainActivityFirst;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    private NotificationManager mNotificationManager;
    NotificationCompat.Builder notificationBuilder;
    Notification.Builder builder;
    SharedPreferences sharedPreference;
    SharedPreferences notdelPreferences;
    private SharedPreferences.Editor editor;
    private SharedPreferences.Editor notdelEditor;

    NotificationListData model;

    Uri defaultSoundUri;


    Bitmap image;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG, "onMessageReceived: " + remoteMessage.getData());
        sharedPreference = PreferenceManager.getDefaultSharedPreferences(this);
        notdelPreferences = getSharedPreferences("notdel", Context.MODE_PRIVATE);

        notdelEditor = notdelPreferences.edit();
        editor = sharedPreference.edit();



        // text is matched case-insensitively, but the image branch below uses exact equals, so a
        // tag of IMAGE falls through and posts nothing.
        if (remoteMessage.getData().get("tag").equalsIgnoreCase("text")) {
             model = new NotificationListData();
            model.setSubject(remoteMessage.getData().get("title"));
            model.setId(remoteMessage.getData().get("notify_id"));
            model.setMsg(remoteMessage.getData().get("message"));
            // Text messages get an empty file list, which sendNotification3 reads as the
            // no-picture case.
            List<String> arryfilename = new ArrayList<>();
            model.setFilename(arryfilename);


            // The icon is fetched even for text messages; the text path of sendNotification never
            // shows the bitmap.
            image = getBitmapFromURL(remoteMessage.getData().get("icon"));
            sendNotification(remoteMessage.getData().get("tag"),remoteMessage.getData().get("message")
                    ,remoteMessage.getData().get("title")
                            ,"",image,remoteMessage.getData().get("notify_id")
                    );

        }

        else if (remoteMessage.getData().get("tag").equals("image")){
            model = new NotificationListData();
            model.setSubject(remoteMessage.getData().get("title"));
            model.setId(remoteMessage.getData().get("notify_id"));
            model.setMsg(remoteMessage.getData().get("message"));
            String files = remoteMessage.getData().get("icon");
            // The icon value arrives as a bracketed list: for [p1,p2], stripping both brackets
            // gives p1,p2, and splitting on commas yields p1 and p2. Spaces after commas are kept,
            // so [p1, p2] gives p1 and " p2".
            String withoutOpenBracket = files.replace("[", "");
            System.out.println(withoutOpenBracket);
            String withoutBrackets = withoutOpenBracket.replace("]", "");
            System.out.println(withoutBrackets);
            String[] items = withoutBrackets.split(",");
            List<String> list = new ArrayList<String>(Arrays.asList(items));

            Log.d(TAG, "onMessageReceived: "+list.get(0));
            System.out.println(list.toString());
            model.setFilename(list);
            // Only the first file becomes the notification picture; the full list stays in the
            // model that travels in the intent.
            image = getBitmapFromURL(list.get(0));

            sendNotification(remoteMessage.getData().get("tag"),remoteMessage.getData().get("message")
                    ,remoteMessage.getData().get("title")
                    ,remoteMessage.getData().get("icon"),image
                    ,remoteMessage.getData().get("notify_id"));

        }


    }

    private void sendNotification3(NotificationListData model) {
        Intent intent = new Intent(this, MainActivityFirst.class);
        intent.putExtra("notificationData",model);

        // The model id must be numeric: it serves as both PendingIntent request code and
        // notification id, so a second message with the same id replaces the first notification,
        // and a non-numeric id throws NumberFormatException.
        int requestCode = Integer.parseInt(model.getId());


        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);

        // The sound URI is set only when files exist; otherwise setSound gets whatever
        // defaultSoundUri holds from an earlier call, null on first use.
        if (model.getFilename().size()>0){
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        if (model.getFilename().size()>0) {
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(model.getSubject())
                    .setContentText(model.getMsg())
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
        }
        else {
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(model.getSubject())
                    .setContentText(model.getMsg())
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
        }


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(requestCode /* ID of notification */, notificationBuilder.build());
        FcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void sendNotification(String tag, String message,
                                  String title,
                                  String fileNames,

                                  Bitmap icon,String noti_code) {

        // A random number from 0 to 9999 serves as both request code and notification id; two
        // messages that draw the same number share one notification slot, and the later replaces
        // the earlier.
        int requestCode = new Random().nextInt(10000);
        editor = sharedPreference.edit();
        // Unread counter in the default preferences: a stored 3 becomes 4, and a missing key
        // starts from 0, so the first message stores 1.
        int msgCount = sharedPreference.getInt("notification",0);
        msgCount = msgCount+1;
        editor.putInt("notification",msgCount);
        editor.commit();

        Intent intent = new Intent(this, MainActivityFirst.class);
        intent.putExtra("notification","1");
        intent.putExtra("notificationData", model);
        // For non-image tags the img extra holds the four-letter string null, not a null
        // reference.
        if(tag.equals("image")){
        intent.putExtra("img", fileNames);
        }
        else {
            intent.putExtra("img", "null");
        }
        intent.putExtra("message", message);
        intent.putExtra("notifyId", requestCode);
        intent.putExtra("title",title);
        intent.putExtra("id", noti_code);
        // Same key as the int put above, so the receiver finds noti_code as a String under
        // notifyId.
        intent.putExtra("notifyId", noti_code);
        intent.putExtra("tag", tag);
        intent.putExtra("filename", fileNames);

        // NEW_TASK is needed to start an activity from a service context; together with CLEAR_TASK
        // any existing task is cleared, so MainActivityFirst starts at its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The big picture is used only for image messages with a non-empty icon string; otherwise
        // the notification shows title and text only.
        if (tag.equalsIgnoreCase("image") && !fileNames.equals("")) {
            notificationBuilder = new NotificationCompat.Builder(this, "notify_001")
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(icon))
                    .setAutoCancel(true)
                    .setSound(defaultUri)
                    .setContentIntent(pendingIntent);

        } else {
            notificationBuilder = new NotificationCompat.Builder(this, "notify_001")
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultUri)
                    .setContentIntent(pendingIntent);
        }

        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);

        }
        else
        {
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        }



        // Android 8.0 and later require a channel, and its id must match the one given to the
        // builders; recreating notify_001 on each message does not change the importance of a
        // channel that already exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = new NotificationChannel("notify_001", "Channel human readable title", importance);
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }
        mNotifyMgr.notify(requestCode /* ID of notification */, notificationBuilder.build());
        FcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Blocks while it downloads and decodes the image, so it has to run off the main thread; an
     * IOException, including a malformed URL, gives null, and decodeStream also returns null for
     * data it cannot decode.
     */
    static public Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            Log.d(TAG, "getBitmapFromURL: ");
            e.printStackTrace();
            return null;
        }
    }
}
