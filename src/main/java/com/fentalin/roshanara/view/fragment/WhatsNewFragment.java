/*
 * Loads a list from a web endpoint and shows it in a divided vertical list. If the network is
 * missing or the server reports a failed status, it shows an empty-state panel instead.
 * onCreateView binds the views, sets up the host toolbar and the list, then checks connectivity
 * and starts the request. The async callbacks must check that the view still exists, because they
 * can run after onDestroyView has cleared the bindings. Retry and back both work by replacing this
 * fragment in the main container.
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

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.AppController;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.Utils.Utility;
import com.fentalin.roshanara.adapter.WhatsNewAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.whatsnew.WhatsNewData;
import com.fentalin.roshanara.model.whatsnew.WhatsNewResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.List;

public class WhatsNewFragment extends BaseFragment implements OnBackPressedListener{
    @BindView(R.id.recyclerViewWhatsnew)
    RecyclerView recyclerViewWhatsnew;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.whatsnewDataLayout)
    RelativeLayout whatsnewDataLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    Unbinder unbinder;

    /**
     * Stored in onAttach but not read by any method shown here; the code uses getActivity and
     * getContext instead.
     */
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_whatsnew_fragment, container, false);
        unbinder = ButterKnife.bind(WhatsNewFragment.this, rootView);

        setToolbar();
        setRecyclerView();
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));


        // With no connection, no request is sent; the data panel is hidden and the empty-state
        // panel shows with its image and retry button at their layout defaults.
        if (ConnectivityReceiverNew.isConnected()) {

            jsonWhatsNew(true);

        } else {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            whatsnewDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);

        }
        return rootView;
    }

    /**
     * Only "1" counts as logged in, and it shows the logout and barcode controls; any other value
     * hides them.
     */
    private void setToolbar() {
        String login = Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name());
        if (login.equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        }
        else{
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    private void setRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerViewWhatsnew.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        recyclerViewWhatsnew.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        MainFragment mainFragment = new MainFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }

    /**
     * Retry loads a fresh instance, whose onCreateView runs the connectivity check and request
     * again rather than reusing this view.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {

        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new WhatsNewFragment()).commit();
    }

    /**
     * isloader only decides whether the progress indicator is shown; hideProgress runs in both
     * callbacks either way.
     */
    void jsonWhatsNew(boolean isloader) {

        if(isloader)
        {
            showProgress();
        }

        String URL = "https://clubadmin.example/web/whats_new.php";
        Log.d("abouturl", URL);
        // The two-argument StringRequest sends a GET and delivers the raw body as a string on the
        // main thread.
        final StringRequest stringRequest = new StringRequest(URL,
                response -> {
                    // Hidden before the view check so the indicator is dismissed even when the
                    // fragment's view is already gone.
                    hideProgress();
                    // After onDestroyView the bound fields are null, so touching them here would
                    // fail; the response is then dropped.
                    if (getView() == null) return;

                    // The body is passed through Html.fromHtml, which strips markup and decodes
                    // entities, and is then trimmed before being parsed as JSON.
                    String plainText = Html.fromHtml(response).toString();
                    plainText = plainText.trim();

                    Gson gson = new Gson();
                    WhatsNewResponse whatsNewResponse = Utility.fromJson(gson, plainText, WhatsNewResponse.class);
                    // An empty or unparsable body is reported as a failed request is.
                    if (whatsNewResponse == null) {
                        showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                        return;
                    }

                    // The status is compared as text, ignoring case, so "true" and "TRUE" both
                    // count as success and any other value takes the empty-state branch.
                    if (whatsNewResponse.getStatus().equalsIgnoreCase("true")) {

                        setData(whatsNewResponse.getData());

                    } else {
                        // The empty-state panel is reused for "no data": only the text is shown,
                        // while the offline image and retry button are hidden.
                        noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                        whatsnewDataLayout.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                        noInternetImage.setVisibility(View.GONE);
                        retryBtn.setVisibility(View.GONE);
                    }


                },
                error -> {
                    hideProgress();
                    if (getView() == null) return;

                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                });

        // Volley timeout of 5000 ms with one retry; with the default multiplier of 1 the retry
        // waits 5000 + 5000 × 1 = 10000 ms, so the worst case before the error callback is about
        // 15 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(stringRequest);

    }

    private void setData(List<WhatsNewData> data) {
        // The list field is null once the bindings are cleared, so the adapter is only set while
        // the view is bound.
        if (recyclerViewWhatsnew != null) {

            // Each response gets a new adapter that replaces the previous one.
            WhatsNewAdapter whatsnewAdapter = new WhatsNewAdapter(getActivity(), data);
            recyclerViewWhatsnew.setAdapter(whatsnewAdapter);

        }
    }

    private void showSnackAlert(View v, String message) {
        // The Snackbar is always attached to the activity's content view. It has a red background
        // and white text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
