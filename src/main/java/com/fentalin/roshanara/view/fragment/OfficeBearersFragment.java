/*
 * Loads the working-committee information with Volley and shows an HTML description in a WebView
 * and the members in a grid. onCreateView wires the views, sets the toolbar and grid, and then
 * either sends the request or shows the no-internet layout. The response body has its HTML
 * stripped, is cached through Singleton under BOARDMANAGEMENTDATA, and is parsed with Gson.
 * setData then renders it, falling back to the cached copy when the status is not "true". Retry
 * recreates this fragment, and back goes to AboutClubFragment.
 */
package com.fentalin.roshanara.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.AppController;
import com.fentalin.roshanara.Utils.ItemDecorationColumns;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.Utils.Utility;
import com.fentalin.roshanara.adapter.ManagementAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.BoardAndManagementResponse;
import com.fentalin.roshanara.view.activity.MainActivityFirst;

public class OfficeBearersFragment extends Fragment implements OnBackPressedListener {
    WebView boardManagementDescription;
    RecyclerView recyclerViewBoardManagement;
    LinearLayout boardandManageDataLayout;
    LinearLayout noIntenetConnectedLayout;
    Button retryBtn;
    TextView noDataText;
    private LinearLayout llmain;
    ImageView noInternetImage;
    boolean lightmode = true;

