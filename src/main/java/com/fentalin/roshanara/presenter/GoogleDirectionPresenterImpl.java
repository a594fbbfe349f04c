/*
 * Requests a route between two points from the directions endpoint through MapsApiClient and hands
 * the decoded MapModel to a GoogleDirectionPresenterView for drawing. Progress is always shown
 * first and is hidden in each callback. The request runs on the io scheduler, and results arrive
 * on the Android main thread.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.roshanara.Utils.Iconstant;
import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.MapsApiClient;
import com.fentalin.roshanara.model.direction.MapModel;
import com.fentalin.roshanara.view.viewinterfaces.GoogleDirectionPresenterView;

import java.util.AbstractQueue;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoogleDirectionPresenterImpl implements GoogleDirectionPresenter, Iconstant {

    private final GoogleDirectionPresenterView mView;
    private final Context context;
    private AbstractQueue SliderImagesList;

    public GoogleDirectionPresenterImpl(GoogleDirectionPresenterView mView, Context context) {
        this.mView = mView;
        this.context = context;
    }

    @Override
    public void getDirectionPath(String origin, String dest) {
        // Unlike the gallery and contact calls, there is no flag here to suppress the progress
        // indicator.
        mView.showProgress();
        // This call uses MapsApiClient instead of the club client. The third argument is always
        // false and the mode always driving, while origin and dest pass through unchanged.
        Observable<MapModel> observable = new MapsApiClient()
                .retrofit()
                .create(WebAPiClientEndPoints.class)
                .getDirection(origin, dest, false, "driving");

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MapModel>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides progress; drawPath is not called and the
                        // view gets no error.
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(MapModel mapModel) {
                        mView.hideProgress();
                        // The null check means drawPath only receives a model. Its status is
                        // logged but not inspected, so any non-null reply reaches drawPath
                        // whatever its status.
                        if (mapModel != null) {
                            Log.i("TAG", "onNextGoogleMap: " + mapModel.getStatus());
                            mView.drawPath(mapModel);
                        }
                    }
                });
    }
}
