/*
 * Shows the restaurant-and-bar screen. On creation it binds views, prepares the image slider,
 * adjusts the shared MainActivityFirst toolbar and, only when the device is online, fetches a JSON
 * listing over Volley. A successful response fills the slider with cleaned image URLs and hands
 * the whole response to a RestaurantAdapter for the list. Failures show a red snackbar or swap in
 * the no-data or no-internet layout. The slider's auto-cycle runs from onResume to onStop, back
 * goes to MainFragment, and the retry button replaces this fragment with a fresh instance so every
 * step runs again.
 */
package com.fentalin.roshanara.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.fentalin.roshanara.adapter.RestaurantAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.RestaurantResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RestaurantsAndBarFragment extends BaseFragment implements OnBackPressedListener {

    View view;
    Context context;

    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.tag_banquets)
    TextView tagBanquets;
    @BindView(R.id.slider_banquets)
    SliderLayout sliderBanquets;
    @BindView(R.id.recyclerViewBanquets)
    RecyclerView recyclerViewBanquets;
    @BindView(R.id.banquetsDataLayout)
    LinearLayout banquetsDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    Unbinder unbinder;
    /**
     * Holds the cleaned slide URLs in display order. The slideshow dialog receives this whole
     * list, so its indexes must match the slides. It stays null until a response with at least one
     * image arrives.
     */
    public ArrayList<String> images;
    /**
     * The activity's support fragment manager, captured in setRecyclerView and passed to each
     * RestaurantAdapter built in setData.
     */
    FragmentManager fragmentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_banquet_fragment, container, false);
        // Binding must come before every step below, because they all touch bound views. The
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setSliderProperty();
        setToolbar();
        tagBanquets.setPaintFlags(tagBanquets.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // This has to run before jsonRestaurantsAndBar, because setData gives the adapter the fragmentManager
        // captured here.
        setRecyclerView();
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        // When offline no request is made at all. The data layout is hidden and the no-internet
        // layout, with its retry button, is shown instead.
        if(ConnectivityReceiverNew.isConnected()){
            jsonRestaurantsAndBar(true);
        }else {
            showSnackAlert(getActivity().findViewById(android.R.id.content),getResources().getString(R.string.dialog_message_no_internet));
            banquetsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Shows logout, its container and the barcode action only when the stored member-login value
     * is exactly "1"; any other value hides all three. The notification list is shown and the
     * calendar hidden in both cases.
     */
    private void setToolbar() {
        MainActivityFirst.getInstance().setTitle(getContext().getString(R.string.restaurantandbar));

        final String strlogin = Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name());

        if (strlogin.equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        } else {

            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);

    }

    /**
     * Gives the list a vertical linear layout. The adapter is attached later, only once data
     * arrives.
     */
    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewBanquets.setLayoutManager(layoutManager);
         fragmentManager = getActivity().getSupportFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. Network callbacks that arrive afterwards rely on the getView
        // checks to avoid touching them.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        sliderBanquets.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        sliderBanquets.stopAutoCycle();
    }

    @Override
    public void onBackPressed() {
        final MainFragment mainFragment = new MainFragment();
        // Replaces without adding to the back stack, so this screen is not restored by popping.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }

    /**
     * progressbarStatus only decides whether the progress indicator is shown. Both the response
     * and the error callback call hideProgress either way.
     */
    void jsonRestaurantsAndBar(boolean progressbarStatus) {
        String url = "https://admin.example/web/get_restaurant_and_bar.php";

        if (progressbarStatus)
            showProgress();

        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String jsonStr) {
                        hideProgress();
                        // After the view is destroyed getView returns null, so a late callback
                        // stops here instead of using fields that unbind has set to null.
                        if (getView() == null) return;
                        // Html.fromHtml strips markup and decodes entities, so a body wrapped in
                        // HTML, or holding escaped quotes such as &quot;, becomes plain JSON text.
                        // trim drops surrounding whitespace before parsing.
                        String jsonStrNew = Html.fromHtml(jsonStr).toString().trim();
                        Gson gson = new Gson();
                        RestaurantResponse restaurantResponse = Utility.fromJson(gson, jsonStrNew, RestaurantResponse.class);

                        // An empty or unparsable body, such as an error page, shows the same
                        // message as a failed request. Any status other than "true" (case
                        // ignored) shows the no-data text in place of the list, with the image and
                        // retry button hidden.
                        if (restaurantResponse == null) {
                            showSnackAlert(getActivity().findViewById(android.R.id.content),getResources().getString(R.string.dialog_message_internet_err));
                        } else if ("true".equalsIgnoreCase(restaurantResponse.getmStatus())) {
                            setData(restaurantResponse);
                        } else {
                            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                            banquetsDataLayout.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetImage.setVisibility(View.GONE);
                            retryBtn.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error){
                        hideProgress();
                        if (getView() == null) return;
                        showSnackAlert(getActivity().findViewById(android.R.id.content),getResources().getString(R.string.dialog_message_internet_err));

                    }
                }
        );

        // Each attempt waits 5000 ms. Volley's default retry count and backoff multiplier apply
        // before the error listener finally runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers both callbacks on the main thread, so they can update views directly.
        AppController.getInstance().addToRequestQueue(stringRequest);


    }

    /**
     * Builds the slides from the response's image list, then attaches a new adapter over the whole
     * response. The RecyclerView null check skips the attach if the binding has been cleared.
     */
    private void setData(RestaurantResponse restaurantResponse) {
        Log.i("TAG", "setDataBanquets: "+restaurantResponse.getmData().getmCategoryData());
        setSliderImages(restaurantResponse.getmData().getRestaurantImages());
        RestaurantAdapter restaurantAdapter = new RestaurantAdapter(getActivity(),restaurantResponse,fragmentManager);
        if (recyclerViewBanquets != null) {
            recyclerViewBanquets.setAdapter(restaurantAdapter);
        }
    }

    /**
     * Anchors a short snackbar on the activity's content view, with a red background and white
     * text. The text view is found through the snackbar's own text id.
     */
    private void showSnackAlert(View coordinateLayout,String messageText) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), messageText, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Instead of re-sending the request, a new instance replaces this one, so onCreateView
        // re-checks connectivity and reruns the whole setup. No back-stack entry is added.
        final RestaurantsAndBarFragment restaurantsAndBarFragment = new RestaurantsAndBarFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, restaurantsAndBarFragment).commit();
    }

    /**
     * Each URL loses every double quote and backslash, and its spaces become %20. For example,
     * "a\/b c.jpg" with its quotes becomes a/b%20c.jpg. An empty input list leaves images
     * untouched, so on a fresh fragment it stays null and no slides are added.
     */
    private void setSliderImages(List<String> restaurantImages) {
        if (restaurantImages.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + restaurantImages.size());
            for (int i = 0; i < restaurantImages.size(); i++) {
                String image = restaurantImages.get(i).replace("\"", "").replace("\\", "");
                images.add(image.replaceAll(" ", "%20"));
            }
        }

        if (images != null && images.size() > 0) {

            for (int i = 0; i < images.size(); i++) {

                DefaultSliderView textSliderView = new DefaultSliderView(getContext());
                // This copy of the loop index can be captured by the listener, and it becomes the
                // slideshow's starting position.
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
                                // The dialog receives every cleaned URL under "images" and the
                                // tapped slide's index under "position".
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", finalI);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }

                        });

                textSliderView.bundle(new Bundle());

                if (sliderBanquets != null) {
                    sliderBanquets.addSlider(textSliderView);
                }

            }

        }
    }

    /**
     * Removes any existing slides first so a rebuilt view never shows duplicates. It then sets
     * accordion transitions, a bottom-centre indicator, the description animation and a 4000 ms
     * duration.
     */
    private void setSliderProperty() {
        sliderBanquets.removeAllSliders();
        sliderBanquets.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderBanquets.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderBanquets.setCustomAnimation(new DescriptionAnimation());
        sliderBanquets.setDuration(4000);
    }

}
