/*
 * Shows the about-facilities screen. On view creation it sets up the shared toolbar and requests
 * the facilities JSON with Volley if online; offline, it renders the last response cached in
 * Singleton under ABOUTFACILITIES. A parsed response whose status is "true" is saved as that cache
 * and passed to setData, which writes the description into a WebView and builds one slide per
 * image URL through initSlider. Failed, empty or non-true responses fall back to the cache through
 * setData, and the error snackbar appears only when no usable cache exists. Back replaces this
 * fragment with AboutUsFragment.
 */
package com.fentalin.roshanara.view.fragment;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.fentalin.roshanara.model.aboutfaciliies.KnowMoreAboutFacilitiesResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;

public class KnowMoreAboutFacilitiesFragment extends BaseFragment implements OnBackPressedListener {
    Unbinder unbinder;
    @BindView(R.id.slider_about_facilities)
    SliderLayout sliderAboutFacilities;
    @BindView(R.id.aboutFacilitiesDescription)
    WebView aboutFacilitiesDescription;
    @BindView(R.id.facilitiesDataLayout)
    LinearLayout facilitiesDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * setData appends to this list without clearing it, and initSlider adds a slide for every
     * entry it holds.
     */
    ArrayList<String> images;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_about_facilities, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        images = new ArrayList<>();
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        if (ConnectivityReceiverNew.isConnected()) {
            jsonFacilities(true);
        } else {
            showSnackAlert(sliderAboutFacilities, getResources().getString(R.string.dialog_message_no_internet));
            // The cache holds the stripped JSON text; TextUtils.isEmpty treats null and "" alike
            // as nothing cached.
            String s= Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ABOUTFACILITIES.name());
            Log.i("TAG", "onCreateView: "+s);
            if (TextUtils.isEmpty(s)){

                facilitiesDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            }
            else {
                // The cached text is parsed with Gson directly, not through Utility.fromJson as
                // the network path does.
                KnowMoreAboutFacilitiesResponse cachedResponse = new Gson().fromJson(s, KnowMoreAboutFacilitiesResponse.class);
                setData(cachedResponse);

            }

        }

        return view;
    }

    private void setToolbar() {
        // A stored login flag of "1" shows logout, its container and the barcode action; any other
        // value hides them.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")){
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);

        }else {
            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);

            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);


    }

    @Override
    public void onBackPressed() {
        AboutUsFragment aboutUsFragment = new AboutUsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, aboutUsFragment).commit();
    }

    void jsonFacilities(boolean isShowLoder) {
        // The loader is shown on every call, whatever the argument; both listeners hide it first
        // thing.
        showProgress();
        String url = "https://clubadmin.example/web/facility.php";

        Log.d("abouturl", url);

        final StringRequest strReq = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden before the getView check, so the loader is dismissed even when
                        // the view is already gone.
                        hideProgress();
                        Log.e("res",response);
                        String plain_text = Html.fromHtml(response).toString().trim();
                        Log.e("plain_text",plain_text);
                        if (getView() == null) return;
                        KnowMoreAboutFacilitiesResponse facilitiesResponse = Utility.fromJson(new Gson(), plain_text, KnowMoreAboutFacilitiesResponse.class);
                        // Only a body whose status is "true" replaces the cached one. An empty or
                        // unparsable body, such as an error page, is taken as one without a status,
                        // so setData falls back to the cache as a failed request does.
                        if (facilitiesResponse == null) {
                            facilitiesResponse = new KnowMoreAboutFacilitiesResponse();
                        } else if ("true".equalsIgnoreCase(facilitiesResponse.getStatus())) {
                            // The stripped text, not the raw body, is stored, because that is what
                            // the cache readers parse.
                            Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.ABOUTFACILITIES.name(),plain_text);
                        }

                        setData(facilitiesResponse);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                if (getView() == null) return;
                // A failed request renders the cache if there is one; the snackbar is shown only
                // when nothing is cached.
                String s= Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ABOUTFACILITIES.name());
                Log.e("plain",s);

                if (TextUtils.isEmpty(s)){
                    showSnackAlert(sliderAboutFacilities, getResources().getString(R.string.dialog_message_internet_err));
                }
                else {

                    KnowMoreAboutFacilitiesResponse cachedResponse = new Gson().fromJson(s, KnowMoreAboutFacilitiesResponse.class);
                    setData(cachedResponse);

                }

            }
        });

        strReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                1, 1.0f));
        AppController.getInstance().addToRequestQueue(strReq);
    }

    private void setData(KnowMoreAboutFacilitiesResponse facilitiesResponse) {
        Log.i("TAG", "DrinkAndDine: "+facilitiesResponse.getStatus());
        Log.i("TAG", "DrinkAndDine: "+facilitiesResponse.getImage());
        try {
            Log.e("mresponse", facilitiesResponse.toString());
            // Comparing from the literal means a null status is simply not "true", so a blank
            // response goes to the cache branch.
            if ("true".equalsIgnoreCase(facilitiesResponse.getStatus())) {

                String data = "<html><body style=text-align:justify>" + Html.toHtml(Html.fromHtml(facilitiesResponse.getData())) + "</body></html>";
                // The WebView background uses the background_textview colour resource.
                aboutFacilitiesDescription.setBackgroundColor(getResources().getColor(R.color.background_textview));
                aboutFacilitiesDescription.getSettings().setJavaScriptEnabled(true);
                aboutFacilitiesDescription.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null);

                for (int i = 0; i < facilitiesResponse.getImage().size(); i++) {
                    Log.i("TAG", "drinkAndDineImage1111: " + facilitiesResponse.getImage().get(i));
                    images.add(facilitiesResponse.getImage().get(i));

                }
                // The slider gets the accumulated list, including URLs from any earlier setData
                // call.
                initSlider(getActivity(), sliderAboutFacilities, images);
            } else {
                String s= Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ABOUTFACILITIES.name());
                // Example trace: live status "false" with cached status "true" renders the cache,
                // recursing once; no cache, or a cached "false", shows the error snackbar.
                KnowMoreAboutFacilitiesResponse cachedResponse = TextUtils.isEmpty(s) ? null
                        : new Gson().fromJson(s, KnowMoreAboutFacilitiesResponse.class);
                // Only fall back to the cached response if it is itself usable, otherwise this would recurse forever
                if (cachedResponse == null || !"true".equalsIgnoreCase(cachedResponse.getStatus())){
                    showSnackAlert(sliderAboutFacilities, getResources().getString(R.string.dialog_message_internet_err));

                }
                else {

                    setData(cachedResponse);

                }
            }
        } catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();
        }
    }


    /**
     * Adds one DefaultSliderView per URL with an empty click listener, putting the URL under
     * "extra" in its bundle, then sets the indicator, animation and 4000 ms duration. The first
     * log reads element 0, so an empty list throws IndexOutOfBoundsException, which setData's
     * catch logs.
     */
    public void initSlider(final Activity activity, SliderLayout mSlider, final ArrayList<String> sliderData) {


            Log.i("TAG", "drinkAndDineImage1111222222: " + sliderData.get(0));
            for (int i = 0; i < sliderData.size(); i++) {


                Log.i("TAG", "initSlider: " + sliderData.get(0));
                DefaultSliderView textSliderView = new DefaultSliderView(activity);
                textSliderView
                        .image(sliderData.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                            }
                        });

                //add your extra Params to sliderLayout by using bundle.
                textSliderView.bundle(new Bundle());
                textSliderView.getBundle().putString("extra", sliderData.get(i));

                mSlider.addSlider(textSliderView);
            }
            mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            mSlider.setCustomAnimation(new DescriptionAnimation());
            mSlider.setDuration(4000);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the bound fields and fails if called twice.
        unbinder.unbind();
    }

    private void showSnackAlert(View v, String message) {
        // The snackbar is attached to the activity's content root with a red background and white
        // text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
