/*
 * Fetches gallery images for a GalleryView through the plain retrofit() client, showing progress
 * only on request and hiding it in each callback. A reply whose status string equals true in any
 * case goes to setGalleryImages, and any other status goes to onEmptyData. Each stage also writes
 * an info line to the Android log.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.GalleryResponse;
import com.fentalin.roshanara.view.viewinterfaces.GalleryView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GalleryImagesPresenterImpl implements GalleryPresenter {

    private final Context context;
    private final GalleryView mView;

    public GalleryImagesPresenterImpl(Context context, GalleryView mView) {
        this.context = context;
        this.mView = mView;
    }


    @Override
    public void getGalleryImages(boolean showDialog) {
        if (showDialog)
            mView.showProgress();
        Observable<GalleryResponse> observable = new WebApiClient()
                .retrofit()
                .create(WebAPiClientEndPoints.class)
                .getGalleryResponse();

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GalleryResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                        Log.i("TAG", "onNextSliderCC: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is only logged; the view gets no error callback, just the
                        // hidden progress indicator.
                        Log.i("TAG", "onNextSlider: " + e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(GalleryResponse galleryResponse) {
                        // The log line runs before the status check, so it records getImage() even
                        // for replies later treated as empty.
                        Log.i("TAG", "onNextSliderGallery: " + galleryResponse.getImage());
                        mView.hideProgress();
                        if (galleryResponse.getStatus().equalsIgnoreCase("true")) {
                            mView.setGalleryImages(galleryResponse);
                        } else {
                            // A reachable server reporting a non-true status takes this path,
                            // unlike a network error, which never reaches onEmptyData.
                            mView.onEmptyData();
                        }
                    }
                });
    }
}
