/*
 * Shows the user's notice-board notifications in a list and opens each one as a full-screen detail
 * dialog. When the fragment is created with arguments, it picks the all or blast endpoint from the
 * notification type. It fills a RecyclerView from the Retrofit response and asks the server for
 * the unread badge count for the host activity. If a notification id was passed, it opens that
 * item's detail straight away. The adapter calls back through the listener interfaces to open or
 * delete entries; opening marks the item read and refreshes the badge, and closing the dialog
 * reloads the list in place. Each request kind retries failures against its own attempt counter,
 * and these counters are fields shared across calls.
 */
package com.fentalin.roshanara.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.adapter.DescriptionAdapter;
import com.fentalin.roshanara.adapter.NotificationListAdapter;
import com.fentalin.roshanara.adapter.TAndCAdapter;
import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.interfaces.DeleteNotificationListener;
import com.fentalin.roshanara.interfaces.NotificationListener;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.interfaces.UpdateBadgeListener;
import com.fentalin.roshanara.model.DeleteNotificationResponse;
import com.fentalin.roshanara.model.NotificationBadgeCountModel;
import com.fentalin.roshanara.model.NotificationDataItem;
import com.fentalin.roshanara.model.NotificationDetailData;
import com.fentalin.roshanara.model.NotificationDetailResponse;
import com.fentalin.roshanara.model.NotificationListResponse;
import com.fentalin.roshanara.model.ReadNotificationModel;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.content.Context.MODE_PRIVATE;
import static android.content.Context.NOTIFICATION_SERVICE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * The fragment acts as its own NotificationListener and DeleteNotificationListener and hands
 * itself to the adapter, so row actions come back to the methods at the end of this class.
 */
public class NotificationListFragment extends BaseFragment implements NotificationListener, DeleteNotificationListener, OnBackPressedListener {
    /**
     * Static, so one value is shared by every instance; refreshNotifications uses it only to log
     * that row's read status and to notify that row, and nothing in this class assigns it.
     */
    public static int posChanged;
    RecyclerView notificationRecyclerView;
    /**
     * Holds the current countdown; getCountDown cancels whatever this field holds before starting
     * a new one, so only the latest timer started here keeps ticking.
     */
    public CountDownTimer timer;
    private RelativeLayout rlnodatafound;
    /**
     * Reassigned to the current dialog's label each time a detail opens; the countdown writes to
     * whatever this field holds when it ticks.
     */
    TextView durationTV;
    Context context;
    private Dialog dialog;
    /**
     * Both listener fields are set to this in onCreateView and handed to every adapter built by
     * setAdapter.
     */
    NotificationListener notificationListener;
    DeleteNotificationListener deleteNotificationListener;
    /**
     * Notification id taken from the arguments; when it is non-empty, a successful list load opens
     * its detail immediately.
     */
    String notificationId = "";
    /**
     * Device default time zone ID, sent with the list and detail requests.
     */
    String timezone;
    /**
     * A value of 1 selects the all-notifications endpoint and 2 the blast endpoint;
     * getNotifications loads nothing for other values, while refreshNotifications treats every
     * value other than 1 as blast.
     */
    int notificationType = 0;
    ExoVideoView mVideoView;
    /**
     * Set by both click handlers before getNotiDetails runs; the detail callback calls equals on
     * it, so it must be non-null by then.
     */
    String fileType;
    UpdateBadgeListener updateBadgeListener;

    View mVideoLayout;
    private NotificationListAdapter notificationAdapter;
    /**
     * Milliseconds from the server's current time to the end time, computed in
     * convertToMiliSeconds and used as the countdown length.
     */
    private long differenceGreen;
    Unbinder unbinder;
    private int pos;
    /**
     * Adapter index of the row being deleted; deleteNoti sets it and the delete response reads it.
     */
    private int position;
    private String VIDEO_URL = "";
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    private int cachedHeight;
    private int mSeekPosition;
    private boolean isFullscreen;
    /**
     * Replaced by the first list loads, then refilled in place by refreshNotifications and shrunk
     * by deleteNotification; each adapter is built on the object held here at that moment.
     */
    private List<NotificationDataItem> notificationDataItemList = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    String userId = "";
    /**
     * One retry counter per request kind. Each call increments its own counter before sending, and
     * a failure retries while the counter is at most 3, so a run starting from 0 makes at most
     * four attempts: counts 1, 2 and 3 retry, and count 4 shows the toast.
     */
    private int notiDetailHitCount = 0;
    /**
     * readHitCount is incremented by both readNotification and deleteNotification, so reads and
     * deletes draw on the same limit. Only the two click handlers reset it and notiDetailHitCount;
     * the list and badge counters are never reset in this class, so their limit covers the
     * fragment's whole life.
     */
    private int readHitCount = 0, notiAllCount = 0, blastNotiCount = 0, royalnotiCount = 0, badgeNotiCount = 0;
    private ItemTouchHelper.SimpleCallback simpleItemTouchCallback;

