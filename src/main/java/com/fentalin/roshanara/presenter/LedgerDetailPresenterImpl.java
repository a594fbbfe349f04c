/*
 * Requests one bill's ledger detail from the club service and feeds it to a LedgerDetailView. A
 * fresh client from clubServiceRetrofit() makes the call on an I/O thread, and results come back
 * on the Android main thread, so every view method runs on the UI thread. Progress is shown before
 * the request and hidden in each callback. The view receives data only when the response's boolean
 * status is true.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.roshanara.view.viewinterfaces.LedgerDetailView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the ledger detail of one bill and hands it to a LedgerDetailView.
 */
public class LedgerDetailPresenterImpl implements LedgerDetailPresenter{
    private final Context context;
    private final LedgerDetailView mView;

    public LedgerDetailPresenterImpl(Context context, LedgerDetailView mView){
        this.context = context;
        this.mView = mView;
    }
    @Override
    public void getLedgerDetail(String billNumber,String accountCode,String voucherDate) {
        mView.showProgress();
        // A new client is built for every request; nothing is cached between calls.
        WebAPiClientEndPoints client = new WebApiClient().clubServiceRetrofit().create(WebAPiClientEndPoints.class);
        // The bill number, account code and voucher date go to the endpoint unchanged and in this
        // order.
        Observable<LedgerDetailResponse> observable = client.getLedgetDetail(billNumber,accountCode,voucherDate);

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LedgerDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Log.i("TAG", "MemberDetailResponseee: "+e);
                    }

                    @Override
                    public void onNext(LedgerDetailResponse response) {
                        // On success hideProgress runs twice, once here and again in onCompleted.
                        mView.hideProgress();
                        // With a false status the request ends after hiding progress, and
                        // setLedgerDetail is not called.
                        if(response.isStatus()){
                            mView.setLedgerDetail(response);
                        }

                    }
                });
    }
}
