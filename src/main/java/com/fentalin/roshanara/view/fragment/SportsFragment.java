/*
 * Shows the sports screen: when the view is created it sets up the host activity's toolbar,
 * configures an image slider and a list, and, if the device is online, fetches a JSON document
 * through Volley. The response listener strips any HTML wrapping and parses the rest with Gson
 * into a SportsResponse. When the status is "true", the image urls go to the slider and the whole
 * response goes to a SportsAdapter; otherwise the screen switches to a no-data or error state.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView, so callbacks
 * that arrive later check getView() before touching them. The retry button and the back key both
 * leave by replacing the fragment in R.id.container_main.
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

import androidx.annotation.NonNull;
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
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.Utils.Utility;
import com.fentalin.roshanara.adapter.SportsAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.sports.SportsResponse;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SportsFragment  extends BaseFragment implements OnBackPressedListener {
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View view;
    /**
     * Context captured in onAttach.
     */
    Context context;
    SportsAdapter sportsAdapter;
    /**
     * The activity's support fragment manager. setRecyclerView sets it before any request is sent,
     * and setData hands it to each SportsAdapter.
     */
    FragmentManager fragmentManager;
    /**
     * Cleaned slider image urls. The field stays null until the first non-empty image list
     * arrives, and the whole list is passed to the slideshow dialog when a slide is tapped.
     */
    public ArrayList<String> images;
    Unbinder unbinder;
    @BindView(R.id.tag_sports)
    TextView tagSports;
    @BindView(R.id.slider_sports)
    SliderLayout sliderSports;
    @BindView(R.id.recyclerViewSports)
    RecyclerView recyclerViewSports;
    @BindView(R.id.sportsDataLayout)
    LinearLayout sportsDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.layout_sports_fragment,container,false);
        // Binding has to happen before setSliderProperty and the tagSports calls below, which use
        // the bound fields.
        unbinder = ButterKnife.bind(this,view);
        setToolbar();
        setSliderProperty();
        // OR-ing in the underline flag keeps whatever paint flags the TextView already has.
        tagSports.setPaintFlags(tagSports.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tagSports.setText("SPORTS");
        // Sets the host activity's shared notice board label and icon each time this view is
        // created.
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // Runs before jsonSports so that fragmentManager is already set when setData builds the
        // adapter.
        setRecyclerView();

        // Offline, no request is sent. The data area is hidden and the no-internet layout is
        // shown, with its image, text and retry button left as the layout defines them.
        if (ConnectivityReceiverNew.isConnected()) {
            jsonSports(true);
        } else {
            sportsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;

    }

    /**
     * The login flag is read from the Singleton store under MEMBERLOGINKEY. Only the value "1"
     * shows the logout and barcode actions; any other value hides them. The notification list is
     * always shown and the calendar always hidden on this screen.
     */
    private void setToolbar() {
        MainActivityFirst.getInstance().setTitle("Sports");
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

    private void setRecyclerView() {
        // LinearLayoutManager built this way lays items out vertically.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewSports.setLayoutManager(layoutManager);
        fragmentManager = getActivity().getSupportFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound view field is null, which is why the request callbacks return
        // early when getView() is null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-cycling is started here and stopped in onStop, so the slider only advances between
        // resume and stop.
        sliderSports.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        sliderSports.stopAutoCycle();
    }

    @Override
    public void onBackPressed() {
        // Back replaces the container with a new MainFragment and adds nothing to the back stack.
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, mainFragment)
                .commit();
    }

    /**
     * Passing false skips showProgress, but hideProgress is still called on success and on error.
     */
    void jsonSports(final boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        String url = "https://app.members.example/web/get_sports.php";
        Log.d("abouturl", "" + url);
        // A StringRequest built from a url alone is a GET, and its body is delivered as a String.
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Progress is hidden before the view check, so it is cleared even if the
                        // view has already been destroyed.
                        hideProgress();
                        if (getView() == null) return;

                        // Html.fromHtml removes any markup around the JSON and decodes entities,
                        // for example &quot; becomes a quote; trim then drops surrounding
                        // whitespace before Gson parses the text.
                        String plainText = Html.fromHtml(response).toString();
                        plainText = plainText.trim();
                        SportsResponse sportsResponse = Utility.fromJson(new Gson(), plainText, SportsResponse.class);
                        // An empty or unparsable body, such as an error page, shows the same
                        // message as a failed request. The status field is compared to the string
                        // "true", ignoring case. Any other value shows the no-data state: the
                        // no-internet layout with only its text, no image and no retry button.
                        if (sportsResponse == null) {
                            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                        } else if ("true".equalsIgnoreCase(sportsResponse.getStatus())) {
                            setData(sportsResponse);
                        } else {
                            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                            sportsDataLayout.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetImage.setVisibility(View.GONE);
                            retryBtn.setVisibility(View.GONE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                if (getView() == null) return;
                showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // DefaultRetryPolicy adds timeout × backoff multiplier to the timeout on each retry, so
        // with a multiplier of 1 a retry after 5000 ms waits 10000 ms.
        int socketTimeout = 5000;// 5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // The request goes on the app-wide Volley queue, which delivers both callbacks on the main
        // thread.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Reached only for a "true" status. The slider gets getSportImages(), and the adapter gets the
     * whole response together with fragmentManager.
     */
    private void setData(SportsResponse sportsResponse) {
        Log.i("TAG", "setData: "+sportsResponse.getData().getSportImages());
        setSliderImages(sportsResponse.getData().getSportImages());
        SportsAdapter sportsAdapter = new SportsAdapter(getActivity(),sportsResponse,fragmentManager);
        if(recyclerViewSports != null){
            recyclerViewSports.setAdapter(sportsAdapter);
        }
    }



    /**
     * Runs once per view creation: it clears any old slides, then sets accordion transitions, a
     * bottom-centre indicator, the description animation and a 4000 ms interval between automatic
     * slides.
     */
    private void setSliderProperty() {
        sliderSports.removeAllSliders();
        sliderSports.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderSports.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderSports.setCustomAnimation(new DescriptionAnimation());
        sliderSports.setDuration(4000);
    }

    /**
     * The snackbar is anchored on the activity's content view rather than on the view argument. It
     * shows for LENGTH_SHORT with a red background, and its text view is found through the
     * Material snackbar_text id and coloured white.
     */
    private void showSnackAlert(View view, String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    // Loads the image urls into the slider
    private void setSliderImages(List<String> imagesList) {
        // Each url is cleaned by removing quotes and backslashes and encoding spaces, so "\"a
        // b.jpg\"" becomes a%20b.jpg. An empty list leaves images unchanged, so the null check
        // below adds no slides if nothing was ever loaded.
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
        if (images != null && images.size() > 0) {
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
                                // SlideshowDialogFragment receives the whole cleaned list under
                                // "images" and the tapped index under "position".
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", finalI);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });
                defaultSliderView.bundle(new Bundle());
                if (sliderSports != null) {
                    sliderSports.addSlider(defaultSliderView);
                }
            }
        }
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, new SportsFragment())
                .commit();
    }
}