    /**
     * The host activity is kept as context for toasts, dialogs, preferences, Glide and the system
     * notification service.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Wires the views and listeners, reads the user id from the "notdel" preferences, sets the
     * host's header and loads data only when arguments exist. The order matters: setRecyclerView
     * needs the RecyclerView found first, and userId must be read before getNotifications and the
     * badge request use it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_notification_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        notificationListener = this;
        deleteNotificationListener = this;
        rlnodatafound = view.findViewById(R.id.rlnodatafound);
        notificationRecyclerView = view.findViewById(R.id.recyclerViewNotificationList);

        timezone= TimeZone.getDefault().getID();

        setRecyclerView();

        // The host activity must implement UpdateBadgeListener, or this cast throws
        // ClassCastException.
        updateBadgeListener= (UpdateBadgeListener) context;

        sharedPreferences = context.getSharedPreferences("notdel", MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "");

        // Goes through the activity's static instance, so MainActivityFirst must already exist
        // when this view is created.
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // Without arguments nothing is fetched and the list stays empty.
        if (getArguments() != null) {
            Log.d("21Sept","Noti List Frag");
            notificationType = getArguments().getInt("NOTITYPE");
            notificationId = getArguments().getString("NOTIFICATIONID");
            Log.i("TAG", "onCreateView11: "+notificationId);
            // When offline, the toast is shown once and nothing retries the load later in this
            // class.
            if (ConnectivityReceiverNew.isConnected()) {
                getNotifications();
                getNotificationBadgeCount(userId);

            } else {
                Toast.makeText(context, getResources().getString(R.string.dialog_message_no_internet), Toast.LENGTH_SHORT).show();
            }

        }
        return view;
    }

    /**
     * Only the layout manager is set here; an adapter is attached later by setAdapter after the
     * first successful load.
     */
    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        notificationRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Dispatches on notificationType. For type 2, showProgress runs after the request is enqueued;
     * the callback arrives later on the main thread, so hideProgress still follows it.
     * getAllNotifications shows its own progress, and any other type value loads nothing.
     */
    public void getNotifications(){
        Log.d("NotiCheck", "userId :" +userId);
        Log.d("NotiCheck", "timezone :" +timezone);
        Log.d("NotiCheck", "userId :" +userId);
        if(notificationType ==1)
        {
            getAllNotifications(userId, timezone);
            Log.d("21Sept","Noti List getAllNotifications");

        }
        else if(notificationType ==2)
        {
            getBlastNotifications(userId, timezone);
            showProgress();
        }


    }
    /**
     * Replaces the whole main container with a new MainFragment instead of popping a back stack;
     * no back-stack entry is added, and getActivity must be non-null, so the fragment has to be
     * attached.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        MainFragment mainFragment = new MainFragment();
        fragmentManager.beginTransaction()
                .replace(R.id.container_main, mainFragment)
                .commit();
    }

    /**
     * Loads the blast list. A success with rows replaces the list reference and builds a new
     * adapter, an empty list or a non-"true" status shows the no-data layout, and a null body only
     * hides the progress.
     */
    private void getBlastNotifications(String userId, String timeZone) {
        blastNotiCount += 1;
        WebAPiClientEndPoints apiEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);

        apiEndPoints.getBlastNoti(userId, timeZone).enqueue(new Callback<NotificationListResponse>() {
            @Override
            public void onResponse(Call<NotificationListResponse> call, Response<NotificationListResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        if (response.body().getData().size() > 0) {

                            // The reference is replaced, so setAdapter has to follow to build an
                            // adapter on the new list object.
                            notificationDataItemList = response.body().getData();
                            setAdapter();
                            notificationAdapter.notifyDataSetChanged();
                            Log.d("Issue>>>","getBlastNotifications success");
                            hideProgress();
                            // Opens the passed notification with fileType "1", which cancels its
                            // system notification and fetches its detail.
                            if (notificationId!=null&&!TextUtils.isEmpty(notificationId)){
                                //to show only one notification based on the notificationId
                                onClickNotificationToShowDetail(notificationId,"1");
                            }

                        } else {

                            hideProgress();
                            rlnodatafound.setVisibility(VISIBLE);

                        }
                    } else {

                        hideProgress();
                        rlnodatafound.setVisibility(VISIBLE);

                    }
                } else {

                    hideProgress();
                    Log.d("Issue>>>","getBlastNotifications error");

                }
            }

