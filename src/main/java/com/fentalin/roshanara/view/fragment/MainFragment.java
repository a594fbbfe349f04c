/*
 * Builds the home screen: an image slider on top, a three-column menu grid and a food button, and
 * sets up the shared activity toolbar for this screen. Slider data is a MainSliderResponse. It
 * comes either from the JSON cached under MAINSLIDERIMAGES or from the presenter, which calls back
 * into setMainSliderImages. That method caches the data again and rebuilds the slides. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView, so the bound fields are only
 * usable between those two calls. Network changes arrive through onNetworkConnectionChanged and
 * show a red snackbar.
 */
package com.fentalin.roshanara.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.AppController;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.adapter.MenuMainAdapter;
import com.fentalin.roshanara.model.mainslider.MainSliderResponse;
import com.fentalin.roshanara.presenter.MainSliderImagesPresenter;
import com.fentalin.roshanara.presenter.MainSliderImagesPresenterImpl;
import com.fentalin.roshanara.receiver.ConnectivityReceiveListener;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.FoodItemWebViewFragment;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.viewinterfaces.MainSliderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainFragment extends BaseFragment implements MainSliderView, ConnectivityReceiveListener {

    /**
     * Created in setMainSlider, with this fragment as the view it reports results to.
     */
    MainSliderImagesPresenter mainSliderImagesPresenter;
    /**
     * Cleaned URLs of the current slides. The click listeners read this field when a slide is
     * tapped, so they pass the list that was built last.
     */
    ArrayList<String> images;
    /**
     * Set only on the offline path of setMainSlider, to the response read from the cache.
     */
    MainSliderResponse mResponseObject;

    /**
     * Nine drawables for the menu grid, handed to the adapter together with menuListItemName.
     */
    ArrayList<Integer> menuListItemImages = new ArrayList<>(Arrays.asList(
            R.drawable.homevents,
            R.drawable.homegallery,
            R.drawable.homefacilities,
            R.drawable.homesports,
            R.drawable.homeaboutus,
            R.drawable.homerestaurant,
            R.drawable.affilations,
            R.drawable.homemembershiprules,
            R.drawable.homeguestroom
    ));
    /**
     * Loaded from the menuListItemNameArray resource in onCreateView, before setRecyclerView needs
     * it.
     */
    ArrayList<String> menuListItemName;

    @BindView(R.id.foodFloat)
    FloatingActionButton actionButton;
    @BindView(R.id.slider)
    SliderLayout slider;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.mainLinearLayout)
    LinearLayout mainLinearLayout;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_main, container, false);
        // Binding has to come first, because setSliderProperty, setMainSlider and the button
        // listener all use fields that ButterKnife fills here.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setSliderProperty();
        setMainSlider();
        // Sets the shared activity's notice-board label and icon each time this view is created.
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FoodItemWebViewFragment.class);
                startActivity(intent);
            }
        });
        // Must run before setRecyclerView, which passes this list to the adapter.
        menuListItemName = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menuListItemNameArray)));
        setRecyclerView();
        return view;
    }

    /**
     * Picks the slider's source from connectivity and the cache. Online with no cache, it fetches
     * with true. Online with a cache, it shows the cache and then fetches with false. Offline, it
     * shows the no-internet snackbar and then the cache, if one exists.
     */
    private void setMainSlider() {
        mainSliderImagesPresenter = new MainSliderImagesPresenterImpl(getActivity(), this);
        // Always false here, so each getConnection call in this method shows the no-internet
        // message.
        Boolean connection = false;
        if (ConnectivityReceiverNew.isConnected()) {
            Log.i("TAG", "setMainSlider: yyy");
            String response = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MAINSLIDERIMAGES.name());
            if (TextUtils.isEmpty(response)) {
                mainSliderImagesPresenter.getMainSliderImages(true);
            } else {
                // Show the cached images right away, then refresh them quietly
                MainSliderResponse mainSliderImages = new Gson().fromJson(response, MainSliderResponse.class);
                setMainSliderImages(mainSliderImages);
                mainSliderImagesPresenter.getMainSliderImages(false);
            }
        } else {
            getConnection(connection);
            String response = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MAINSLIDERIMAGES.name());
            if (TextUtils.isEmpty(response)) {
                // With no cache there is nothing to show, so the slider stays empty and the
                // no-internet snackbar is shown again.
                getConnection(connection);
            } else {
                MainSliderResponse mainSliderImages = new Gson().fromJson(response, MainSliderResponse.class);
                mResponseObject = mainSliderImages;
                setMainSliderImages(mainSliderImages);
            }

        }
    }

    private void setToolbar() {
        // Only a stored login value of exactly "1" shows the logout and barcode actions; any other
        // string hides them.
        if (Singleton.getinstance()
                .getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name())
                .equals("1"))
        {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);
        }
        // On this screen the notification list is always shown and the calendar is always hidden,
        // whatever the login state.
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);

        MainActivityFirst.getInstance().setTitle("Home");
    }

    private void setRecyclerView() {
        // The column count is fixed at three, whatever the screen width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        MenuMainAdapter adapter = new MenuMainAdapter(getActivity(), menuListItemName, menuListItemImages, fragmentManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the slider's automatic paging while the fragment is stopped.
        slider.stopAutoCycle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields through MainFragment_ViewBinding; a second unbind on that
        // binding throws.
        unbinder.unbind();
    }

    @Override
    public void setMainSliderImages(MainSliderResponse mResponseObject) {
        String mJson = new Gson().toJson(mResponseObject, MainSliderResponse.class);
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MAINSLIDERIMAGES.name(), mJson);
        if (mResponseObject.getImageUrl().size() > 0) {
            setSliderImages(mResponseObject.getImageUrl());
        }
    }

    private void setSliderImages(List<String> imageList) {
        // Old slides are removed first, so a refresh after cached data replaces the slides instead
        // of appending to them.
        slider.removeAllSliders();
        if ((imageList).size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + imageList.size());
            for (int j = 0; j < imageList.size(); j++) {
                // Strips double quotes and backslashes and encodes spaces; for example, my pic.jpg
                // wrapped in quotes becomes my%20pic.jpg.
                String image = imageList.get(j).replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                images.add(image);
            }
        }
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView sliderView = new DefaultSliderView(getContext());
                // A copy of i, because the anonymous listener can only capture an effectively
                // final variable.
                int finalI = i;
                sliderView
                        .image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("ContentValues", "onSliderClick: hellooooo");
                                // A tap opens SlideshowDialogFragment with the whole list and the
                                // tapped index; the third slide, for example, passes position 2.
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", finalI);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });
                sliderView.bundle(new Bundle());
                slider.addSlider(sliderView);
            }
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Shows the matching snackbar and records the state in the shared AppController.connection
        // flag.
        Log.i("TAG", "Testing: "+isConnected);
        getConnection(isConnected);
        AppController.connection = isConnected;
    }

    private void getConnection(Boolean connection) {
        // True shows the internet message and false shows the no-internet message.
        if (connection) {
            showSnackAlert(mainLinearLayout, getString(R.string.dialog_message_internet));
        } else {
            showSnackAlert(mainLinearLayout, getString(R.string.dialog_message_no_internet));
        }
    }

    private void showSnackAlert(View view, String message) {
        // The snackbar is anchored to the activity's content view. Its background is then set to
        // red and its text to white.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView textView = contentLay.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    private void setSliderProperty() {
        // Accordion transitions, a bottom-centre indicator, the description animation and a
        // duration of 4000 ms.
        slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000);
    }
}
