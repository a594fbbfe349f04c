/*
 * Robolectric tests that drive the main activity against a running club server, covering the
 * notification bell, its lists, detail dialog, countdown and delete, push messages and token
 * storage, connectivity broadcasts, affiliated clubs, contact us and directions. Most tests begin
 * with main(), which registers one phone number, opens the main activity and waits for the home
 * fragment and a badge of 3. Assertions check the screen and also query the server through get()
 * and badge(), so a read or a delete is confirmed on the server's side too. The helpers find the
 * notification RecyclerView inside the tab's child fragment and lay views out 1080 pixels wide so
 * that rows exist. Other helpers poll for shown dialogs and collect view text.
 */
package com.fentalin.roshanara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.Utils.AppController;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.adapter.NotiImageAdapter;
import com.fentalin.roshanara.adapter.NotificationListAdapter;
import com.fentalin.roshanara.fcm.MyFirebaseInstanceIDService;
import com.fentalin.roshanara.fcm.MyFirebaseMessagingService;
import com.fentalin.roshanara.model.NotificationDataItem;
import com.fentalin.roshanara.model.notificationmodel.NotificationListData;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.server.ClubServer;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.fragment.AffilationsFragment;
import com.fentalin.roshanara.view.fragment.ContactUsFragment;
import com.fentalin.roshanara.view.fragment.DirectionMapFragmentNew;
import com.fentalin.roshanara.view.fragment.MainFragment;
import com.fentalin.roshanara.view.fragment.NotificationDescriptionFragment;
import com.fentalin.roshanara.view.fragment.NotificationTabFragment;
import com.fentalin.roshanara.view.fragment.ServicesFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Notifications, push, connectivity, affiliated clubs, contact us and directions. */
public class NotificationsAndContactTest extends ClubTestBase {
    /**
     * Registered by main() and by the push test, so every test acts as the same stored user.
     */
    private static final String PHONE = "+919000000009";

    /**
     * The unread count starts at 3 and drops to 2 once the notice is opened. Deleting the first
     * blast offer leaves one row, and the server's count ends at 1.
     */
    @Test
    public void bellOpensListsDetailReadsAndDeletes() {
        MainActivityFirst activity = main();
        // Kept so the badge text can be checked after the detail dialog marks the notice read.
        TextView count = activity.findViewById(R.id.notification_count);
        activity.findViewById(R.id.notificationList).performClick();
        Fragment tab = shown(activity);
        assertTrue(tab instanceof NotificationTabFragment);
        // rows() waits for exactly one adapter item and then lays the list out, so getChildAt
        // returns a real row view.
        RecyclerView list = rows(tab, 1);
        assertEquals("Annual General Meeting\n", titles(list));

        // Tapping a row's background image opens the detail dialog, which is found by its title
        // view.
        row(list, 0, R.id.bgImage).performClick();
        Dialog detail = dialogWith(R.id.titleTV);
        // The decor is laid out before its text is read, in the same way the lists are.
        String shows = text(laidOut(detail.getWindow().getDecorView()));
        assertTrue(shows, shows.contains("Notice\nAnnual General Meeting\n") && shows.contains("Agenda: accounts"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bgImage).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.video_layout).getVisibility());
        // The server's unread count and the badge text must both reach 2, so marking the notice
        // read reaches the server and the badge is refreshed afterwards.
        waitFor("read", () -> badge() == 2 && "2".contentEquals(count.getText()));
        detail.findViewById(R.id.iv_cross).performClick();

        // Switching to the blast card replaces the list's content, so rows() looks up the
        // RecyclerView again through the child fragment.
        tab.getView().findViewById(R.id.cardblast).performClick();
        list = rows(tab, 2);
        assertEquals("Weekend Buffet\nPool Party\n", titles(list));
        row(list, 0, R.id.bgImage).performClick();
        detail = dialogWith(R.id.titleTV);
        shows = text(laidOut(detail.getWindow().getDecorView()));
        // The offer ends 72 h after the server started, and only moments have passed, so about 71
        // h 59 min remain: 2 days and 23 hours, which contains "-2D:2".
        assertTrue(shows, shows.contains("Offer\nWeekend Buffet\n-2D:2") && shows.contains("Saturday and Sunday")
                && shows.contains("Valid for members and two guests."));
        detail.findViewById(R.id.iv_cross).performClick();
        // Closing the detail reloads the list behind the shared progress dialog. The test waits
        // for that dialog to hide before it touches the rows again.
        waitFor("list refreshed", () -> !BaseFragment.progressDialog.isShowing());