            @Override
            public void onFailure(Call<NotificationListResponse> call, Throwable t) {

                Log.d("Issue>>>","getBlastNotifications onFailure" +t.getMessage());
                Log.d("response123>>>E", t.getMessage());
                // Retries do not call showProgress again. The fourth failure shows the timeout
                // toast whatever the failure was.
                if (blastNotiCount <= 3) {
                    getBlastNotifications(userId, timeZone);
                } else {
                    hideProgress();
                    Toast.makeText(context, "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * Builds a fresh adapter each time and attaches it. Passing the fragment as both listeners
     * routes row taps and deletes back to this class.
     */
    private void setAdapter() {
        notificationAdapter = new NotificationListAdapter(context, notificationDataItemList, notificationListener, deleteNotificationListener);
        notificationRecyclerView.setAdapter(notificationAdapter);
    }


    /**
     * Loads the all-notifications list and shows the progress on every attempt, including retries.
     * Unlike the blast load, an empty successful result leaves the no-data layout and the list
     * untouched.
     */
    private void getAllNotifications(String userId, String timeZone) {
        notiAllCount += 1;
        showProgress();
        WebAPiClientEndPoints apiEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        apiEndPoints.getAllNoti(userId, timeZone).enqueue(new Callback<NotificationListResponse>() {
            @Override
            public void onResponse(Call<NotificationListResponse> call, Response<NotificationListResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        hideProgress();
                        if (response.body().getData().size() > 0) {
                            // The reference is replaced here too, so the following setAdapter
                            // builds the adapter on the new object.
                            notificationDataItemList = response.body().getData();

                            setAdapter();

                            Log.d("Issue>>>","getRoyalClubNotifications success");

                            if (notificationId!=null&&!TextUtils.isEmpty(notificationId)){
                                Log.d("21Sept","Noti List notificationId");
                                //to show only one notification based on the notificationId
                                onClickNotificationToShowDetail(notificationId,"1");
                            }


                        }
                    } else {

                        hideProgress();

                    }
                } else {
                    Log.d("Issue>>>","getAllNotifications else");
                    hideProgress();

                }
            }

            @Override
            public void onFailure(Call<NotificationListResponse> call, Throwable t) {
                Log.d("response123>>>E", t.getMessage());
                Log.d("Issue>>>","getAllNotifications onFailure" +t.getMessage());
                // Same limit as the blast load, counted by notiAllCount, so at most four attempts
                // over the fragment's life.
                if (notiAllCount <= 3) {
                    getAllNotifications(userId, timeZone);
                } else {
                    Toast.makeText(context, "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                    hideProgress();
                }
            }
        });

    }

    /**
     * Reloads the list after the detail dialog closes, choosing the endpoint by notificationType:
     * 1 means all, and anything else means blast. Unlike the first loads, it refills the existing
     * list and notifies the existing adapter, so an earlier load must already have set
     * notificationAdapter. Failures show the toast once and are not retried.
     */
    private void refreshNotifications(String userId, String timeZone) {
        showProgress();
        WebAPiClientEndPoints apiEndPoints;
        if(notificationType ==1)
        {
            apiEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
            apiEndPoints.getAllNoti(userId, timeZone).enqueue(new Callback<NotificationListResponse>() {
                @Override
                public void onResponse(Call<NotificationListResponse> call, Response<NotificationListResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            hideProgress();

                            Log.d("response123>>>", "Entered");

                            if (response.body().getData().size() > 0) {
                                // Clears and refills the same list object the current adapter was
                                // built on, then notifies that adapter rather than creating a new
                                // one.
                                notificationDataItemList.clear();
                                notificationDataItemList.addAll(response.body().getData());
                                Log.d("notificationDataItemList>>>",String.valueOf(notificationDataItemList.size()));

                                // The loop only logs the item at posChanged; if posChanged is
                                // beyond the list's end, nothing is logged.
                                for (int i=0;i<notificationDataItemList.size();i++)
                                {
                                    if(i==posChanged)
                                    {
                                        Log.d("ReadStatus>> " +notificationDataItemList.get(i).getId(),notificationDataItemList.get(i).getIs_read());
                                    }

                                }
                                notificationAdapter.notifyItemChanged(posChanged);
                                notificationAdapter.notifyDataSetChanged();

                                rlnodatafound.setVisibility(GONE);

                            } else {

                                // An empty result shows the no-data layout but leaves the old rows
                                // in the list.
                                rlnodatafound.setVisibility(VISIBLE);

                            }
                        } else {

                            hideProgress();
                            rlnodatafound.setVisibility(VISIBLE);

                        }
                    } else {
                        Log.d("Issue>>>","getAllNotifications else");
                        hideProgress();

                    }
                }

                @Override
                public void onFailure(Call<NotificationListResponse> call, Throwable t) {
                    Log.d("response123>>>E", t.getMessage());
                    Log.d("Issue>>>","getAllNotifications onFailure" +t.getMessage());
                    Toast.makeText(context, "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                    hideProgress();

                }
            });

        }
        else
        {
            apiEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
            apiEndPoints.getBlastNoti(userId, timeZone).enqueue(new Callback<NotificationListResponse>() {
                @Override
                public void onResponse(Call<NotificationListResponse> call, Response<NotificationListResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            hideProgress();

                            Log.d("response123>>>", "Entered");

                            if (response.body().getData().size() > 0) {

                                // Same in-place refill as in the all branch, so the blast list's
                                // adapter stays attached.
                                notificationDataItemList.clear();
                                notificationDataItemList.addAll(response.body().getData());
                                Log.d("notificationDataItemList>>>",String.valueOf(notificationDataItemList.size()));

                                for (int i=0;i<notificationDataItemList.size();i++)
                                {
                                    if(i==posChanged)
                                    {
                                        Log.d("ReadStatus>> " +notificationDataItemList.get(i).getId(),notificationDataItemList.get(i).getIs_read());
                                    }

                                }
                                notificationAdapter.notifyItemChanged(posChanged);
                                notificationAdapter.notifyDataSetChanged();

                                rlnodatafound.setVisibility(GONE);

                            } else {

                                rlnodatafound.setVisibility(VISIBLE);

                            }
                        } else {

                            hideProgress();
                            rlnodatafound.setVisibility(VISIBLE);

                        }
                    } else {
                        Log.d("Issue>>>","getAllNotifications else");
                        hideProgress();

                    }
                }

                @Override
                public void onFailure(Call<NotificationListResponse> call, Throwable t) {
                    Log.d("response123>>>E", t.getMessage());
                    Log.d("Issue>>>","getAllNotifications onFailure" +t.getMessage());
                    Toast.makeText(context, "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                    hideProgress();

                }
            });

        }
    }

