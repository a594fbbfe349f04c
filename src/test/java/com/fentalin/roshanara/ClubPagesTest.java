/*
 * Robolectric tests that drive MainActivityFirst through the club's information screens. Each test
 * first calls home(), which sets the main field that every other helper reads. A screen is then
 * reached either by tapping a home tile (tap) or by replacing the container fragment (open). The
 * test polls with waitFor until the screen's visible content holds the expected strings; showing
 * does the polling, and page/collect build the content by walking the view tree for texts, WebView
 * HTML and slider URLs. Tests go offline through the ConnectivityManager shadow, or change the
 * server's answers with answerEverythingWith or server.stop(), and then check error messages,
 * loaders and fallback states.
 */
package com.fentalin.roshanara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.tabs.TabLayout;
import com.fentalin.roshanara.adapter.HighlightsAdapter;
import com.fentalin.roshanara.adapter.ManagementAdapter;
import com.fentalin.roshanara.adapter.WhatsNewAdapter;
import com.fentalin.roshanara.model.BoardAndManagementData;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.fragment.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The club's information pages: each opened as the app opens it, filled from the server replacement. */
public class ClubPagesTest extends ClubTestBase {
    /**
     * Set by home(). Every helper that reads main depends on home() having run first in the test.
     */
    private MainActivityFirst main;

    /**
     * Registers a member with a phone number, opens the main activity and blocks until
     * MainFragment is the shown screen.
     */
    private void home() {
        registered("+919000000001");
        main = openMain();
        waitFor("home", () -> shown(main) instanceof MainFragment);
    }

    /**
     * Clicks a view of the activity, then waits for the given screen type and returns it. If the
     * click leads elsewhere, the test fails in waitFor.
     */
    private <T extends Fragment> T tap(int id, Class<T> screen) {
        main.findViewById(id).performClick();
        return screen(screen);
    }

