/*
 * Marks one notification as read on the server and tells a ReadNotiView once a response arrives.
 * The request is built from retrofit(), runs on an I/O thread, and calls back on the main thread.
 * Any response body triggers onSuccessfullRead after its message is logged, whatever the body
 * contains. No progress indicator is shown or hidden.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.ReadNotiResponse;
import com.fentalin.roshanara.view.viewinterfaces.ReadNotiView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadNotiPresenterImpl implements ReadNotificationPresenter {

    private final Context context;
    private final ReadNotiView mView;

    public ReadNotiPresenterImpl(Context context, ReadNotiView mView){
        this.context = context;
        this.mView = mView;
    }
    @Override
    public void readNotification(String notificationId) {
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // The notification id is passed to the read endpoint unchanged.
        Observable<ReadNotiResponse> observable =  client.readNotifiaction(notificationId);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReadNotiResponse>() {
                               @Override
                               public void onNext(ReadNotiResponse slideResponse) {
                                   Log.i("TAG", "onNextRead: "+slideResponse.getMessage());
                                   // This is called for every response, so the view cannot take it
                                   // as proof that the server accepted the read.
                                   mView.onSuccessfullRead();

                               }

                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {

                               }
                           }

                );
    }
}