    /**
     * Fetches one notification's detail and shows the progress on every attempt, including
     * retries. A "true" status opens the dialog through showNotificationDetail; any other status
     * only hides the progress.
     */
    private void getNotiDetails(String notiId) {
        showProgress();
        notiDetailHitCount += 1;
        WebAPiClientEndPoints apiEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        apiEndPoints.getNotiDetails(notiId, timezone).enqueue(new Callback<NotificationDetailResponse>() {
            @Override
            public void onResponse(Call<NotificationDetailResponse> call, Response<NotificationDetailResponse> response) {
                if (response.body() != null) {
                    hideProgress();
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        Log.d("Issue>>>","getNotiDetails success");

                        Log.d("response123>>>", "Entered");
                        // Every branch calls showNotificationDetail with the same data, so
                        // fileType and the attachment type do not change the result here; fileType
                        // must still be non-null for equals.
                        if(fileType.equals("1")){
                            if(response.body().getData().getAttachmentype().equals("3"))
                            {
                                showNotificationDetail(response.body().getData());
                            }
                            else {
                                showNotificationDetail(response.body().getData());
                            }
                        }
                        else
                        {
                            showNotificationDetail(response.body().getData());
                        }

                    }
                } else {
                    hideProgress();
                    Log.d("Issue>>>","getNotiDetails error");
                }
            }

            @Override
            public void onFailure(Call<NotificationDetailResponse> call, Throwable t) {

                Log.d("Issue>>>","getNotiDetails onFailure" +t.getMessage());
                Log.d("Issue>>>","notiDetailHitCount" +notiDetailHitCount);

                // A timeout only adds a log line; the retry decision is the same for every kind of
                // failure.
                if(t instanceof SocketTimeoutException){
                    Log.d("Issue>>>","getNotiDetails onFailure" + "Socket Time out. Please try again.");
                }

                // notiDetailHitCount is reset by each click handler, so every opening gets up to
                // four attempts.
                if (notiDetailHitCount <= 3) {
                    getNotiDetails(notiId);
                } else {
                    hideProgress();
                    Toast.makeText(context, "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Releases the ButterKnife binding made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Asks the server for the unread count and passes it to the host's handleBadgeCount. It runs
     * at creation, after each successful read and after each delete response that has a body. A
     * non-"true" status changes nothing, and a null body only hides the progress.
     */
    private void getNotificationBadgeCount(String userId) {
        badgeNotiCount += 1;
        WebAPiClientEndPoints apiEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);

        apiEndPoints.getNotiBadgeCount(userId).enqueue(new Callback<NotificationBadgeCountModel>() {
            @Override
            public void onResponse(Call<NotificationBadgeCountModel> call, Response<NotificationBadgeCountModel> response) {
                if (response.body() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("true")) {

                            Log.d("badge:",String.valueOf(response.body().getCount()));
                            updateBadgeListener.handleBadgeCount(response.body().getCount());
                        }
                    } else {
                        hideProgress();
                        Log.d("Issue>>>","getRoyalClubNotifications error");

                    }


            }

            @Override
            public void onFailure(Call<NotificationBadgeCountModel> call, Throwable t) {

                Log.d("Issue>>>","getRoyalClubNotifications onFailure" +t.getMessage());
                Log.d("response123>>>E", t.getMessage());
                if (badgeNotiCount <= 3) {
                    getNotificationBadgeCount(userId);
                } else {
                    // Only this toast is guarded by the context check.
                    if (context!=null) {
                        Toast.makeText(context, "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Marks a notification read on the server and, on success, refreshes the badge so the host's
     * count drops. showNotificationDetail calls it before building the dialog, so it runs
     * alongside the dialog display.
     */
    private void readNotification(String nId,String userId) {
        readHitCount += 1;
        WebAPiClientEndPoints apiEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        apiEndPoints.readNoti(nId, userId).enqueue(new Callback<ReadNotificationModel>() {
            @Override
            public void onResponse(Call<ReadNotificationModel> call, Response<ReadNotificationModel> response) {
                if (response.body() != null) {
                    hideProgress();
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        if (context!=null) {
                            Log.d("onRead",String.valueOf(response.body().getCount()));
                            getNotificationBadgeCount(userId);
                        }
                    }
                } else {
                    hideProgress();
                    Log.d("Issue>>>","readNotification else");
                }
            }

            @Override
            public void onFailure(Call<ReadNotificationModel> call, Throwable t) {

                Log.d("response123>>>E", t.getMessage());
                Log.d("Issue>>>","readNotification onFailure" +t.getMessage());
                // Shares readHitCount with deleteNotification, so earlier deletes since the last
                // click handler reduce the retries left here.
                if (readHitCount <= 3) {
                    readNotification(nId,userId);
                } else {
                    Toast.makeText(context, "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                    hideProgress();
                }
            }
        });

    }

    /**
     * Deletes on the server. With a body, it removes the row at position only when the status is
     * "true", then cancels the system notification and refreshes the badge whatever the status. A
     * null body or a failure redraws the list from unchanged data.
     */
    private void deleteNotification(String nId, String userId) {
        readHitCount += 1;
        showProgress();

        WebAPiClientEndPoints apiEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        apiEndPoints.deleteNotification(nId, userId).enqueue(new Callback<DeleteNotificationResponse>() {
            @Override
            public void onResponse(Call<DeleteNotificationResponse> call, Response<DeleteNotificationResponse> response) {
                if (response.body() != null) {
                    hideProgress();
                    if (response.body().getStatus().equalsIgnoreCase("true")) {

                        // Removes by index using position from deleteNoti, so the row must still
                        // sit at that index when the response arrives.
                        notificationDataItemList.remove(position);
                        notificationAdapter.notifyDataSetChanged();
                    }
                    // nId must be a decimal integer, or parseInt throws NumberFormatException; an
                    // empty id skips the cancel.
                    if (!nId.isEmpty()){
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                        notificationManager.cancel(Integer.parseInt(nId));
                    }

                    getNotificationBadgeCount(userId);
                } else {
                    hideProgress();
                    Log.d("Issue>>>","readNotification else");
                    notificationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<DeleteNotificationResponse> call, Throwable t) {

                // Redraws before retrying, so the list shows the unchanged data while further
                // attempts run.
                notificationAdapter.notifyDataSetChanged();

                Log.d("response123>>>E", t.getMessage());
                Log.d("Issue>>>","readNotification onFailure" +t.getMessage());
                if (readHitCount <= 3) {
                    deleteNotification(nId,userId);
                } else {
                    Toast.makeText(context, "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                    hideProgress();
                }
            }
        });

    }

    /**
     * Marks the item read, then builds a non-cancelable full-screen dialog that only the cross
     * icon closes, stopping the video and reloading the list. The header type "1" or "2" picks the
     * styling and whether a countdown runs, and attachment type "3" swaps the banner for a video.
     */
    @SuppressLint("SetTextI18n")
    private void showNotificationDetail(NotificationDetailData notificationData) {
        readNotification(notificationData.getId(),userId);
        Log.d("NotiIdReceived>>>Read",notificationData.getId());
        dialog = new Dialog(context);
        // Because the dialog cannot be cancelled, back presses and outside touches do not close
        // it; ivCross is its only exit.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_purchase_inset);
        dialog.setContentView(R.layout.dialog_noti_detail);
        // Copies the dialog window's current attributes first, so only the size and gravity are
        // overridden to fill the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView titleTV = dialog.findViewById(R.id.titleTV);
        TextView title1TV = dialog.findViewById(R.id.title1TV);
        TextView tAndCTitleTV = dialog.findViewById(R.id.tAndCTitleTV);
        durationTV = dialog.findViewById(R.id.durationTV);
        ImageView couponImage = dialog.findViewById(R.id.couponImage);
        ImageView brandImage = dialog.findViewById(R.id.brandImage);
        ImageView ivCross = dialog.findViewById(R.id.iv_cross);
        ImageView bgImage = dialog.findViewById(R.id.bgImage);
        LinearLayout mainLayout = dialog.findViewById(R.id.mainLayout);
        LinearLayout bottomLayout = dialog.findViewById(R.id.bottomLayout);
        View seperator = dialog.findViewById(R.id.seprator);
        RecyclerView tAndCRecyView = dialog.findViewById(R.id.tAndCRecyView);
        RecyclerView descriptionRecView = dialog.findViewById(R.id.descriptionRecView);

        // The same icon URL loads into both image views, each with its own placeholder.
        Glide.with(context).load(notificationData.getIcon()).placeholder(R.drawable.notiicon).into(couponImage);
        Glide.with(context).load(notificationData.getIcon()).placeholder(R.drawable.notidetail).into(brandImage);

        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // mVideoView is assigned further down before the dialog is shown, so it is set by
                // the time this runs; stop is called even for non-video notifications.
                mVideoView.stop();
                refreshNotifications(userId,timezone);

            }
        });
        //Handling banner image...
        if (notificationData.getFilename().size()>0){
            // getFilename must be non-null; an empty list falls back to the app icon instead of a
            // banner.
            Glide.with(context).load(notificationData.getFilename().get(0)).placeholder(R.drawable.notibanner).into(bgImage);
        }else{
            bgImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.app_icon));
        }



        // Type "1" hides the countdown and type "2" starts it; any other type keeps the layout's
        // default styling and visibility and starts no timer.
        if (notificationData.getType().equalsIgnoreCase("1")) {
            title1TV.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            bottomLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.noti_bottom_black_bg));
            seperator.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack));
            durationTV.setVisibility(GONE);

        } else if (notificationData.getType().equalsIgnoreCase("2")) {
            title1TV.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            bottomLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.noti_bottom_white_bg));
            seperator.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack));
            durationTV.setVisibility(VISIBLE);
            // durationTV was assigned from this dialog just above, so the countdown writes into
            // the newly opened dialog.
            convertToMiliSeconds(notificationData,dialog);


        }
        titleTV.setText(notificationData.getHeader1());
        title1TV.setText(notificationData.getTitle1());


