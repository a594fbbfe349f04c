/*
 * Fetches the clubs for one city code and routes the reply to a ClubListView: the club list on a
 * true status, or the error message through onFailure otherwise. The request runs on the io
 * scheduler with callbacks on the Android main thread, and every ending path hides the progress
 * indicator.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;

import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.affilations.ClubListResponse;
import com.fentalin.roshanara.view.viewinterfaces.ClubListView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubListPresenterImpl implements ClubListPresenter {

    private final Context context;
    private final ClubListView mView;

    public ClubListPresenterImpl(Context context, ClubListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getClubList(String cityCode) {
        mView.showProgress();

        Observable<ClubListResponse> observable = new WebApiClient()
                .clubServiceRetrofit()
                .create(WebAPiClientEndPoints.class)
                .getClubList(cityCode);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClubListResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request that fails outright only hides progress; onFailure is reserved
                        // for replies whose status is false.
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(ClubListResponse response) {
                        // On success hideProgress runs here and again in onCompleted, so the view
                        // sees two hides.
                        mView.hideProgress();
                        if (response.isStatus()) {
                            mView.setClubList(response.getClubList());
                        } else {
                            mView.onFailure(response.getErrMsg());
                        }
                    }
                });
    }
}
