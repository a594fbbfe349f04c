/*
 * Shows the club's About screen: a two-column grid of section tiles built from a string array and
 * two drawables, plus a header image fetched over the network. onCreateView fills the grid and the
 * activity's title bar first, then either queues one request or, when offline, reveals the
 * no-connection layout. The response loads only the first returned image into ivview, while a
 * non-true status or a failed request surfaces the no-connection layout or a red snackbar.
 * Progress goes through BaseFragment's shared dialog, and both retry and back swap a new fragment
 * into container_main.
 */
package com.fentalin.roshanara.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.AppController;
import com.fentalin.roshanara.Utils.Utility;
import com.fentalin.roshanara.adapter.AboutClubAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.entertainment.EntertainmentResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class AboutClubFragment extends BaseFragment implements OnBackPressedListener {
    RecyclerView recyclerViewFacilities;
    ArrayList<String> facilitiesItemList, facilitiesItemSubdetailList;
    ArrayList<Integer> facilitiesListItemImages = new ArrayList<>(Arrays.asList(R.drawable.history, R.drawable.management));
    AboutClubAdapter customAdapter;
    String memCode;
    private LinearLayout noIntenetConnectedLayout;
    ViewGroup viewGroup;
    private ImageView ivview;

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View aboutclubView = inflater.inflate(R.layout.layout_aboutclub, container, false);
        // Binds the retry button's click to onViewClicked through the generated
        // AboutClubFragment_ViewBinding.
        ButterKnife.bind(this, aboutclubView);
        noIntenetConnectedLayout = aboutclubView.findViewById(R.id.noIntenetConnectedLayout);
        recyclerViewFacilities = aboutclubView.findViewById(R.id.recyclerView);
        ivview =aboutclubView.findViewById(R.id.ivview);
        viewGroup = getActivity().findViewById(android.R.id.content);
        // Read before setRecyclerView, which hands this list to the adapter.
        facilitiesItemList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.aboutClubItemNameArray)));
        setRecyclerView();
        // The activity is reached through its static getInstance; each view creation resets the
        // title and the notice-board label and icon.
        MainActivityFirst.getInstance().setTitle("About Us");
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));


        // Connectivity is checked once, at view creation; going offline later shows up only
        // through the request's error listener.
        if (ConnectivityReceiverNew.isConnected()) {
            jsonAboutUs(true);

        } else {
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return aboutclubView;
    }

    /**
     * Queues a GET for the About data; showloader only decides whether the progress dialog opens
     * first, and both listeners close it.
     */
    void jsonAboutUs(boolean showloader) {
        if (showloader) {
            showProgress();
        }

        String mainurl = "https://clubadmin.example/web/about_us.php";
        Log.d("abouturl", mainurl);
        StringRequest strRequestOfAboutUs = new StringRequest(
                mainurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        // Closed before the view check below, so the shared dialog goes away even
                        // when the fragment's view is already gone.
                        hideProgress();

                        Log.e("res", response);
                        // Html.fromHtml drops any tags and decodes entities, so JSON wrapped in
                        // markup such as <p>{...}</p> still reaches the parser as {...}.
                        String plainText = Html.fromHtml(response).toString().trim();
                        Log.e("plain_text", plainText);
                        EntertainmentResponse entertainmentResponse = Utility.fromJson(new Gson(), plainText, EntertainmentResponse.class);
                        // getView() is null once onDestroyView has run, so a late response touches
                        // no views or resources.
                        if (getView() == null) return;
                        // A body that is not JSON, or an empty one, is shown as the request's error.
                        if (entertainmentResponse == null) {
                            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                            return;
                        }
                        // The status is a string compared without case, so "true", "TRUE" and
                        // "True" all count as success.
                        if(entertainmentResponse.getStatus().equalsIgnoreCase("true")){
                            if(entertainmentResponse.getImage().size()>0){
                                // Only the first URL is used. Glide shows the logo while loading
                                // and the app icon if loading fails; DiskCacheStrategy.ALL keeps
                                // both the source and the resized image on disk.
                                Glide.with(getActivity())
                                        .load(entertainmentResponse.getImage().get(0)).diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.logo)
                                        .error(R.drawable.app_icon)
                                        .into(ivview);
                            }
                        }else {
                            hideProgress();
                            // A non-true status reuses the no-connection layout, whose retry
                            // button reloads this fragment.
                            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();
                        if (getView() == null) return;
                        showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                    }
                });
        // 5000 ms first timeout, one retry, multiplier 1: Volley grows the timeout by itself times
        // the multiplier, so the retry waits 10000 ms before the error listener runs.
        strRequestOfAboutUs.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1));
        AppController.getInstance().addToRequestQueue(strRequestOfAboutUs);

    }

    private void setRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerViewFacilities.setLayoutManager(manager);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The adapter gets the activity's FragmentManager, not this fragment's child manager.
        customAdapter = new AboutClubAdapter(getActivity(), fm, facilitiesItemList, facilitiesListItemImages);
        recyclerViewFacilities.setAdapter(customAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back always puts a new MainFragment in container_main by replacing, not by popping the
        // back stack.
        MainFragment fragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry replaces this fragment with a fresh instance, so onCreateView runs again,
        // repeating the connectivity check and the request.
        AboutClubFragment detailsFragment = new AboutClubFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, detailsFragment).commit();
    }

    private void showSnackAlert(View view, String msg) {
        // The snackbar is always anchored on the activity's content view; its message TextView,
        // found by the Material id snackbar_text, gets white text on red.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.RED);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();

    }
}
