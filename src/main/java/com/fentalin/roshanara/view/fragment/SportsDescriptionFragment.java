/*
 * Shows one sports category passed in through the fragment's arguments, and fetches nothing. The
 * category's name becomes the activity title, and its HTML description renders in a WebView as
 * white, justified text on a transparent background. Its image URLs fill a slider whose slides
 * open the full-screen slideshow at the tapped image. Without arguments only the slider setup and
 * toolbar changes happen. Back replaces the screen with SportsFragment and records that on the
 * back stack.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.sports.SportsCategoryData;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SportsDescriptionFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.sports_name)
    TextView sportsName;
    @BindView(R.id.slider_sports_description)
    SliderLayout sliderSportsDescription;
    @BindView(R.id.sports_description)
    WebView sportsDescription;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    int position;
    SportsCategoryData sportsData;
    Unbinder unbinder;
    /**
     * Starts as an empty list in onCreateView, so the size check in setSliderImages never meets
     * null.
     */
    ArrayList<String> images;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_sports__description_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setSliderProperty();
        setToolbar();
        // This must run before setData, because setSliderImages reads images.size().
        images = new ArrayList<>();

        if (getArguments() != null) {
            position = getArguments().getInt("position");
            // The caller must store the category as a Serializable under the SPORTSCATEGORYDAT key
            // name. The position is read from its own key.
            sportsData = (SportsCategoryData) getArguments().getSerializable(Singleton.Keys.SPORTSCATEGORYDAT.name());
            setData(sportsData);
        }

        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        return view;
    }

    private void setToolbar() {
        final String strlogin = Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name());

        if (strlogin.equals("1")) {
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
     * Round-tripping the description through Html.fromHtml and Html.toHtml keeps only markup
     * Android's Html class supports. The result is wrapped in a body whose inline style has no
     * spaces, which lets it work unquoted; adding a space would cut the style short.
     */
    private void setData(SportsCategoryData sportsCategoryData) {

        MainActivityFirst.getInstance().setTitle(sportsCategoryData.getName());
        String textstyle = "text-align:justify;color:white;";
        String data = "<html><body style=" + textstyle + ">"
                + Html.toHtml(Html.fromHtml(sportsCategoryData.getDescription())) + "</body></html>";

        // A transparent background lets the layout show through behind the white text.
        sportsDescription.setBackgroundColor(Color.TRANSPARENT);
        sportsDescription.getSettings().setJavaScriptEnabled(true);
        // With a null base URL, relative links or images in the description have no origin to
        // resolve against. The explicit UTF-8 keeps non-ASCII text intact.
        sportsDescription.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null);

        setSliderImages(sportsCategoryData.getImages());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        final SportsFragment sportsFragment = new SportsFragment();
        // Unlike the other screens, this replacement goes on the back stack, so popping it
        // restores this description screen.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, sportsFragment).addToBackStack(null).commit();
    }

    /**
     * Uses the same cleaning as the restaurant slider: quotes and backslashes are removed and
     * spaces become %20. An empty input leaves the empty list from onCreateView in place, so no
     * slides are added.
     */
    private void setSliderImages(List<String> sportsImages) {
        if (sportsImages.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + sportsImages.size());
            for (int i = 0; i < sportsImages.size(); i++) {
                String image = sportsImages.get(i).replace("\"", "").replace("\\", "");
                images.add(image.replaceAll(" ", "%20"));
            }
        }

        if (images.size() > 0) {

            for (int i = 0; i < images.size(); i++) {

                DefaultSliderView textSliderView = new DefaultSliderView(getContext());

                // This copy of the loop index can be captured by the listener, and it is passed as
                // the slideshow's starting position.
                final int finalI = i;
                // tapping a slide opens the full-screen slideshow at that image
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

                textSliderView.bundle(new Bundle());
                if (sliderSportsDescription != null) {
                    sliderSportsDescription.addSlider(textSliderView);
                }

            }


        }
    }

    /**
     * Removes leftover slides, then sets accordion transitions, a bottom-centre indicator, the
     * description animation and a 4000 ms duration.
     */
    private void setSliderProperty() {
        sliderSportsDescription.removeAllSliders();
        sliderSportsDescription.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderSportsDescription.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderSportsDescription.setCustomAnimation(new DescriptionAnimation());
        sliderSportsDescription.setDuration(4000);
    }

}
