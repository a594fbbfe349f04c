/*
 * Shows a grid of members under an HTML description, both loaded from a remote JSON endpoint.
 * onCreateView binds the views, sets up the shared main activity's toolbar and the grid, then
 * starts the request or shows the no-internet layout. The response handler turns the body into
 * plain text, caches it under BOARDMANAGEMENTDATA, parses it with Gson, and then either fills the
 * screen through setData or switches to a no-data state. Retry and back both replace whatever sits
 * in container_main: retry with a fresh copy of this fragment, back with AboutClubFragment.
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

public class PastLuminariesFragment extends Fragment implements OnBackPressedListener {

    WebView boardManagementDescription;
    RecyclerView recyclerViewBoardManagement;
    LinearLayout boardandManageDataLayout;
    LinearLayout noIntenetConnectedLayout;
    TextView noDataText;
    ImageView noInternetImage;
    Button retryBtn;
    /**
     * Captured in onAttach so the response callback can read and write the cached response without
     * asking the fragment for its activity.
     */
    private Context context;
    private LinearLayout llmain;

    boolean lightmode = true;

    public PastLuminariesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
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
        retryBtn.setOnClickListener(v -> getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, new PastLuminariesFragment()).commit());

        setToolbar();
        setRecyclerView();

        // Resets the main activity's notice-board label and icon each time this view is built.
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // Offline, no request is made; the data layout is hidden and the no-internet layout with
        // its retry button is shown instead.
        if (Singleton.getinstance().isNetworkAvailable(getActivity())) {
            jsonBoardManagement(true);
        } else {
            boardandManageDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private void setRecyclerView() {
        // The grid's span count comes from Utility for the current screen, while the spacing
        // decoration below takes its column count from the photo_list_preview_columns resource;
        // the two values are set independently.
        int columnCount = Utility.calculateNoOfColumns(getActivity());
        GridLayoutManager layoutManager;
        layoutManager = new GridLayoutManager(getActivity(), columnCount);
        recyclerViewBoardManagement.setLayoutManager(layoutManager);
        recyclerViewBoardManagement.addItemDecoration(new ItemDecorationColumns(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing), getResources().getInteger(R.integer.photo_list_preview_columns)));
        recyclerViewBoardManagement.setNestedScrollingEnabled(false);
    }

    private void setToolbar() {
        MainActivityFirst.getInstance().setTitle("Roll of Honour");
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * The progress flag only decides whether a dialog is opened; both callbacks close the dialog
     * either way. Volley delivers both callbacks on the main thread, so they may touch the views
     * directly.
     */
    void jsonBoardManagement(boolean progress) {

        if (progress)
            Singleton.getinstance().showProgressDialog("Loading...", getActivity());
        String url = "https://members-api.example/web/founder_member_infolist.php";

        Log.d("abouturl", url);

        StringRequest stringRequest = new StringRequest(url,
                response -> {

                    Log.e("res", response);

                    // Html.fromHtml strips any markup around the JSON and decodes entities, so
                    // "&quot;" becomes a quote mark; trim drops surrounding whitespace before Gson
                    // reads the text.
                    String plain_text = Html.fromHtml(response).toString().trim();

                    Log.e("plain_text", plain_text);

                    // The text is cached before it is parsed, so even a body that fails to parse
                    // replaces the stored copy.
                    Singleton.getinstance().saveValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name(), plain_text);

                    Gson gson = new Gson();
                    BoardAndManagementResponse boardAndManagementResponse = Utility.fromJson(gson, plain_text, BoardAndManagementResponse.class);

                    // An empty or unparsable body, such as an error page, shows the same alert as
                    // a failed request. The status is a string compared without case. Any value
                    // other than "true", a missing one too, leaves only noDataText visible, with
                    // no retry button.
                    if (boardAndManagementResponse == null) {
                        // The view is gone if the user left the screen before the response
                        // arrived; the alert is then skipped.
                        if (getView() != null)
                            Singleton.getinstance().showAlertDialog(getActivity(), getResources().getString(R.string.dialog_message_internet_err));
                    } else if ("true".equalsIgnoreCase(boardAndManagementResponse.getStatus())) {
                        setData(boardAndManagementResponse);
                    } else {
                        noIntenetConnectedLayout.setVisibility(View.GONE);
                        boardandManageDataLayout.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                        noInternetImage.setVisibility(View.GONE);
                        retryBtn.setVisibility(View.GONE);
                    }
                    // Reached after all three outcomes of the success path, so the dialog is
                    // closed even when no data was shown.
                    Singleton.getinstance().closeProgressDialog(getActivity());
                }, error -> {
            Singleton.getinstance().closeProgressDialog(getActivity());
            // The dialog is closed before this check, so it is dismissed even when the view no
            // longer exists.
            if (getView() == null) return;
            Singleton.getinstance().showAlertDialog(getActivity(), getResources().getString(R.string.dialog_message_internet_err));
        });

        // Timeout 5000 ms with one retry and a backoff multiplier of 1.0: the retry's timeout
        // becomes 5000 + 5000 × 1.0 = 10000 ms. That makes at most two attempts, about 15 s in
        // all, before the error callback runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(stringRequest);

    }


    /**
     * Renders the description in the WebView and hands the member list to a new ManagementAdapter.
     * Any exception is logged and swallowed, so a failure part way through can leave the
     * description shown with no grid.
     */
    private void setData(BoardAndManagementResponse boardAndManagementResponse) {

        Log.i("TAG", "BoardAndManagementResponse: " + boardAndManagementResponse.getStatus());
        try {

            Log.e("mresponse", boardAndManagementResponse.toString());
            if (boardAndManagementResponse.getStatus().equalsIgnoreCase("true")) {

                // Passing the data through fromHtml and back through toHtml rewrites it in
                // Android's HTML subset; the body style justifies the text and makes it white.
                String htmlString = "<html><body style=text-align:justify;color:white>"
                        + Html.toHtml(Html.fromHtml(boardAndManagementResponse.getData()))
                        + "</body></html>";
                // A transparent background lets the white text sit on the fragment's own
                // background instead of the WebView's default.
                boardManagementDescription.setBackgroundColor(Color.TRANSPARENT);
                boardManagementDescription.getSettings().setJavaScriptEnabled(true);
                boardManagementDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                String mime = "text/html; charset=utf-8";
                String encoding = "UTF-8";
                // With a null base URL, relative links and resources in the description have no
                // origin to resolve against.
                boardManagementDescription.loadDataWithBaseURL(null, htmlString, mime, encoding, null);


                // Each call builds a new adapter, replacing any list already shown.
                ManagementAdapter managementAdapter = new ManagementAdapter(getActivity(), boardAndManagementResponse.getMembers());
                recyclerViewBoardManagement.setAdapter(managementAdapter);

            } else {
                // Fall back to the last cached response
                String boardManagementData = Singleton.getinstance().getValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name());
                if (TextUtils.isEmpty(boardManagementData)) {
                    Singleton.getinstance().showAlertDialog(getActivity(), getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    Gson gson = new Gson();
                    BoardAndManagementResponse response = gson.fromJson(boardManagementData, BoardAndManagementResponse.class);
                    setData(response);
                }
            }


        } catch (Exception e) {
            Log.i("TAG", "BoardAndManagementResponseee: " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The replace is not added to the back stack, so each back press goes explicitly to
        // AboutClubFragment.
        AboutClubFragment aboutClubFragment = new AboutClubFragment();
        getActivity().getSupportFragmentManager().
                beginTransaction().replace(R.id.container_main, aboutClubFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
