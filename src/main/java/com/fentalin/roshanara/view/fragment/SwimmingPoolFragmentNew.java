/*
 * Shows the swimming pool screen: it sets up the host toolbar and an image slider, then, if
 * online, fetches a JSON document through Volley and parses it with Gson into a
 * DrinkAndDineResponse. For a "true" status, the description is rendered as justified white HTML
 * in a WebView and the image urls fill the slider. Any other status shows the no-data layout along
 * with a snackbar. ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 * Back returns to RecreationsFragment, and retry replaces the fragment with a fresh instance.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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

public class SwimmingPoolFragmentNew extends BaseFragment implements OnBackPressedListener , Iconstant {
    View view;
    Context context;
    /**
     * Cleaned image urls. The list is created empty in onCreateView, cleared in setData, replaced
     * by setSliderImages when the response has images, and handed to the slideshow dialog when a
     * slide is tapped.
     */
    public ArrayList<String> images;
    /**
     * Returned by ButterKnife.bind; unbind in onDestroyView sets the bound view fields to null.
     */
    Unbinder unbinder;
    @BindView(R.id.slider_swimming_pool)
    SliderLayout sliderSwimmingPool;
    @BindView(R.id.swimmingPoolDataLayout)
    LinearLayout swimmingPoolDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Shows the HTML page that setData builds from the response text.
     */
    @BindView(R.id.swimmingpoolDescription)
    WebView swimmingpoolDescription;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context= context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_swimmingpool_new_fragment,container,false);
        // Binding must come before setSliderProperty, which uses sliderSwimmingPool.
        unbinder = ButterKnife.bind(this,view);
        setToolbar();
        setSliderProperty();
        // Created before the request so that setData's clear and the size check in setSliderImages
        // always have a list to work on.
        images = new ArrayList<>();

        // The title is set here, because setToolbar in this class does not set one.
        MainActivityFirst.getInstance().setTitle("Swimming Pool");
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // Offline, no request is sent. A snackbar shows the no-internet message, and the
        // no-internet layout takes the place of the data area.
        if (ConnectivityReceiverNew.isConnected()) {
            jsonSwimmingPool(true);
        } else {
            showSnackAlert(sliderSwimmingPool, getResources().getString(R.string.dialog_message_no_internet));
            swimmingPoolDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        // Back replaces the container with a new RecreationsFragment and adds nothing to the back
        // stack.
        RecreationsFragment recreationsFragment = new RecreationsFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, recreationsFragment)
                .commit();
    }

    /**
     * Passing false skips showProgress; hideProgress still runs at the end of both callbacks.
     */
    void jsonSwimmingPool(final boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        String mainurl = "https://app.members.example/web/swimmimg_pool_temp.php";

        StringRequest stringRequest = new StringRequest(mainurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Html.fromHtml removes markup around the JSON and decodes entities, and trim
                // drops surrounding whitespace before Gson parses the text.
                String plainText = Html.fromHtml(response).toString();
                plainText = plainText.trim();
                DrinkAndDineResponse drinkAndDineResponse = Utility.fromJson(new Gson(), plainText, DrinkAndDineResponse.class);
                // An empty or unparsable body, such as an error page, shows the same message as a
                // failed request. setData catches its own exceptions, so the progress indicator is
                // hidden even when the data does not match.
                if (drinkAndDineResponse != null) {
                    setData(drinkAndDineResponse);
                } else if (getView() != null) {
                    showSnackAlert(sliderSwimmingPool, getResources().getString(R.string.dialog_message_internet_err));
                }
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                // Once the view is destroyed the bound fields are null, so the snackbar is
                // skipped.
                if (getView() == null) return;
                showSnackAlert(sliderSwimmingPool, getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // Each retry adds timeout × backoff multiplier to the 5000 ms timeout.
        int socketTimeout = 5000;// 5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // The request goes on the app-wide Volley queue, which delivers callbacks on the main
        // thread.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Everything runs inside one try block, so a null status, a null description or a failure
     * while building the page is logged and the screen keeps its current state.
     */
    private void setData(DrinkAndDineResponse drinkAndDineResponse) {
        Log.i("TAG", "DrinkAndDine: "+drinkAndDineResponse.getStatus());
        Log.i("TAG", "DrinkAndDine: "+drinkAndDineResponse.getImage());
        try {
            Log.e("mresponse", drinkAndDineResponse.toString());
            // The status is compared ignoring case, so "TRUE" also counts. A null status throws
            // NullPointerException here, which the catch below handles.
            if (drinkAndDineResponse.getStatus().equalsIgnoreCase("true") )
            {

                    // %s receives the description. The inline style justifies the text and makes
                    // it white, to match the transparent WebView background set below.
                    String htmlText = "<html><body style=text-align:justify;color:white;>%s</body></html>";
                    // Passing the text through fromHtml and back through toHtml re-serialises it
                    // from Android's Spanned, so only markup that Html understands is kept.
                    String myData = Html.toHtml(Html.fromHtml(drinkAndDineResponse.getData()));
                    String text = String.format(htmlText, myData);
                    swimmingpoolDescription.setBackgroundColor(Color.TRANSPARENT);
                    swimmingpoolDescription.getSettings().setJavaScriptEnabled(true);
                    // With a null base URL, relative links in the page have nothing to resolve
                    // against; the content is declared as HTML in UTF-8.
                    swimmingpoolDescription.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8",null);
                    // Cleared before reloading, so a response with no images adds no slides from
                    // an earlier list.
                    images.clear();
                    setSliderImages(drinkAndDineResponse.getImage());
                } else {
                    // A non-"true" status shows the error snackbar and the no-data state: the
                    // no-internet layout with only its text, and no image or retry button.
                    showSnackAlert(sliderSwimmingPool, getResources().getString(R.string.dialog_message_internet_err));
                    noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                    swimmingPoolDataLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noInternetImage.setVisibility(View.GONE);
                    retryBtn.setVisibility(View.GONE);
                }
        }catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: "+e);
            e.printStackTrace();
        }
    }

    private void setToolbar() {
        // Only a stored MEMBERLOGINKEY value of "1" shows the logout and barcode actions. The
        // notification list is always shown and the calendar always hidden.
        if(Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")){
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
        // After this call the bound fields are null, so later callbacks must not touch them while
        // getView() is null.
        unbinder.unbind();
    }

    private void showSnackAlert(View view, String message) {
        // Anchored on the activity's content view, whatever view is passed, with a red background
        // and white text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry replaces this fragment with a fresh instance, which runs the connection check and
        // the request again.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, new SwimmingPoolFragmentNew())
                .commit();
    }

    // Loads the image urls into the slider
    private void setSliderImages(List<String> imagesList) {
        // Each url has its quotes and backslashes removed and its spaces encoded, so "\"a b.jpg\""
        // becomes a%20b.jpg. An empty list leaves images as setData left it, already cleared.
        if (imagesList.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG","setProductImages: "+imagesList.size());
            for (int i = 0; i < imagesList.size(); i++) {
                String photosImg = imagesList.get(i).replace("\"", "");
                photosImg = photosImg.replace("\\", "");
                photosImg = photosImg.replaceAll(" ", "%20");
                images.add(photosImg);
            }
        }
        // images is not null here because onCreateView creates it before any request is sent.
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
                // finalI captures this slide's index, so a tap opens the slideshow at that
                // position.
                final int finalI = i;

                defaultSliderView
                        .image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("TAG", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                // The dialog receives the whole cleaned list under "images" and
                                // the tapped index under "position".
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", finalI);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });
                defaultSliderView.bundle(new Bundle());
                if (sliderSwimmingPool != null) {
                    sliderSwimmingPool.addSlider(defaultSliderView);
                }
            }
        }
    }

    private void setSliderProperty() {
        // Runs once per view creation: it clears old slides, then sets accordion transitions, a
        // bottom-centre indicator, the description animation and a 4000 ms interval between
        // automatic slides.
        sliderSwimmingPool.removeAllSliders();
        sliderSwimmingPool.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderSwimmingPool.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderSwimmingPool.setCustomAnimation(new DescriptionAnimation());
        sliderSwimmingPool.setDuration(4000);
    }

}
