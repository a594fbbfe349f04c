/*
 * Hosts the main screen: a navigation drawer, a toolbar and the container_main frame, whose
 * fragment is replaced by drawer rows, toolbar icons, the launch intent's extras and the member
 * login flow. onCreate binds views, looks up the rest in init, and picks the first fragment from
 * the launch intent. Member login runs through presenter callbacks on this activity: after
 * checkMobile, onMobileNoExists requests the profile, setMemberProfile registers the device, and
 * onSuccessfullRegister stores the member code and shows the profile. State shared across these
 * steps lives in the memCode field and in values kept through Singleton, such as membercode,
 * fmemcode and memName. The static getInstance returns the instance most recently set up by init.
 */
package com.fentalin.roshanara.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.AppController;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.interfaces.UpdateBadgeListener;
import com.fentalin.roshanara.model.MemberDetailResponse;
import com.fentalin.roshanara.model.MemberLoginResponse;
import com.fentalin.roshanara.model.autologin.CheckMobileResponse;
import com.fentalin.roshanara.model.autologin.MemberOtpResponse;
import com.fentalin.roshanara.model.notificationmodel.NotificationListData;
import com.fentalin.roshanara.presenter.AutoLoginPresenterImpl;
import com.fentalin.roshanara.presenter.AutologinPresenter;
import com.fentalin.roshanara.presenter.MemberLoginPresenter;
import com.fentalin.roshanara.presenter.MemberLoginPresenterImpl;
import com.fentalin.roshanara.presenter.NotifiBadgeCountPresenter;
import com.fentalin.roshanara.presenter.NotifiBadgeCountPresenterImpl;
import com.fentalin.roshanara.receiver.ConnectivityReceiveListener;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.base.BaseActivity;
import com.fentalin.roshanara.view.fragment.AboutClubFragment;
import com.fentalin.roshanara.view.fragment.AffilationsFragment;
import com.fentalin.roshanara.view.fragment.AutoLoginFragment;
import com.fentalin.roshanara.view.fragment.BanquetsFragment;
import com.fentalin.roshanara.view.fragment.ContactUsFragment;
import com.fentalin.roshanara.view.fragment.GalleryFragment;
import com.fentalin.roshanara.view.fragment.GuestRoomFragment;
import com.fentalin.roshanara.view.fragment.MainFragment;
import com.fentalin.roshanara.view.fragment.MemberProfileFragment;
import com.fentalin.roshanara.view.fragment.MembershiprulesFragment;
import com.fentalin.roshanara.view.fragment.NewsEventsFragment;
import com.fentalin.roshanara.view.fragment.NoticeBoardFragment;
import com.fentalin.roshanara.view.fragment.NotificationTabFragment;
import com.fentalin.roshanara.view.fragment.RecreationsFragment;
import com.fentalin.roshanara.view.fragment.RestaurantsAndBarFragment;
import com.fentalin.roshanara.view.fragment.SportsFragment;
import com.fentalin.roshanara.view.viewinterfaces.AutologinView;
import com.fentalin.roshanara.view.viewinterfaces.MemberLoginView;
import com.fentalin.roshanara.view.viewinterfaces.NotifiBadgeCountView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for three presenters (badge count, auto login and member login) and as the
 * badge and connectivity listener; its callbacks update views or swap the container_main fragment.
 */
