/*
 * Loads the club contact details through an io-scheduler request and passes them to a
 * ContactUsView on the Android main thread. Progress is shown only when asked for but is hidden in
 * every callback. Unlike the other presenters here, it reports transport failures to the view
 * through onError.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;

import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.ContactUsResponse;
import com.fentalin.roshanara.view.viewinterfaces.ContactUsView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactUsPresenterImpl implements ContactUsPresenter {

    private final Context context;
    private final ContactUsView mView;

    public ContactUsPresenterImpl(Context context, ContactUsView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getContactsDetail(boolean showDialog) {
        // When showDialog is false the callbacks still call hideProgress, so the view must accept
        // a hide with no prior show.
        if (showDialog)
            mView.showProgress();
        // This call builds its client with retrofit(), not clubServiceRetrofit() as the member calls
        // do, and the endpoint takes no parameters.
        Observable<ContactUsResponse> observable = new WebApiClient()
                .retrofit()
                .create(WebAPiClientEndPoints.class)
                .getClubContactsDetail();

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContactUsResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        // onError is called after progress is hidden, so the view can show its
                        // failure state once the spinner is gone.
                        mView.onError();

                    }

                    @Override
                    public void onNext(ContactUsResponse contactUsResponse) {
                        mView.hideProgress();
                        // Status is a string compared ignoring case, so "TRUE" and "True" pass
                        // too; any other value leaves the view with neither data nor an error.
                        if (contactUsResponse.getStatus().equalsIgnoreCase("true")) {
                            mView.setContactData(contactUsResponse);
                        }

                    }
                });
    }
}
