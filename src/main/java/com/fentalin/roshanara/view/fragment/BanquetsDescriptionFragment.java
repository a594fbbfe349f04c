/*
 * Shows one BanquetsCategoryData entry taken from the fragment arguments. Its name becomes the
 * activity title, its HTML description is rendered in a WebView, and its images fill a slider.
 * Tapping a slide opens a slideshow dialog at that position. The from argument decides which list
 * screen back navigation returns to, and the saved member login flag decides which toolbar actions
 * are shown.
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

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.banquets.BanquetsCategoryData;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BanquetsDescriptionFragment extends BaseFragment implements OnBackPressedListener {

    int position;
    Unbinder unbinder;
    @BindView(R.id.banquets_name)
    TextView banquetsName;
    @BindView(R.id.slider_banquets_description)
    SliderLayout sliderBanquetsDescription;
    @BindView(R.id.banquets_description)
    WebView banquetsDescription;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    /**
     * Cleaned image URLs. The same list is handed to the slideshow, so slide indexes and slideshow
     * positions line up.
     */
    ArrayList<String> images;

    BanquetsCategoryData banquetsData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_banquets__description_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs right after binding because it needs the bound SliderLayout; it also removes any
        // slides already present.
        setSliderProperty();
        setToolbar();
        // Starts empty so setSliderImages can check its size even when the entry has no images.
        images = new ArrayList<>();
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        // Without arguments nothing is loaded. Otherwise from and the serialized entry are read
        // before setData uses them.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            from = getArguments().getString("from");
            banquetsData = (BanquetsCategoryData) getArguments().getSerializable(Singleton.Keys.BANQUETSCATEGORYDAT.name());
            setData(banquetsData);
        }
        return view;
    }

    private void setToolbar() {
        // Any value other than "1" hides logout, its container and the barcode action.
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

    private String from;

    private void setData(BanquetsCategoryData banquetsCategoryData) {
        String html;
        MainActivityFirst.getInstance().setTitle(banquetsCategoryData.getName());
        // The description is parsed and re-serialized through Html before wrapping, and the body
        // style gives white, justified text over the transparent background set next.
        html = "<html><body style=text-align:justify;color:white;>" + Html.toHtml(Html.fromHtml(banquetsCategoryData.getDescription())) + "</body></html>";
        banquetsDescription.setBackgroundColor(Color.TRANSPARENT);
        banquetsDescription.getSettings().setJavaScriptEnabled(true);
        // No base URL is given, and UTF-8 is declared so non-ASCII description text renders from
        // the string directly.
        banquetsDescription.loadDataWithBaseURL(null,
                html,
                "text/html; charset=utf-8",
                "UTF-8", null);
        setSliderImages(banquetsCategoryData.getImages());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Compared ignoring case. "restaurant" and "guestroom" return to their own lists, and
        // every other value returns to the banquets list. Each replace is added to the back stack.
        if (from.equalsIgnoreCase("restaurant")) {
            RestaurantsAndBarFragment restaurantsAndBarFragment = new RestaurantsAndBarFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, restaurantsAndBarFragment).addToBackStack(null).commit();
        } else if (from.equalsIgnoreCase("guestroom")) {
            GuestRoomFragment guestRoomFragment = new GuestRoomFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, guestRoomFragment).addToBackStack(null).commit();

        } else {
            BanquetsFragment banquetsFragment = new BanquetsFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, banquetsFragment).addToBackStack(null).commit();
        }

    }

    private void setSliderImages(List<String> images) {
        // An empty list leaves this.images as it was, so no slides are added.
        if (images.size() > 0) {
            this.images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + images.size());
            for (int i = 0; i < images.size(); i++) {
                // Strips quotes and backslashes and encodes spaces, e.g. "\"img a.jpg\"" becomes
                // img%20a.jpg.
                String imageUrl = images.get(i).replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                this.images.add(imageUrl);
            }
        }
        if (this.images.size() > 0) {
            for (int i = 0; i < this.images.size(); i++) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
                // Copied into a final local so each click listener captures its own slide index.
                final int slidePosition = i;

                defaultSliderView
                        .image(this.images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("TAG", "onSliderClick: hellooooo");

                                Bundle bundle = new Bundle();
                                // Passes the whole URL list and the tapped index, so the slideshow
                                // opens at the slide that was clicked.
                                bundle.putStringArrayList("images", BanquetsDescriptionFragment.this.images);
                                bundle.putInt("position", slidePosition);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");

                            }

                        });
                defaultSliderView.bundle(new Bundle());
                // Guards against the slider being cleared by unbind before slides are added.
                if (sliderBanquetsDescription != null)
                    sliderBanquetsDescription.addSlider(defaultSliderView);
            }
        }
    }


    private void setSliderProperty() {
        sliderBanquetsDescription.removeAllSliders();
        sliderBanquetsDescription.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderBanquetsDescription.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderBanquetsDescription.setCustomAnimation(new DescriptionAnimation());
        // Accordion transition, bottom-centre indicator and description animation, with a duration
        // of 4000 ms.
        sliderBanquetsDescription.setDuration(4000);
    }
}
