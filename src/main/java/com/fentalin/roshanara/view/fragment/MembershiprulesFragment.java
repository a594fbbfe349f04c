/*
 * Shows the membership rules: a Volley request fetches JSON whose HTML text goes into a WebView
 * and whose image URLs fill a slider. onCreateView binds views, configures the slider and sets the
 * shared toolbar and title on MainActivityFirst. It then fetches when connected, or shows the
 * no-connection layout when not; unlike the benefits screen, nothing is cached. setData renders
 * both parts, and tapping a slide opens SlideshowDialogFragment over the full image list at that
 * slide's index.
 */
package com.fentalin.roshanara.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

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
import com.fentalin.roshanara.model.MembershipRulesData;
import com.fentalin.roshanara.model.banquets.BanquetsCategoryData;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MembershiprulesFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.banquets_name)
    TextView banquetsName;
    @BindView(R.id.slider_banquets_description)
    SliderLayout sliderBanquetsDescription;
    @BindView(R.id.banquets_description)
    WebView banquetsDescription;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    int position;
    BanquetsCategoryData banquetsData;
    /**
     * URLs shown in the slider; click handlers read this field at tap time, so they see whichever
     * list setSliderImages stored last.
     */
    ArrayList<String> images;
    Unbinder unbinder;
    private String from;

    public MembershiprulesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_banquets__description_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The slider is cleared and configured before any data arrives, since setData adds slides
        // to it.
        setSliderProperty();
        setToolbar();
        // Starts empty so setSliderImages can check its size even when the response carries no
        // images.
        images = new ArrayList<>();
        MainActivityFirst.getInstance().setTitle("Membership Rules");

        if (ConnectivityReceiverNew.isConnected()) {
            jsonMembershipRules(true);
        } else {

            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");

        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        return view;
    }

    /**
     * The progress indicator appears only when showprogress is true; both callbacks call
     * hideProgress before anything else.
     */
    void jsonMembershipRules(boolean showprogress) {
        if (showprogress) {
            showProgress();
        }
        String url = "https://admin.members-portal.example/web/membershiprules.php";
        StringRequest stringRequest = new StringRequest(
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgress();
                        // Returns before parsing once the view is destroyed, since unbind has
                        // nulled the bound views by then.
                        if (getView() == null) return;
                        // Html.fromHtml strips tags and decodes entities from the body, so that
                        // the JSON text can be parsed.
                        String plain = Html.fromHtml(response).toString().trim();
                        MembershipRulesData membershipRulesData = Utility.fromJson(new Gson(), plain, MembershipRulesData.class);

                        // An empty or unparsable body, such as an error page, shows the same
                        // message as a failed request. A response whose status is not "true"
                        // (case ignored) is treated like no connection.
                        if (membershipRulesData == null) {
                            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                        } else if ("true".equalsIgnoreCase(membershipRulesData.getStatus())) {
                            setData(membershipRulesData);

                        } else {
                            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                if (getView() == null) return;
                // Network errors and timeouts only show the snackbar; no layout changes, and there
                // is no cached copy to fall back on.
                showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // Same policy as the benefits screen: a first attempt with a 5000 ms timeout, then one
        // retry at 10000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    private void showSnackAlert(View v,String s)
    {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), s, Snackbar.LENGTH_SHORT);


        View sbView = snackbar.getView();

        sbView.setBackgroundColor(Color.RED);

        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);

        snackbar.show();
    }


    /**
     * Same rule as the benefits screen: "1" under MEMBERLOGINKEY shows logout and barcode, and
     * anything else hides them; the notification list is shown and the calendar hidden either way.
     */
    private void setToolbar()
    {
        if(Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")){
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);

            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        }else
        {
            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);

            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);

            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);

        }
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }
    /**
     * The description is passed through Html.fromHtml and Html.toHtml and wrapped as white,
     * justified body text. It is drawn on a transparent WebView so the layout background shows
     * through, and the slider is filled last from getImages.
     */
    private void setData(MembershipRulesData membershipRulesData) {

        String htmlDescription = "<html><body style=text-align:justify;color:white;>"
                + android.text.Html.toHtml(android.text.Html.fromHtml(membershipRulesData.getData()))
                + "</body></html>";

        banquetsDescription.setBackgroundColor(Color.TRANSPARENT);

        banquetsDescription.getSettings().setJavaScriptEnabled(true);
        banquetsDescription.loadDataWithBaseURL(null, htmlDescription, "text/html; charset=utf-8", "UTF-8", null);
        setSliderImages(membershipRulesData.getImages());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Unlike the benefits screen, the switch to MainFragment is added to the back stack, so a
     * later Back pops it and returns here.
     */
    @Override
    public void onBackPressed() {
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).addToBackStack(null).commit();
    }


    /**
     * An empty mData leaves the previous images list in place, while a non-empty one replaces it.
     * Slides are appended to the slider, which setSliderProperty empties only when the view is
     * created.
     */
    private void setSliderImages(List<String> mData) {
        if (mData.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + mData.size());
            for (int i = 0; i < mData.size(); i++) {
                // strip quotes and backslashes, encode spaces for the URL
                String sliderImages = mData.get(i).replace("\"", "");
                sliderImages = sliderImages.replace("\\", "");
                sliderImages = sliderImages.replaceAll(" ", "%20");

                // For example, an entry "img one.jpg" wrapped in escaped quotes is stored as
                // img%20one.jpg.
                images.add(sliderImages);
            }
        }
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // The click listener needs an effectively final copy of the loop index; tapping
                // the third slide opens the slideshow at position 2.
                final int finalI = i;
                final DefaultSliderView textSliderView = new DefaultSliderView(getContext());
                textSliderView
                        .image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("TAG", "onSliderClick: hellooooo");

                                android.os.Bundle bundle = new android.os.Bundle();
                                // The dialog receives the whole list plus the tapped index, so it
                                // can page through every image starting from the one tapped.
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", finalI);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });

                android.os.Bundle bundle = new android.os.Bundle();
                textSliderView.bundle(bundle);
                // The slider field is null after unbind, so no slides are added once the view is
                // gone.
                if (sliderBanquetsDescription != null)
                    sliderBanquetsDescription.addSlider(textSliderView);

            }
        }
    }


    /**
     * Removes any existing slides, then sets an accordion transition, a bottom-centre indicator,
     * the description animation and a 4000 ms duration.
     */
    private void setSliderProperty() {
        sliderBanquetsDescription.removeAllSliders();
        sliderBanquetsDescription.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderBanquetsDescription.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderBanquetsDescription.setCustomAnimation(new DescriptionAnimation());
        sliderBanquetsDescription.setDuration(4000);
    }


}
