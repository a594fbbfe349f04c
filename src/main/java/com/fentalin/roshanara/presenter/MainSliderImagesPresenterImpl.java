/*
 * Loads the home slider images and passes them to a MainSliderView when the server reports
 * success. The request runs on an I/O thread, and its callbacks run on the main thread. The
 * showProgress flag only decides whether the indicator is shown at the start. Every callback calls
 * hideProgress either way, so the view must accept a hide without a show first.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.mainslider.MainSliderResponse;
import com.fentalin.roshanara.view.viewinterfaces.MainSliderView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches the home slider images through retrofit(), not clubServiceRetrofit(), and passes them
 * to a MainSliderView.
 */
public class MainSliderImagesPresenterImpl implements MainSliderImagesPresenter {
    private final Context context;
    private final MainSliderView mView;

    public MainSliderImagesPresenterImpl(Context context, MainSliderView mView){
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getMainSliderImages(boolean showProgress) {
        // When the flag is false no show call is made, but the callbacks below still hide
        // progress.
        if(showProgress)
            mView.showProgress();

        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        Observable<MainSliderResponse> observable = client.getMainSliderResponse();

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MainSliderResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                        Log.i("TAG", "onNextSliderCC: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "onNextSlider: "+e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(MainSliderResponse slideResponse) {
                        // The image URL is logged before the status check, so a failed response is
                        // read here too.
                        Log.i("TAG", "onNextSlider: "+slideResponse.getImageUrl());
                        mView.hideProgress();
                        // Here the status is a string compared with "true" ignoring case. For
                        // example, "TRUE" passes and "false" skips the view update. A null status
                        // throws here.
                        if(slideResponse.getStatus().equalsIgnoreCase("true")){
                            mView.setMainSliderImages(slideResponse);
                        }
                    }
                });
    }
}
