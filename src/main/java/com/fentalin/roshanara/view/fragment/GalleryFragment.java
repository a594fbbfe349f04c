/*
 * Shows the gallery screen: a two-column grid of image URLs fetched through a GalleryPresenter,
 * with a fallback panel when offline or when the presenter reports no data. The presenter calls
 * back into setGalleryImages or onEmptyData through the GalleryView interface. The list
 * setGalleryImages builds is the one a tapped cell hands to a slideshow dialog. Back and retry
 * both swap a new fragment into container_main, so retry rebuilds the screen and requests again
 * rather than reloading in place.
 */
package com.fentalin.roshanara.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Image;
import com.fentalin.roshanara.adapter.GalleryAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.GalleryResponse;
import com.fentalin.roshanara.presenter.GalleryImagesPresenterImpl;
import com.fentalin.roshanara.presenter.GalleryPresenter;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.viewinterfaces.GalleryView;

import java.util.ArrayList;

public class GalleryFragment extends BaseFragment implements GalleryView, OnBackPressedListener {

    @BindView(R.id.recyclerViewGallery)
    RecyclerView recyclerViewGallery;
    @BindView(R.id.galleryDataLayout)
    RelativeLayout galleryDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    /**
     * Filled only by setGalleryImages and read when a cell is tapped, so the slideshow receives
     * URLs in the same order as the grid positions.
     */
    private ArrayList<String> images;
    GalleryResponse mResponseObject;
    GalleryPresenter galleryPresenter;
    Unbinder unbinder;
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_gallery_fragment, container, false);
        // Binding has to come before setRecyclerView and the connectivity check, which both touch
        // bound views; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        galleryPresenter = new GalleryImagesPresenterImpl(getActivity(),this);

        setRecyclerView();

        // Title, notice-board text and icon live on the shared MainActivityFirst instance, so each
        // screen sets them again when its view is created.
        MainActivityFirst.getInstance().setTitle("Gallery");
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // Offline, no request is made: the grid is hidden and the panel is shown with its retry
        // button still visible, unlike in onEmptyData.
        if (ConnectivityReceiverNew.isConnected()) {
            galleryPresenter.getGalleryImages(true);
        } else {
            showSnackAlert(recyclerViewGallery, getResources().getString(R.string.dialog_message_no_internet));
            galleryDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    public void setRecyclerView(){
        // Two columns filled row by row, so position 3 is the second cell of the second row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerViewGallery.setLayoutManager(mLayoutManager);
        recyclerViewGallery.setItemAnimator(new DefaultItemAnimator());
        recyclerViewGallery.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getActivity(), recyclerViewGallery, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                Bundle bundle = new Bundle();
                // The tapped position indexes into images; it lines up with the grid because the
                // adapter is built from the same list.
                bundle.putSerializable("images", images);
                bundle.putInt("position", position);

                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                newFragment.show(ft, "slideshow");
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    @Override
    public void setGalleryImages(GalleryResponse mResponse) {
        // Copies each URL in response order into a fresh list; an empty response gives an empty
        // grid, not the no-data panel, which only onEmptyData shows.
        images = new ArrayList<>();

        images.clear();
        for (int i = 0; i < mResponse.getImage().size(); i++) {

            Image image = new Image();
            image.setMedium(mResponse.getImage().get(i));

            images.add(mResponse.getImage().get(i));
        }
        Log.d("Gallery>>",images.toString());
        GalleryAdapter adapter = new GalleryAdapter(getActivity(), images);
        recyclerViewGallery.setAdapter(adapter);
    }

    @Override
    public void onEmptyData() {
        // Reuses the offline panel but shows only the no-data text, hiding the image and the retry
        // button.
        noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        galleryDataLayout.setVisibility(View.GONE);
        noDataText.setVisibility(View.VISIBLE);
        noInternetImage.setVisibility(View.GONE);
        retryBtn.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references; onCreateView binds afresh whenever the view is created
        // again.
        unbinder.unbind();
    }

    private void showSnackAlert(View v,String strMessage) {

        // The bar is always anchored to the activity's content view and shown briefly with a red
        // background and white text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), strMessage, Snackbar.LENGTH_SHORT);

        // Changing background color
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Back always opens a new MainFragment in container_main, replacing this screen rather
        // than popping a back stack.
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry builds a fresh GalleryFragment, so onCreateView runs its connectivity check and
        // request again.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new GalleryFragment()).commit();
    }

}
