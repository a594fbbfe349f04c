/*
 * Registers a user's phone, device and member details, and saves the returned user id on success.
 * The request uses retrofit(), runs on an I/O thread, and calls the RegisterView back on the main
 * thread. If the string status equals "true" ignoring case, the response goes to
 * onSuccessfullRegister and its user id is saved through the Singleton under the name of the
 * USER_ID key. Any other status, and any failed request, reaches onError with a message.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.RegisterResponse;
import com.fentalin.roshanara.view.viewinterfaces.RegisterView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenterImpl implements RegisterPresenter{

    private final Context context;
    private final RegisterView mView;

    public RegisterPresenterImpl(Context context, RegisterView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void registerUser(String devieType, String phoneNumber,String deviceId, String androidId, String memberCode, String memberStatus, String category,String email, String name) {

        // Log.d rejects a null message, so deviceId must be non-null before this call.
        Log.d("devicetojen",deviceId);
        WebAPiClientEndPoints client = new WebApiClient()
                .retrofit()
                .create(WebAPiClientEndPoints.class);

        // deviceId fills the endpoint's device slot, the same slot that MemberLoginPresenterImpl
        // fills with deviceToken.
        Observable<RegisterResponse> observable = client.register(phoneNumber,deviceId,androidId,memberCode,memberStatus,category,email,name);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterResponse>() {
                               @Override
                               public void onError(Throwable e) {
                                   // The Singleton's progress dialog for this context is closed
                                   // before the error is reported.
                                   Singleton.getinstance().closeProgressDialog(context);
                                   // getLocalizedMessage can return null, so the view's onError
                                   // must accept a null message.
                                   mView.onError(e.getLocalizedMessage());

                               }
                               @Override
                               public void onNext(RegisterResponse response) {

                                   Log.i("TAG", "onNextRead: "+response.getMessage());
                                   if(response.getStatus().equalsIgnoreCase("true")){
                                       mView.onSuccessfullRegister(response);
                                      // The user id is saved only after the view has been told of
                                      // success, so code running inside onSuccessfullRegister
                                      // cannot yet read it from the Singleton store.
                                      Singleton.getinstance().saveValue(context,Singleton.Keys.USER_ID.name(),response.getUserId());

                                   }else {
                                       // A failed status sends the server's message to the same
                                       // onError that handles network failures.
                                       mView.onError(response.getMessage());
                                   }



                               }

                               @Override
                               public void onCompleted() {

                               }
                           }

                );

    }
}
