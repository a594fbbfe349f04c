/*
 * Runs the login, profile and registration requests for a MemberLoginView. Each one is a one-shot
 * Rx subscription that does its network work on an I/O thread and calls the view back on the main
 * thread. Each method builds its own client: login and profile use clubServiceRetrofit(), and
 * registration uses retrofit(). Only checkLoginStatus shows the progress indicator, yet all three
 * hide it in their callbacks. The methods share no state besides the view and its context, and
 * they can be called in any order.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.MemberDetailResponse;
import com.fentalin.roshanara.model.MemberLoginResponse;
import com.fentalin.roshanara.model.RegisterResponse;
import com.fentalin.roshanara.view.viewinterfaces.MemberLoginView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberLoginPresenterImpl implements MemberLoginPresenter {
    private final Context context;
    private final MemberLoginView mView;

    public MemberLoginPresenterImpl(Context context,MemberLoginView mView ){
        this.context = context;
        this.mView = mView;
    }

    /**
     * Login uses clubServiceRetrofit(), while registration below goes through retrofit().
     */
    @Override
    public void checkLoginStatus(String memberCode, String password) {
        mView.showProgress();
        WebAPiClientEndPoints client = new WebApiClient().clubServiceRetrofit().create(WebAPiClientEndPoints.class);
        // The member code and password are passed to the endpoint exactly as given.
        Observable<MemberLoginResponse> observable = client.checkLoginStatus(memberCode,password);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberLoginResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "onError: "+e.getLocalizedMessage());
                        mView.hideProgress();
                        // A transport or parsing failure goes to onLoginError. This is separate
                        // from onLoginFailure, which carries the server's message for a rejected
                        // login.
                        mView.onLoginError();
                    }

                    @Override
                    public void onNext(MemberLoginResponse memberLoginResponse) {
                        // The error message is logged for every response, including successful
                        // ones.
                        Log.i("TAG", "MemberLoginResponse: "+memberLoginResponse.getErrMsg());
                        mView.hideProgress();
                        // This status is a boolean, unlike the string status that the registration
                        // response uses below.
                        if(memberLoginResponse.getStatus()){
                            mView.onSuccessfullLogin(memberLoginResponse);
                        }else {
                            mView.onLoginFailure(memberLoginResponse.getErrMsg());
                            // On this path the view gets hideProgress twice, and then a third time
                            // from onCompleted.
                            mView.hideProgress();
                        }

                    }
                });
    }
    @Override
    public void getMemberProfileData(String MemberId) {

        // No showProgress here, though every callback below hides the indicator.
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
                    }

                    @Override
                    public void onNext(MemberDetailResponse response) {
                        // The profile goes to the view without any status check, unlike
                        // MemberProfilePresenterImpl. The view must therefore handle a response
                        // that reports failure.
                        mView.setMemberProfile(response);
                        mView.hideProgress();
                    }
                });
    }
    @Override
    public void register(String phoneNumber, String deviceToken, String androidId, String memberCode, String memberStatus, String category, String email, String name) {
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // The arguments map one-to-one, in order, onto the register endpoint. deviceToken fills
        // the device slot.
        Observable<RegisterResponse> observable = client.register( phoneNumber,  deviceToken,  androidId,  memberCode, memberStatus,  category,  email,  name);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {


                        // A failed request is logged, and the view gets only hideProgress.
                        mView.hideProgress();
                        Log.i("TAG", "registerE: "+e);

                    }

                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        Log.i("TAG", "registerSS: "+registerResponse);
                        // Only a "true" status counts as a successful registration; otherwise
                        // the view gets the server's message.
                        if ("true".equalsIgnoreCase(registerResponse.getStatus())) {
                            mView.onSuccessfullRegister();
                        } else {
                            // A rejected registration reuses onLoginFailure, so the view shows it
                            // the same way as a failed login.
                            mView.onLoginFailure(registerResponse.getMessage());
                        }
                        mView.hideProgress();

                    }
                });
    }

}
