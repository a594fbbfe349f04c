/*
 * Loads country, state and city lists for an AffilationsView, making one network request per call.
 * All three calls follow the same path: show progress, build a fresh club-service client, run the
 * request on the io scheduler and observe it on the Android main thread. A true status passes
 * getClubDetails() to the matching setter, and a false one passes getErrMsg() to showError.
 * Nothing here orders the calls; each needs only the id and key it is given.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;

import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.affilations.AffilationsDataResponse;
import com.fentalin.roshanara.view.viewinterfaces.AffilationsView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AffilationsPresenterImpl implements AffilationsPresenter {

    private final Context context;
    private final AffilationsView mView;

    public AffilationsPresenterImpl(Context context, AffilationsView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getCountryList(String key) {
        // Progress is always shown here, unlike the account statement calls, so every request is
        // paired with at least one hideProgress from the callbacks below.
        mView.showProgress();

        Observable<AffilationsDataResponse> observable = new WebApiClient()
                .clubServiceRetrofit()
                .create(WebAPiClientEndPoints.class)
                .getCountryList(key);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AffilationsDataResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse errors hide the progress indicator and do nothing
                        // else; showError is reached only through a reply whose status is false.
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(AffilationsDataResponse affilationsDataResponse) {
                        // Hiding here and again in onCompleted means a successful request calls
                        // hideProgress twice.
                        mView.hideProgress();
                        if (affilationsDataResponse.isStatus()) {
                            // All three lookups read the same getClubDetails() field, so one
                            // response type carries countries, states or cities depending on the
                            // endpoint.
                            mView.setCountryList(affilationsDataResponse.getClubDetails());
                        } else {
                            mView.showError(affilationsDataResponse.getErrMsg());
                        }
                    }
                });
    }

    @Override
    public void getStateList(String countryId, String key) {
        mView.showProgress();

        // The endpoint receives key first and countryId second, the reverse of this method's
        // parameter order.
        Observable<AffilationsDataResponse> observable = new WebApiClient()
                .clubServiceRetrofit()
                .create(WebAPiClientEndPoints.class)
                .getStateList(key, countryId);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AffilationsDataResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(AffilationsDataResponse affilationsDataResponse) {
                        mView.hideProgress();
                        // Status is read as a boolean here, unlike the string status compared in
                        // the contact and gallery presenters.
                        if (affilationsDataResponse.isStatus()) {
                            mView.setStateList(affilationsDataResponse.getClubDetails());
                        } else {
                            mView.showError(affilationsDataResponse.getErrMsg());
                        }
                    }
                });
    }

    @Override
    public void getCityList(String stateId, String key) {
        mView.showProgress();

        // As with states, the key goes first and the stateId second.
        Observable<AffilationsDataResponse> observable = new WebApiClient()
                .clubServiceRetrofit()
                .create(WebAPiClientEndPoints.class)
                .getCityList(key, stateId);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AffilationsDataResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(AffilationsDataResponse affilationsDataResponse) {
                        mView.hideProgress();
                        if (affilationsDataResponse.isStatus()) {
                            mView.setCityList(affilationsDataResponse.getClubDetails());
                        } else {
                            mView.showError(affilationsDataResponse.getErrMsg());
                        }
                    }
                });
    }
}
