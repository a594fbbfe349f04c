/*
 * Robolectric tests that run the app's screens against the server replacement that ClubTestBase
 * starts for each test, or against no server once a test stops it. Each test builds the activities
 * it needs, drives them through taps, typed text and looper time, and checks the screen text,
 * started intents, broadcasts and stored preferences. The private helpers at the end share one
 * piece of state: the saved network info that lets a test switch connectivity off and back on. A
 * tap helper and a layout helper idle the main looper before anything is read, so assertions see
 * the results of posted work.
 */
package com.fentalin.roshanara;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.view.activity.FoodItemWebViewFragment;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.activity.Pdfview;
import com.fentalin.roshanara.view.activity.PhoneAuthenticationActivity;
import com.fentalin.roshanara.view.activity.SplashScreen;
import com.fentalin.roshanara.view.fragment.AboutClubFragment;
import com.fentalin.roshanara.view.fragment.AffilationsFragment;
import com.fentalin.roshanara.view.fragment.BanquetsFragment;
import com.fentalin.roshanara.view.fragment.ContactUsFragment;
import com.fentalin.roshanara.view.fragment.GalleryFragment;
import com.fentalin.roshanara.view.fragment.GuestRoomFragment;
import com.fentalin.roshanara.view.fragment.MainFragment;
import com.fentalin.roshanara.view.fragment.MembershiprulesFragment;
import com.fentalin.roshanara.view.fragment.NewsEventsFragment;
import com.fentalin.roshanara.view.fragment.NoticeBoardFragment;
import com.fentalin.roshanara.view.fragment.NotificationTabFragment;
import com.fentalin.roshanara.view.fragment.RecreationsFragment;
import com.fentalin.roshanara.view.fragment.RestaurantsAndBarFragment;
import com.fentalin.roshanara.view.fragment.ServicesFragment;
import com.fentalin.roshanara.view.fragment.SportsFragment;
import com.fentalin.roshanara.view.fragment.SwimmingPoolsFragment;
import com.fentalin.roshanara.server.ClubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Launch routing, phone registration, home, drawer and toolbar, food menu, badge, PDF view, static pages. */
public class LaunchAndHomeTest extends ClubTestBase {
    /**
     * Stored and expected in international form; the registration screen is given the ten digits
     * 9000000001 and is expected to show and use this full number.
     */
    private static final String PHONE = "+919000000001";
    /**
     * Saved the first time connected is called, while the device still has its real network, so
     * that connected(true) can restore it after connected(false) has set null.
     */
    private NetworkInfo network;

