/*
 * Fetches a combined news-and-events feed with Volley and shows one half of it in a RecyclerView,
 * chosen by selectedTab. onCreateView binds the annotated views, sets up the list, reads the
 * starting tab and then either requests the feed or shows the offline layout. Each tab card tap
 * sets selectedTab and requests the whole feed again. The response listener parses the body into a
 * NewsEventsResponse and hands it to setData, which splits the items by type into two lists and
 * attaches an adapter for the selected one. Back and retry both swap the main container to a
 * different fragment.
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

import androidx.cardview.widget.CardView;
import androidx.core.provider.FontRequest;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.FontRequestEmojiCompatConfig;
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
import com.fentalin.roshanara.adapter.NewsEventsAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.newsevents.NewsEventsData;
import com.fentalin.roshanara.model.newsevents.NewsEventsResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;

public class NewsEventsFragment extends BaseFragment implements OnBackPressedListener{
    Unbinder unbinder;
    /**
     * Both lists are created in onCreateView and refilled by setData on every successful response,
     * so they hold only the latest feed. Items typed "news" go to newsDataArrayList and all others
     * go to eventsDataArrayList.
     */
    ArrayList<NewsEventsData> newsDataArrayList;
    ArrayList<NewsEventsData> eventsDataArrayList;
    /**
     * 1 shows the news list and any other value shows the events list. The cards set it to 1 or 2,
     * and a "position" argument overrides the default; Bundle.getInt returns 0 when that key is
     * absent from a non-null bundle, which selects events.
     */
    int selectedTab = 1;
    /**
     * The tab widgets are looked up with findViewById in onCreateView rather than bound by
     * ButterKnife; onClicks restyles them on each tap.
     */
    private ImageView ivupcoming, ivpast;
    private TextView textupcoming, tvpast;
    private CardView cardpast, cardupcoming;
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_events_fragment, container, false);
        // Must run before setRecyclerView and before any use of the @BindView fields, which
        // NewsEventsFragment_ViewBinding fills here.
        unbinder = ButterKnife.bind(this, view);


        // Downloadable emoji font from Google Play services
        FontRequest fontRequest = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs);

        // EmojiCompat renders emoji with the font fetched through the request above; init runs
        // each time this view is created.
        EmojiCompat.Config config;
        config = new FontRequestEmojiCompatConfig(getActivity(), fontRequest);
        EmojiCompat.init(config);
        // Dereferences recyclerViewNoticeBoard, so it depends on the bind call above.
        setRecyclerView();

        textupcoming = view.findViewById(R.id.textupcoming);
        ivupcoming = view.findViewById(R.id.ivupcoming);
        ivpast = view.findViewById(R.id.ivpast);
        tvpast = view.findViewById(R.id.tvpast);
        cardpast = view.findViewById(R.id.cardpast);
        cardupcoming = view.findViewById(R.id.cardupcoming);
        // Created before any request is queued, so setData never sees null lists.
        newsDataArrayList = new ArrayList<>();
        eventsDataArrayList = new ArrayList<>();

        onClicks();

        MainActivityFirst.getInstance().setTitle("News & Events");

        // The argument only changes which list setData shows; the card colors keep their layout
        // defaults until a card is tapped.
        if (getArguments() != null){
            selectedTab = getArguments().getInt("position");
        }
        // Points the activity's bottom-bar item at the Notice Board; NoticeBoardFragment sets the
        // same item to Home.
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // When offline at creation, the fragment shows a snackbar and the no-internet layout with
        // the list hidden, and it queues no request.
        if (ConnectivityReceiverNew.isConnected()) {
            jsonNews(true);
        } else {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            noticeBoardDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }


        return view;
    }

    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.recyclerViewNoticeBoard)
    RecyclerView recyclerViewNoticeBoard;
    @BindView(R.id.noticeBoardDataLayout)
    RelativeLayout noticeBoardDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;

    private void onClicks() {
        // Selects tab 1, fetches the full feed again and restyles at once, before any response
        // arrives, so the highlight changes even when offline.
        cardupcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 1;
                if (ConnectivityReceiverNew.isConnected()) {
                    jsonNews(true);
                } else {
                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
                    noticeBoardDataLayout.setVisibility(View.GONE);
                    noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                }
                // The selected card turns white with black text and the dark icon; the other card
                // gets the footer drawable with white text and the white icon.
                cardupcoming.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                cardpast.setBackground(getResources().getDrawable(R.drawable.footer));
                tvpast.setTextColor(getResources().getColor(R.color.colorWhite));
                ivpast.setImageDrawable(getResources().getDrawable(R.drawable.upcomingeventswhite));
                textupcoming.setTextColor(getResources().getColor(R.color.colorBlack));
                ivupcoming.setImageDrawable(getResources().getDrawable(R.drawable.upcomingevents));
            }
        });


        // Mirrors the upcoming handler with tab 2 and the styling reversed.
        cardpast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 2;
                if (ConnectivityReceiverNew.isConnected()) {
                    jsonNews(true);
                } else {
                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
                    noticeBoardDataLayout.setVisibility(View.GONE);
                    noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                }
                cardpast.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                cardupcoming.setBackground(getResources().getDrawable(R.drawable.footer));
                textupcoming.setTextColor(getResources().getColor(R.color.colorWhite));
                ivupcoming.setImageDrawable(getResources().getDrawable(R.drawable.upcomingeventswhite));
                tvpast.setTextColor(getResources().getColor(R.color.colorBlack));
                ivpast.setImageDrawable(getResources().getDrawable(R.drawable.upcomingevents));
            }
        });
    }

    /**
     * Builds the two lists from the response and shows the one that selectedTab picks. Any
     * exception, such as a null status or item type, is caught and printed, which leaves the lists
     * and layouts as far as they got.
     */
    private void setData(NewsEventsResponse newsEventsResponse) {
        try {
            String status = newsEventsResponse.getStatus();
            Log.d("status", status);
            // The status must be exactly the string "true"; any other value, including "True",
            // takes the empty-state branch.
            if (status.equals("true")) {
                // Cleared first so that a repeat fetch after a tab tap replaces the items instead
                // of appending duplicates.
                newsDataArrayList.clear();
                eventsDataArrayList.clear();
                // Split items into news and events by their type
                for (int i = 0; i < newsEventsResponse.getData().size(); i++) {
                    // The type match ignores case, so "News" and "NEWS" count as news, and every
                    // other type lands in events. Example: the types News, event and news give two
                    // news items and one event; with selectedTab 2 the adapter gets one item.
                    if (newsEventsResponse.getData().get(i).getType().equalsIgnoreCase("news")) {
                        // Only type, description, image and name are copied into the new object.
                        NewsEventsData newsEventsData = new NewsEventsData();
                        newsEventsData.setType(newsEventsResponse.getData().get(i).getType());
                        newsEventsData.setDescription(newsEventsResponse.getData().get(i).getDescription());
                        newsEventsData.setImage(newsEventsResponse.getData().get(i).getImage());
                        newsEventsData.setName(newsEventsResponse.getData().get(i).getName());
                        newsDataArrayList.add(newsEventsData);
                    } else {
                        NewsEventsData newsEventsData = new NewsEventsData();
                        newsEventsData.setType(newsEventsResponse.getData().get(i).getType());
                        newsEventsData.setDescription(newsEventsResponse.getData().get(i).getDescription());
                        newsEventsData.setImage(newsEventsResponse.getData().get(i).getImage());
                        newsEventsData.setName(newsEventsResponse.getData().get(i).getName());
                        eventsDataArrayList.add(newsEventsData);
                    }
                    Log.d("21sept", "newsDataArrayList :" + newsDataArrayList.size());
                    Log.d("21sept", "eventsDataArrayList :" + eventsDataArrayList.size());
                }
                // The data layout is shown first, then replaced by the empty state below if the
                // selected list has no items.
                noticeBoardDataLayout.setVisibility(View.VISIBLE);
                noIntenetConnectedLayout.setVisibility(View.GONE);
                if (selectedTab == 1) {
                    // An empty list reuses the no-internet layout as an empty state, hiding its
                    // image and retry button.
                    if (newsDataArrayList.size() == 0){
                        noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                        noticeBoardDataLayout.setVisibility(View.GONE);
                        noInternetImage.setVisibility(View.GONE);
                        retryBtn.setVisibility(View.GONE);
                    }else {
                        // A new adapter is attached on every response, wrapping the field list
                        // itself.
                        NewsEventsAdapter newsEventsAdapter = new NewsEventsAdapter(getActivity(), newsDataArrayList);
                        recyclerViewNoticeBoard.setAdapter(newsEventsAdapter);
                    }
                } else {
                    if (eventsDataArrayList.size() == 0){
                        noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                        noticeBoardDataLayout.setVisibility(View.GONE);
                        noInternetImage.setVisibility(View.GONE);
                        retryBtn.setVisibility(View.GONE);
                    }else {
                        NewsEventsAdapter newsEventsAdapter = new NewsEventsAdapter(getActivity(), eventsDataArrayList);
                        recyclerViewNoticeBoard.setAdapter(newsEventsAdapter);
                    }
                }
            } else {
                // Any status other than "true" gets the same empty state as an empty list.
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                noticeBoardDataLayout.setVisibility(View.GONE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a GET for the feed on the app-wide Volley queue, and both listeners hide the progress
     * indicator. The indicator is only shown when the flag is true; every caller here passes true.
     */
    void jsonNews(boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        StringRequest stringRequest = new StringRequest("https://api.members.example/web/news.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String serverResponse) {
                Log.e("res",serverResponse);
                // fromHtml drops tags and turns entities such as &amp; into &, then trim cuts
                // surrounding whitespace. The JSON must still parse after that conversion.
                String result = Html.fromHtml(serverResponse).toString().trim();
                NewsEventsResponse newsEventsResponse = Utility.fromJson(new Gson(), result, NewsEventsResponse.class);
                // An empty or unparsable body is reported as a failed request is.
                if (newsEventsResponse == null) {
                    hideProgress();
                    // The fragment's view may be gone by the time the response arrives; in that
                    // case the listener only hides the indicator.
                    if (getView() == null) return;
                    showSnackAlert(getActivity().findViewById(android.R.id.content), "Something went wrong! Please try again.");
                    return;
                }
                // setData catches its own exceptions, so hideProgress still runs on this path.
                setData(newsEventsResponse);
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and HTTP error statuses all arrive here and get the
                // same generic message.
                hideProgress();
                if (getView() == null) return;
                showSnackAlert(getActivity().findViewById(android.R.id.content), "Something went wrong! Please try again.");
            }
        });
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Gives the list a vertical LinearLayoutManager.
     */
    public void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNoticeBoard.setLayoutManager(linearLayoutManager);
    }

    /**
     * Shows a short red snackbar with white text, always anchored on the activity's content view
     * whatever view is passed.
     */
    private void showSnackAlert(View view, String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        // The text view is found by the Material snackbar_text id so that it can be recolored.
        TextView txtv = contentLay.findViewById(R.id.snackbar_text);
        txtv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Retry opens a fresh TabMainFragment in the main container instead of requesting again here,
     * and it adds no back stack entry.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new TabMainFragment()).commit();
    }

    /**
     * Back always replaces this fragment with a new MainFragment, with no back stack entry.
     */
    @Override
    public void onBackPressed() {
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }
}
