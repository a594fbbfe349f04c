/*
 * Shows the bar page: an HTML description in a WebView above an image slider, both from one
 * web-service reply. onCreateView binds the views, sets the toolbar state on MainActivityFirst,
 * prepares the slider and empties the image list. Then it either sends a Volley request or, when
 * offline, shows the offline layout. The reply is parsed with Gson into a DrinkAndDineResponse and
 * passed to setData, which on a "true" status loads the styled HTML and fills the slider; other
 * statuses show a no-data notice. Back goes to RecreationsFragment; retry swaps in a new
 * BarFragment.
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

public class BarFragment extends BaseFragment implements OnBackPressedListener, Iconstant {
    Context context;
    Unbinder unbinder;
    @BindView(R.id.drinkAndDineDescription)
    WebView drinkAndDineDescription;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.drinkAndDineDataLayout)
    LinearLayout drinkAndDineDataLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    /**
     * Set to an empty list in onCreateView so that setData can clear it. setSliderImages replaces
     * it with a new list whenever the reply has images. Slide clicks pass it to the slideshow
     * dialog.
     */
    public ArrayList<String> images;

    @BindView(R.id.slider_drink_and_dine)
    SliderLayout sliderDrinkAndDine;

    public BarFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_drink_and_dine_fragment, container, false);
        // Must run before setToolbar and setSliderProperty, because setSliderProperty uses the
        // bound slider.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setSliderProperty();
        // Created before the request is sent, so it is never null when setData calls clear on it.
        images = new ArrayList<>();
        MainActivityFirst.getInstance().setTitle("Bar");
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // When offline no request is made; retry recreates the fragment to check again.
        if (ConnectivityReceiverNew.isConnected()) {
            jsonDrinkAndDine(true);
        } else {
            showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_no_internet));
            drinkAndDineDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void setToolbar() {
        // A stored MEMBERLOGINKEY of exactly "1" shows logout and barcode; anything else hides
        // them.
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

    /**
     * Replaces this screen with RecreationsFragment; no transaction here uses a back stack.
     */
    @Override
    public void onBackPressed() {

        RecreationsFragment fragment = new RecreationsFragment();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, fragment)
                .commit();
    }

    void jsonDrinkAndDine(final boolean progress) {

        if (progress)
            showProgress();
        StringRequest stringRequest = new StringRequest("https://api.sample.example/web/bar.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String jsonres = Html.fromHtml(response).toString();
                        jsonres = jsonres.trim();
                        Gson gson = new Gson();
                        DrinkAndDineResponse drinkAndDineResponse = Utility.fromJson(gson, jsonres, DrinkAndDineResponse.class);
                        // A body that is not JSON, or an empty one, is shown as the request's error.
                        if (drinkAndDineResponse == null) {
                            hideProgress();
                            if (getView() == null) return;
                            showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
                            return;
                        }

                        // setData runs before hideProgress, so the indicator stays up while the
                        // WebView and slider are filled.
                        setData(drinkAndDineResponse);
                        hideProgress();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures and timeouts end here once the retry policy is used up.
                        hideProgress();
                        if (getView() == null) return;
                        showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
                    }
                });

        // 5000 ms timeout with one retry. With a multiplier of 1.0, Volley doubles the timeout for
        // the retry, so the second attempt waits 10000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Everything runs inside a try block. An exception while filling the views is logged, and the
     * screen stays as it was instead of crashing.
     */
    private void setData(DrinkAndDineResponse drinkAndDineResponse) {
        Log.i("TAG", "DrinkAndDine: " + drinkAndDineResponse.getStatus());
        Log.i("TAG", "DrinkAndDine: " + drinkAndDineResponse.getImage());

        try {
            Log.e("mresponse", drinkAndDineResponse.toString());
            // Status is compared without regard to case, so "true" or "TRUE" loads the content and
            // any other value shows the no-data notice.
            if (drinkAndDineResponse.getStatus().equalsIgnoreCase("true")) {
                String mimeType = "text/html; charset=utf-8";
                String encoding = "UTF-8";
                String drinkAndDineData = drinkAndDineResponse.getData();
                // The text goes through Html.fromHtml and then Html.toHtml, so it is rebuilt from
                // Android's Spanned markup. It is then wrapped in a body styled with justified
                // white text.
                String html = "<html><body style=text-align:justify;color:white;>" + Html.toHtml(Html.fromHtml(drinkAndDineData)) + "</body></html>";
                // A transparent background lets the layout behind the WebView show through the
                // white text.
                drinkAndDineDescription.setBackgroundColor(Color.TRANSPARENT);
                drinkAndDineDescription.getSettings().setJavaScriptEnabled(true);
                // A null base URL makes the WebView load the page as about:blank, so relative
                // links in the HTML have nothing to resolve against.
                drinkAndDineDescription.loadDataWithBaseURL(null, html, mimeType, encoding, null);

                // Cleared first so the slider is built only from this reply's images.
                images.clear();
                setSliderImages(drinkAndDineResponse.getImage());
            } else {
                // Shows an error snackbar and turns the offline layout into a no-data notice: the
                // text is shown, and the image and retry button are hidden.
                showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                drinkAndDineDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // After this the bound fields are null, which is why the Volley callbacks check getView().
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The snackbar is always attached to the activity's content view, with a red background, white
     * text and LENGTH_SHORT duration.
     */
    private void showSnackAlert(View mainLayout, String message) {
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        // Changing message text color
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Replacing this fragment with a new instance repeats onCreateView, including the connectivity
     * check and the request.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, new BarFragment())
                .commit();
    }
    /**
     * Each URL has double quotes and backslashes removed and spaces encoded. For example, "\"x
     * y.png\"" becomes x%20y.png. An empty input list keeps the current images list, which setData
     * has just cleared, so no slides are added.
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

        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(getContext());
                // An effectively final copy of i lets each slide's listener open the dialog at its
                // own index.
                final int finalI = i;
                textSliderView
                        .image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {

                                Log.d("TAG", "onSliderClick: hellooooo");

                                Bundle bundle = new Bundle();
                                // The dialog gets the full image list under "images" and the
                                // tapped index under "position".
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", finalI);

                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });

                textSliderView.bundle(new Bundle());
                if (sliderDrinkAndDine != null)
                    sliderDrinkAndDine.addSlider(textSliderView);
            }
        }
    }

    /**
     * Removes existing slides, then sets the accordion transition, bottom-centre indicator and
     * description animation. Automatic slide changes happen every 4000 ms.
     */
    private void setSliderProperty() {
        sliderDrinkAndDine.removeAllSliders();
        sliderDrinkAndDine.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderDrinkAndDine.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderDrinkAndDine.setCustomAnimation(new DescriptionAnimation());
        sliderDrinkAndDine.setDuration(4000);
    }
}
