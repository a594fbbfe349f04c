/*
 * Fetches a member's account statements over the network and hands successful replies to an
 * AccountStatementView. Each call builds a fresh client and service, runs the request on RxJava's
 * io scheduler and delivers results on the Android main thread, so view methods can touch the UI.
 * Both calls share one flow: progress is shown if asked for, and setAccountStatements is called
 * only when the reply's status is true.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;

import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.accountstatement.AccountStatementsResponse;
import com.fentalin.roshanara.view.viewinterfaces.AccountStatementView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountStatementPresenterImpl implements AccountStatementPresenter {

    private final Context context;
    private final AccountStatementView mView;


    public AccountStatementPresenterImpl(Context context, AccountStatementView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getAccountStatements(String memberId, boolean progress) {
        // With progress false no spinner is shown, yet the callbacks still call hideProgress, so
        // the view must accept a hide without a matching show.
        if (progress) {
            mView.showProgress();
        }
        Observable<AccountStatementsResponse> observable = new WebApiClient()
                .clubServiceRetrofit()
                .create(WebAPiClientEndPoints.class)
                .getAccountStatements(memberId);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountStatementsResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures only clear the progress indicator; the view
                        // is not told the request failed.
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(AccountStatementsResponse accountStatementsResponse) {
                        // For a normal reply hideProgress runs here and again in onCompleted, so
                        // the view's implementation must tolerate repeated hides.
                        mView.hideProgress();
                        // A false status ends silently: the view gets neither data nor an error
                        // message.
                        if (accountStatementsResponse.getStatus()) {
                            mView.setAccountStatements(accountStatementsResponse);
                        }
                    }
                });
    }

    @Override
    public void getAccountStatementsSearch(boolean progress, String memberId, String fromDate, String toDate) {
        if (progress) {
            mView.showProgress();
        }
        // fromDate and toDate go to the endpoint as given; no format is checked or converted here.
        Observable<AccountStatementsResponse> observable = new WebApiClient()
                .clubServiceRetrofit()
                .create(WebAPiClientEndPoints.class)
                .getAccountStatementsSearch(memberId, fromDate, toDate);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountStatementsResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(AccountStatementsResponse accountStatementsResponse) {
                        mView.hideProgress();
                        if (accountStatementsResponse.getStatus()) {
                            mView.setAccountStatements(accountStatementsResponse);
                        }
                    }
                });
    }
}
