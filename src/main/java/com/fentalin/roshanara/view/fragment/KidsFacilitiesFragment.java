/*
 * Shows the kids-facilities screen inside the main activity. On view creation it sets up the
 * shared toolbar and the image slider, then fetches the JSON with Volley if online; offline, it
 * swaps the content layout for the offline layout. The response is stripped of HTML, parsed with
 * Gson and passed to setData, which loads the description into a transparent WebView and fills the
 * slider from the image URL list. Tapping a slide opens a slideshow dialog at that index; back and
 * retry each replace this fragment in container_main. Bound views exist only between
 * ButterKnife.bind in onCreateView and unbind in onDestroyView, so the failure callbacks check
 * getView first.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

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
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.venuebooking.KidsFacilityResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class KidsFacilitiesFragment extends BaseFragment implements OnBackPressedListener {

    Unbinder unbinder;
    @BindView(R.id.venueBookingDescription)
    WebView venueBookingDescription;
    @BindView(R.id.slider_venueBooking)
    SliderLayout sliderVenueBooking;
    @BindView(R.id.venueBookingDataLayout)
    LinearLayout venueBookingDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Slide URLs after setSliderImages cleans them; the click listener reads this field when
     * tapped, so the dialog gets the same list the slider was built from.
     */
    ArrayList<String> images;
    Context context;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.layout_kids_facility_fragment, container, false);

        // Binding has to come before setSliderProperty and the rest, because they use
        // sliderVenueBooking and the other bound fields; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setSliderProperty();
        images = new ArrayList<>();

        // The activity's singleton exposes its toolbar views directly, so each screen resets the
        // notice-board label, icon and title itself.
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        MainActivityFirst.getInstance().setTitle("Kids Facilities");

        // Connectivity is checked once per view creation; offline, no request is made, and the
        // retry button rebuilds the fragment to check again.
        if (ConnectivityReceiverNew.isConnected()) {
            jsonKidsFacility(true);
        } else {
            showSnackAlert(sliderVenueBooking, getResources().getString(R.string.dialog_message_no_internet));
            venueBookingDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        RecreationsFragment recreationsFragment = new RecreationsFragment();
        // The replace is committed without addToBackStack, so back from recreations does not
        // return here.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, recreationsFragment).commit();
    }

    /**
     * isShowLoder only controls showProgress; every path through both listeners calls hideProgress
     * anyway.
     */
    void jsonKidsFacility(boolean isShowLoder) {
        if (isShowLoder) {
            showProgress();
        }
        String url = "https://clubadmin.example/web/kids.php";

        Log.d("abouturl", url);

        final StringRequest strReq = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Html.fromHtml removes markup and decodes entities around the body, so
                        // Gson sees bare JSON; for example "&quot;" becomes a double quote.
                        String plain_text = Html.fromHtml(response).toString().trim();
                        KidsFacilityResponse kidsFacilityResponse = Utility.fromJson(new Gson(), plain_text, KidsFacilityResponse.class);
                        // A body that is not JSON, or an empty one, is shown as the request's error.
                        if (kidsFacilityResponse == null) {
                            hideProgress();
                            if (getView() == null) return;
                            showSnackAlert(sliderVenueBooking, getResources().getString(R.string.dialog_message_internet_err));
                            return;
                        }

                        // On success setData runs before hideProgress, so the loader stays up
                        // while the WebView and slider are filled.
                        setData(kidsFacilityResponse);

                        hideProgress();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                if (getView() == null) return;
                showSnackAlert(sliderVenueBooking, getResources().getString(R.string.dialog_message_internet_err));
            }
        });

        // Volley starts with a 5000 ms timeout and allows one retry; with multiplier 1.0 the retry
        // timeout grows to 5000 + 5000 = 10000 ms, so the error listener can fire after about 15
        // s.
        strReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                1, 1.0f));
        AppController.getInstance().addToRequestQueue(strReq);
    }

    private void setData(KidsFacilityResponse kidsFacilityResponse) {

        try {
            Log.e("mresponse", kidsFacilityResponse.toString());
            // A null status throws here; the catch below only logs it, and the layouts stay as
            // they were.
            if (kidsFacilityResponse.getStatus().equalsIgnoreCase("true")) {
                // The fromHtml/toHtml round trip rewrites the server HTML in Android's own markup
                // before it is wrapped in white, justified text for the transparent WebView.
                String data = "<html><body style=text-align:justify;color:white;>"
                        + Html.toHtml(Html.fromHtml(kidsFacilityResponse.getData())) + "</body></html>";

                venueBookingDescription.setBackgroundColor(Color.TRANSPARENT);

                venueBookingDescription.getSettings().setJavaScriptEnabled(true);
                venueBookingDescription.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null);

                // Cleared so that an empty image array leaves no slide URLs; setSliderImages
                // replaces the list when there are URLs.
                images.clear();

                setSliderImages(kidsFacilityResponse.getImage());
            } else {
                // A non-true status shows the offline layout as a no-data message: text visible,
                // offline image and retry button hidden.
                showSnackAlert(sliderVenueBooking, getResources().getString(R.string.dialog_message_internet_err));
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                venueBookingDataLayout.setVisibility(View.GONE);

                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();
        }
    }

    private void setToolbar() {

        // A stored login flag of "1" shows logout, its container and the barcode action; any other
        // value hides all three.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")){
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);

        }else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);

        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the bound fields and cannot run twice, so no view may be used after this.
        unbinder.unbind();
    }


    private void showSnackAlert(View v, String message) {
        // The snackbar is attached to the activity's content root, styled red with white text, so
        // it needs the fragment to still have an activity.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // A fresh instance reruns onCreateView, which repeats the connectivity check and the
        // request.
        KidsFacilitiesFragment kidsFacilitiesFragment = new KidsFacilitiesFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, kidsFacilitiesFragment).commit();

    }

    /**
     * Each URL loses double quotes and backslashes and has spaces encoded, e.g. "\"kids
     * pool.jpg\"" becomes "kids%20pool.jpg". Slides are appended to the layout; only
     * setSliderProperty, run on view creation, removes earlier ones.
     */
    private void setSliderImages(List<String> imageArray) {

        if (imageArray.size() > 0){
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: "+imageArray.size());
            for (int i = 0; i < imageArray.size(); i++) {
                String imgUrl = imageArray.get(i).replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                images.add(imgUrl);
            }
        }

        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(this.getContext());
                // i changes each pass, so the index is copied into an effectively final local for
                // the listener; it becomes the dialog's start position.
                int finalI = i;
                textSliderView
                        .image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {

                            @Override
                            public void onSliderClick(BaseSliderView slider) {

                                Log.d("TAG", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("images", images);

                                bundle.putInt("position", finalI);

                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });

                //add your extra Params to sliderLayout by using bundle.
                textSliderView.bundle(new Bundle());

                // The field is nulled by unbind, so the check skips adding slides once the view
                // has been destroyed.
                if (sliderVenueBooking != null) {
                    sliderVenueBooking.addSlider(textSliderView);
                }
            }
        }

    }

    /**
     * Removes any slides, then sets the accordion transition, a bottom-centre indicator, the
     * description animation and 4000 ms per slide.
     */
    private void setSliderProperty() {

        sliderVenueBooking.removeAllSliders();
        sliderVenueBooking.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderVenueBooking.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderVenueBooking.setCustomAnimation(new DescriptionAnimation());
        sliderVenueBooking.setDuration(4000);
    }

}
