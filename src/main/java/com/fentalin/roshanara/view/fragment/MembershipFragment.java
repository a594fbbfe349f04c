/*
 * Shows the membership benefits screen: a justified HTML description in a WebView above a list of
 * features in a RecyclerView. When connected, onCreateView starts a Volley request. A successful
 * response is cached as plain-text JSON under the MEMBERSHIPDATA key and then passed to setData.
 * Every failure path, and the offline path in onCreateView, reads that cached copy back and
 * renders it, or shows a red snackbar or the no-connection layout when nothing is cached. setData
 * renders every source through the same MembershipResponse model, and the fragment also adjusts
 * shared toolbar views owned by MainActivityFirst.
 */
package com.fentalin.roshanara.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.fentalin.roshanara.adapter.MembershipAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.membership.MembershipResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

public class MembershipFragment extends BaseFragment implements OnBackPressedListener {


    @BindView(R.id.membership_description)
    WebView membershipDescription;
    @BindView(R.id.recyclerViewMembership)
    RecyclerView recyclerViewMembership;
    @BindView(R.id.membershipDataLayout)
    LinearLayout membershipDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls the four
     * bound views.
     */
    Unbinder unbinder;

    public MembershipFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_membership_fragment, container, false);
        // Binding must come before setToolbar, setRecyclerView and any setData call, since they
        // all touch the bound views.
        unbinder = ButterKnife.bind(this, view);

        setToolbar();
        // The layout manager is set before any data arrives so that the adapter installed later by
        // setData can lay out its rows.
        setRecyclerView();


        // Online, the network response decides what is shown; offline, only a copy cached by an
        // earlier successful response can be shown.
        if (ConnectivityReceiverNew.isConnected()) {
            jsonMembership(true);

        } else {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));

            String plain = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERSHIPDATA.name());
            Log.i("TAG", "onCreateView: "+ plain);
            // With no cached copy, the whole data area is hidden and the no-connection layout
            // takes its place.
            if (TextUtils.isEmpty(plain)) {
                membershipDataLayout.setVisibility(View.GONE);

                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            } else {
                MembershipResponse membershipResponse = new Gson().fromJson(plain, MembershipResponse.class);
                setData(membershipResponse);
            }
        }
        // Sets the activity's shared notice board label and icon each time this view is created.
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");

        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        return view;
    }

    /**
     * Shows the logout and barcode actions only when the stored MEMBERLOGINKEY value equals "1";
     * any other value hides all three. On this screen the notification list is shown and the
     * calendar hidden in either case.
     */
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

        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewMembership.setLayoutManager(layoutManager);
    }

    /**
     * Replaces this screen with a new MainFragment without adding the transaction to the back
     * stack, so system Back does not return here.
     */
    @Override
    public void onBackPressed() {
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null; the getView() checks in the request callbacks keep
        // late responses away from them.
        unbinder.unbind();
    }

    /**
     * Fetches the membership JSON with Volley and routes each outcome to setData, the cache or an
     * error snackbar. Both callbacks hide the progress indicator before anything else, so it is
     * dismissed even when the view is already gone.
     */
    void jsonMembership(boolean showprogress)
    {
        showProgress();
        String url = "https://admin.members-portal.example/web/membership_benifits.php";

        Log.d("abouturl", url);

        // prepare the Request
        StringRequest stringRequest = new StringRequest(url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgress();
                        Log.e("res",response);

                        // Html.fromHtml drops any HTML tags and decodes entities, e.g. &quot;
                        // becomes a quote mark, leaving the JSON text that is parsed and later
                        // cached.
                        String plainresponse = Html.fromHtml(response).toString().trim();
                        Log.e("plain_text", plainresponse);
                        // Stops once the view is destroyed, because the bound views are null by
                        // then.
                        if (getView() == null) return;


                        MembershipResponse membershipResponse = Utility.fromJson(new Gson(), plainresponse, MembershipResponse.class);
                        // An empty or unparsable body, such as an error page, is taken like a
                        // status that is not "true", so it falls back as a failed request does.
                        String status = membershipResponse == null ? "" : membershipResponse.getStatus();
                        Log.e("plain_text", status);

                        if(status.equalsIgnoreCase("true"))
                        {
                            // only a successful response replaces the cached copy
                            Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMBERSHIPDATA.name(), plainresponse);
                            setData(membershipResponse);

                        }else {

                            // A response whose status is not true falls back to the cached copy
                            // and leaves the cache unchanged.
                            String plain = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERSHIPDATA.name());

                            if (TextUtils.isEmpty(plain)) {
                                showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                            } else {
                                final MembershipResponse cachedResponse = new Gson().fromJson(plain, MembershipResponse.class);
                                setData(cachedResponse);
                            }

                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                if (getView() == null) return;

                String plain = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERSHIPDATA.name());
                Log.e("plain", plain);
                if (TextUtils.isEmpty(plain)) {
                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    final MembershipResponse membershipResponse = new Gson().fromJson(plain, MembershipResponse.class);
                    setData(membershipResponse);
                }


            }
        });

        // A 5000 ms timeout with one retry: Volley grows the timeout by timeout × 1.0, so the
        // retry waits 10000 ms, about 15 s in all before onErrorResponse runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));//request timeout
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Html.fromHtml followed by Html.toHtml rewrites the server's description into Android's own
     * HTML subset before it is wrapped in a justified body. With a null base URL the page has no
     * origin for relative links. A new adapter is built on each call and replaces the previous
     * one.
     */
    private void setData(MembershipResponse response) {
        String htmlDescription = "<html><body style=text-align:justify>"
                + Html.toHtml(Html.fromHtml(response.getData()))
                + "</body></html>";

        membershipDescription.setBackgroundColor(getResources().getColor(R.color.background_textview));
        membershipDescription.getSettings().setJavaScriptEnabled(true);
        membershipDescription.loadDataWithBaseURL(null, htmlDescription, "text/html; charset=utf-8", "UTF-8", null);

        MembershipAdapter membershipAdapter = new MembershipAdapter(getActivity(), response.getFeatures());
        recyclerViewMembership.setAdapter(membershipAdapter);
    }

    /**
     * Shows a short snackbar on the activity's content view, with a red background and white
     * message text.
     */
    private void showSnackAlert(View v,String s)
    {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), s, Snackbar.LENGTH_SHORT);


        View sbView = snackbar.getView();

        sbView.setBackgroundColor(Color.RED);

        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);

        snackbar.show();
    }
}
