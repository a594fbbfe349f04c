/*
 * Shows the banquets screen: an image slider above a list of banquet entries, loaded from a web
 * service. onCreateView binds the views with ButterKnife, sets up the slider and list, and updates
 * shared toolbar widgets on MainActivityFirst. If the device is online it fetches the data with
 * Volley; otherwise it shows the offline layout. The JSON reply is parsed with Gson into a
 * BanquetsResponse. A "true" status feeds setData, which fills the slider and the RecyclerView
 * adapter. Tapping a slide opens a slideshow dialog at that image. Back and retry both swap in a
 * new fragment in container_main.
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
import com.fentalin.roshanara.adapter.BanquetsAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.banquets.BanquetsResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BanquetsFragment extends BaseFragment implements OnBackPressedListener {
    Context context;
    View view;
    Unbinder unbinder;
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

    /**
     * Taken from the activity in setRecyclerView and passed to BanquetsAdapter in setData.
     * onCreateView sets it before starting the request, so it is ready when the response arrives.
     */
    FragmentManager fragmentManager;
    /**
     * Filled by setSliderImages with cleaned image URLs. Each slide's click listener passes this
     * same list to the slideshow dialog.
     */
    public ArrayList<String> images;

    public BanquetsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.layout_banquet_fragment, container, false);
        // Binding has to come first, because setSliderProperty, the underline step and
        // setRecyclerView all use bound fields.
        unbinder = ButterKnife.bind(this, view);
        setSliderProperty();
        setToolbar();
        // The OR adds the underline flag and keeps any paint flags already set on the label.
        tagBanquets.setPaintFlags(tagBanquets.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setRecyclerView();

        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // When offline, no request is sent at all; the retry button, which recreates this
        // fragment, is the way to try again.
        if (ConnectivityReceiverNew.isConnected()) {
            jsonBanquets(true);
        } else {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            banquetsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * A stored MEMBERLOGINKEY value of exactly "1" shows the logout and barcode actions; any other
     * value hides them. Notification list and calendar visibility are set the same way on every
     * entry.
     */
    private void setToolbar() {
        MainActivityFirst.getInstance().setTitle("Banquets");
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);

        }
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewBanquets.setLayoutManager(linearLayoutManager);
        fragmentManager = getActivity().getSupportFragmentManager();
    }

    /**
     * After unbind the bound fields are null, so the Volley callbacks check getView() before they
     * touch any view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The slider cycles automatically only while the fragment is resumed; onStop stops it
        // again.
        sliderBanquets.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        sliderBanquets.stopAutoCycle();
    }

    /**
     * Replaces this screen with a new MainFragment rather than popping a back stack, because no
     * transaction here adds to the back stack.
     */
    @Override
    public void onBackPressed() {

        MainFragment fragment = new MainFragment();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, fragment)
                .commit();
    }

    /**
     * progress only decides whether the progress indicator is shown. Both listeners call
     * hideProgress regardless.
     */
    void jsonBanquets(final boolean progress) {

        if (progress)
            showProgress();
        StringRequest stringRequest = new StringRequest("https://api.sample.example/web/get_banquets.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The indicator is hidden before the getView() check, so it is dismissed
                        // even when the view has already been destroyed.
                        hideProgress();
                        // Html.fromHtml turns HTML entities such as &quot; back into plain
                        // characters before Gson parses the body. trim drops surrounding
                        // whitespace.
                        String jsonres = Html.fromHtml(response).toString();
                        jsonres = jsonres.trim();

                        Gson gson = new Gson();
                        BanquetsResponse banquetsObj = Utility.fromJson(gson, jsonres, BanquetsResponse.class);
                        // If the view was destroyed while the request was in flight, the bound
                        // fields are null, so processing stops here.
                        if (getView() == null) return;
                        // A body that is not JSON, or an empty one, is shown as the request's error.
                        if (banquetsObj == null) {
                            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                            return;
                        }
                        // The comparison ignores case: "true" and "TRUE" both load the data, while
                        // any other value, such as "1", shows the no-data state.
                        if (banquetsObj.getStatus().equalsIgnoreCase("true")) {
                            setData(banquetsObj);
                        } else {
                            // Reuses the offline layout as a no-data notice: the text is shown,
                            // and the no-internet image and retry button are hidden.
                            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                            banquetsDataLayout.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetImage.setVisibility(View.GONE);
                            retryBtn.setVisibility(View.GONE);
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

        // 5000 ms timeout with one retry. With a backoff multiplier of 1.0, Volley doubles the
        // timeout for the retry, so there are at most two attempts, waiting 5000 ms and then 10000
        // ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * The slider is filled first, then an adapter built from the whole response and
     * fragmentManager. The null check skips the adapter if the list view is not bound.
     */
    private void setData(BanquetsResponse banquetsResponse) {

        Log.i("TAG", "setDataBanquets: " + banquetsResponse.getData().getCategoryData());
        setSliderImages(banquetsResponse.getData().getBanquetsImages());
        BanquetsAdapter banquetsAdapter = new BanquetsAdapter(getActivity(), banquetsResponse, fragmentManager);
        if (recyclerViewBanquets != null)
            recyclerViewBanquets.setAdapter(banquetsAdapter);
    }

    /**
     * The snackbar is always attached to the activity's content view, red with white text, and
     * shown for LENGTH_SHORT.
     */
    private void showSnackAlert(View mainLayout, String message) {
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        // Changing message text color
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        // snackbar_text is the Material snackbar's own message TextView.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Replacing this fragment with a new instance runs onCreateView again, which checks
     * connectivity again and resends the request if the device is online.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, new BanquetsFragment())
                .commit();
    }
    /**
     * Each URL has double quotes and backslashes removed and spaces encoded. For example, "\"a
     * b.jpg\"" becomes a%20b.jpg. An empty input list leaves images unchanged, which is null on
     * the first load, so no slides are added.
     */
    private void setSliderImages(List<String> sliderImages) {
        if (sliderImages.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + sliderImages.size());
            for (int i = 0; i < sliderImages.size(); i++) {
                String imgUrl = sliderImages.get(i).replace("\"", "").replace("\\", "").replaceAll(" ", "%20");

                images.add(imgUrl);
            }
        }

        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(getContext());
                // The anonymous listener needs an effectively final copy of i, so each slide opens
                // the dialog at its own index.
                final int finalI = i;
                textSliderView
                        .image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {

                                Log.d("TAG", "onSliderClick: hellooooo");

                                Bundle bundle = new Bundle();
                                // The dialog gets the whole list under "images" and the tapped
                                // index under "position".
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", finalI);

                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });

                textSliderView.bundle(new Bundle());
                if (sliderBanquets != null)
                    sliderBanquets.addSlider(textSliderView);
            }
        }
    }

    /**
     * Clears any existing slides, then sets the accordion transition, bottom-centre indicator and
     * description animation. Automatic slide changes happen every 4000 ms.
     */
    private void setSliderProperty() {
        sliderBanquets.removeAllSliders();
        sliderBanquets.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderBanquets.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderBanquets.setCustomAnimation(new DescriptionAnimation());
        sliderBanquets.setDuration(4000);
    }
}
