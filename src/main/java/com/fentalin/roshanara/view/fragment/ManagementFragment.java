/*
 * Shows the management committee screen: an HTML description in a WebView above a grid of members.
 * If the device is online when the view is created, it requests the data with Volley and flattens
 * the HTML-wrapped reply to text. It caches that text under BOARDMANAGEMENTDATA and parses it into
 * a BoardAndManagementResponse, which setData renders. When offline it shows the no-internet
 * layout, when a request fails it shows an alert, and Retry rebuilds the fragment. Back press
 * swaps in AboutClubFragment in the same container.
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
import androidx.fragment.app.FragmentTransaction;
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

public class ManagementFragment extends Fragment implements OnBackPressedListener {
    RecyclerView recyclerViewBoardManagement;
    WebView boardManagementDescription;

    /**
     * Shown instead of boardandManageDataLayout when the device is offline at creation.
     */
    LinearLayout noIntenetConnectedLayout;

    LinearLayout boardandManageDataLayout;

    boolean lightmode = true;
    private LinearLayout llmain;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_management_fragment, container, false);

        // All lookups happen before setRecyclerView and the request, since both use these fields.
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
                        .replace(R.id.container_main, new ManagementFragment()).commit();
            }
        });
        setToolbar();

        setRecyclerView();

        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        // Checked once per view creation, and the request is only sent when this returns true.
        if(Singleton.getinstance().isNetworkAvailable(getActivity()))
        {
            jsonBoardManagement(true);
        }
        else {
            boardandManageDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Stored in onAttach and used by the Volley callbacks for caching and for closing the progress
     * dialog.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void setRecyclerView() {
        // The grid's column count is computed from the screen. The spacing decoration is given the
        // photo_list_preview_columns resource as its column count, which is separate from that
        // computed value.
        int mNoOfColumns = Utility.calculateNoOfColumns(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);
        recyclerViewBoardManagement.setLayoutManager(gridLayoutManager);
        recyclerViewBoardManagement.addItemDecoration(new ItemDecorationColumns(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing), getResources().getInteger(R.integer.photo_list_preview_columns)));
        // Turns off the grid's own nested scrolling.
        recyclerViewBoardManagement.setNestedScrollingEnabled(false);
    }

    private void setToolbar() {
        MainActivityFirst.getInstance().setTitle("Management Committee");
    }

    /**
     * A true showProgress shows a Loading dialog; both callbacks close the dialog either way.
     */
    void jsonBoardManagement(boolean showProgress) {
        if (showProgress) {
            Singleton.getinstance().showProgressDialog("Loading...", getActivity());
        }
        String url = "https://clubadmin.example/web/member_infolist.php";

        Log.d("abouturl", url);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("res", response);
                // The server wraps the JSON in HTML, so strip it down to plain text first
                String re = Html.fromHtml(response).toString().trim();
                Log.e("plain_text", re);

                // The flattened text is saved before parsing, so even a body that fails to parse
                // replaces the cached copy.
                Singleton.getinstance().saveValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name(), re);
                BoardAndManagementResponse boardAndManagementResponse = Utility.fromJson(new Gson(), re, BoardAndManagementResponse.class);
                // An empty or unparsable body, such as an error page, shows the same alert as a
                // failed request. Status is compared with "true" ignoring case. Any other value,
                // a missing one too, shows only noDataText.
                if (boardAndManagementResponse == null)
                {
                    if (getView() != null)
                        Singleton.getinstance().showAlertDialog(getActivity(), getResources().getString(R.string.dialog_message_internet_err));
                }
                else if("true".equalsIgnoreCase(boardAndManagementResponse.getStatus()))
                {
                    setData(boardAndManagementResponse);
                }
                else{
                    // A status other than true hides both layouts, the image and the retry button,
                    // and leaves only noDataText visible.
                    noIntenetConnectedLayout.setVisibility(View.GONE);
                    boardandManageDataLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noInternetImage.setVisibility(View.GONE);
                    retryBtn.setVisibility(View.GONE);
                }

                // Runs after every branch, so the dialog closes whether the data was shown,
                // missing or unparsable.
                Singleton.getinstance().closeProgressDialog(context);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Singleton.getinstance().closeProgressDialog(context);
                // The dialog is closed first, then the alert is skipped once the fragment's view
                // is gone.
                if (getView() == null) return;
                Singleton.getinstance().showAlertDialog(getActivity(), getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // Each attempt times out after 5000 ms, with Volley's default retry count and backoff
        // multiplier on top.
        int MY_SOCKET_TIMEOUT_MS = 5000;
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }


    /**
     * Renders a response whose status is true. Otherwise it reads the cached text and passes that
     * back through this same method.
     */
    private void setData(BoardAndManagementResponse mResponseObject) {
        Log.i("TAG", "BoardAndManagementResponse: " + mResponseObject.getStatus());
        try {
            Log.e("mresponse", mResponseObject.toString());
            if (mResponseObject.getStatus().equalsIgnoreCase("true"))
            {
                // The round trip through Html keeps only the markup that Android's Html class
                // understands.
                String htmlsDescription = Html.toHtml(Html.fromHtml(mResponseObject.getData()));
                // Wraps the HTML in a body styled with justified white text.
                htmlsDescription = "<html><body style=text-align:justify;color:white>" + htmlsDescription + "</body></html>";
                // The transparent background lets the white text show over the layout behind the
                // WebView.
                boardManagementDescription.setBackgroundColor(Color.TRANSPARENT);
                boardManagementDescription.getSettings().setJavaScriptEnabled(true);
                boardManagementDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                boardManagementDescription.loadDataWithBaseURL(null, htmlsDescription, "text/html; charset=utf-8", "UTF-8", null);

                // The members list feeds the grid set up in setRecyclerView.
                ManagementAdapter managementAdapter = new ManagementAdapter(getActivity(), mResponseObject.getMembers());
                recyclerViewBoardManagement.setAdapter(managementAdapter);
            }  else {
                // Fall back to the last saved response
                String response = Singleton.getinstance().getValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name());
                if (TextUtils.isEmpty(response)) {
                    Singleton.getinstance().showAlertDialog(getActivity(), getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    // A cached copy goes through setData again, so it is shown by the first branch
                    // if its status is true.
                    BoardAndManagementResponse cachedResponse = new Gson().fromJson(response, BoardAndManagementResponse.class);
                    setData(cachedResponse);
                }
            }

        } catch (Exception e) {
            Log.i("TAG", "BoardAndManagementResponseee: " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onBackPressed() {
        // Back replaces this screen with AboutClubFragment in container_main.
        AboutClubFragment cf = new AboutClubFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_main, cf).commit();
    }
    /**
     * Parts of the no-internet layout, found in onCreateView. They are hidden along with retryBtn
     * when the server reports a status other than true.
     */
    ImageView noInternetImage;
    TextView noDataText;
    Button retryBtn;
}
