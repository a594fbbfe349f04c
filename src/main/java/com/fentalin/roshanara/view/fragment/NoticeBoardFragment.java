/*
 * Loads the notice board list from the server with Volley and shows it in a RecyclerView.
 * onCreateView binds the views, sets the layout manager, then either queues the request or shows
 * the offline layout, and finally shows the activity's bottom bar with its item relabelled Home.
 * The response is parsed into a NoticeBoardResponse and passed to setData, which attaches an
 * adapter or shows a no-data message. Retry recreates this fragment, which repeats the whole load,
 * and back returns to MainFragment.
 */
package com.fentalin.roshanara.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.AppController;
import com.fentalin.roshanara.Utils.Utility;
import com.fentalin.roshanara.adapter.NoticeBoardAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.noticeboard.NoticeBoardResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;

public class NoticeBoardFragment extends BaseFragment implements OnBackPressedListener {
    Unbinder unbinder;
    int selectedTab = 0;
    Context context;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_noticeboard_fragment, container, false);
        MainActivityFirst.getInstance().setTitle("Notice Board");
        // Fills the @BindView fields below through NoticeBoardFragment_ViewBinding;
        // setRecyclerView and the offline branch both depend on it.
        unbinder = ButterKnife.bind(this, view);

        setRecyclerView();


        // When offline at creation, the fragment shows a snackbar and the no-internet layout with
        // the list hidden; tapping retry recreates this fragment and checks connectivity again.
        if (ConnectivityReceiverNew.isConnected()) {
            jsonNoticeBoard(true);
        } else {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            noticeBoardDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        // Runs on both branches, after any fetch is queued, and points the bottom-bar item Home,
        // the reverse of what NewsEventsFragment sets.
        MainActivityFirst.getInstance().rlbottom.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().tvnoticeboard.setText("Home");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.homegradient));
        return view;
    }

    @BindView(R.id.recyclerViewNoticeBoard)
    RecyclerView recyclerViewNoticeBoard;
    @BindView(R.id.noticeBoardDataLayout)
    RelativeLayout noticeBoardDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    /**
     * Only made visible by the non-"true" status branch in setData.
     */
    @BindView(R.id.noDataText)
    TextView noDataText;

    /**
     * Attaches an adapter for the response data when the status is exactly "true"; otherwise it
     * turns the no-internet layout into a no-data message. Exceptions such as a null status are
     * caught and printed.
     */
    private void setData(NoticeBoardResponse noticeBoardResponse) {
        try {
            String status = noticeBoardResponse.getStatus();
            Log.d("status", status);
            if (status.equals("true")) {
                // Skips the adapter if unbind has already cleared the bound views before the
                // response arrived.
                if (recyclerViewNoticeBoard != null) {
                    Log.i("TAG", "NoticeBoardData: " + noticeBoardResponse.getData().size());
                    // The raw cast needs getData to return an ArrayList; any other list type
                    // throws ClassCastException, which the catch below absorbs. This path does not
                    // change layout visibility, so the layouts stay as onCreateView or the layout
                    // file left them.
                    NoticeBoardAdapter adapterNoticeboard = new NoticeBoardAdapter(getActivity(), (ArrayList) noticeBoardResponse.getData());
                    recyclerViewNoticeBoard.setAdapter(adapterNoticeboard);
                }
            } else {
                // Hides the list and shows the no-data text, with the image and retry button
                // hidden inside the same layout.
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                noticeBoardDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as NewsEventsFragment.jsonNews: it queues a GET on the app-wide queue
     * and parses the body on success. On an empty body or a Volley error it hides the progress
     * indicator and shows the internet error message only if the view still exists.
     */
    void jsonNoticeBoard(boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        Log.d("TAG", "jsonNoticeBoard: " + "https://api.members.example/web/notification_board.php");
        StringRequest stringRequest = new StringRequest("https://api.members.example/web/notification_board.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String serverResponse) {
                Log.e("res", serverResponse);
                // fromHtml and trim run before parsing, so tags are dropped and entities such as
                // &amp; decoded. The JSON must still parse afterwards.
                String result = Html.fromHtml(serverResponse).toString().trim();
                NoticeBoardResponse noticeBoardResponse = Utility.fromJson(new Gson(), result, NoticeBoardResponse.class);
                // An empty or unparsable body is reported as a failed request is.
                if (noticeBoardResponse == null) {
                    hideProgress();
                    if (getView() == null) return;
                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                    return;
                }
                setData(noticeBoardResponse);
                // setData catches its own exceptions, so the indicator is hidden on this path too.
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                if (getView() == null) return;
                showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Gives the list a vertical LinearLayoutManager and dereferences the bound RecyclerView, so it
     * must follow bind.
     */
    public void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNoticeBoard.setLayoutManager(linearLayoutManager);
    }

    /**
     * Back replaces this fragment with a new MainFragment, with no back stack entry.
     */
    @Override
    public void onBackPressed() {
        MainFragment mainFrag = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFrag).commit();
    }

    /**
     * unbind nulls the bound fields and detaches the retry listener; calling it twice throws
     * IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows a short red snackbar with white text, anchored on the activity's content view whatever
     * view is passed.
     */
    private void showSnackAlert(View view, String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView txtv = contentLay.findViewById(R.id.snackbar_text);
        txtv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Replaces this fragment with a new instance, so onCreateView runs again and checks
     * connectivity before fetching.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new NoticeBoardFragment()).commit();
    }
}
