/*
 * Drives a mobile-based login for an AutologinView in two network calls: checkMobile asks whether
 * a number is known, and getMemberOTP requests an OTP for a member id and mobile number. Each call
 * shows progress, builds a fresh club-service client, runs on the io scheduler and reports on the
 * Android main thread. A true status hands the whole response to the view, and a false one hands
 * over only its error message. The class keeps no state between the calls, so any member id passed
 * to getMemberOTP comes from the caller.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;

import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.autologin.CheckMobileResponse;
import com.fentalin.roshanara.model.autologin.MemberOtpResponse;
import com.fentalin.roshanara.view.viewinterfaces.AutologinView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoLoginPresenterImpl implements AutologinPresenter {

    private final Context context;
    private final AutologinView mView;

    public AutoLoginPresenterImpl(Context context, AutologinView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void checkMobile(String mobileNum) {
        mView.showProgress();

        Observable<CheckMobileResponse> observable = new WebApiClient()
                .clubServiceRetrofit()
                .create(WebAPiClientEndPoints.class)
                .checkMobile(mobileNum);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckMobileResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request clears progress but calls neither onMobileNoExists nor
                        // onNotExistsMobileNo, so the view hears nothing.
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(CheckMobileResponse checkMobileResponse) {
                        mView.hideProgress();
                        // Example: a reply with status true reaches onMobileNoExists with the full
                        // object, while status false sends only getErrMsg() to
                        // onNotExistsMobileNo.
                        if (checkMobileResponse.isStatus()) {
                            mView.onMobileNoExists(checkMobileResponse);
                        } else {
                            mView.onNotExistsMobileNo(checkMobileResponse.getErrMsg());
                        }
                    }
                });
    }

    @Override
    public void getMemberOTP(String memberId, String mobileNo) {
        mView.showProgress();

        // memberId and mobileNo are sent exactly as given, with no validation here.
        Observable<MemberOtpResponse> observable = new WebApiClient()
                .clubServiceRetrofit()
                .create(WebAPiClientEndPoints.class)
                .getMemberOTP(memberId, mobileNo);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberOtpResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in checkMobile, errors produce no OTP callback, only a hidden
                        // progress indicator.
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(MemberOtpResponse memberOtpResponse) {
                        mView.hideProgress();
                        // Only a true status counts as sent; the whole response goes to the view,
                        // while a failure passes on only its message.
                        if (memberOtpResponse.isStatus()) {
                            mView.onsentOtpSucessfully(memberOtpResponse);
                        } else {
                            mView.onNotNotSentOtp(memberOtpResponse.getErrMsg());
                        }
                    }
                });
    }
}
