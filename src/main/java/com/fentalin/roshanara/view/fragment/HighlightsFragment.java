/*
 * Shows a list of highlights fetched from the server in a RecyclerView. onCreateView binds the
 * views, adjusts the shared activity toolbar, and sets the list's layout manager and divider. It
 * then either calls jsonHighLights or, when offline, shows the no-connection layout. The response
 * has its HTML stripped, is parsed with Gson, and on a true status goes to setData, which installs
 * a new HighlightsAdapter. Other outcomes show a red Snackbar, and a false status also shows the
 * no-data message. Retry recreates the fragment, and back replaces it with MainFragment.
 */
package com.fentalin.roshanara.view.fragment;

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

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.AppController;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.Utils.Utility;
import com.fentalin.roshanara.adapter.HighlightsAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.highlights.HighlightsData;
import com.fentalin.roshanara.model.highlights.HighlightsRespose;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.List;

/**
 * The bound view fields are valid only between ButterKnife.bind in onCreateView and unbind in
 * onDestroyView.
 */
public class HighlightsFragment extends BaseFragment implements OnBackPressedListener {
    Unbinder unbinder;
    @BindView(R.id.recyclerViewhighlights)
    RecyclerView recyclerViewhighlights;
    @BindView(R.id.highlightsDataLayout)
    RelativeLayout highlightsDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_highlights_fragment, container, false);
        // Binding has to come before setRecyclerView, which configures recyclerViewhighlights.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setRecyclerView();

        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // When there is no connection, no request is made. The data layout is hidden and the
        // no-connection layout with its retry button is shown.
        if (ConnectivityReceiverNew.isConnected()) {
            jsonHighLights(true);
        } else {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            highlightsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void setToolbar() {
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        // Hides the activity title and the calendar action but keeps the notification list
        // visible.
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * The layout manager and divider are set once for each created view. An adapter is attached
     * only after data arrives, in setData.
     */
    private void setRecyclerView() {
        //setting reyclerview properties
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewhighlights.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerViewhighlights.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Back replaces the main container with MainFragment.
        MainFragment fragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();

    }

    /**
     * get list highlights
     */
    void jsonHighLights(boolean isAppended) {
        // The progress indicator is shown on every call. Both callbacks hide it first.
        showProgress();
        Log.d("abouturl", "https://clubadmin.example/web/get_highlights.php");
        StringRequest strReq = new StringRequest("https://clubadmin.example/web/get_highlights.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden before the getView check, so the indicator is removed even if the
                        // user has left the screen.
                        hideProgress();
                        Log.e("res", response);
                        // Html.fromHtml removes tags and decodes entities so Gson receives plain
                        // JSON. For example, &quot;true&quot; becomes "true".
                        String plain_text = Html.fromHtml(response).toString().trim();
                        Log.e("plain_text", plain_text);
                        HighlightsRespose highlightsResponse = Utility.fromJson(new Gson(), plain_text, HighlightsRespose.class);
                        // Parsing happens before this check, but after it nothing touches views or
                        // resources once the view is gone.
                        if (getView() == null) return;
                        // A body that is not JSON, or an empty one, is shown as the request's error.
                        if (highlightsResponse == null) {
                            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                            return;
                        }
                        // The comparison ignores case. Any other value is treated as no data: the
                        // no-data text is shown, and the image and retry button are hidden.
                        if (highlightsResponse.getStatus().equalsIgnoreCase("true")) {
                            setData(highlightsResponse.getData());
                        } else {
                            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                            highlightsDataLayout.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetImage.setVisibility(View.GONE);
                            retryBtn.setVisibility(View.GONE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                if (getView() == null) return;
                showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // Uses a 5000 ms initial timeout with Volley's default retry count and backoff, so a slow
        // server is retried before the error callback runs.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(strReq);
    }

    //setting highlights data
    private void setData(List<HighlightsData> highlightsData) {
        // Each successful load installs a new adapter, so the list shows only the latest data.
        HighlightsAdapter highlightsAdapter = new HighlightsAdapter(getActivity(), highlightsData);
        recyclerViewhighlights.setAdapter(highlightsAdapter);
    }

    //show alert message
    private void showSnackAlert(View view, String message) {
        // Attaches to the activity's content view and recolours the Snackbar to red with white
        // message text.
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textview = group.findViewById(R.id.snackbar_text);
        textview.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry swaps in a new instance, which repeats the connectivity check and the request.
        HighlightsFragment fragment = new HighlightsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }
}
