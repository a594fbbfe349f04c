/*
 * Loads a member's profile and account balance from the club service and hands each one to a
 * MemberProfileView. Both methods follow the same steps: optionally show progress, build a client
 * from clubServiceRetrofit(), run the call on an I/O thread, and deliver callbacks on the main
 * thread. Every callback hides progress whether or not it was shown. The view receives data only
 * when the response's boolean status is true. The two requests are independent, so if both are
 * started together, the first to finish calls hideProgress while the other may still be running.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.MemberBalanceResponse;
import com.fentalin.roshanara.model.MemberDetailResponse;
import com.fentalin.roshanara.view.viewinterfaces.MemberProfileView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberProfilePresenterImpl implements MemberProfilePresenter {
    private final Context context;
    private final MemberProfileView mView;

    public MemberProfilePresenterImpl(Context context,MemberProfileView mView ){
        this.context = context;
        this.mView = mView;
    }
    @Override
    public void getMemberProfileData(String MemberId,boolean showProgress) {

       // When showProgress is false, hideProgress still runs in each callback below.
       if(showProgress)
           mView.showProgress();
        WebAPiClientEndPoints client = new WebApiClient().clubServiceRetrofit().create(WebAPiClientEndPoints.class);
        Observable<MemberDetailResponse> observable = client.getMemberDetails(MemberId);

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberDetailResponse>() {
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
                    public void onNext(MemberDetailResponse response) {
                        mView.hideProgress();
                        // A false status ends the request with no view call other than
                        // hideProgress.
                        if(response.getStatus()){
                            Log.i("TAG", "MemberDetailResponseSS: "+response);
                        mView.setMemberProfile(response);
                    }

                }
        });
    }
    @Override
    public void getMemberBalance(String MemberId,boolean showProgress) {

        if(showProgress)
            mView.showProgress();
        WebAPiClientEndPoints client = new WebApiClient().clubServiceRetrofit().create(WebAPiClientEndPoints.class);
        // Uses the same member id as getMemberProfileData, but this is a separate request with its
        // own response type.
        Observable<MemberBalanceResponse> observable = client.getMemberBalance(MemberId);

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberBalanceResponse>() {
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
                    public void onNext(MemberBalanceResponse response) {
                        mView.hideProgress();
                        // The same boolean status check as the profile call decides whether
                        // setMemberBalance runs.
                        if(response.getStatus()){
                            Log.i("TAG", "MemberDetailResponseSS: "+response);
                            mView.setMemberBalance(response);
                        }

                    }
                });
    }
}
