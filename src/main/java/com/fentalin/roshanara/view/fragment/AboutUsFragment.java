/*
 * Shows the club's history: justified HTML text in a WebView and an image slider, both filled from
 * one network response. onCreateView binds views through ButterKnife, sets the activity's header,
 * and either queues the request or shows the no-connection layout. A true status sends the
 * response to setData, which renders the text and builds the slider through initSlider; any other
 * status turns the no-connection layout into a no-data message. Tapping a slide opens
 * SlideshowDialogFragment at that position, and back returns to AboutClubFragment.
 */
package com.fentalin.roshanara.view.fragment;

import android.app.Activity;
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

import androidx.annotation.Nullable;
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
import com.fentalin.roshanara.model.entertainment.EntertainmentResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;

public class AboutUsFragment extends BaseFragment implements OnBackPressedListener
{
    /**
     * Kept from onAttach for the Singleton cache lookup in setData.
     */
    Context context;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.slider_history)
    SliderLayout sliderHistory;
    @BindView(R.id.historyDescription)
    WebView historyDescription;
    @BindView(R.id.historyDataLayout)
    LinearLayout historyDataLayout;
    @BindView(R.id.header_cover_image)
    TextView headerCoverImage;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    /**
     * Set by ButterKnife.bind in onCreateView so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * Image addresses after cleanup in setData; the slider and the full-screen slideshow both read
     * this same list.
     */
    ArrayList<String> images;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View historyView = inflater.inflate(R.layout.layout_history_fragment, container, false);
        // Fills every @BindView field through AboutUsFragment_ViewBinding; a missing view id
        // throws here.
        unbinder = ButterKnife.bind(this, historyView);
        images = new ArrayList<>();
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        if (ConnectivityReceiverNew.isConnected()) {
            jsonAboutUs(true);
        } else {
            // Offline: the data area is hidden so only the no-connection layout remains.
            historyDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        MainActivityFirst.getInstance().setTitle("History");
        return historyView;
    }

    @Override
    public void onBackPressed() {
        AboutClubFragment detailsFragment = new AboutClubFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, detailsFragment).commit();
    }

    /**
     * Same request and retry policy as AboutClubFragment: 5000 ms, then one retry whose timeout
     * grows to 10000 ms.
     */
    void jsonAboutUs(boolean showloader) {
        if (showloader) {
            showProgress();
        }

        String mainurl = "https://clubadmin.example/web/about_us.php";
        Log.d("abouturl", mainurl);
        StringRequest strRequestOfAboutUs = new StringRequest(
                mainurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        hideProgress();

                        Log.e("res", response);
                        String plainText = Html.fromHtml(response).toString().trim();
                        Log.e("plain_text", plainText);
                        EntertainmentResponse entertainmentResponse = Utility.fromJson(new Gson(), plainText, EntertainmentResponse.class);
                        // ButterKnife fields are nulled in onDestroyView, which also makes
                        // getView() null, so this check keeps late responses away from them.
                        if (getView() == null) return;
                        // A body that is not JSON, or an empty one, is shown as the request's error.
                        if (entertainmentResponse == null) {
                            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                            return;
                        }
                        if(entertainmentResponse.getStatus().equalsIgnoreCase("true")){
                            setData(entertainmentResponse);
                        }else {
                            // The no-connection layout becomes a no-data message: the text shows
                            // while the image and retry button hide, leaving nothing to retry.
                            hideProgress();
                            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                            historyDataLayout.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetImage.setVisibility(View.GONE);
                            retryBtn.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        hideProgress();
                        if (getView() == null) return;
                        showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                    }
                });

        strRequestOfAboutUs.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1));
        AppController.getInstance().addToRequestQueue(strRequestOfAboutUs);

    }

    /**
     * Renders one response: the data string into the WebView and the image list into the slider.
     * When the status is not true it falls back to a JSON copy cached by Singleton under
     * HISTORYADATA, or shows a snackbar if nothing is cached. Any exception inside is logged and
     * leaves the screen as it was.
     */
    private void setData(EntertainmentResponse entertainmentResponse)
    {
        Log.i("TAG", "DrinkAndDine: " + entertainmentResponse.getStatus());
        Log.i("TAG", "DrinkAndDine: " + entertainmentResponse.getImage());
        try {
          
            Log.e("mresponse", entertainmentResponse.toString());
            // Checked again here because the fallback branch calls this method with cached data.
            if (entertainmentResponse.getStatus().equalsIgnoreCase("true")) {
                String mData = entertainmentResponse.getData();
                // fromHtml then toHtml rewrites the text into the markup Android's Html class
                // produces, then it is wrapped in a body styled for justified black text.
                String mContent = "<html><body style=text-align:justify;color:black>" + Html.toHtml(Html.fromHtml(mData)) + "</body></html>";
                // Transparent, so the layout background shows through.
                historyDescription.setBackgroundColor(Color.TRANSPARENT);
                historyDescription.getSettings().setJavaScriptEnabled(true);
                historyDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                // A null base URL leaves relative links in the text nothing to resolve against;
                // the utf-8 charset lets non-ASCII text render.
                historyDescription.loadDataWithBaseURL(null, mContent, "text/html; charset=utf-8", "UTF-8", null);


              
                // Cleared first so a second pass, such as the cached fallback, does not append
                // duplicates.
                images.clear();
                for (int i = 0; i < entertainmentResponse.getImage().size(); i++) {
                    Log.i("TAG", "drinkAndDineImage1111: " + entertainmentResponse.getImage().get(i));


                    // Strips stray quotes and backslashes and encodes spaces: for example  "img\/a
                    // b.jpg"  with surrounding spaces becomes img/a%20b.jpg.
                    String image = entertainmentResponse.getImage().get(i).trim().replace("\"", "").replace("\\", "").replaceAll(" ","%20");

                    images.add(image);


                }

                initSlider(getActivity(), sliderHistory, images);
            } else {
                // TextUtils.isEmpty treats a null and an empty cached value alike, leaving only
                // the snackbar.
                String details = Singleton.getinstance().getValue(context, Singleton.Keys.HISTORYADATA.name());
                if (TextUtils.isEmpty(details)) {
                    showSnackAlert(sliderHistory, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    // Parsed with Gson and passed back through this method, so the cached response
                    // gets the same status check.
                    setData(new Gson().fromJson(details, EntertainmentResponse.class));
                }
            }


        } catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();
        }


    }

    /**
     * Adds one slide per address in images, in order, then sets the indicator, transition and
     * timing. The SliderLayout is looked up from the activity by R.id.slider_history, and the
     * context argument builds each slide view.
     */
    public void initSlider(Activity context, SliderLayout slider, ArrayList<String> images)
    {
        SliderLayout sliderLayout = getActivity().findViewById(R.id.slider_history);
        Log.i("TAG", "drinkAndDineImage1111222222: " + images.get(0));
        for (int i = 0; i < images.size(); i++)
        {
            Log.i("TAG", "initSlider: " + images.get(0));
            DefaultSliderView defaultSliderView= new DefaultSliderView(context);
            defaultSliderView.image(images.get(i)).setScaleType(BaseSliderView.ScaleType.Fit);

            // Copied into a final local because the anonymous listener below can only capture
            // effectively final values.
            final int finalI = i;
            defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener()
            {
                @Override
                public void onSliderClick(BaseSliderView baseSliderView)
                {
                    Log.d("ContentValues", "onSliderClick: hellooooo");
                    Bundle bundle = new Bundle();
                    // Passes the whole list plus this slide's index, so the slideshow opens on the
                    // tapped image and can page through the rest.
                    bundle.putStringArrayList("images", AboutUsFragment.this.images);
                    bundle.putInt("position", finalI);

                    //When clicked, open Fragment to show slider images in full screen
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Shown as a dialog through a new transaction on the activity's
                    // FragmentManager under the tag "slideshow".
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(fragmentTransaction, "slideshow");
                }
            });

            // add your extra information
            defaultSliderView.bundle(new Bundle());
            // Each slide's bundle carries its own image address under "extra".
            defaultSliderView.getBundle().putString("extra", images.get(i));
            sliderLayout.addSlider(defaultSliderView);
        }
        // Indicator centered at the bottom, DescriptionAnimation for transitions, and 4000 ms
        // between automatic slide changes.
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(4000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field and the retry listener; a second unbind throws.
        unbinder.unbind();
    }

    private void showSnackAlert(View view, String msg) {
        // Anchored on the activity's content view, with white message text on red.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.RED);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();

    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // A fresh instance runs onCreateView again, repeating the connectivity check and the
        // request.
        AboutUsFragment detailsFragment = new AboutUsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, detailsFragment).commit();
    }
}