    @Test
    public void unregisteredLaunchOpensPhoneRegistrationAndResetsTheLauncherBadgeOnFirstRunOnly() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash screen's first act is a permission request; the denied answer below shows
        // that routing goes on to registration even without the SMS permission.
        assertEquals(Manifest.permission.RECEIVE_SMS, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        splash.onRequestPermissionsResult(123, new String[]{Manifest.permission.RECEIVE_SMS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(PhoneAuthenticationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, badgeBroadcasts().size());
        Intent reset = badgeBroadcasts().get(0);
        assertEquals(0, reset.getIntExtra("badge_count", -1));
        assertEquals(SplashScreen.class.getName(), reset.getStringExtra("badge_count_class_name"));
        // A second launch in the same test reuses the app's stored state, so the reset broadcast
        // must not be sent again and the count stays at 1.
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(1, badgeBroadcasts().size());
    }

    @Test
    public void registeredLaunchOpensTheGuestHomeAfterTwoSeconds() {
        registered(PHONE);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // idle runs only tasks that are already due, so the check below proves the start is
        // delayed and does not happen as soon as the splash screen is set up.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Advancing the looper clock by two seconds lets the delayed start run, and the splash
        // screen finishes itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityFirst.class.getName(), next.getComponent().getClassName());
        // Nothing of a member is stored: Singleton.getValue answers "" and the guest home opens.
        MainActivityFirst main = Robolectric.buildActivity(MainActivityFirst.class, next).setup().get();
        // The home fragment is placed after work on the main looper, so the test polls for it
        // instead of checking at once.
        waitFor("home screen", () -> shown(main) instanceof MainFragment);
        // With no member name stored, the header shows the guest label and the logout entry is
        // hidden.
        assertEquals("Member Login", main.tvmembername.getText().toString());
        assertEquals(View.GONE, main.logout.getVisibility());
        assertTrue(screen(main).contains("Gallery"));
    }

    @Test
    public void phoneRegistrationSignsInWithTheIssuedCodeRegistersAndOpensTheMainScreen() {
        PhoneAuthenticationActivity auth = Robolectric.buildActivity(PhoneAuthenticationActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.phonenumberEdit)).setText("9000000001");
        click(auth, R.id.sendConfCodeBtn);
        assertTrue(text(auth.findViewById(R.id.otplayout)).contains(PHONE));
        ((EditText) auth.findViewById(R.id.otpEdit)).setText(issuedCode());
        click(auth, R.id.submit_button);
        // Sign-in and device registration go to the server on another thread, so the test keeps
        // running the looper until the next activity has been started.
        waitFor("main screen", () -> shadowOf(auth).peekNextStartedActivity() != null);
        assertEquals(MainActivityFirst.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences notdel = context.getSharedPreferences("notdel", Context.MODE_PRIVATE);
        assertEquals("2", notdel.getString("user_id", "")); // the server's new device
        assertEquals(PHONE, notdel.getString("phn_reg", ""));
    }

    @Test
    public void phoneRegistrationRefusesBadNumbersAndCodesAndStaysUnregisteredOfflineOrWhenTheServerFails() {
        PhoneAuthenticationActivity auth = Robolectric.buildActivity(PhoneAuthenticationActivity.class).setup().get();
        EditText number = auth.findViewById(R.id.phonenumberEdit);
        EditText otp = auth.findViewById(R.id.otpEdit);
        // With an empty field the app sets an error on the field and sends nothing; the five-digit
        // number below gets a different error.
        click(auth, R.id.sendConfCodeBtn);
        assertEquals("Please enter Phone Number.", number.getError().toString());
        number.setText("12345");
        click(auth, R.id.sendConfCodeBtn);
        assertEquals("Please enter Valid Phone Number.", number.getError().toString());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuthStandIn").isEmpty());

        number.setText("9000000001");
        click(auth, R.id.sendConfCodeBtn);
        String code = issuedCode();
        otp.setText("12345");
        click(auth, R.id.submit_button);
        assertEquals("Please edit 6 digits otp", otp.getError().toString());
        // Picks a well-formed six-digit code that is certain to differ from the issued one: 111111
        // if the issued code happens to be 000000, otherwise 000000.
        otp.setText(code.equals("000000") ? "111111" : "000000");
        click(auth, R.id.submit_button);
        assertEquals("Invalid code.", otp.getError().toString());

        otp.setText(code);
        // With the code now correct, the only thing left to fail is the network, first its absence
        // and then a stopped server.
        connected(false);
        click(auth, R.id.submit_button);
        assertTrue(screen(auth).contains(context.getString(R.string.dialog_message_no_internet)));
        // The loading dialog opened by the submit must be dismissed on the offline path as well.
        assertFalse("loading closed offline", ShadowDialog.getLatestDialog().isShowing());
        connected(true);
        // Stopping the server makes the registration request fail, which the app reports with a
        // toast.
        server.stop();
        click(auth, R.id.submit_button);
        waitFor("failure message", () -> ShadowToast.getLatestToast() != null);
        assertFalse("loading closed on failure", ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(auth).peekNextStartedActivity());
        // After both failures nothing is stored under phn_reg, so the app stays unregistered.
        assertEquals("", context.getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("phn_reg", ""));
    }

    @Test
    public void deviceRegistrationKeepsThePlusOfAnInternationalNumber() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Calls the splash screen's private registration step directly with a device id and the
        // international number.
        ReflectionHelpers.callInstanceMethod(splash, "jsonotp",
                ClassParameter.from(String.class, "device-42"), ClassParameter.from(String.class, PHONE));
        // The wait ends once the app stores "1" under phn_reg after the server answers.
        waitFor("registered", () -> "1".equals(context.getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("phn_reg", "")));
        // The server replacement recorded its new device as "2", and the stored number must still
        // begin with the plus.
        assertEquals(PHONE, server.device("2").get("phone_number").getAsString());
    }

    @Test
    public void homeShowsTheServersSliderItsTilesOpenTheirScreensAndTheButtonOpensTheFoodMenu() {
        registered(PHONE);
        MainActivityFirst main = openMain();
        View home = shown(main).getView();
        // The slider fills after the server's answer arrives, so the test polls until all three
        // slides are present.
        waitFor("slides", () -> slides(home.findViewById(R.id.slider)).size() == 3);
        // Slide image URLs are built from the server replacement's base URL, which ClubTestBase
        // points the app at.
        assertEquals(server.url() + "img/home-clubhouse.png", slides(home.findViewById(R.id.slider)).get(0));
        home.findViewById(R.id.foodFloat).performClick();
        assertEquals(FoodItemWebViewFragment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Ordered by tile position: tile i is expected to open screens[i].
        Class<?>[] screens = {NewsEventsFragment.class, GalleryFragment.class, RecreationsFragment.class, SportsFragment.class,
                AboutClubFragment.class, RestaurantsAndBarFragment.class, AffilationsFragment.class,
                MembershiprulesFragment.class, GuestRoomFragment.class};
        for (int i = 0; i < screens.length; i++) {
            // Each round goes back to home first, because tapping a tile replaces the home
            // fragment.
            click(main, R.id.rlhome);
            // Lays the window out so that the RecyclerView creates its view holders; without
            // layout findViewHolderForAdapterPosition would return null.
            screen(main);
            RecyclerView tiles = shown(main).getView().findViewById(R.id.recyclerView);
            assertEquals(9, tiles.getAdapter().getItemCount());
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(screens[i], shown(main).getClass());
        }
    }

    @Test
    public void homeOfflineShowsTheCachedSliderOrNoneWithTheNoInternetMessage() {
        registered(PHONE);
        connected(false);
        MainActivityFirst main = openMain();
        // Opened offline with nothing cached, the slider has no slides and the no-internet message
        // is shown.
        assertTrue(slides(shown(main).getView().findViewById(R.id.slider)).isEmpty());
        assertTrue(screen(main).contains(context.getString(R.string.dialog_message_no_internet)));

        connected(true);
        click(main, R.id.rlhome);
        // A home visit while online stores the slider images under MAINSLIDERIMAGES, and the test
        // waits for that before going offline.
        waitFor("cached slider", () -> !Singleton.getinstance().getValue(context, Singleton.Keys.MAINSLIDERIMAGES.name()).isEmpty());
        // With the server stopped and the network off, the three slides below can only come from
        // that cache.
        server.stop();
        connected(false);
        click(main, R.id.rlhome);
        assertEquals(3, slides(shown(main).getView().findViewById(R.id.slider)).size());
    }

    @Test
    public void drawerAndToolbarItemsOpenTheirScreensShareAndRateSendTheirIntents() {
        registered(PHONE);
        Singleton.getinstance().saveValue(context, "memName", "Asha K Verma"); // as the member profile leaves it
        MainActivityFirst main = openMain();
        assertEquals("Asha K Verma", main.tvmembername.getText().toString());
        screen(main);
        // The drawer opens with an animation, so the looper is advanced by a second and the window
        // is drawn before checking that the drawer is visible.
        click(main, R.id.content_hamburger);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))); // the slide runs as drawn
        assertTrue(main.<DrawerLayout>findViewById(R.id.drawer_layout).isDrawerVisible(GravityCompat.START));
        // Paired by index with screens below; both home and the app icon are expected to lead back
        // to the home fragment.
        int[] items = {R.id.rlaboutus, R.id.rlevents, R.id.rlgallery, R.id.rlfacilities, R.id.rlsports, R.id.rlrestaurants,
                R.id.rlbanquets, R.id.rlguestoom, R.id.rlmembershiprules, R.id.rlaffiliations, R.id.rlcontactus, R.id.rlhome,
                R.id.noticeBoard, R.id.icon_app, R.id.notificationList};
        Class<?>[] screens = {AboutClubFragment.class, NewsEventsFragment.class, GalleryFragment.class, RecreationsFragment.class,
                SportsFragment.class, RestaurantsAndBarFragment.class, BanquetsFragment.class, GuestRoomFragment.class,
                MembershiprulesFragment.class, AffilationsFragment.class, ContactUsFragment.class, MainFragment.class,
                NoticeBoardFragment.class, MainFragment.class, NotificationTabFragment.class};
        for (int i = 0; i < items.length; i++) {
            click(main, items[i]);
            assertEquals(screens[i], shown(main).getClass());
        }

