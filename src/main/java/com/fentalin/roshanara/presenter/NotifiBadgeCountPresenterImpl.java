/*
 * Fetches a user's notification badge count, stores it and shows it. When the string status equals
 * "true" ignoring case, the count goes to the Singleton's badgecount field. It is also saved
 * through saveValue under the key "badgecount" as a string, and passed to both badge setters on
 * the view. No progress indicator is involved, and errors are only logged, so after a failed
 * request the stored count keeps its previous value.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.api.WebAPiClientEndPoints;
import com.fentalin.roshanara.api.WebApiClient;
import com.fentalin.roshanara.model.notificationmodel.NotificationBadgeCountResponse;
import com.fentalin.roshanara.view.viewinterfaces.NotifiBadgeCountView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotifiBadgeCountPresenterImpl implements NotifiBadgeCountPresenter {

    private final Context context;
    private final NotifiBadgeCountView mView;

    public NotifiBadgeCountPresenterImpl(Context context, NotifiBadgeCountView mView){
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getNotificationBadgeCount(String userId) {

        // Uses retrofit() rather than clubServiceRetrofit(), like the slider and registration
        // calls.
        WebAPiClientEndPoints client = new WebApiClient().retrofit()
                                                 .create(WebAPiClientEndPoints.class);
        Observable<NotificationBadgeCountResponse> observable = client.getNotificationBadgeCount(userId);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotificationBadgeCountResponse>() {
                    @Override
                    public void onCompleted(){
                        Log.d("Count>>>+"+"onCompleted","onCompleted");
                    }

                    @Override
                    public void onError(Throwable e){
                    Log.d("Count>>>+"+"onError",e.toString());
                    }

                    @Override
                    public void onNext(NotificationBadgeCountResponse notificationBadgeCountResponse){
                        Log.d("Count>>>+"+"onNext",String.valueOf(notificationBadgeCountResponse.getCount()));
                        Log.i("TAG", "onNextCount: "+notificationBadgeCountResponse.getCount());
                        if(notificationBadgeCountResponse.getStatus().equalsIgnoreCase("true")){
                        // For example, a count of 5 sets badgecount to 5, saves the string "5" and
                        // sets both badges to 5.
                        int badgeCount = notificationBadgeCountResponse.getCount();
                         Singleton.getinstance().badgecount = badgeCount;

                         // The count is saved as a string, so anyone reading it back must parse it
                         // to an int.
                         Singleton.getinstance().saveValue(context,"badgecount",String.valueOf(badgeCount));
                        // The in-app badge and the launcher badge get the same value, in this
                        // order.
                        mView.setNotificationBadgeCount(badgeCount);
                            mView.setLauncherBadgeCount(badgeCount);
                        Log.d("Count>>>", String.valueOf(notificationBadgeCountResponse.getCount()));
                    }




                }
        });

    }
}