    /**
     * Waits until the shown fragment is of the given type, then casts a fresh read of it. A
     * subclass instance also passes.
     */
    private <T extends Fragment> T screen(Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(shown(main)));
        return type.cast(shown(main));
    }

    /**
     * Uses commit() rather than commitNow(), so the new screen appears later. Callers must wait
     * with showing, screen or waitFor before reading its views.
     */
    private void open(Fragment screen) {
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, screen).commit();
    }

    /** Waits until the toolbar title and the shown screen hold every part (in texts, pages or slides). */
    private String showing(String... parts) {
        // Reads the container as a whole, so the text of whatever fragment is currently in it
        // counts.
        View screen = main.findViewById(R.id.container_main);
        return showing(() -> main.title.getText() + "\n" + page(screen), parts);
    }

    private static String showing(View root, String... parts) {
        return showing(() -> page(root), parts);
    }

    /**
     * Checks each part with a substring match. The returned string is a fresh read taken after the
     * wait, which callers scan for texts that must be absent.
     */
    private static String showing(Supplier<String> page, String... parts) {
        waitFor(String.join(", ", parts), () -> {
            String s = page.get();
            for (String p : parts) if (!s.contains(p)) return false;
            return true;
        });
        return page.get();
    }

    /** Shown texts, the HTML of shown WebViews and the image URLs of shown sliders, one per line. */
    private static String page(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Returning on any non-VISIBLE view also skips its whole subtree, so children of a GONE
        // panel never count as shown.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        // The WebView shadow records the last HTML passed to loadDataWithBaseURL. Views that never
        // got any, or only loaded a URL, add nothing.
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            out.append(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data).append('\n');
        }
        if (view instanceof SliderLayout) {
            for (String url : slides((SliderLayout) view)) out.append(url).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static List<String> slides(SliderLayout slider) {
        ViewPagerEx pager = slider.findViewById(R.id.daimajia_slider_viewpager);
        // The slider's pager holds an InfinitePagerAdapter that repeats the slides. Unwrapping it
        // gives the real adapter, whose count is the number of distinct slides.
        SliderAdapter adapter = ((InfinitePagerAdapter) pager.getAdapter()).getRealAdapter();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) urls.add(adapter.getSliderView(i).getUrl());
        return urls;
    }

    /** The row at a position of a list, laid out tall enough to hold every row. */
    private static View row(RecyclerView list, int position) {
        // Waits for an adapter with more than position items; for example, position 2 needs at
        // least three.
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Measuring and laying out at 480 by 3000 pixels makes the list create and attach holders
        // for the rows that fit. Without a layout, findViewHolderForAdapterPosition would find no
        // holder and itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The network that was active before the first offline(true). It is kept so offline(false) can
     * restore it.
     */
    private NetworkInfo network;

    /**
     * Captured only once, so repeated offline(true) calls do not overwrite the saved network with
     * null. Going offline sets the active network info to null.
     */
    private void offline(boolean off) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        if (network == null) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(off ? null : network);
    }

    @Test
    public void newsAndEventsSplitsUpcomingFromPastAndOpensARowsPopup() {
        home();
        NewsEventsFragment news = tap(R.id.rlevents, NewsEventsFragment.class);
        // Upcoming items are shown first; "Music night" belongs to the past list and must not
        // appear yet.
        String upcoming = showing("New tennis courts", "Library hours");
        assertFalse(upcoming, upcoming.contains("Music night"));
        RecyclerView list = news.getView().findViewById(R.id.recyclerViewNoticeBoard);
        row(list, 0).findViewById(R.id.linear_layout).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        showing(popup.getWindow().getDecorView(), "New tennis courts", "Two new clay courts open this month.");
        // The first upcoming item's popup pages two entries.
        assertEquals(2, ((ViewPager) popup.findViewById(R.id.viewpager)).getAdapter().getCount());
        popup.dismiss();
        // Switches to the past list, which must then drop the upcoming item.
        news.getView().findViewById(R.id.cardpast).performClick();
        String past = showing("Music night");
        assertFalse(past, past.contains("New tennis courts"));
    }

    @Test
    public void newsRetryOpensTabsOfWhatsNewAndHighlightsWithTheirSliders() {
        home();
        // Opening while offline shows the no-internet panel. Retrying once back online leads to
        // the tabbed screen instead of the same list.
        offline(true);
        NewsEventsFragment news = tap(R.id.rlevents, NewsEventsFragment.class);
        offline(false);
        news.getView().findViewById(R.id.retryBtn).performClick();
        TabMainFragment tabs = screen(TabMainFragment.class);
        TabLayout bar = tabs.getView().findViewById(R.id.tab_layout);
        // Tab 1 is What's New. The expected strings also include the Highlights tab title and the
        // second What's New row.
        bar.getTabAt(1).select();
        showing("News & Events", "What's New", "Highlights", "New gym equipment", "New treadmills in the health club.",
                "img/new-1.png", "img/new-2.png", "Online payment", "Pay your dues from the app.");
        // Every loader must have closed, not merely been created, before the rows are read.
        waitFor("no loader over the tabs", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        RecyclerView whatsNew = main.findViewById(R.id.recyclerViewWhatsnew);
        // The second What's New row has no images, so its slider must show no slides.
        assertTrue(slides(row(whatsNew, 1).findViewById(R.id.slider_whatsnew)).isEmpty());
        bar.getTabAt(2).select();
        showing("Club day", "Games and dinner for all members.", "img/highlight-2.png", "Tennis cup", "img/highlight-3.png");
    }

    @Test
    public void newsNoticesAndWhatsNewTakeAnErrorPageAsAFailedRequest() throws IOException {
        home();
        answerEverythingWith(200, "<html><body>Server error</body></html>");
        eachFeedShowsItsRequestError();
    }

    @Test
    public void newsNoticesAndWhatsNewTakeAnEmptyAnswerAsAFailedRequest() throws IOException {
        home();
        answerEverythingWith(200, "");
        eachFeedShowsItsRequestError();
    }

    /** Each feed closes its loader and shows what its failed request shows. */
    private void eachFeedShowsItsRequestError() {
        // errors runs in parallel with feeds: NewsEventsFragment shows its own message, and the
        // other two show the shared internet error string.
        String failed = context.getString(R.string.dialog_message_internet_err);
        String[] errors = {failed, "Something went wrong! Please try again.", failed};
        Fragment[] feeds = {new NoticeBoardFragment(), new NewsEventsFragment(), new WhatsNewFragment()};
        for (int i = 0; i < feeds.length; i++) {
            open(feeds[i]);
            // The argument grows by one per feed, counting the broken answers received since the
            // server began answering this way.
            brokenAnswered(i + 1);
            assertFalse(BaseFragment.progressDialog.isShowing());
            TextView snack = main.findViewById(R.id.snackbar_text);
            assertEquals(errors[i], snack.getText().toString());
            // Advances the main looper five seconds so this feed's snackbar times out. This proves
            // it leaves on its own, and keeps the next feed from finding a stale snackbar.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertNull(main.findViewById(R.id.snackbar_text));
        }
    }

    @Test
    public void noticeBoardToggleShowsNoticesWithPopupAndTogglesBackHome() {
        home();
        NoticeBoardFragment board = tap(R.id.llnoticeboard, NoticeBoardFragment.class);
        showing("Notice Board", "Water supply", "No water in the changing rooms on Tuesday, 10 am to 1 pm.", "Dress code");
        // While the notice board is shown, the toolbar toggle reads "Home". Tapping it again
        // returns to MainFragment.
        assertEquals("Home", main.tvnoticeboard.getText().toString());
        row(board.getView().findViewById(R.id.recyclerViewNoticeBoard), 1).findViewById(R.id.linear_layout).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        showing(popup.getWindow().getDecorView(), "Dress code", "Smart casual in the dining hall after 7 pm.");
        // This notice's popup pages only one entry.
        assertEquals(1, ((ViewPager) popup.findViewById(R.id.viewpager)).getAdapter().getCount());
        popup.dismiss();
        tap(R.id.llnoticeboard, MainFragment.class);
    }

    @Test
    public void galleryTapOpensTheSlideshowAtTheTappedImage() {
        home();
        GalleryFragment gallery = tap(R.id.rlgallery, GalleryFragment.class);
        RecyclerView grid = gallery.getView().findViewById(R.id.recyclerViewGallery);
        View third = row(grid, 2);
        // The centre of the third cell. The touch goes through the grid as a DOWN/UP pair 50 ms
        // apart, so the grid's own touch handling picks the item, not a click on the cell.
        float x = third.getLeft() + third.getWidth() / 2f, y = third.getTop() + third.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor("slideshow", () -> main.getSupportFragmentManager().findFragmentByTag("slideshow") != null);
        SlideshowDialogFragment show = (SlideshowDialogFragment) main.getSupportFragmentManager().findFragmentByTag("slideshow");
        // Tapped index 2 of four images shows as "3 of 4", and the pager itself sits on item 2.
        showing(show.getView(), "3 of 4");
        ViewPager pager = show.getView().findViewById(R.id.viewpager_slideshow);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(show.getArguments().getStringArrayList("images").get(2).endsWith("img/gallery-3.png"));
    }

    @Test
    public void facilityTilesOpenHealthClubPoolKidsAndBarPages() {
        home();
        // The third home tile opens the recreations list. Its rows 0 to 3 match the screens and
        // pages arrays by index.
        row(shown(main).getView().findViewById(R.id.recyclerView), 2).performClick();
        screen(RecreationsFragment.class);
        // These instances are used only for their class, to know which screen each row should
        // open.
        Fragment[] screens = {new HealthClubFragment(), new SwimmingPoolFragmentNew(), new KidsFacilitiesFragment(), new BarFragment()};
        String[][] pages = {{"Health Club", "a steam room and a yoga studio", "img/health-1.png", "img/health-2.png"},
                {"Swimming Pool", "The pool is heated in winter.", "img/pool-1.png", "img/pool-2.png"},
                {"Kids Facilities", "weekend art classes", "img/kids-1.png", "img/kids-2.png"},
                {"Bar", "fresh juices, mocktails and snacks", "img/bar-1.png", "img/bar-2.png"}};
        for (int i = 0; i < screens.length; i++) {
            row(shown(main).getView().findViewById(R.id.recyclerViewRecreations), i).performClick();
            screen(screens[i].getClass());
            showing(pages[i]);
            // Back must return to the recreations list before the next row is tapped.
            main.onBackPressed();
            screen(RecreationsFragment.class);
        }
    }

    @Test
    public void sportsRowOpensItsPageAndBackReturnsToSports() {
        home();
        SportsFragment sports = tap(R.id.rlsports, SportsFragment.class);
        showing("Sports", "img/sports-1.png", "img/sports-2.png");
        View squash = row(sports.getView().findViewById(R.id.recyclerViewSports), 1);
        // The second sports row is Squash, and tapping it opens its description.
        assertEquals("Squash", ((TextView) squash.findViewById(R.id.sportsName)).getText().toString());
        squash.performClick();
        screen(SportsDescriptionFragment.class);
        showing("Squash", "Two glass-backed courts.", "img/squash-1.png");
        main.onBackPressed();
        screen(SportsFragment.class);
    }

    @Test
    public void aboutClubTilesOpenHistoryAndManagementCommittee() {
        home();
        AboutClubFragment about = tap(R.id.rlaboutus, AboutClubFragment.class);
        showing("About Us", "History", "Management Committee");
        // Waits for the loader to close before tapping, so the tap lands on loaded rows.
        waitFor("header image", () -> !BaseFragment.progressDialog.isShowing());
        row(about.getView().findViewById(R.id.recyclerView), 0).performClick();
        screen(AboutUsFragment.class);
        showing("History", "Example Club was founded by a few friends", "img/about-1.png", "img/about-2.png");
        main.onBackPressed();
        // Back returns a new AboutClubFragment, so the reference and the loader wait are both
        // renewed.
        about = screen(AboutClubFragment.class);
        waitFor("header image again", () -> !BaseFragment.progressDialog.isShowing());
        row(about.getView().findViewById(R.id.recyclerView), 1).performClick();
        screen(ManagementFragment.class);
        showing("Management Committee", "The managing committee", "A Menon", "President", "president@club.example",
                "0110000201", "S Gill", "Treasurer");
    }

    @Test
    public void pastLuminariesAndOfficeBearersShowMemberCardsHidingEmptyContacts() {
        home();
        PastLuminariesFragment past = new PastLuminariesFragment();
        open(past);
        showing("Roll of Honour", "Past presidents of the club", "P Nair", "President 1990-1995", "K Bose");
        View card = row(past.getView().findViewById(R.id.recyclerViewBoardManagement), 0);
        // The first past president's card has no email or telephone, so both lines are hidden.
        assertEquals(View.GONE, card.findViewById(R.id.tvemail).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tvtelephone).getVisibility());
        open(new OfficeBearersFragment());
        showing("Working Committee", "Office bearers", "T Rao", "Sports Secretary", "sports@club.example", "0110000302", "L Das");
    }

    @Test
    public void reboundRowsShowOnlyTheirOwnSlidesAndPicture() {
        home();
        open(new WhatsNewFragment());
        showing("New gym equipment", "Online payment");
        RecyclerView list = main.findViewById(R.id.recyclerViewWhatsnew);
        // Binds the holder of row 0 to item 1, as a recycled holder would be. The bound item must
        // then replace anything left from row 0.
        WhatsNewAdapter.WhatsNewViewHolder news = (WhatsNewAdapter.WhatsNewViewHolder) list.getChildViewHolder(row(list, 0));
        ((WhatsNewAdapter) list.getAdapter()).onBindViewHolder(news, 1);
        // Item 1 of What's New has no images, so the slides carried over from item 0 must be gone.
        assertTrue(slides(news.itemView.findViewById(R.id.slider_whatsnew)).isEmpty());

        open(new HighlightsFragment());
        showing("Club day", "Tennis cup");
        list = main.findViewById(R.id.recyclerViewhighlights);
        HighlightsAdapter.HighlightsViewHolder highlight = (HighlightsAdapter.HighlightsViewHolder) list.getChildViewHolder(row(list, 0));
        ((HighlightsAdapter) list.getAdapter()).onBindViewHolder(highlight, 1);
        List<String> slides = slides(highlight.itemView.findViewById(R.id.slider_highlights));
        // Item 1 of Highlights must show exactly its own single slide.
        assertTrue(slides.toString(), slides.size() == 1 && slides.get(0).endsWith("img/highlight-3.png"));

        PastLuminariesFragment past = new PastLuminariesFragment();
        open(past);
        showing("P Nair", "K Bose");
        list = past.getView().findViewById(R.id.recyclerViewBoardManagement);
        ManagementAdapter.ViewHolder card = (ManagementAdapter.ViewHolder) list.getChildViewHolder(row(list, 0));
        ImageView picture = card.itemView.findViewById(R.id.image);
        // Waits until row 0's picture has loaded from the server. The later check would prove
        // nothing if the logo were already showing.
        waitFor("picture", () -> picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.logo);
        // The adapter's member list is reached by reflection, and member 1 gets an empty image
        // value before its rebind.
        List<BoardAndManagementData> members = ReflectionHelpers.getField(list.getAdapter(), "members");
        ReflectionHelpers.setField(members.get(1), "mImages", ""); // a member without a picture
        ((ManagementAdapter) list.getAdapter()).onBindViewHolder(card, 1);
        // With no picture, the rebound card falls back to the logo drawable and keeps its image
        // loader visible.
        assertEquals(R.drawable.logo, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.imageLoader).getVisibility());
    }

    @Test
    public void restaurantBanquetAndGuestRoomRowsOpenTheirPageAndBackToTheirList() {
        home();
        // Columns: home tile id, list screen class, row to tap, list title, list image URL,
        // category name, description, category image URL. All three lists share the banquets
        // layout ids and the BanquetsDescriptionFragment.
        Object[][] lists = {
                {R.id.rlrestaurants, RestaurantsAndBarFragment.class, 1, "Restaurants & Bar", "img/restaurant-1.png", "Poolside Cafe", "Snacks and coffee by the pool.", "img/cafe-2.png"},
                {R.id.rlbanquets, BanquetsFragment.class, 0, "Banquets", "img/banquet-2.png", "Grand Hall", "Seats 300 guests.", "img/hall-2.png"},
                {R.id.rlguestoom, GuestRoomFragment.class, 1, "Guest Room", "img/room-1.png", "Suite", "Living room and balcony.", "img/suite-2.png"}};
        for (Object[] l : lists) {
            @SuppressWarnings("unchecked") Class<Fragment> type = (Class<Fragment>) l[1];
            Fragment list = tap((int) l[0], type);
            showing((String) l[3], (String) l[4]);
            View category = row(list.getView().findViewById(R.id.recyclerViewBanquets), (int) l[2]);
            assertEquals(l[5], ((TextView) category.findViewById(R.id.banquetsName)).getText().toString());
            category.performClick();
            screen(BanquetsDescriptionFragment.class);
            showing((String) l[5], (String) l[6], (String) l[7]);
            // Back must return to the same list type the row came from.
            main.onBackPressed();
            screen(type);
        }
    }

    @Test
    public void membershipRulesShowTheirTextAndSlider() {
        home();
        tap(R.id.rlmembershiprules, MembershiprulesFragment.class);
        showing("Membership Rules", "Membership is personal and cannot be transferred.", "img/rules-1.png", "img/rules-2.png");
    }

    @Test
    public void membershipBenefitsAndFacilitiesInfoShowTheirTextFeaturesAndSlider() {
        home();
        open(new MembershipFragment());
        showing("Members enjoy all club facilities", "Use of all sports facilities", "Member rates at the restaurant",
                "Guest rooms at member rates");
        open(new KnowMoreAboutFacilitiesFragment());
        showing("Facilities: swimming pool, tennis courts", "img/facility-1.png", "img/facility-2.png");
    }

    @Test
    public void offlineScreensShowTheNoInternetPanelAndLoadOnceOnlineAgain() {
        home();
        offline(true);
        SportsFragment sports = tap(R.id.rlsports, SportsFragment.class);
        assertEquals(View.VISIBLE, sports.getView().findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        // While the no-internet panel shows, the sports data layout is hidden.
        assertEquals(View.GONE, sports.getView().findViewById(R.id.sportsDataLayout).getVisibility());
        offline(false);
        sports.getView().findViewById(R.id.retryBtn).performClick();
        // Retry replaces the screen with a new instance, not reloading the old one in place.
        waitFor("new sports screen", () -> shown(main) != sports);
        showing("Tennis", "img/sports-1.png");

        offline(true);
        AboutClubFragment about = tap(R.id.rlaboutus, AboutClubFragment.class);
        assertEquals(View.VISIBLE, about.getView().findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        offline(false);
        about.getView().findViewById(R.id.retryBtn).performClick();
        waitFor("new about screen", () -> shown(main) != about);
        assertEquals(View.GONE, shown(main).getView().findViewById(R.id.noIntenetConnectedLayout).getVisibility());

        offline(true);
        NewsEventsFragment news = tap(R.id.rlevents, NewsEventsFragment.class);
        offline(false);
        // Once online, switching to the past tab loads on its own and hides the no-internet panel,
        // with no retry tap.
        news.getView().findViewById(R.id.cardpast).performClick();
        showing("Music night");
        assertEquals(View.GONE, news.getView().findViewById(R.id.noIntenetConnectedLayout).getVisibility());
    }

    @Test
    public void serverFailureShowsTheErrorAndClosesTheLoader() {
        home();
        // With the server stopped, each request fails outright. Each screen must still close the
        // loader and show the internet error.
        server.stop();
        for (Fragment screen : new Fragment[]{new HealthClubFragment(), new HighlightsFragment()}) {
            open(screen);
            waitFor(screen.getClass().getSimpleName() + " loader closed", () -> !BaseFragment.progressDialog.isShowing());
            showing(main.getWindow().getDecorView(), context.getString(R.string.dialog_message_internet_err));
        }
    }

    @Test
    public void errorPageOrEmptyBodyShowsTheErrorAndClosesTheLoader() throws IOException {
        home();
        for (String body : new String[]{"<html><body>Server error</body></html>", ""}) {
            answerEverythingWith(200, body);
            for (Fragment screen : new Fragment[]{new AboutClubFragment(), new AboutUsFragment(), new HealthClubFragment(), new HighlightsFragment(),
                    new BarFragment(), new KidsFacilitiesFragment(), new GuestRoomFragment(), new BanquetsFragment()}) {
                // Lets the previous screen's error time out first, so the check below cannot match
                // an old message.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the last screen's error has gone
                open(screen);
                waitFor(screen.getClass().getSimpleName() + " loader closed", () -> !BaseFragment.progressDialog.isShowing());
                showing(main.getWindow().getDecorView(), context.getString(R.string.dialog_message_internet_err));
            }
        }
    }

    @Test
    public void aboutClubLeftBeforeItsAnswerClosesTheLoader() {
        home();
        // commitNow attaches About Club at once and replaces it before its answer is handled. The
        // loader it opened must still close.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new AboutClubFragment()).commitNow();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ServicesFragment()).commitNow();
        waitFor("loader closed", () -> !BaseFragment.progressDialog.isShowing());
    }

    @Test
    public void membershipBenefitsFallBackToTheirCachedCopy() {
        home();
        offline(true);
        // With no copy saved yet, going offline gives the no-internet panel.
        MembershipFragment none = new MembershipFragment();
        open(none);
        waitFor("no-internet panel", () -> none.getView() != null
                && none.getView().findViewById(R.id.noIntenetConnectedLayout).getVisibility() == View.VISIBLE);
        offline(false);
        open(new MembershipFragment());
        // A load while online stores the copy used in the two checks below, both offline and with
        // the server stopped.
        showing("Use of all sports facilities");
        offline(true);
        open(new MembershipFragment());
        showing("Members enjoy all club facilities", "Guest rooms at member rates");
        offline(false);
        server.stop();
        open(new MembershipFragment());
        showing("Members enjoy all club facilities", "Guest rooms at member rates");
    }

    /**
     * Looks at every dialog shown so far, not only BaseFragment.progressDialog. A loader that some
     * screen opened on its own also counts.
     */
    private static boolean loaderShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /** Each screen answered with this body closes its loader without a crash; facilities keep their cached copy. */
    private void unreadableAnswers(String body) throws IOException {
        home();
        // Loads the facilities while the server still answers normally, so a cached copy exists
        // before the answers turn unreadable.
        open(new KnowMoreAboutFacilitiesFragment());
        showing("Facilities: swimming pool, tennis courts");
        answerEverythingWith(200, body);
        Fragment[] screens = {new PastLuminariesFragment(), new ManagementFragment(), new OfficeBearersFragment(),
                new SwimmingPoolFragmentNew(), new MembershiprulesFragment(), new RestaurantsAndBarFragment(),
                new SportsFragment(), new MembershipFragment(), new KnowMoreAboutFacilitiesFragment()};
        // The last screen is KnowMoreAboutFacilitiesFragment again, so the final check shows that
        // its cached text survives its own broken answer.
        for (int i = 0; i < screens.length; i++) {
            open(screens[i]);
            brokenAnswered(i + 1);
            assertFalse(screens[i].getClass().getSimpleName(), loaderShown());
        }
        showing("Facilities: swimming pool, tennis courts");
    }

    @Test
    public void errorPagesCloseTheLoaderAndKeepTheCachedFacilities() throws IOException {
        unreadableAnswers("<html><body>Server error</body></html>");
    }

    @Test
    public void emptyAnswersCloseTheLoaderAndKeepTheCachedFacilities() throws IOException {
        unreadableAnswers("");
    }

    /** Each screen is left before its answer arrives; the answer closes the loader and is dropped. */
    private void leftBeforeAnswers(int status, String body, Fragment... screens) throws IOException {
        home();
        answerEverythingWith(status, body);
        for (int i = 0; i < screens.length; i++) {
            // Both replacements use commitNow, so each screen is attached and then left before its
            // answer arrives.
            main.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, screens[i]).commitNow();
            main.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ServicesFragment()).commitNow();
            // As with the feeds, the argument counts the broken answers so far, one per screen
            // left.
            brokenAnswered(i + 1);
            assertFalse(screens[i].getClass().getSimpleName(), loaderShown());
        }
    }

    @Test
    public void screensLeftBeforeAFailedAnswerCloseTheLoader() throws IOException {
        leftBeforeAnswers(500, "", new NewsEventsFragment(), new NoticeBoardFragment(), new WhatsNewFragment(),
                new AboutClubFragment(), new AboutUsFragment(), new HealthClubFragment(), new HighlightsFragment(), new BarFragment(),
                new KidsFacilitiesFragment(), new GuestRoomFragment(), new BanquetsFragment(), new KnowMoreAboutFacilitiesFragment(),
                new PastLuminariesFragment(), new ManagementFragment(), new OfficeBearersFragment(), new SwimmingPoolFragmentNew(),
                new MembershiprulesFragment(), new RestaurantsAndBarFragment(), new SportsFragment(), new MembershipFragment());
    }

    @Test
    public void screensLeftBeforeANoDataAnswerDropIt() throws IOException {
        leftBeforeAnswers(200, "{\"status\":\"false\"}", new WhatsNewFragment(), new AboutUsFragment(), new HighlightsFragment(),
                new GuestRoomFragment(), new BanquetsFragment(), new RestaurantsAndBarFragment(), new SportsFragment(),
                new MembershiprulesFragment(), new MembershipFragment(), new KnowMoreAboutFacilitiesFragment());
    }

    @Test
    public void statuslessAnswersShowTheNoDataState() throws IOException {
        home();
        answerEverythingWith(200, "{}");
        Fragment[] screens = {new PastLuminariesFragment(), new ManagementFragment(), new OfficeBearersFragment(),
                new RestaurantsAndBarFragment(), new SportsFragment(), new MembershiprulesFragment()};
        for (int i = 0; i < screens.length; i++) {
            open(screens[i]);
            brokenAnswered(i + 1);
            // Index i < 5 covers the board screens, restaurants and sports, which show noDataText.
            // Index 5, MembershiprulesFragment, shows the no-internet panel instead.
            View noData = screens[i].getView().findViewById(i < 5 ? R.id.noDataText : R.id.noIntenetConnectedLayout);
            assertEquals(screens[i].getClass().getSimpleName(), View.VISIBLE, noData.getVisibility());
        }
    }

    @Test
    public void boardScreensRetryOnceOnlineAgain() {
        home();
        Fragment[] screens = {new PastLuminariesFragment(), new ManagementFragment(), new OfficeBearersFragment()};
        String[] members = {"P Nair", "A Menon", "T Rao"};
        for (int i = 0; i < screens.length; i++) {
            Fragment screen = screens[i];
            offline(true);
            open(screen);
            waitFor("no-internet panel", () -> screen.getView() != null
                    && screen.getView().findViewById(R.id.noIntenetConnectedLayout).getVisibility() == View.VISIBLE);
            offline(false);
            // Retry replaces the screen with a new instance, which must show this screen's first
            // member.
            screen.getView().findViewById(R.id.retryBtn).performClick();
            waitFor("new " + screen.getClass().getSimpleName(), () -> shown(main) != screen);
            showing(members[i]);
        }
    }
}
