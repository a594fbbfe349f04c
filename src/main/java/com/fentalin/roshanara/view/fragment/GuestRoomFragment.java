/*
 * Shows the guest-room screen: a timed image slider and a list, both filled from one JSON response
 * fetched with Volley, plus an offline or no-data panel. onCreateView binds the views, configures
 * the slider and toolbar, sets up the list, and then either sends the request or shows the offline
 * panel. The response listener parses the body with Gson and checks that the fragment still has a
 * view. It then hands a successful result to setData, which feeds the slider and builds a
 * GuestRoomAdapter. The slider cycles only between onResume and onStop; back and retry replace the
 * fragment in container_main.
 */
package com.fentalin.roshanara.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.AppController;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.Utils.Utility;
import com.fentalin.roshanara.adapter.GuestRoomAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.GuestRoomResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GuestRoomFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.tag_banquets)
    TextView tagBanquets;
    @BindView(R.id.slider_banquets)
    SliderLayout sliderBanquets;
    @BindView(R.id.recyclerViewBanquets)
    RecyclerView recyclerViewBanquets;
    @BindView(R.id.banquetsDataLayout)
    LinearLayout banquetsDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    Unbinder unbinder;
    Context context;
    View view;
    FragmentManager fragmentManager;
    /**
     * Cleaned slider URLs; clicking a slide passes this whole list and that slide's own index to
     * the slideshow.
     */
    public ArrayList<String> images;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_banquet_fragment, container, false);
        // Bind first; every later step in this method reads bound fields.
        unbinder = ButterKnife.bind(this, view);

        // Clears any slides and sets the transition, indicator and a 4000 ms period before the
        // images arrive, so setSliderImages only has to add slides.
        setSliderProperty();
        setToolbar();

        // Underline the tag text
        tagBanquets.setPaintFlags(tagBanquets.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        setRecyclerView();

        // Notice-board text and icon live on the shared MainActivityFirst instance, so this screen
        // sets them again on creation.
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // Offline, no request is sent: the data layout is hidden and the offline panel, with its
        // retry button, is shown.
        if (ConnectivityReceiverNew.isConnected()) {
            jsonGuestRoom(true);
        } else {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            banquetsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void setToolbar() {
        MainActivityFirst.getInstance().setTitle("Guest Room");

        // The stored member-login value decides the toolbar: "1" shows the logout and barcode
        // actions and any other value hides them. Either way, the notification list is shown and
        // the calendar is hidden.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    private void setRecyclerView() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerViewBanquets.setLayoutManager(mLayoutManager);
            // Kept so setData can pass it to GuestRoomAdapter.
            fragmentManager = getActivity().getSupportFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-cycling starts in onResume and stops in onStop, so slides do not advance while the
        // screen is not visible.
        sliderBanquets.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        sliderBanquets.stopAutoCycle();
    }

    @Override
    public void onBackPressed() {
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }

    void jsonGuestRoom(boolean showloadder) {
        // Pass false to fetch without the progress indicator; onCreateView passes true.
        if (showloadder)
            showProgress();

        StringRequest stringRequest = new StringRequest("https://clubadmin.example/web/get_guestroom.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgress();
                // Html.fromHtml strips markup and decodes entities around the body, and trim
                // removes surrounding whitespace, before the text is parsed as JSON.
                String afterTrimResp = Html.fromHtml(response).toString().trim();
                GuestRoomResponse mResponse = Utility.fromJson(new Gson(), afterTrimResp, GuestRoomResponse.class);
                // The reply can arrive after the view is destroyed; hideProgress has already run,
                // and returning here avoids touching views that are gone.
                if (getView() == null) return;
                // A body that is not JSON, or an empty one, is shown as the request's error.
                if (mResponse == null) {
                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                    return;
                }
                // Only a status of "true", in any letter case, counts as success; anything else
                // shows the no-data text with no image and no retry button.
                if (mResponse.getStatus().equalsIgnoreCase("true")) {
                    setData(mResponse);
                } else {
                    noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                    banquetsDataLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noInternetImage.setVisibility(View.GONE);
                    retryBtn.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                // Same guard as the success path: the indicator is hidden first, and the alert is
                // skipped once the view is gone.
                if (getView() == null) return;
                showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
            }
        });

        // Each attempt times out after 5000 ms; the retry count and backoff multiplier are
        // Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The shared queue runs the request and delivers whichever listener applies on the main
        // thread.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    private void setData(GuestRoomResponse mResponse) {
        Log.i("TAG", "setDataBanquets: " + mResponse.getData().getCategoryData());
        // The slider is filled first, then the list; both read from the same response.
        setSliderImages(mResponse.getData().getBanquetsImages());
        GuestRoomAdapter guestRoomAdapter = new GuestRoomAdapter(getActivity(), mResponse, fragmentManager);
        // recyclerViewBanquets is bound as optional and may be null, so the adapter is attached
        // only when the view exists.
        if (recyclerViewBanquets != null) {
            recyclerViewBanquets.setAdapter(guestRoomAdapter);
        }
    }

    private void showSnackAlert(View v, String strMessage) {

        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), strMessage, Snackbar.LENGTH_SHORT);

        // Changing background color
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry replaces this screen with a new GuestRoomFragment, so the connectivity check and
        // request run again.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new GuestRoomFragment()).commit();

    }

    private void setSliderImages(List<String> sliderImages) {

        // Rebuilds images only when the response has URLs. Each URL loses its double quotes and
        // backslashes, and its spaces become %20, so the quoted text "a b.jpg" becomes a%20b.jpg.
        if (sliderImages.size() > 0) {
            this.images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + sliderImages.size());
            for (int i=0;i< sliderImages.size();i++) {
                String imgUrl = sliderImages.get(i).replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                images.add(imgUrl);

            }
        }
        // One slide per URL, fitted to the slider; a slide is added only if sliderBanquets was
        // found in the layout.
        if (images != null && images.size() > 0) {
            for (int i=0; i< images.size(); i++) {
                final DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
                // Copying i into a final local gives each click listener its own index; for
                // example, the third slide opens the slideshow at position 2.
                final int finalI = i;
                defaultSliderView.image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {

                                Log.d("TAG", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", finalI);

                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }

                        });
                defaultSliderView.bundle(new Bundle());
                if (sliderBanquets != null)
                    sliderBanquets.addSlider(defaultSliderView);
            }


        }
    }

    private void setSliderProperty() {
        sliderBanquets.removeAllSliders();
        sliderBanquets.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderBanquets.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderBanquets.setCustomAnimation(new DescriptionAnimation());
        sliderBanquets.setDuration(4000);
    }

}