        click(main, R.id.rlshareapp);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details"));
        // With default Robolectric settings starting any intent succeeds, so the store link is
        // taken as it is.
        click(main, R.id.rlupdate);
        assertEquals("market://details?id=com.fentalin.roshanara", shadowOf(main).getNextStartedActivity().getDataString());
        // Without a store app the web store page opens.
        String web = "https://play.google.com/store/apps/details?id=com.fentalin.roshanara";
        // Registers a browser only for the web store URL, so the store intent has no handler and
        // only the web one can start.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With this on, Robolectric throws ActivityNotFoundException for an intent that no
        // activity resolves, so the app's fallback to the web page runs.
        shadowOf(main.getApplication()).checkActivities(true);
        click(main, R.id.rlupdate);
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void noticeBoardToggleShowsTheServersNoticesThenHome() {
        registered(PHONE);
        MainActivityFirst main = openMain();
        // The same header entry toggles between the notice board and home, and its label names
        // where the next tap goes.
        assertEquals("Notice Board", main.tvnoticeboard.getText().toString());
        main.llnoticeboard.performClick();
        // a Volley request: its fixed https://<host>/web/ address reaches the server replacement
        waitFor("notices", () -> screen(main).contains("Water supply"));
        // Once the notices are shown the label switches, and the next tap brings back the home
        // fragment and the old label.
        assertEquals("Home", main.tvnoticeboard.getText().toString());
        main.llnoticeboard.performClick();
        assertTrue(shown(main) instanceof MainFragment);
        assertEquals("Notice Board", main.tvnoticeboard.getText().toString());
    }