    /**
     * Captured in onAttach so the Volley callbacks can read and write the Singleton cache with it.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_management_fragment, container, false);
        boardManagementDescription = view.findViewById(R.id.boardManagementDescription);
        recyclerViewBoardManagement = view.findViewById(R.id.recyclerViewBoardManagement);
        boardandManageDataLayout = view.findViewById(R.id.boardandManageDataLayout);
        noIntenetConnectedLayout = view.findViewById(R.id.noIntenetConnectedLayout);
        llmain = view.findViewById(R.id.llmain);
        noInternetImage = view.findViewById(R.id.noInternetImage);
        noDataText = view.findViewById(R.id.noDataText);
        retryBtn = view.findViewById(R.id.retryBtn);
        // Retry replaces this fragment with a fresh instance, so onCreateView checks the network
        // again.
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_main, new OfficeBearersFragment()).commit();
            }
        });


        setToolbar();
        setRecyclerView();
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        // With no network, no request is sent. The data layout is hidden and the no-internet
        // layout with its retry button is shown.
        if (Singleton.getinstance().isNetworkAvailable(getActivity())) {

            jsonBoardManagement(true);

        } else {
            boardandManageDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }


        return view;
    }


    private void setRecyclerView() {
        int mColumnCount = Utility.calculateNoOfColumns(getActivity());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), mColumnCount);
        recyclerViewBoardManagement.setLayoutManager(mLayoutManager);
        // Every call adds another decoration, and this runs once for each view creation.
        recyclerViewBoardManagement.addItemDecoration(
                new ItemDecorationColumns(
                        getResources().getDimensionPixelSize(R.dimen.photos_list_spacing),
                        getResources().getInteger(R.integer.photo_list_preview_columns)));
        recyclerViewBoardManagement.setNestedScrollingEnabled(false);
    }

    private void setToolbar() {

        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
        MainActivityFirst.getInstance().setTitle("Working Committee");

    }

    /**
     * The progress dialog opens only when loader is true. Both the success path and the error path
     * close it.
     */
    void jsonBoardManagement(boolean loader) {
        if (loader) {
            Singleton.getinstance().showProgressDialog("Loading...", getActivity());
        }
        String abouturl = "https://admin.clubapp.example/web/bearer_member_infolist.php";
        Log.d("abouturl", abouturl);
        StringRequest stringRequest = new StringRequest(abouturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("res", response);

                // Html.fromHtml drops the tags and decodes entities, for example &quot; becomes a
                // quote mark. This turns a JSON body wrapped in markup into plain JSON. The text
                // is cached before parsing, so an unparsable body still overwrites the cache.
                String plain_text = Html.fromHtml(response).toString().trim();
                Log.e("plain_text", plain_text);
                Singleton.getinstance().saveValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name(), plain_text);

                Gson gson = new Gson();
                BoardAndManagementResponse boardAndManagementResponse = Utility.fromJson(gson, plain_text, BoardAndManagementResponse.class);
                // An empty or unparsable body, such as an error page, shows the same alert as a
                // failed request. Status is compared case-insensitively. Anything but "true",
                // a missing one too, shows only the no-data text.
                if (boardAndManagementResponse == null) {
                    if (getView() != null)
                        Singleton.getinstance().showAlertDialog(getActivity(), getResources().
                                getString(R.string.dialog_message_internet_err));
                } else if ("true".equalsIgnoreCase(boardAndManagementResponse.getStatus())) {
                    setData(boardAndManagementResponse);
                } else {
                    noIntenetConnectedLayout.setVisibility(View.GONE);
                    boardandManageDataLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noInternetImage.setVisibility(View.GONE);
                    retryBtn.setVisibility(View.GONE);
                }

                // Closed only after the chosen branch has updated the views.
                Singleton.getinstance().closeProgressDialog(getActivity());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Singleton.getinstance().closeProgressDialog(getActivity());
                if (getView() == null) return;
                Singleton.getinstance().showAlertDialog(getActivity(), getResources().
                        getString(R.string.dialog_message_internet_err));
            }
        });
        // A 5000 ms timeout with one retry. Volley adds the timeout times the multiplier 1.0, so
        // the second attempt waits 10000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));

        AppController.getInstance().addToRequestQueue(
                stringRequest
        );

    }

    /**
     * For status "true", renders the description and member grid. For any other status, it
     * reparses the cached BOARDMANAGEMENTDATA text and calls itself with the result. An empty
     * cache shows the internet-error alert.
     */
    private void setData(BoardAndManagementResponse response) {

        Log.i("TAG", "BoardAndManagementResponse: " + response.getStatus());
        // Any exception raised while rendering, such as from a null status, is logged, and the
        // views stay as they were.
        try {
            Log.e("mresponse", response.toString());
            if (response.getStatus().equalsIgnoreCase("true")) {

                // Passing the data through fromHtml and then toHtml rewrites it as
                // Android-generated HTML. It is then wrapped in a body styled for justified white
                // text.
                String htmlString = "<html>" +
                        "<body style=text-align:justify;color:white>" +
                        Html.toHtml(Html.fromHtml(response.getData())) +
                        "</body>" +
                        "</html>";
                // A transparent WebView background lets the white text show over the layout behind
                // it.
                boardManagementDescription.setBackgroundColor(Color.TRANSPARENT);
                boardManagementDescription.getSettings().setJavaScriptEnabled(true);
                boardManagementDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                // The page is loaded as UTF-8 HTML with no base URL.
                boardManagementDescription.loadDataWithBaseURL(null, htmlString, "text/html; charset=utf-8", "UTF-8", null);
                ManagementAdapter managementAdapter = new ManagementAdapter(getActivity(), response.getMembers());
                recyclerViewBoardManagement.setAdapter(managementAdapter);
            } else {
                String plain_text = Singleton.getinstance().getValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name());
                if (TextUtils.isEmpty(plain_text)) {
                    Singleton.getinstance().showAlertDialog(getActivity(), getResources().
                            getString(R.string.dialog_message_internet_err));
                } else {
                    Gson gson = new Gson();
                    BoardAndManagementResponse boardAndManagementResponse = gson.fromJson(plain_text, BoardAndManagementResponse.class);
                    setData(boardAndManagementResponse);

                }
            }

        } catch (Exception e) {
            Log.i("TAG", "BoardAndManagementResponseee: " + e);
            e.printStackTrace();
        }


    }



    @Override
    public void onBackPressed() {
        // Back always replaces the main container with AboutClubFragment, without a back-stack
        // entry.
        AboutClubFragment aboutClubFragment = new AboutClubFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, aboutClubFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