        descriptionRecView.setLayoutManager(new LinearLayoutManager(context));
        // Descriptions are checked for null and for emptiness, but the terms list below is only
        // checked for size, so it must be non-null.
        if (notificationData.getDescriptions() != null && notificationData.getDescriptions().size() > 0) {

                DescriptionAdapter descriptionAdapter=new DescriptionAdapter(context,notificationData.getDescriptions());
                descriptionRecView.setAdapter(descriptionAdapter);
        }
        tAndCRecyView.setLayoutManager(new LinearLayoutManager(context));

        if (notificationData.getTermsCondition().size() > 0) {
            tAndCTitleTV.setVisibility(VISIBLE);


                TAndCAdapter tAndCAdapter=new TAndCAdapter(context,notificationData.getTermsCondition());
                tAndCRecyView.setAdapter(tAndCAdapter);


        } else {
            tAndCTitleTV.setVisibility(GONE);
        }

        mVideoLayout = dialog.findViewById(R.id.video_layout);
        mVideoView = dialog.findViewById(R.id.videoView);

        // Attachment type "3" needs at least one filename, or get(0) throws
        // IndexOutOfBoundsException. The first entry, already loaded as the banner above, becomes
        // the video URL, and the banner is hidden.
        if (notificationData.getAttachmentype().equals("3")) {
            VIDEO_URL = notificationData.getFilename().get(0);
            mVideoLayout.setVisibility(VISIBLE);
            bgImage.setVisibility(GONE);
            SimpleMediaSource simpleMediaSource = new SimpleMediaSource(
                    VIDEO_URL
            );
            mVideoView.play(simpleMediaSource);
            // When a positive seek position is held, play is called a second time with that
            // offset, restarting playback from there.
            if (mSeekPosition > 0) {
                mVideoView.play(simpleMediaSource, mSeekPosition);
            }
        } else {
            mVideoLayout.setVisibility(GONE);
            bgImage.setVisibility(VISIBLE);

        }