        // The trash icon only asks for confirmation; nothing is deleted until the yes button in
        // the confirmation dialog is pressed.
        row(list, 0, R.id.ll_trash).performClick();
        dialogWith(R.id.yes_btn).findViewById(R.id.yes_btn).performClick();
        // list is reassigned above, so it is copied into a variable the lambda can capture.
        RecyclerView blast = list;
        // The delete must show up in two places: the adapter is down to one item, and the server's
        // blast listing no longer contains the offer.
        waitFor("deleted", () -> blast.getAdapter().getItemCount() == 1 && !get("web/blast_notification.php?id=1").contains("Weekend"));
        // The list is laid out again because its item count changed after the delete.
        assertEquals("Pool Party\n", titles(laidOut(blast)));
        assertEquals(1, badge());
    }

    /**
     * Covers the countdown when the hours part is zero. It also covers a delete sent while the
     * server is down, which must be retried until a restarted server receives it.
     */
    @Test
    public void countdownKeepsDaysWhenHoursAreZeroAndAFailedDeleteRetriesTheDelete() throws IOException {
        MainActivityFirst activity = main();
        activity.findViewById(R.id.notificationList).performClick();
        Fragment tab = shown(activity);
        tab.getView().findViewById(R.id.cardblast).performClick();
        RecyclerView list = rows(tab, 2);
        row(list, 0, R.id.bgImage).performClick();
        Dialog detail = dialogWith(R.id.titleTV);
        // the offer ends 72 h after the server started: 23 h 30 min later 2 days, 0 h and about 30 min remain
        ShadowSystemClock.advanceBy(Duration.ofMinutes(23 * 60 + 30));
        // Idling the main looper runs the countdown's pending callbacks, so the text reflects the
        // advanced clock.
        shadowOf(Looper.getMainLooper()).idle();
        String left = ((TextView) detail.findViewById(R.id.durationTV)).getText().toString();
        // 72 h minus 23 h 30 min leaves about 48 h 30 min, which is 2 days and 0 hours. The hours
        // must print as 00 while the day is kept.
        assertTrue(left, left.startsWith("-2D:00:"));
        left = ((TextView) row(list, 0, R.id.durationTV)).getText().toString();
        // The list row behind the dialog shows the same remaining time as the dialog.
        assertTrue(left, left.startsWith("-2D:00:"));
        detail.findViewById(R.id.iv_cross).performClick();
        waitFor("list refreshed", () -> !BaseFragment.progressDialog.isShowing());

        // With the server stopped, the delete request fails.
        server.stop();
        row(list, 0, R.id.ll_trash).performClick();
        dialogWith(R.id.yes_btn).findViewById(R.id.yes_btn).performClick();
        server = ClubServer.start().pointAppHere(); // the failed delete's retry reaches this one
        // list is never reassigned in this test, so the lambda can use it directly. The retry only
        // counts as done once the row is gone and the server no longer lists the offer.
        waitFor("retried delete", () -> list.getAdapter().getItemCount() == 1 && !get("web/blast_notification.php?id=1").contains("Weekend"));
    }

    /**
     * Rebinds one ViewHolder to another item, as RecyclerView recycling does. The countdown and
     * icon must then reflect only the new item.
     */
    @Test
    public void reboundRowsKeepTheirCountdownAndShowNothingOfTheRowBefore() {
        MainActivityFirst activity = main();
        RecyclerView list = blastRows(activity);
        NotificationListAdapter adapter = (NotificationListAdapter) list.getAdapter();
        // The holder of the first visible row is reused below for item 0 and then for item 1.
        NotificationListAdapter.NotificationViewHolder row = (NotificationListAdapter.NotificationViewHolder) list.getChildViewHolder(list.getChildAt(0));
        TextView left = row.itemView.findViewById(R.id.durationTV);
        ImageView icon = row.itemView.findViewById(R.id.brandImage);
        // Waits until the offer's own icon has loaded, meaning the drawable is no longer the
        // default notiicon resource.
        waitFor("icon", () -> icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.notiicon);
        // a day on, the offer ending 72 h after the server started has under 2 days left, also after a rebind
        ShadowSystemClock.advanceBy(Duration.ofHours(24));
        // After a day, 72 h − 24 h leaves just under 48 h, so a rebind of item 0 must show
        // "-1D:23:".
        adapter.onBindViewHolder(row, 0);
        // One second of idling lets the restarted countdown tick once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(left.getText().toString(), left.getText().toString().startsWith("-1D:23:"));

        // Reads the adapter's private item list so that item 1's icon can be changed.
        List<NotificationDataItem> items = ReflectionHelpers.getField(adapter, "notificationList");
        items.get(1).setIcon(""); // the ended Pool Party, without an icon
        // Binding item 1 into the same holder must drop item 0's countdown.
        adapter.onBindViewHolder(row, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // An ended offer shows no time left. The two-second idle gives any leftover tick from item
        // 0 the chance to write text back.
        assertEquals("", left.getText().toString());
        // An empty icon falls back to the default notiicon drawable instead of keeping the
        // previous row's picture.
        assertEquals(R.drawable.notiicon, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // One empty URL and one real image URL are bound in turn into the same holder. The holder
        // must stay visible after the real one is bound.
        NotiImageAdapter images = new NotiImageAdapter(activity, Arrays.asList("", server.url() + "img/noti-agm.png"), new ArrayList<>());
        // The RecyclerView is passed only as the parent for inflating the image row.
        NotiImageAdapter.ViewHolder image = images.onCreateViewHolder(list, 0);
        images.onBindViewHolder(image, 0);
        images.onBindViewHolder(image, 1);
        assertEquals(View.VISIBLE, image.itemView.getVisibility());
    }

    /**
     * The countdown is tied to whether its row is attached.
     */
    @Test
    public void countdownStopsWhenTheListClosesAndGoesOnWhenItsRowIsPutBack() {
        MainActivityFirst activity = main();
        RecyclerView list = blastRows(activity);
        TextView left = (TextView) row(list, 0, R.id.durationTV);
        ViewGroup parent = (ViewGroup) list.getParent();
        int at = parent.indexOfChild(list);
        // Removing the list detaches its rows, and the clock moves on an hour while they are off
        // screen.
        parent.removeView(list);
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // The list goes back at its old index, so it takes the same place in the layout.
        parent.addView(list, at);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 72 h − 1 h leaves just under 71 h, which is 2 days and 22 hours. The text reflects the
        // current clock right after reattaching.
        assertTrue(left.getText().toString(), left.getText().toString().startsWith("-2D:22:"));

        // commitNow replaces the notification tab at once, which takes the list off the screen.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ServicesFragment()).commitNow();
        String shown = left.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The text is unchanged after three seconds, so no countdown tick updates a closed list.
        assertEquals(shown, left.getText().toString());
    }

    /**
     * Opens the description fragment directly, passing the notification as a serializable argument
     * instead of going through the list.
     */
    @Test
    public void descriptionShowsSubjectMessageImagesAndMarksRead() {
        MainActivityFirst activity = main();
        NotificationListData data = new NotificationListData();
        data.setId("101");
        data.setSubject("Annual General Meeting");
        data.setMsg("Held in the main hall.");
        // The filename entry has a leading space and quotes around the URL. The slider must still
        // end up with the bare URL.
        data.setFilename(new ArrayList<>(Collections.singletonList(" \"" + server.url() + "img/noti-agm.png\"")));
        Bundle args = new Bundle();
        args.putSerializable("notificationData", data);
        Fragment description = new NotificationDescriptionFragment();
        description.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, description).commit();
        TextView count = activity.findViewById(R.id.notification_count);
        // Opening the description marks the notice read, which takes the unread count from 3 to 2
        // on the server and in the badge.
        waitFor("read", () -> badge() == 2 && "2".contentEquals(count.getText()));
        assertTrue(text(description.getView()).startsWith("Annual General Meeting\nHeld in the main hall.\n"));
        SliderLayout slider = description.getView().findViewById(R.id.sliderNotification);
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(server.url() + "img/noti-agm.png", slider.getCurrentSlider().getUrl());
    }

    @Test
    public void pushMessagePostsANotificationWhoseTapOpensTheNotificationTab() {
        // Only a stored registration is needed here; the pushes are handled by the service without
        // any open activity.
        registered(PHONE);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The text push carries a plain icon URL, while the image push below wraps its URL in
        // square brackets.
        service.onMessageReceived(new RemoteMessage(push("text", "Weekend Buffet", server.url() + "img/offer-icon.png")));
        service.onMessageReceived(new RemoteMessage(push("image", "Pool Party", "[" + server.url() + "img/offer-pool.png]")));
        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        // Each push posts its own notification.
        assertEquals(2, posted.size());
        // The order of the posted notifications is not relied on, so the text one is picked by its
        // title.
        Notification text = posted.get(0).extras.getString(Notification.EXTRA_TITLE).equals("Weekend Buffet") ? posted.get(0) : posted.get(1);
        assertEquals("Buffet at 20% off.", text.extras.getString(Notification.EXTRA_TEXT));
        Notification image = posted.get(text == posted.get(0) ? 1 : 0);
        assertEquals("Pool Party", shadowOf(image.contentIntent).getSavedIntent().getStringExtra("title"));
        // the image push carries its own notification and shows its own picture, not the text push's
        assertEquals("Pool Party", ((NotificationListData) shadowOf(image.contentIntent).getSavedIntent().getSerializableExtra("notificationData")).getSubject());
        // The picture is compared with the same image decoded from the server by picture().
        assertTrue(((Bitmap) image.extras.getParcelable(Notification.EXTRA_PICTURE)).sameAs(picture("offer-pool")));

        // The tap intent saved in the text notification targets the main activity. Starting the
        // activity with that intent must open the tab and the notification's detail dialog.
        Intent tap = shadowOf(text.contentIntent).getSavedIntent();
        assertEquals(MainActivityFirst.class.getName(), tap.getComponent().getClassName());
        MainActivityFirst activity = Robolectric.buildActivity(MainActivityFirst.class, tap).setup().get();
        assertTrue(shown(activity) instanceof NotificationTabFragment);
        Dialog detail = dialogWith(R.id.titleTV);
        assertEquals("Weekend Buffet", ((TextView) detail.findViewById(R.id.title1TV)).getText().toString());
    }

    @Test
    public void newTokenIsStoredWhereGetTokenReadsIt() {
        // A token passed to onNewToken must come back from Singleton.getToken for the same
        // context.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onNewToken("tok");
        assertEquals("tok", Singleton.getinstance().getToken(context));
    }

    @Test
    public void pushBroadcastStartsTheMessagingServiceAndRefreshesTheBadge() {
        // main() leaves 3 unread. The request below marks one read on the server, so each refresh
        // that follows should report 2.
        MainActivityFirst activity = main();
        get("web/read_notification.php?notification_id=101&user_id=1");
        // with no running task (the app closed) the launcher still gets the stored user's count
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName()));
        // The launcher badge broadcast must carry badge_count 2. The default of -1 never matches,
        // so an intent without the extra is ignored.
        waitFor("launcher badge", () -> shadowOf((Application) context).getBroadcastIntents().stream()
                .anyMatch(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction()) && i.getIntExtra("badge_count", -1) == 2));
        // A running task with the main activity on top makes the second broadcast find the app
        // open.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf(context.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName()));
        TextView count = activity.findViewById(R.id.notification_count);
        // With the app open, the broadcast refreshes the badge view itself.
        waitFor("badge refreshed", () -> "2".contentEquals(count.getText()));
        // Both broadcasts go through the messaging service, which shows up as a started service.
        assertEquals(MyFirebaseMessagingService.class.getName(),
                shadowOf((Application) context).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void connectivityChangeTellsTheListenerAndIsConnectedAnswersFromTheSystem() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        List<Boolean> told = new ArrayList<>();
        // told records every value passed to the listener. Exactly one value is expected per
        // broadcast: false, then true.
        AppController.getInstance().checkConnection(context);
        AppController.getInstance().setConnectivityListener(told::add);
        // A null active network is reported as disconnected.
        shadowOf(manager).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ConnectivityReceiverNew.isConnected());
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConnectivityReceiverNew.isConnected());
        assertEquals(Arrays.asList(false, true), told);
    }

    /**
     * Checks that the city spinner follows the country spinner, and that the club list follows the
     * city spinner.
     */
    @Test
    public void affiliatedClubsByCountryStateAndCityWithDialAndMail() {
        MainActivityFirst activity = main();
        activity.findViewById(R.id.rlaffiliations).performClick();
        waitFor("affiliations", () -> shown(activity) instanceof AffilationsFragment);
        View screen = shown(activity).getView();
        Spinner country = screen.findViewById(R.id.countrySpinner);
        Spinner city = screen.findViewById(R.id.citySpinner);
        RecyclerView clubs = screen.findViewById(R.id.rvClubList);
        // The first city of the first country has two clubs. settled() idles the looper on every
        // poll so that the spinner selection callbacks fire.
        waitFor("clubs of the first city", () -> settled() && clubs.getAdapter() != null && clubs.getAdapter().getItemCount() == 2);
        assertEquals("Harbour Town", city.getSelectedItem());
        String shows = text(laidOut(clubs));
        assertTrue(shows, shows.contains("Harbour Sailing Club") && shows.contains("Harbour Golf Club"));
        // The second city has no clubs, which gives a toast and an empty adapter.
        city.setSelection(1);
        waitFor("no clubs in Quiet Bay", () -> settled() && "No affiliated club in this city".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, clubs.getAdapter().getItemCount());

        // A new country reloads the cities. Mill Town becomes selected and the list shows its one
        // club.
        country.setSelection(1);
        waitFor("clubs of Otherland", () -> settled() && "Mill Town".equals(city.getSelectedItem())
                && clubs.getAdapter().getItemCount() == 1);
        // Tapping a club's number opens the dialer with ACTION_DIAL, which needs no call
        // permission.
        row(laidOut(clubs), 0, R.id.clubMobileNoTV).performClick();
        Intent dial = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:9000000104", dial.getAction() + " " + dial.getDataString());
        // Tapping the email address starts ACTION_SENDTO with a mailto URI.
        row(clubs, 0, R.id.clubEmailTV).performClick();
        Intent mail = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " mailto:secretary@milltown.example", mail.getAction() + " " + mail.getDataString());
    }

    @Test
    public void contactUsShowsAddressMailPhonesAndCallsWithPermission() {
        MainActivityFirst activity = main();
        // The permission is granted before the screen opens, so tapping a number places the call
        // directly with ACTION_CALL.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CALL_PHONE);
        Fragment contact = contactUs(activity);
        String shows = text(laidOut(contact.getView()));
        assertTrue(shows, shows.contains("Example Club, 1 Park Road, Green Hill, Harbour Town\noffice@club.example")
                && shows.contains("Secretary\n0110000101") && shows.contains("Sports Office\n0110000104"));
        // This is the Secretary's number shown above.
        contact.getView().findViewById(R.id.post2ContactNo).performClick();
        Intent call = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:0110000101", call.getAction() + " " + call.getDataString());
    }

    @Test
    public void contactUsWithoutServerOrPermissionOrNetwork() throws IOException {
        MainActivityFirst activity = main();
        // With the server stopped, the first visit shows the error message. allText also reads
        // views that are not shown yet.
        server.stop();
        activity.findViewById(R.id.rlcontactus).performClick();
        waitFor("error shown", () -> allText(activity.getWindow().getDecorView()).contains(context.getString(R.string.err_message)));
        // The restarted server lets the second visit load the contact details.
        server = ClubServer.start().pointAppHere();
        Fragment contact = contactUs(activity);
        // Without CALL_PHONE, the tap asks for the permission. Robolectric records that request as
        // a started activity carrying the permission names.
        contact.getView().findViewById(R.id.post1ContactNo).performClick();
        Intent asked = shadowOf((Application) context).getNextStartedActivity(); // and no call
        assertEquals(Manifest.permission.CALL_PHONE, asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        // No call is started before the answer.
        assertNull(shadowOf((Application) context).getNextStartedActivity());
        shadowOf((Application) context).grantPermissions(Manifest.permission.CALL_PHONE); // Allow
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Robolectric does not answer the permission dialog, so the result is delivered by hand
        // with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:0110000100", call.getAction() + " " + call.getDataString());

        // With both the server and the network gone, the screen can only show what it kept from
        // the last successful visit.
        server.stop();
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        contact = contactUs(activity); // the copy kept from the last visit
        assertEquals("office@club.example", ((TextView) contact.getView().findViewById(R.id.clubEmailAddress)).getText().toString());
    }

    @Test
    public void contactUsLeftBeforeItsFailureOrItsAnswer() throws IOException {
        MainActivityFirst activity = main();
        // The screen is left as soon as it is opened, so the failure or the answer arrives after
        // the fragment is gone.
        Runnable openAndLeave = () -> {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ContactUsFragment()).commitNow();
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ServicesFragment()).commitNow();
            waitFor("loader closed", () -> !BaseFragment.progressDialog.isShowing());
        };
        // RxAndroid hands an exception thrown in a callback to the thread's handler, which on a device ends the app
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        // Rethrowing as AssertionError turns an exception that reaches this handler into a test
        // failure.
        main.setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError(e);
        });
        try {
            answerEverythingWith(500, ""); // nothing cached yet, so the failure goes to the error message
            openAndLeave.run();
            // The second run uses a working server and covers a successful answer that arrives
            // after the screen was left.
            server = ClubServer.start().pointAppHere();
            openAndLeave.run();
        } finally {
            // Restoring the handler keeps the change from reaching later tests on the same thread.
            main.setUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void directionsRouteTheDeviceLocationToTheClub() {
        MainActivityFirst activity = main();
        // The location permission is granted, but no location is known yet, so the map opens and
        // shows a toast.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        contactUs(activity).getView().findViewById(R.id.getDirectionBtn).performClick();
        waitFor("map", () -> shown(activity) instanceof DirectionMapFragmentNew);
        assertEquals("Current location is not available", ShadowToast.getTextOfLatestToast());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.5355);
        here.setLongitude(77.391);
        LocationManager locations = context.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The GPS provider is enabled and given a last known location, which the second attempt
        // uses as the starting point.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        contactUs(activity).getView().findViewById(R.id.getDirectionBtn).performClick();
        // The route field is set once the directions come back.
        waitFor("route", () -> shown(activity) instanceof DirectionMapFragmentNew
                && ReflectionHelpers.getField(shown(activity), "route") != null);
        List<LatLng> route = ReflectionHelpers.getField(shown(activity), "route");
        // The route starts at the device location and ends at the club's coordinates.
        assertEquals("28.5355,77.391 28.6129,77.2295", route.get(0).latitude + "," + route.get(0).longitude + " "
                + route.get(route.size() - 1).latitude + "," + route.get(route.size() - 1).longitude);
    }

    @Test
    public void offlineOrServerDownTheListsSayWhyAndShowNothing() {
        MainActivityFirst activity = main();
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        // Offline from the start, so neither list is requested.
        shadowOf(network).setActiveNetworkInfo(null);
        activity.findViewById(R.id.rlaffiliations).performClick();
        waitFor("affiliations", () -> shown(activity) instanceof AffilationsFragment);
        // The country spinner has no entries.
        assertEquals(0, ((Spinner) shown(activity).getView().findViewById(R.id.countrySpinner)).getCount());
        activity.findViewById(R.id.notificationList).performClick();
        Fragment tab = shown(activity);
        assertNull(notifications(tab).getAdapter());
        // Each screen shows one toast, and the latest one is the no-internet message.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(context.getString(R.string.dialog_message_no_internet), ShadowToast.getTextOfLatestToast());

        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Now online, but with the server stopped, so requests fail instead of being skipped.
        server.stop();
        tab.getView().findViewById(R.id.cardnormal).performClick();
        // The app gives up after its retries and shows the socket timeout toast, and no adapter is
        // set.
        waitFor("retries given up", () -> "Socket Time out. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(notifications(tab).getAdapter());
    }

    /**
     * Returns only after the email field has text, so callers always get a screen filled with
     * loaded data.
     */
    private Fragment contactUs(MainActivityFirst activity) {
        activity.findViewById(R.id.rlcontactus).performClick();
        waitFor("contact us", () -> shown(activity) instanceof ContactUsFragment
                && ((TextView) shown(activity).getView().findViewById(R.id.clubEmailAddress)).length() > 0);
        return shown(activity);
    }

    /**
     * Builds the push data bundle. The message and notify_id are chosen by title, so the two
     * pushes get different ids, 103 and 104.
     */
    private static Bundle push(String tag, String title, String icon) {
        Bundle data = new Bundle();
        data.putString("tag", tag);
        data.putString("title", title);
        data.putString("message", title.equals("Weekend Buffet") ? "Buffet at 20% off." : "Pool party photos.");
        data.putString("notify_id", title.equals("Weekend Buffet") ? "103" : "104");
        data.putString("icon", icon);
        return data;
    }

    /** Runs the main looper 50 ms on, so layout passes (and the spinners' selections) happen. */
    private static boolean settled() {
        // It always returns true, so it can lead an && chain in a waitFor condition and idle the
        // looper before the rest is evaluated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** Text of every TextView under the view, shown or not (a snackbar fades in). */
    private static String allText(View view) {
        // A TextView ends the recursion. Any other view that is not a ViewGroup adds nothing,
        // because the loop condition fails at once.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(allText(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private MainActivityFirst main() {
        registered(PHONE);
        MainActivityFirst activity = openMain();
        TextView count = activity.findViewById(R.id.notification_count);
        // 3 is the unread count the server reports for the registered user at the start.
        waitFor("home and badge", () -> shown(activity) instanceof MainFragment && "3".contentEquals(count.getText()));
        return activity;
    }

    /**
     * Reads the server's response as UTF-8. IOException is rethrown unchecked so that the waitFor
     * lambdas can call this method.
     */
    private String get(String path) {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Decodes the same PNG the server serves, for comparing bitmaps.
     */
    private Bitmap picture(String name) {
        try (InputStream in = new URL(server.url() + "img/" + name + ".png").openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Parses the server's JSON and returns its count field as the unread count for user 1.
     */
    private int badge() {
        return JsonParser.parseString(get("web/badge_count.php?user_id=1")).getAsJsonObject().get("count").getAsInt();
    }

    /** The two blast notifications, opened from the bell. */
    private static RecyclerView blastRows(MainActivityFirst activity) {
        activity.findViewById(R.id.notificationList).performClick();
        Fragment tab = shown(activity);
        tab.getView().findViewById(R.id.cardblast).performClick();
        return rows(tab, 2);
    }

    private static RecyclerView rows(Fragment tab, int n) {
        // The count must match n exactly, so a list that is still loading, or an older, longer
        // list, keeps the wait going.
        waitFor(n + " rows", () -> notifications(tab).getAdapter() != null && notifications(tab).getAdapter().getItemCount() == n);
        return laidOut(notifications(tab));
    }

    private static RecyclerView notifications(Fragment tab) {
        // The RecyclerView sits in the child fragment held in notiContainer, so it is looked up
        // again on every call, which also picks it up after a tab switch.
        return tab.getChildFragmentManager().findFragmentById(R.id.notiContainer).getView().findViewById(R.id.recyclerViewNotificationList);
    }

    private static String titles(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Only laid-out children are read, not every adapter item, so callers lay the list out
        // first.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(((TextView) row(list, i, R.id.title1TV)).getText()).append('\n');
        }
        return out.toString();
    }

    private static View row(RecyclerView list, int i, int id) {
        // i is a child index, which matches the adapter position only while the list is laid out
        // from its top.
        return list.getChildAt(i).findViewById(id);
    }

    private static <V extends View> V laidOut(V view) {
        // The width is exactly 1080 and the height is unspecified, so the view measures to the
        // full height of its content and the list lays out every row.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    private static Dialog dialogWith(int id) {
        // An array holds the result so the lambda can set it. When several showing dialogs contain
        // the view, the last one in the shown list is kept.
        Dialog[] found = new Dialog[1];
        waitFor("dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
