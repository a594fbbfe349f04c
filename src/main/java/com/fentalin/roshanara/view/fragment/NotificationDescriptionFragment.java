/*
 * Shows one notification's subject, message and attached images, marks it as read on the server
 * and clears the app's notifications from the tray. onCreateView binds the views, adjusts the
 * shared activity toolbar, builds the read presenter and then hands the NotificationListData from
 * the arguments to setData, which fills the text views and the image slider. Tapping a slide opens
 * SlideshowDialogFragment with the whole image list and the tapped position. When the presenter
 * reports a successful read, onSuccessfullRead asks the activity to refresh its badge count. Where
 * back navigation goes depends on whether arguments were supplied.
 */
package com.fentalin.roshanara.view.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.fentalin.roshanara.model.notificationmodel.NotificationListData;
import com.fentalin.roshanara.presenter.ReadNotiPresenterImpl;
import com.fentalin.roshanara.presenter.ReadNotificationPresenter;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.viewinterfaces.ReadNotiView;

import java.util.ArrayList;
import java.util.List;


public class NotificationDescriptionFragment extends Fragment implements OnBackPressedListener, ReadNotiView {
    Unbinder unbinder;
    NotificationListData notificationListData;

    ReadNotificationPresenter readNotificationPresenter;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.sliderNotification)
    SliderLayout sliderNotification;

    private LinearLayoutManager mLayoutManager;
    /**
     * Cleaned image URLs built by setSliderImages. The slide click listener passes this same list
     * to the slideshow dialog.
     */
    private ArrayList<String> images;
    /**
     * Stays "yes" unless getIntentData loaded arguments, which sets it to "no". onBackPressed
     * picks its destination from this value.
     */
    String normal="yes";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_detail, container, false);
        // Must run before getIntentData, because setData writes into the bound views.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        // Must exist before getIntentData, which calls readNotification on it through setData.
        readNotificationPresenter = new ReadNotiPresenterImpl(getActivity(), this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        getIntentData();
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        return view;
    }

    private void setToolbar() {
        // The logout and barcode actions are shown only when the stored login value equals "1".
        // Any other value hides all three views.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals(
                "1")
        ) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);

        } else {
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);
            MainActivityFirst.getInstance().
                    rllogout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().
                    logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().setTitle("Notification Detail");
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);

        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    private void getIntentData() {
        if (getArguments() != null) {
            // The notification arrives serialized under the key "notificationData".
            notificationListData = (NotificationListData) getArguments().getSerializable("notificationData");
            Log.d("ContentValues", "getIntentData: " +notificationListData.getMsg());
            setData(notificationListData);
            // Set only after setData returns, so a parse failure in setData leaves it at "yes".
            normal="no";
        }
    }

    private void setData(NotificationListData notificationData) {
        // The read request is sent before the id is checked, so an empty id is still passed to the
        // presenter.
        readNotificationPresenter.readNotification(notificationData.getId());
        // parseInt throws NumberFormatException for a non-numeric id. That exception propagates
        // out of onCreateView.
        if (!notificationData.getId().isEmpty()) {
            // Through NotificationManagerCompat this clears every notification the app has posted,
            // not one matched to the id.
            cancelNotification(getActivity(), Integer.parseInt(notificationData.getId()));
        }
        textTitle.setText(notificationData.getSubject());
        textDesc.setText(notificationData.getMsg());
        Log.i("ContentValues", "setDataNotification: " + (notificationData.getFilename() != null ? notificationData.getFilename().size() : 0));
        // A null list and an empty list both hide the slider. Only a non-empty list shows it and
        // fills it.
        if (notificationData.getFilename()!=null){
        if (notificationData.getFilename().size() > 0) {
            sliderNotification.setVisibility(View.VISIBLE);
            setSliderImages(notificationData.getFilename());
            Log.d("File>>>>Inside", notificationData.getFilename().get(0));
        }else {
            sliderNotification.setVisibility(View.GONE);
        }
      }else {
            sliderNotification.setVisibility(View.GONE);
        }
    }

    private void setSliderImages(List<String> list) {
        if (list.size() > 0) {

            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + list);
            for (int i = 0; i < list.size(); i++) {
                // Trimming runs before the quotes are removed, so spaces inside the quotes
                // survive. For example, ` " x.jpg"` trims to `" x.jpg"`, loses its quotes to
                // become ` x.jpg`, and ends as `%20x.jpg`. Backslashes are stripped as well, so
                // `img\/a.jpg` becomes `img/a.jpg`.
                String image = list.get(i).trim().replace("\"", "");
                image = image.replace("\\", "");
                image = image.replaceAll(" ", "%20");
                images.add(image);
            }
            Log.i("TAG", "setProductImages: " + images);
        }
        // setData calls this method only with a non-empty list, so images has always been assigned
        // by this point.
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                final DefaultSliderView sliderView = new DefaultSliderView(getContext());
                // The anonymous listener can capture only an effectively final copy of the loop
                // index. Each slide therefore opens the dialog at its own position.
                final int finalI = i;
                sliderView
                        .image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("ContentValues", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", finalI);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                // Create and show the dialog.
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();

                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });
                sliderView.bundle(new Bundle());
                sliderNotification.addSlider(sliderView);
            }
        }
    }


    private void cancelNotification(Context ctx, int notifyId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(ctx);
        notificationManager.cancelAll();
    }

    /**
     * Cancels only the tray entry whose numeric id matches. It needs an attached activity, and
     * parseInt throws on a non-numeric id.
     */
    private void clearNotificvationfromNotificationTray(String notificationId) {
        Log.i("ContentValues", "clearNotificvationfromNotificationTray: " + notificationId);
        NotificationManager notificationManager =
                (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(Integer.parseInt(notificationId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with arguments, NotificationTabFragment is added on top with
        // NOTITYPE 1, which selects the first tab, and the transaction goes on the back stack.
        // Otherwise the container is replaced by NotificationListFragment with no back-stack
        // entry.
        if (normal.equalsIgnoreCase("no")){
            Fragment fragment = new NotificationTabFragment();
            Bundle bundle =new Bundle();
            bundle.putInt("NOTITYPE",1);
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container_main, fragment).addToBackStack("NotificationTabFragment").commit();
        }else{

            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new NotificationListFragment()).commit();

        }
    }

    @Override
    public void onSuccessfullRead() {
        Log.i("ContentValues", "onSuccessfullRead: hhh");
        MainActivityFirst.getInstance().getNotificationBadgeCount();
    }

    private void setSliderProperty() {
        sliderNotification.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderNotification.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderNotification.setCustomAnimation(new DescriptionAnimation());
        // With this library, each slide is shown for 4000 ms before the next automatic transition.
        sliderNotification.setDuration(4000);
    }
}