        dialog.show();

    }


    /**
     * Parses the server's start, end and current-time strings with the same pattern in the
     * device's default zone. Since end and current both come from the server and are parsed the
     * same way, their difference does not depend on the device clock. For example, an end time one
     * and a half hours after the current time gives differenceGreen = 5,400,000. Any parse failure
     * is printed and skips the remaining parses, leaving the end or current date null, so the
     * guard below starts no countdown.
     */
    private void convertToMiliSeconds(NotificationDetailData notificationData, Dialog dialog) {
        Date startDate = null, endData = null, currentDateTime = null;
        long startDateMilis = 0, endDateMilis = 0, curDateMilis = 0;

        Calendar mcurrentTime = Calendar.getInstance();
        Date date = mcurrentTime.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            startDate = simpleDateFormat.parse(notificationData.getStartTime());
            endData = simpleDateFormat.parse(notificationData.getEndTime());
            currentDateTime = simpleDateFormat.parse(notificationData.getCurrentDateTime());

            startDateMilis = startDate.getTime();
            endDateMilis = endData.getTime();
            curDateMilis = currentDateTime.getTime();


            // Set only when all three strings parsed; a negative value cannot reach the timer,
            // because the guard requires the end to be after the current time.
            differenceGreen = endDateMilis - curDateMilis;

            System.out.println("Date in milli :: " + startDateMilis + endDateMilis + curDateMilis);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // countdown runs only while the end time is still ahead
        if (endData != null && currentDateTime != null && endData.compareTo(currentDateTime) >0)
        {
            // Red text marks a live countdown; the label was made visible by the type "2" branch
            // before this call.
            durationTV.setTextColor(context.getResources().getColor(R.color.red));
            getCountDown(differenceGreen);


        }

    }

    /**
     * Cancels any previous timer, then starts one ticking every second. CountDownTimer calls
     * onTick once right at the start, so the label fills immediately.
     */
    void getCountDown(long millisInFuture) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                long diffSeconds = 0;
                long diffMinutes = 0;
                long diffHours = 0;
                long diffDays=0;

                long diff = millisUntilFinished;

                // Splits the remaining time by subtracting each whole unit in turn, and each
                // conversion truncates. For example, 90,061,000 ms gives 1 day, then 3,661,000
                // left gives 1 hour, then 61,000 left gives 1 minute and 1 second.
                diffDays= TimeUnit.MILLISECONDS.toDays(diff);
                diff-= TimeUnit.DAYS.toMillis(diffDays);

                diffHours = TimeUnit.MILLISECONDS.toHours(diff);
                diff -= TimeUnit.HOURS.toMillis(diffHours);

                diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
                diff -= TimeUnit.MINUTES.toMillis(diffMinutes);

                diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);



                // With at least one day left, the label reads "-{days}D:HH:MM:SS", with hours,
                // minutes and seconds each padded to two digits; the example above shows
                // "-1D:01:01:01".
                if(diffDays>0)
                {
                    if(diffHours>=0)
                    {
                        if(diffHours>=10)
                        {
                            if(diffMinutes>=10)
                            {
                                if(diffSeconds>=10)
                                {
                                    durationTV.setText("-"+diffDays+"D:"+diffHours+":"+diffMinutes+":"+diffSeconds);
                                }

                                else
                                    durationTV.setText("-"+diffDays+"D:"+diffHours+":"+diffMinutes+":"+"0"+diffSeconds);

                            }

                            else {
                                if(diffSeconds>=10)
                                    durationTV.setText("-"+diffDays+"D:"+diffHours+":"+"0"+diffMinutes+":"+diffSeconds);

                                else
                                    durationTV.setText("-"+diffDays+"D:"+diffHours+":"+"0"+diffMinutes+":"+"0"+diffSeconds);

                            }

                        }
                        else {
                            if(diffMinutes>=10)
                            {
                                if(diffSeconds>=10)
                                    durationTV.setText("-"+diffDays+"D:"+"0"+diffHours+":"+diffMinutes+":"+diffSeconds);
                                else
                                    durationTV.setText("-"+diffDays+"D:"+"0"+diffHours+":"+diffMinutes+":"+"0"+diffSeconds);

                            }

                            else {
                                if(diffSeconds>=10)
                                    durationTV.setText("-"+diffDays+"D:"+"0"+diffHours+":"+"0"+diffMinutes+":"+diffSeconds);

                                else
                                    durationTV.setText("-"+diffDays+"D:"+"0"+diffHours+":"+"0"+diffMinutes+":"+"0"+diffSeconds);

                            }

                        }
                    }

                    else {

                        if(diffMinutes>=10)
                        {
                            if(diffSeconds>=10)
                                durationTV.setText("-"+diffMinutes+":"+diffSeconds);

                            else
                                durationTV.setText("-"+diffMinutes+":"+"0"+diffSeconds);

                        }

                        else {
                            if(diffSeconds>=10)
                                durationTV.setText("-"+"0"+diffMinutes+":"+diffSeconds);

                            else
                                durationTV.setText("-"+"0"+diffMinutes+":"+"0"+diffSeconds);

                        }
                    }
                }

                else if(diffHours>0)
                {
                    // With under a day but at least an hour left, days prints as 0, and minutes
                    // and seconds are padded but hours are not. For example, 18,187,000 ms is 5 h
                    // 3 min 7 s and shows "-0D:5:03:07".
                    if(diffHours>=10)
                    {
                        if(diffMinutes>=10)
                        {
                            if(diffSeconds>=10)
                            {
                                durationTV.setText("-"+diffDays+"D:"+diffHours+":"+diffMinutes+":"+diffSeconds);
                            }

                            else
                                durationTV.setText("-"+diffDays+"D:"+diffHours+":"+diffMinutes+":"+"0"+diffSeconds);

                        }

                        else {
                            if(diffSeconds>=10)
                                durationTV.setText("-"+diffDays+"D:"+diffHours+":"+"0"+diffMinutes+":"+diffSeconds);

                            else
                                durationTV.setText("-"+diffDays+"D:"+diffHours+":"+"0"+diffMinutes+":"+"0"+diffSeconds);

                        }
                    }

                    else {

                        if(diffMinutes>=10)
                        {
                            if(diffSeconds>=10)
                                durationTV.setText("-"+diffDays+"D:"+diffHours+":"+diffMinutes+":"+diffSeconds);

                            else
                                durationTV.setText("-"+diffDays+"D:"+diffHours+":"+diffMinutes+":"+"0"+diffSeconds);

                        }

                        else {
                            if(diffSeconds>=10)
                                durationTV.setText("-"+diffDays+"D:"+diffHours+":"+"0"+diffMinutes+":"+diffSeconds);

                            else
                                durationTV.setText("-"+diffDays+"D:"+diffHours+":"+"0"+diffMinutes+":"+"0"+diffSeconds);

                        }
                    }
                }


                else {

                    // With under an hour left, the label reads "-MM:SS", both padded; 65,000 ms
                    // shows "-01:05".
                    if(diffMinutes>=10)
                    {
                        if(diffSeconds>=10)
                            durationTV.setText("-"+diffMinutes+":"+diffSeconds);

                        else
                            durationTV.setText("-"+diffMinutes+":"+"0"+diffSeconds);

                    }

                    else {
                        if(diffSeconds>=10)
                            durationTV.setText("-"+"0"+diffMinutes+":"+diffSeconds);

                        else
                            durationTV.setText("-"+"0"+diffMinutes+":"+"0"+diffSeconds);

                    }

                }
            }

            // When time runs out, only the label is hidden; the dialog stays open.
            public void onFinish() {
                durationTV.setVisibility(GONE);

            }
        }.start();
    }




    @Override
    public void onPause() {
        super.onPause();
        // Only logs.
        Log.d("ContentValues", "onPause ");
    }

    /**
     * Called for a delete request. The network call is enqueued first and pos is stored after it;
     * Retrofit delivers the callback later on the main thread, so position is already set when the
     * response reads it. readHitCount is not reset here, so the delete gets whatever retries reads
     * and earlier deletes left.
     */
    @Override
    public void deleteNoti(String id, int pos) {
        deleteNotification(id, userId);
        this.position = pos;


    }

    /**
     * Works like the detail handler but does not cancel the system notification. It resets the
     * detail and read counters so each tap gets the full four attempts, and shows a toast instead
     * of fetching when offline.
     */
    @Override
    public void onClickNotificationToShowVideo(String id, String fileType) {
        notiDetailHitCount = 0;
        readHitCount = 0;
        this.fileType = fileType;
        if (ConnectivityReceiverNew.isConnected()) {
            getNotiDetails(id);
        } else {
            Toast.makeText(context, getResources().getString(R.string.dialog_message_no_internet), Toast.LENGTH_SHORT).show();
        }
        Log.d("NotiCheck", "notiId :" +id);
    }

    /**
     * Called after a list load when an id came in the arguments, and through the listener handed
     * to the adapter; resetting both counters gives every opening a fresh retry limit for the
     * detail fetch and the read call it triggers.
     */
    @Override
    public void onClickNotificationToShowDetail(String id, String fileType) {
        this.fileType = fileType;
        notiDetailHitCount = 0;
        readHitCount = 0;
        // id must be a decimal integer, because it is parsed to cancel the matching system
        // notification. This happens before the connectivity check, so the notification is
        // cancelled even when offline.
        if (!id.isEmpty()){
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(Integer.parseInt(id));
        }
        if (ConnectivityReceiverNew.isConnected()) {
            Log.d("NotiIdReceived>>>",id);
            getNotiDetails(id);
        } else {
            Toast.makeText(context, getResources().getString(R.string.dialog_message_no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