    @Test
    public void foodMenuLoadsTheMenuPageOrShowsTheOfflineImage() {
        FoodItemWebViewFragment menu = Robolectric.buildActivity(FoodItemWebViewFragment.class).setup().get();
        // Online, the WebView loads the fixed menu address as soon as the activity is set up.
        assertEquals("https://menu.example/clubmenu/", shadowOf((WebView) menu.findViewById(R.id.webview)).getLastLoadedUrl());
        connected(false);
        // A second instance is built after going offline, because the choice between page and
        // image is made during setup.
        FoodItemWebViewFragment offline = Robolectric.buildActivity(FoodItemWebViewFragment.class).setup().get();
        WebView web = offline.findViewById(R.id.webview);
        assertEquals(View.GONE, web.getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.noInternetImage).getVisibility());
    }

    @Test
    public void badgeShowsTheServersUnreadCountAndTellsTheLauncherOrStaysHiddenWhenTheServerFails() throws Exception {
        registered(PHONE);
        // The server is stopped before the main screen opens, so the badge request fails.
        server.stop();
        MainActivityFirst down = openMain();
        // The app logs under this tag when the count request fails; waiting for it proves the
        // failure was handled before checking the badge.
        waitFor("badge failure", () -> !ShadowLog.getLogsForTag("Count>>>+onError").isEmpty());
        assertEquals(View.GONE, down.findViewById(R.id.notification_count).getVisibility());
        // No broadcast is sent on failure, so the launcher badge is not touched.
        assertTrue(badgeBroadcasts().isEmpty());

        // A fresh server replaces the stopped one and is stored in the field, so stopServer after
        // the test stops this one.
        server = ClubServer.start().pointAppHere();
        MainActivityFirst main = openMain();
        TextView count = main.findViewById(R.id.notification_count);
        waitFor("badge", () -> count.getVisibility() == View.VISIBLE);
        assertEquals("3", count.getText().toString());
        // Because the failed attempt sent no broadcast, the first one in the list is from this
        // screen and carries the server's unread count.
        assertEquals(3, badgeBroadcasts().get(0).getIntExtra("badge_count", -1));
    }

    @Test
    public void pdfViewLoadsTheViewerUrlOrTellsItIsOffline() {
        // The URL holds a space and a colon, which shows how the viewer address encodes it.
        Intent pdf = new Intent(context, Pdfview.class).putExtra("url", "http://club.example/rules 1.pdf");
        Activity viewer = Robolectric.buildActivity(Pdfview.class, pdf).setup().get();
        // The activity's content view is the WebView itself, the first child of the content frame.
        WebView web = (WebView) viewer.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        // The PDF URL is passed URL-encoded to the viewer: for example ':' becomes %3A, '/'
        // becomes %2F and the space becomes %20.
        assertEquals("https://docs.google.com/gview?embedded=true&url=http%3A%2F%2Fclub.example%2Frules%201.pdf",
                shadowOf(web).getLastLoadedUrl());
        connected(false);
        // Offline, the activity shows the no-internet alert instead of loading the viewer.
        Pdfview offline = Robolectric.buildActivity(Pdfview.class, pdf).setup().get();
        assertEquals(context.getString(R.string.dialog_message_no_internet),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Reads the private loading dialog and checks that the offline path dismissed it.
        assertFalse("loading closed offline", ((Dialog) ReflectionHelpers.getField(offline, "progressDialog")).isShowing());
    }

    @Test
    public void staticPagesShowTheirLayoutsAndGoBackWhereTheySay() {
        registered(PHONE);
        MainActivityFirst main = openMain();
        // Pushed on the back stack so that the back press below has an entry to pop.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ServicesFragment()).addToBackStack(null).commit();
        assertTrue(text(shown(main).getView()).contains("Services"));
        // This page hides the main screen's toolbar title.
        assertEquals(View.GONE, main.title.getVisibility());
        main.onBackPressed();
        assertTrue(shown(main) instanceof MainFragment);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new SwimmingPoolsFragment()).addToBackStack(null).commit();
        assertTrue(shown(main).getView().findViewById(R.id.webView) != null);
        // Though the pool page was pushed above home, back is expected to lead to the recreations
        // screen instead.
        main.onBackPressed();
        assertTrue(shown(main) instanceof RecreationsFragment);
    }

    /** Taps the view as a user does (ButterKnife takes one tap per frame). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the looper after the tap lets the tap's posted work finish and lets ButterKnife
        // accept the next tap.
        shadowOf(getMainLooper()).idle();
    }

    /** The code the Firebase Auth stand-in sent to PHONE, read from its log. */
    private static String issuedCode() {
        // Only the newest log item is read, so after a resend the latest code is returned.
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("FirebaseAuthStandIn");
        // Pattern.quote keeps the plus in PHONE from being read as a regex operator; for a line
        // "SMS to +919000000001: code 123456 ..." the group gives 123456, and a space must follow
        // the six digits.
        Matcher m = Pattern.compile("SMS to " + Pattern.quote(PHONE) + ": code (\\d{6}) ").matcher(sms.get(sms.size() - 1).msg);
        assertTrue(m.find());
        return m.group(1);
    }

    private List<Intent> badgeBroadcasts() {
        List<Intent> out = new ArrayList<>();
        // Holds every broadcast the application sent since the test began; only the badge-update
        // action is kept, in the order sent.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) out.add(i);
        }
        return out;
    }

    /** Switches the device's network off or back on. */
    private void connected(boolean on) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // If the first call turns the network on, the current network is saved and put back
        // unchanged.
        if (network == null) network = cm.getActiveNetworkInfo();
        // Setting null makes getActiveNetworkInfo report no connection, which the app reads as
        // offline.
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    /** Lays the window out as a phone screen would, then gives its text. */
    private static String screen(Activity activity) {
        // Pending main-looper work runs first, so the text includes views added by posted tasks.
        shadowOf(getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // An exact 1080 by 1920 measure and layout gives list views a size, so they create and
        // bind their rows before the text is collected.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return text(decor);
    }

    /** The image URLs of the slider's slides, in order. */
    private static List<String> slides(SliderLayout slider) {
        List<String> urls = new ArrayList<>();
        try {
            for (int i = 0; ; i++) {
                // Jumps to slide i without animation; the loop ends only through a
                // RuntimeException, which the tests rely on the slider throwing once i passes the
                // last slide.
                slider.setCurrentPosition(i, false);
                urls.add(slider.getCurrentSlider().getUrl());
            }
        } catch (RuntimeException end) {
            // On an empty slider the first step throws, so an empty list is returned.
            return urls;
        }
    }
}
