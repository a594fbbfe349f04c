/*
 * Shows a health club page made of an image slider and a justified HTML description, both fetched
 * by one request. onCreateView binds the views, sets up the activity toolbar and the slider, and
 * then either calls jsonHealthClub or, when offline, swaps the data layout for the no-connection
 * layout. A parsed response goes from onResponse to setData, which loads the description into the
 * WebView and passes the image list to setSliderImages. A failed or unparseable response shows a
 * red Snackbar. The images field is shared between setSliderImages and each slide's click handler,
 * which passes the list and the tapped index to SlideshowDialogFragment.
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
import com.fentalin.roshanara.Utils.Iconstant;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.Utils.Utility;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.drinkanddine.DrinkAndDineResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked BindView are filled by ButterKnife in onCreateView and set back to null when
 * onDestroyView unbinds, so they are only usable while the view exists.
 */
public class HealthClubFragment extends BaseFragment implements OnBackPressedListener, Iconstant {
    /**
     * Holds the binding from ButterKnife.bind; onDestroyView releases it, and releasing it twice
     * throws.
     */
    Unbinder unbinder;
    @BindView(R.id.slider_drink_and_dine)
    SliderLayout sliderDrinkAndDine;

    @BindView(R.id.drinkAndDineDescription)
    WebView drinkAndDineDescription;
    @BindView(R.id.drinkAndDineDataLayout)
    LinearLayout drinkAndDineDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    View view;
    Context context;
    /**
     * Holds the cleaned slide URLs. It is replaced by a new list when the response has images.
     * Each slide's click handler reads it at click time.
     */
    public ArrayList<String> images;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.layout_health_club_fragment, container, false);
        // Binding has to come before setSliderProperty, which calls methods on sliderDrinkAndDine
        // and would fail on a null field.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        // Created before any request so that setData's clear() always has a list to work on.
        images = new ArrayList<>();
        setSliderProperty();

        // Resets the activity's notice board label and icon each time this view is created.
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // When there is no connection, no request is made. The user sees the no-internet Snackbar
        // and the retry layout, whose button recreates this fragment.
        if (ConnectivityReceiverNew.isConnected()) {
            jsonHealthClub(true);
        } else {
            showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_no_internet));
            drinkAndDineDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // Back replaces the main container with RecreationsFragment instead of popping a back
        // stack.
        RecreationsFragment fragment = new RecreationsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }

    /**
     * showLoader only decides whether the progress indicator is shown before the request.
     */
    void jsonHealthClub(boolean showLoader) {
        if (showLoader) {
            showProgress();
        }
        StringRequest strReq = new StringRequest("https://clubadmin.example/web/health.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The body goes through Html.fromHtml before Gson, so entities and tags
                        // are removed first. For example, {&quot;status&quot;:&quot;true&quot;}
                        // becomes {"status":"true"}.
                        String plain_text = Html.fromHtml(response).toString().trim();
                        DrinkAndDineResponse drinkAndDineResponse = Utility.fromJson(new Gson(), plain_text, DrinkAndDineResponse.class);
                        // A body that is not JSON, or an empty one, is shown as the request's error.
                        if (drinkAndDineResponse == null) {
                            hideProgress();
                            // getView is null once the view is destroyed, so returning here avoids
                            // using resources or bound views after the user has left.
                            if (getView() == null) return;
                            showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
                            return;
                        }
                        // setData chooses between the content and the no-data layout from the
                        // response's status field.
                        setData(drinkAndDineResponse);
                        hideProgress();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                if (getView() == null) return;
                showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // Uses a 5000 ms initial timeout with Volley's default retry count and backoff multiplier,
        // so a slow server is retried before onErrorResponse runs.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes on the app-wide Volley queue. Volley delivers its callbacks on the main
        // thread, so they update views directly.
        AppController.getInstance().addToRequestQueue(strReq);

    }

    /**
     * Any exception thrown here, including one from a null status or data field, is caught and
     * only logged. In that case the layouts stay as they were.
     */
    private void setData(DrinkAndDineResponse response) {
        try {
            // The comparison ignores case, so "TRUE" and "true" both count as success. Any other
            // value switches to the no-data state.
            if (response.getStatus().equalsIgnoreCase("true")) {
                // The data goes through fromHtml and then toHtml, so the WebView receives HTML
                // rebuilt from only the markup that Android's Html class understands.
                String htmlData = Html.toHtml(Html.fromHtml(response.getData()));
                // The body is styled with white, justified text. The WebView background is then
                // made transparent so the text shows over the layout behind it.
                String text = "<html><body style=text-align:justify;color:white;>"
                        + htmlData
                        + "</body></html>";
                drinkAndDineDescription.setBackgroundColor(Color.TRANSPARENT);
                drinkAndDineDescription.getSettings().setJavaScriptEnabled(true);
                // With a null base URL and an explicit UTF-8 charset, the string is rendered
                // directly as the page content.
                drinkAndDineDescription.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8", null);
                // The list is cleared before setSliderImages runs. If the new image list is empty,
                // no old URLs remain for the click handler and no slides are added.
                images.clear();
                setSliderImages(response.getImage());
            } else {
                // A status other than true reuses the no-connection layout as a no-data message:
                // the text is shown, and the image and retry button are hidden.
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                drinkAndDineDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
                showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
            }
        } catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();
        }
    }

    private void setToolbar() {
        MainActivityFirst.getInstance().setTitle("Health Club");
        // A stored member-login value of "1" shows the logout and barcode actions; any other value
        // hides them.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null; later network callbacks check getView() before they touch
        // views.
        unbinder.unbind();
    }

    //show alert message
    private void showSnackAlert(View view, String message) {
        // The Snackbar is attached to the activity's content view. It is recoloured to red with
        // white text by reaching into its snackbar_text TextView.
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textview = group.findViewById(R.id.snackbar_text);
        textview.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry swaps in a new instance, so the full onCreateView sequence runs again, including
        // the connectivity check and the request.
        HealthClubFragment fragment = new HealthClubFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }

    private void setSliderImages(List<String> images) {
        // Only a non-empty list replaces this.images. With an empty list, the list cleared by
        // setData stays empty.
        if (images.size() > 0) {
            this.images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + images.size());
            for (int i = 0; i < images.size(); i++) {
                // Double quotes and backslashes are removed and spaces become %20. For example, an
                // entry "a b.jpg" wrapped in quotes becomes a%20b.jpg.
                String image = images.get(i).replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                this.images.add(image);
            }
        }

        if (this.images.size() > 0) {
            for (int i = 0; i < this.images.size(); i++) {
                // The index is captured for each slide so that its click opens the slideshow at
                // that slide.
                final int position = i;
                DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
                defaultSliderView
                        .image(this.images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("TAG", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                // The slideshow gets the whole image list under the key images and
                                // the tapped index under the key position.
                                bundle.putStringArrayList("images", HealthClubFragment.this.images);
                                bundle.putInt("position", position);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });

                defaultSliderView.bundle(new Bundle());
                // The null check skips adding the slide if the slider field has already been
                // cleared by unbinding.
                if (sliderDrinkAndDine != null)
                    sliderDrinkAndDine.addSlider(defaultSliderView);
            }
        }
    }

    private void setSliderProperty() {
        // Removes any existing slides before configuring. Slides are added only later, by
        // setSliderImages, after a response arrives.
        sliderDrinkAndDine.removeAllSliders();
        sliderDrinkAndDine.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderDrinkAndDine.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderDrinkAndDine.setCustomAnimation(new DescriptionAnimation());
        sliderDrinkAndDine.setDuration(4000);
    }
}