public class MainActivityFirst extends BaseActivity implements UpdateBadgeListener, ConnectivityReceiveListener, NotifiBadgeCountView, AutologinView, MemberLoginView {
    /**
     * Set by the first back press on the home fragment and cleared 2000 ms later; a second press
     * while it is true finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Points at the image view of the most recently opened QR dialog; generateQRCodeDialog draws
     * into it, so it must run after openDialogToShowQRcOde has assigned it.
     */
    private ImageView qrCodePic;
    /**
     * Set each time the QR dialog opens, from the dialog layout's measured height minus 30.
     */
    int height;
    @BindView(R.id.container_main)
    FrameLayout containerMain;
    @BindView(R.id.content_hamburger)
    ImageView contentHamburger;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.logout)
    public
    ImageView logout;
    @BindView(R.id.not_logout)
    public
    LinearLayout notLogout;
    @BindView(R.id.icon_app)
    ImageView iconApp;
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.calender)
    public ImageView calender;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rllogout)
    public RelativeLayout rllogout;
    @BindView(R.id.noticeBoard)
    public
    TextView noticeBoard;
    @BindView(R.id.title)
    public
    TextView title;
    /**
     * Badge over the notification icon; shown with the number when the count is above zero and
     * hidden otherwise.
     */
    @BindView(R.id.notification_count)
    TextView notificationCount;
    @BindView(R.id.notificationList)
    public
    RelativeLayout notificationList;
    public TextView tvnoticeboard;
    public ImageView ivnoticeboard;
    NotifiBadgeCountPresenter presenter;
    public LinearLayout llnoticeboard;
    /**
     * Shows "Version: " followed by the installed versionName, filled in by getCurrentVersion.
     */
    @BindView(R.id.versioncode)
    public
    TextView getRlversionCode;
    /**
     * Read from the "notdel" preferences in init, with "" when absent, and sent as-is to the badge
     * count request.
     */
    String user_id;
    private String currentVersion;
    /**
     * Member code from the mobile-number check; it carries over from onMobileNoExists to
     * onSuccessfullRegister, which stores it as "membercode".
     */
    String memCode;
    private SharedPreferences sharedPreferences;
    AutologinPresenter autologinPresenter;
    MemberLoginPresenter memberLoginPresenter;
    public TextView tvmembername;
    public LinearLayout llmemberlogin, rlbottom;
    public ImageView action_barcode;
    ViewGroup viewGroup;
    ProgressBar progress;
    private RelativeLayout rlhome, rlsports, rlcontactus, rlaboutus, rlaffiliations, rlgallery, rlshareapp;
    private RelativeLayout rlupdate;
    private RelativeLayout rlmembershiprules;
    private RelativeLayout rlrestaurants, rlevents, rlguestoom, rlfacilities, rlbanquets;
    String finalMemcode = "";

    /**
     * Set in init to the instance being created, so getInstance gives the last one created, or
     * null before any.
     */
    public static MainActivityFirst mainActivityFirst;

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the connectivity listener again on each resume.
        AppController.getInstance().setConnectivityListener(MainActivityFirst.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mainactivity_first);
        // Binding has to come before getCurrentVersion, which writes into the bound version view.
        ButterKnife.bind(this);
        // init loads user_id and creates autologinPresenter, both used later in this method and by
        // the click handlers.
        init();
        getCurrentVersion();
        AppController.getInstance().checkConnection(this);
        // The badge presenter must exist before getNotificationBadgeCount, which calls it
        // directly.
        presenter = new NotifiBadgeCountPresenterImpl(MainActivityFirst.this, this);
        getNotificationBadgeCount();
        memberLoginPresenter = new MemberLoginPresenterImpl(MainActivityFirst.this, this);
        MainFragment mainFragment = new MainFragment();
        // A serializable notificationData extra takes priority; any other extras are read as
        // push-message fields by setIntentData; with no extras the home fragment is shown. None of
        // these first commits adds a back-stack entry.
        if (getIntent().getSerializableExtra("notificationData") != null) {
            handleNotificationClick();
            Log.d("21Sept","handleNotificationClick");
        } else if (getIntent().getExtras() != null) {
            setIntentData();
            Log.d("21Sept","setIntentData");
        } else
            getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();

        // Listeners are attached last, once init has looked up every view they refer to.
        onClicks();

    }

    /**
     * Looks up the views not bound by ButterKnife, loads the stored user id, creates the
     * auto-login presenter and publishes this instance before setMemberName fills the header.
     */
    private void init() {
        tvnoticeboard = findViewById(R.id.tvnoticeboard);
        ivnoticeboard = findViewById(R.id.ivnoticeboard);
        rlbottom = findViewById(R.id.rlbottom);
        tvmembername = findViewById(R.id.tvmembername);
        llmemberlogin = findViewById(R.id.llmemberlogin);
        llnoticeboard = findViewById(R.id.llnoticeboard);
        action_barcode = findViewById(R.id.action_barcode);
        viewGroup = findViewById(android.R.id.content);
        sharedPreferences = this.getSharedPreferences("notdel", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getString("user_id", "");
        rlsports = findViewById(R.id.rlsports);
        rlcontactus = findViewById(R.id.rlcontactus);
        rlaffiliations = findViewById(R.id.rlaffiliations);
        rlaboutus = findViewById(R.id.rlaboutus);
        rlgallery = findViewById(R.id.rlgallery);
        rllogout = findViewById(R.id.rllogout);
        rlshareapp = findViewById(R.id.rlshareapp);
        rlfacilities = findViewById(R.id.rlfacilities);
        rlevents = findViewById(R.id.rlevents);
        rlupdate = findViewById(R.id.rlupdate);
        rlguestoom = findViewById(R.id.rlguestoom);
        rlmembershiprules = findViewById(R.id.rlmembershiprules);
        rlrestaurants = findViewById(R.id.rlrestaurants);
        rlbanquets = findViewById(R.id.rlbanquets);
        rlhome = findViewById(R.id.rlhome);
        progress = findViewById(R.id.progress);
        autologinPresenter = new AutoLoginPresenterImpl(MainActivityFirst.this, this);
        mainActivityFirst = MainActivityFirst.this;
        setMemberName();

    }

    /**
     * Shows the stored memName, or "Member Login" when it is null or empty; logout calls it again
     * after clearing preferences so the header falls back to the default text.
     */
    public void setMemberName() {
        if (Singleton.getinstance().getValue(MainActivityFirst.this, "memName") != null && !Singleton.getinstance().getValue(MainActivityFirst.this, "memName").isEmpty()) {
            tvmembername.setText(Singleton.getinstance().getValue(MainActivityFirst.this, "memName"));
        } else
            tvmembername.setText("Member Login");
    }


    public void setTitle(String titleName) {
        title.setText(titleName);
    }

    /**
     * Most rows follow one pattern: replace container_main with a new fragment, push that change
     * onto the back stack with no name so back can undo it, then close the drawer. The login,
     * notice board, logout, share and rate rows differ.
     */
    private void onClicks() {
        rlhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainFragment mainFragment = new MainFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).addToBackStack(null).commit();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        llmemberlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no stored membercode the mobile-number check starts; with one, the profile
                // replaces the content directly, without a back-stack entry.
                if (TextUtils.isEmpty(Singleton.getinstance().getValue(MainActivityFirst.this, "membercode"))) {
                    String mobileNo = Singleton.getinstance().getAuthenticatedNumber(MainActivityFirst.this);
                    if (mobileNo != null) {
                        // strip the Indian country code
                        if (mobileNo.startsWith("+91")) {
                            // For "+91" followed by ten digits, substring(3) keeps just the ten
                            // digits; a number without that prefix is sent unchanged.
                            mobileNo = mobileNo.substring(3);
                        }
                        Log.i("TAG", "onViewClicked: " + mobileNo);
                    }

                    // A null number skips the stripping and still goes to checkMobile when online.
                    // The progress bar shown here is hidden in onMobileNoExists or
                    // onNotExistsMobileNo.
                    if (ConnectivityReceiverNew.isConnected()) {
                        autologinPresenter.checkMobile(mobileNo);
                        showProgress();
                    } else {
                        Singleton.getinstance().showSnackAlert(MainActivityFirst.this, viewGroup,
                                getResources().getString(R.string.dialog_message_no_internet));
                    }
                } else {
                    MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container_main, memberProfileFragment).commit();
                }
            }


        });

        llnoticeboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current label picks the target: "Home" in any letter case opens the home
                // fragment, and any other text opens the notice board; both add a back-stack
                // entry.
                if (tvnoticeboard.getText().toString().equalsIgnoreCase("Home")) {
                    MainFragment mainFragment = new MainFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).addToBackStack(null).commit();
                } else {
                    NoticeBoardFragment noticeBoardFragment = new NoticeBoardFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container_main, noticeBoardFragment).addToBackStack(null).commit();
                }
            }
        });
        rlcontactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactUsFragment contactUsFragment = new ContactUsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, contactUsFragment).addToBackStack(null).commit();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        rlaboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutClubFragment aboutClubFragment = new AboutClubFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, aboutClubFragment).addToBackStack(null).commit();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        rlrestaurants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RestaurantsAndBarFragment restaurantAndBarFragment = new RestaurantsAndBarFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, restaurantAndBarFragment).addToBackStack(null).commit();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        rlevents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsEventsFragment newsEventsFragment = new NewsEventsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, newsEventsFragment).addToBackStack(null).commit();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        rlaffiliations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AffilationsFragment affilationsFragment = new AffilationsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, affilationsFragment).addToBackStack(null).commit();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        rllogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row only opens the confirmation dialog; the drawer closes whatever the
                // answer turns out to be.
                logout(MainActivityFirst.this);
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        rlgallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GalleryFragment galleryFragment = new GalleryFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, galleryFragment).addToBackStack(null).commit();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        rlsports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SportsFragment sportsFragment = new SportsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, sportsFragment).addToBackStack(null).commit();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        rlfacilities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecreationsFragment recreationsFragment = new RecreationsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, recreationsFragment).addToBackStack(null).commit();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        rlbanquets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BanquetsFragment banquetsFragment = new BanquetsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, banquetsFragment).addToBackStack(null).commit();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        rlmembershiprules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MembershiprulesFragment membershiprulesFragment = new MembershiprulesFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, membershiprulesFragment).addToBackStack(null).commit();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        rlguestoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuestRoomFragment guestRoomFragment = new GuestRoomFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, guestRoomFragment).addToBackStack(null).commit();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        rlshareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share and rate start other apps and leave the container's fragment unchanged.
                shareApp();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        rlupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });


    }

    /**
     * Entry point for UpdateBadgeListener; it applies the count to the toolbar badge the same way
     * the presenter callback does.
     */
    @Override
    public void handleBadgeCount(int count) {
        setNotificationBadgeCount(count);
    }

    /**
     * Reads versionName for this app's own package; on NameNotFoundException only the stack trace
     * is printed and the label keeps its layout text.
     */
    private void getCurrentVersion() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0);
            currentVersion = pInfo.versionName;
            Log.i("VersionCOde", currentVersion);
            getRlversionCode.setText("Version: " + currentVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds a NotificationListData from flat push extras (title, id, message, tag, filename)
     * and opens NotificationTabFragment with it, NOTITYPE 1 and a notification id, without a
     * back-stack entry.
     */
    private void setIntentData() {
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
            }
            String type = getIntent().getExtras().getString("type");
            NotificationListData notificationListData = new NotificationListData();
            notificationListData.setSubject(getIntent().getExtras().getString("title"));
            notificationListData.setId(getIntent().getExtras().getString("id"));
            notificationListData.setMsg(getIntent().getExtras().getString("message"));
            // Only a tag of exactly "image" fills the file list, and any other tag or none gives
            // an empty list. With tag "image" but no filename extra, setFilename is never called.
            if ("image".equals(getIntent().getExtras().getString("tag"))) {
                Log.d("21Sept","image ");
                String file_name = getIntent().getExtras().getString("filename");
                if (file_name != null) {
                    // the file names arrive as a bracketed, comma separated list
                    String withoutOpenBracket = file_name.replace("[", "");
                    System.out.println(withoutOpenBracket);
                    // Example: "[a.jpg,b.jpg]" loses both brackets to become "a.jpg,b.jpg" and
                    // splits into [a.jpg, b.jpg]. Spaces after commas stay in the names, and an
                    // empty value yields a one-element list holding an empty string.
                    String withoutBrackets = withoutOpenBracket.replace("]", "");
                    System.out.println(withoutBrackets);
                    ArrayList<String> myList = new ArrayList<String>(Arrays.asList(withoutBrackets.split(",")));
                    System.out.println(myList.toString());
                    notificationListData.setFilename(myList);
                }
            } else {
                notificationListData.setFilename(new ArrayList<String>());
                Log.d("21Sept","setFilename ");
            }
            NotificationTabFragment fragment = new NotificationTabFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("NOTITYPE", 1);
            // The id falls back to notify_id when the id extra is missing, while the
            // NotificationListData above keeps the id extra, which is then null.
            if (getIntent().getExtras().getString("id") == null) {
                bundle.putString("Notificationid", getIntent().getExtras().getString("notify_id"));
            } else {

                bundle.putString("Notificationid", getIntent().getExtras().getString("id"));

            }
            bundle.putSerializable("notificationData", notificationListData);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
        }
    }

    /**
     * Requests the badge count for user_id, which is "" when no user id was stored.
     */
    public void getNotificationBadgeCount() {
        Log.i("g", "getNotificationBadgeCount: ");
        presenter.getNotificationBadgeCount(user_id);
        Log.e("rcount", Singleton.getinstance().getValue(getApplicationContext(), "badgecount"));
    }

    /**
     * Passes the prebuilt notificationData object and the id extra to NotificationTabFragment
     * unchanged. onCreate calls this only when that serializable extra exists, so getExtras is
     * non-null here.
     */
    private void handleNotificationClick() {
        Log.i("TAG", "handleNotificationClick: hhhhh");
        NotificationTabFragment fragment = new NotificationTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("NOTITYPE", 1);

        bundle.putString("Notificationid", getIntent().getExtras().getString("id"));
        bundle.putSerializable("notificationData", getIntent().getExtras().getSerializable("notificationData"));

        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();

    }

    public static MainActivityFirst getInstance() {
        return mainActivityFirst;
    }

    /**
     * Three cases in order: an open drawer closes; on the home fragment back must be pressed twice
     * within 2000 ms to finish; on any other fragment the press goes to each attached fragment
     * implementing OnBackPressedListener.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof MainFragment) {
            if (doubleBackToExitPressedOnce) {
                Log.e("countii2", String.valueOf(getSupportFragmentManager().getBackStackEntryCount()));
                finish();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The reset runs 2000 ms later on the looper of the thread that posted it. Presses at
            // 0 and 1500 ms exit, but presses at 0 and 2500 ms only show the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            // super.onBackPressed is not called in this branch, so the activity pops nothing
            // itself; each listener fragment decides what back does.
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null) {
                Log.e("size11", String.valueOf(fragmentList.size()));
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof OnBackPressedListener)
                        ((OnBackPressedListener) fragment).onBackPressed();
                }
            }
        }
    }

    /**
     * A single ButterKnife handler for the six toolbar views, dispatched by view id.
     */
    @OnClick({R.id.content_hamburger, R.id.icon_app, R.id.notificationList, R.id.noticeBoard, R.id.logout, R.id.action_barcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_barcode:
                openDialogToShowQRcOde();
                break;
            case R.id.content_hamburger:
                if (drawerLayout.isDrawerVisible(GravityCompat.START))
                    drawerLayout.closeDrawer(GravityCompat.START);
                else drawerLayout.openDrawer(GravityCompat.START);
                break;

            case R.id.icon_app:
                if (drawerLayout.isDrawerOpen(GravityCompat.START))
                    drawerLayout.closeDrawer(GravityCompat.START);

                MainFragment mainFragment = new MainFragment();
                // The home fragment is pushed under the back-stack name "memberLogin".
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).addToBackStack("memberLogin").commit();
                break;

            case R.id.noticeBoard:
                NoticeBoardFragment noticeBoardFragment = new NoticeBoardFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, noticeBoardFragment).addToBackStack("noticeBoard").commit();
                break;

            case R.id.notificationList:
                Fragment fragment = new NotificationTabFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("NOTITYPE", 1);
                fragment.setArguments(bundle);
                // Uses add rather than replace, so the notification list is layered over the
                // current fragment, which stays in container_main underneath it.
                getSupportFragmentManager().beginTransaction().add(R.id.container_main, fragment).addToBackStack("NotificationTabFragment").commit();
                break;

            case R.id.logout:
                logout(this);
                break;
        }
    }


    /**
     * Builds a full-width, centred dialog with no title; tapping anywhere on its main layout
     * dismisses it.
     */
    public void openDialogToShowQRcOde() {
        final Dialog dialog = new Dialog(MainActivityFirst.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_qr_code);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        qrCodePic = dialog.findViewById(R.id.qrCodePic);
        LinearLayout mainQRCodeLayout = dialog.findViewById(R.id.mainQRCodeLayout);
        mainQRCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        int width = mainQRCodeLayout.getMeasuredWidth();
        height = mainQRCodeLayout.getMeasuredHeight() - 30;
        try {
            // The code is drawn only when fmemcode, saved in setMemberProfile, is non-empty;
            // otherwise the dialog opens without a generated image. The size is fixed at 280.
            if (Singleton.getinstance().getValue(MainActivityFirst.this, "fmemcode") != null && !Singleton.getinstance().getValue(MainActivityFirst.this, "fmemcode").isEmpty()) {
                Log.d("Memcodeeeee", Singleton.getinstance().getValue(MainActivityFirst.this, "fmemcode"));
                generateQRCodeDialog(Singleton.getinstance().getValue(MainActivityFirst.this, "fmemcode"), 280);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }

        dialog.show();
    }

    /**
     * Encodes the text as a size-by-size QR matrix, copies it into a row-major ARGB int array, and
     * sets a bitmap made from that array on qrCodePic.
     */
    public void generateQRCodeDialog(String contentsToEncode, int size) throws WriterException {

        Log.d("contentsToEncode>>>", contentsToEncode);
        Map<EncodeHintType, Object> hintmap = new EnumMap<>(EncodeHintType.class);
        // A margin of 0 asks ZXing for no quiet zone, so the modules reach the edges of the
        // bitmap.
        hintmap.put(EncodeHintType.MARGIN, 0);

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix bitMatrix = multiFormatWriter.encode(contentsToEncode, BarcodeFormat.QR_CODE, size, size, hintmap);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            int offset = y * size;
            for (int x = 0; x < size; x++) {
                // The matrix is read as get(x, y), matching the pixel index of row y, column x. With
                // size 280, the buffer holds 280 × 280 = 78,400 ARGB ints, and row y = 3 starts at
                // offset 840.
                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // The stride equals size because each row in the array is exactly size ints long.
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        qrCodePic.setImageBitmap(bitmap);
    }

    /**
     * Only logs the change; the code here checks the connection through
     * ConnectivityReceiverNew.isConnected right before each request instead.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.d("gf", "onNetworkConnectionChanged: " + isConnected);
    }

    /**
     * When the badge view is not bound, nothing happens. Otherwise a count of 3 shows "3", and 0
     * or a negative count hides the badge.
     */
    @Override
    public void setNotificationBadgeCount(int count) {
        Log.i("Count>>>+setNoti", String.valueOf(count));
        if (notificationCount != null) {
            if (count > 0) {
                notificationCount.setVisibility(View.VISIBLE);
                notificationCount.setText(String.valueOf(count));
                Log.d("Count>>>", "Visi");
            } else {
                notificationCount.setVisibility(View.GONE);
                Log.d("Count>>>", "Gone");
            }
        }

    }

    /**
     * Broadcasts the count with this package name and the launcher class through the
     * BADGE_COUNT_UPDATE action; when Singleton returns no launcher class, nothing is sent.
     */
    @Override
    public void setLauncherBadgeCount(int count) {
        String launcherClassName = Singleton.getinstance().getLauncherClassName(this);
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        sendBroadcast(intent);
    }

    /**
     * Preferences are cleared only when the user confirms. AutoLoginFragment then replaces the content
     * without a back-stack entry, so back does not return to the logged-in screen.
     */
    public void logout(Context context) {
        context.getSharedPreferences("notdel", Context.MODE_PRIVATE);
        new AlertDialog.Builder(context).setTitle("Logout").
                setMessage("Are you sure you want to logout app?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Singleton.getinstance().clearPrefrences(MainActivityFirst.this);
                        setMemberName();
                        AutoLoginFragment loginFragment = new AutoLoginFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, loginFragment).commit();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setIcon(R.drawable.logout1)
                .show();
    }

    /**
     * Sends a fixed plain-text message through ACTION_SEND, started directly without a chooser.
     */
    private void shareApp() {
        String text = "Hey check out Awesome App for  Example Members: https://play.google.com/store/apps/details?id=com.example.memberapp&hl=en";
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.setType("text/plain");
        startActivity(share);
    }

    /**
     * Tries the store app's own URI scheme first; if no activity handles it, the same listing is
     * opened through its https address.
     */
    public void rateApp() {
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }

    /* Returns an Intent needed to redirect the user to the app's store listing on Google Play. */
    private Intent rateIntentForUrl(String url) {
        // String.format appends the package as the id query parameter: a url ending in "/details"
        // and a package "a.b" give ".../details?id=a.b".
        @SuppressLint("IntentReset") Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the store screen out of the history once the user leaves it.
        // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate document task from API 21, and
        // older releases get CLEAR_WHEN_TASK_RESET instead.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }



    @Override
    public void onMobileNoExists(CheckMobileResponse checkMobileResponse) {
        hideProgress();
        memCode = String.valueOf(checkMobileResponse.getMemCode());
        if (ConnectivityReceiverNew.isConnected()) {
            memberLoginPresenter.getMemberProfileData(memCode.toString());
        } else {
            Singleton.getinstance().showSnackAlert(MainActivityFirst.this, viewGroup,
                    getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    /**
     * An unknown number leads to AutoLoginFragment without a back-stack entry, and msg is not
     * shown.
     */
    @Override
    public void onNotExistsMobileNo(String msg) {
        hideProgress();
        AutoLoginFragment loginFragment = new AutoLoginFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, loginFragment).commit();

    }

    /**
     * Reacts only with the err_message snack alert; the login path in this class continues through
     * setMemberProfile and onSuccessfullRegister.
     */
    @Override
    public void onSuccessfullLogin(MemberLoginResponse memberLoginResponse) {
        Singleton.getinstance().showSnackAlert(MainActivityFirst.this, viewGroup,
                getResources().getString(R.string.err_message));
    }

    /**
     * Third login step: gathers the authenticated number, push token, ANDROID_ID and the profile's
     * fields, and registers them through the member login presenter.
     */
    @Override
    public void setMemberProfile(MemberDetailResponse memberDetailResponse) {
        Log.i("TAG", "onSuccessfullLogin: ppp");
        if (ConnectivityReceiverNew.isConnected()) {
            String mobileNo = Singleton.getinstance().getAuthenticatedNumber(MainActivityFirst.this);
            Log.d("Number>>", "setMemberProfile " + mobileNo);

            String deviceToken = Singleton.getinstance().getToken(MainActivityFirst.this);
            String deviceId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String member_Code = memberDetailResponse.getMemCode();

            // fmemcode is saved before registering, so the QR dialog can draw it even when the
            // registration does not succeed.
            Singleton.getinstance().saveValue(MainActivityFirst.this, "fmemcode", memberDetailResponse.getMemCode());
            // The category name goes as it is: the Retrofit @Query encodes it.
            String mCatName = memberDetailResponse.getCategoryName();

            // The full name joins first, middle and last with single spaces, so an empty middle
            // name leaves two spaces and a null part appears as the text "null".
            memberLoginPresenter.register(mobileNo, deviceToken, deviceId, member_Code, "1", mCatName, memberDetailResponse.getEmailID(),
                    memberDetailResponse.getMemberFirstName() + " " + memberDetailResponse.getMemberMiddleName() + " " + memberDetailResponse.getMemberLastName());

            Log.d("Number>>", "Main " + mobileNo);
        } else {
            Singleton.getinstance().showSnackAlert(MainActivityFirst.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    /**
     * Final step: stores memCode, which came from onMobileNoExists rather than from the profile,
     * as membercode, sets MEMBERLOGINKEY to "1", and shows the profile without a back-stack entry.
     * Later taps on the login row skip the check because membercode is now set.
     */
    @Override
    public void onSuccessfullRegister() {
        hideProgress();
        Log.d("Memcodeeeee1", memCode);
        Singleton.getinstance().saveValue(MainActivityFirst.this, "membercode", memCode);
        Singleton.getinstance().saveValue(MainActivityFirst.this, Singleton.Keys.MEMBERLOGINKEY.name(), "1");

        MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, memberProfileFragment).commit();
    }

    /**
     * Shows the presenter's message as a long toast.
     */
    @Override
    public void onLoginFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    /**
     * This callback and the three below belong to the view interfaces but have no effect on this
     * screen.
     */
    @Override
    public void onLoginError() {

    }


    @Override
    public void onNotNotSentOtp(String message) {
    }

    @Override
    public void onsentOtpSucessfully(MemberOtpResponse memberOtpResponse) {
    }

    @Override
    public void showError(String error) {
    }
}
