/*
 * Hosts a two-tab notification screen. Two cards select type 1 or type 2. A selection recolours
 * the cards and replaces the child container with a NotificationListFragment that carries NOTITYPE
 * and NOTIFICATIONID. Arguments can preselect the type and an id, and a card tap resets the id to
 * empty. A badge-count request with bounded retries reports its result through the host activity
 * as an UpdateBadgeListener. Back always returns to MainFragment.
 */
package com.fentalin.roshanara.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.interfaces.UpdateBadgeListener;
import com.fentalin.roshanara.model.NotificationBadgeCountModel;
import com.fentalin.roshanara.view.activity.MainActivityFirst;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationTabFragment extends Fragment implements OnBackPressedListener {
    private TextView blastText;
    private TextView generalText;
    private CardView cardblast;
    private CardView cardnormal;
    private SharedPreferences sharedPreferences;
    /**
     * 1 selects the first card. handleClickOfTab treats any other value as the second card.
     */
    int notiType;
    /**
     * Starts empty. It takes the "Notificationid" argument when one is supplied and is forwarded
     * to the child list as "NOTIFICATIONID".
     */
    String notiId = "";
    String userId = "";
    /**
     * Counts badge-request attempts for the fragment's whole life and is never reset. Attempts 1
     * to 3 retry on failure, and attempt 4 gives up with a toast, so at most four requests go out.
     */
    private int badgeNotiCount = 0;
    UpdateBadgeListener updateBadgeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_tab_layout, container, false);
        generalText = view.findViewById(R.id.textnormal);
        blastText = view.findViewById(R.id.tvblast);
        cardnormal = view.findViewById(R.id.cardnormal);
        cardblast = view.findViewById(R.id.cardblast);
        // The cast throws ClassCastException if the host activity does not implement
        // UpdateBadgeListener.
        updateBadgeListener=(UpdateBadgeListener)getActivity();
        sharedPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
        // Reads from the private "notdel" preferences file and falls back to an empty id.
        userId = sharedPreferences.getString("user_id", "");

        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        // Without arguments, no child list is shown until a card is tapped. handleClickOfTab is
        // the only path to goToFragment.
        if (getArguments() != null) {
            Log.d("21Sept", "getArguments Tab Fragment");
            // A missing NOTITYPE reads as 0, which selects the second card just as 2 does.
            notiType = getArguments().getInt("NOTITYPE");
            notiId = getArguments().getString("Notificationid");
            Log.d(">>>Tab", notiType + notiId);
            handleClickOfTab();
        }
        onClicks();
        setToolBar();

        return view;

    }


    private void setToolBar() {
        MainActivityFirst.getInstance().setTitle("Notification");


        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals(
                "1")
        ) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().
                    rllogout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().
                    logout.setVisibility(View.GONE);
        }

        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);

    }

    private void onClicks() {
        cardnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notiType = 1;
                notiId="";
                handleClickOfTab();
            }
        });

        cardblast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notiType = 2;
                notiId="";
                handleClickOfTab();
            }
        });
    }

    private void handleClickOfTab() {
        // The selected card gets a white background and black text. The other card turns
        // transparent with white text.
        if (notiType == 1) {
            generalText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
            blastText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
            cardnormal.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            cardblast.setBackgroundColor(getResources().getColor(R.color.zxing_transparent));
        } else {
            generalText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
            blastText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
            cardnormal.setBackgroundColor(getResources().getColor(R.color.zxing_transparent));
            cardblast.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }

        goToFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each call counts as one attempt before the request is enqueued.
     */
    private void getNotificationBadgeCount(String userId) {
        ++badgeNotiCount;
        WebAPiClientEndPoints api = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        Call<NotificationBadgeCountModel> call = api.getNotiBadgeCount(userId);
        call.enqueue(new Callback<NotificationBadgeCountModel>() {
            @Override
            public void onResponse(Call<NotificationBadgeCountModel> call, Response<NotificationBadgeCountModel> response) {
                if (response.body() != null) {
                    // With any status other than "true", nothing happens and the progress dialog
                    // is left as it is. A null body closes the dialog and logs.
                    if (response.body().getStatus().equalsIgnoreCase("true")) {

                        String badgeCount = String.valueOf(response.body().getCount());
                        updateBadgeListener.handleBadgeCount(response.body().getCount());

                    }
                } else {
                    Singleton.getinstance().closeProgressDialog(getContext());
                    Log.d("Issue>>>", "getRoyalClubNotifications error");
                }
            }

            @Override
            public void onFailure(Call<NotificationBadgeCountModel> call, Throwable t) {
                Log.d("Issue>>>", "getRoyalClubNotifications onFailure" + t.getMessage());
                Log.d("response123>>>E", t.getMessage());
                // Trace: the first call sets the counter to 1, and failures lead to retries at 2,
                // 3 and 4. On the fourth failure the check 4 <= 3 fails and the toast appears.
                if (badgeNotiCount <= 3) {
                    getNotificationBadgeCount(userId);
                } else {
                    Toast.makeText(getContext(), "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void goToFragment() {
        Log.d("21Sept", "goToFragment");
        Log.i("TAG", "goToFragment: " +notiType);
        Fragment notificationCategoryFragment = new NotificationListFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("NOTITYPE", notiType);
        bundle.putString("NOTIFICATIONID", notiId);
        notificationCategoryFragment.setArguments(bundle);
        // The child fragment manager keeps the list inside this fragment's notiContainer. Using
        // replace means only one list exists at a time, and each tab change swaps it.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.notiContainer, notificationCategoryFragment);
        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        // Replaces the main container without a back-stack entry.
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }
}
