/*
 * Loads the signed-in user's notifications when the view attaches. The user id is encrypted with
 * the stored key and sent as an encrypted request on an IO thread. The response payload is
 * decrypted into a list on the main thread. Every outcome ends in either a message or the list,
 * and the progress bar shown at subscription is hidden on both success and error. The request goes
 * into one composite that onViewDetached disposes, which drops any result still in flight.
 */
package com.selrovik.mvp.presenters;

import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;

import com.selrovik.api.models.CustomerNotification;
import com.selrovik.api.models.UserId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.MyNotificationsContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

public class MyNotificationsPresenter implements MyNotificationsContract.Presenter {
    
    private final MyNotificationsContract.View view;
    private final AccessPreferences accessPreferences;
    private final ApiServiceEncrypted apiServiceEncrypted;
    /**
     * Holds the in-flight request so detaching can cancel it; by RxJava's rules, once disposed,
     * anything added later is disposed right away.
     */
    private final CompositeDisposable compositeDisposable;
    
    public MyNotificationsPresenter(MyNotificationsContract.View view, AccessPreferences accessPreferences) {
        
        this.view = view;
        this.accessPreferences = accessPreferences;
        // Built once in the constructor, so every fetch from this presenter reuses the same
        // service.
        this.apiServiceEncrypted = (ApiServiceEncrypted) AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        this.compositeDisposable = new CompositeDisposable();
    }
    
    @Override
    public void getCustomerNotifications() {
        
        UserId userId = new UserId();
        userId.setUserId(String.valueOf(accessPreferences.getUserId()));
        // A null result is treated as failure below, and no request is sent in that case.
        String encryptedData = Tools.encryptObject(accessPreferences.getEncryptionKey(), UserId.class, userId);
        
        if (encryptedData == null) {
            
            view.showMessage(R.string.error_customer_notifications);
        } else {
            EncryptedRequest encryptedRequest = new EncryptedRequest(encryptedData);
            // subscribeOn runs the network call on an IO thread and observeOn delivers the
            // callbacks on the Android main thread, so the view calls below run on the UI thread.
            Single<SimpleResponse> observable = apiServiceEncrypted.getCustomerNotifications(encryptedRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            
            compositeDisposable.add(observable.subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    // onStart runs at subscription, before the response arrives, so the progress
                    // bar appears first.
                    view.showProgressBar();
                }
                
                @Override
                public void onSuccess(SimpleResponse t) {
                    view.hideProgressBar();
                    if (t.hasError()) {
                        // A server-reported error is shown with the server's own text, while
                        // transport failures in onError use a fixed resource string.
                        view.showMessage(t.getErrorMessage());
                    } else {
                        ArrayList<CustomerNotification> notificationArrayList =
                                Tools.decryptArrayObject(
                                        accessPreferences.getEncryptionKey(),
                                        CustomerNotification.class,
                                        t.getPayload()
                                );
                        
                        // An empty decrypted list gives the not-found message instead of an empty
                        // list view.
                        if (Tools.emptyList(notificationArrayList)) {
                            view.showMessage(R.string.no_customer_notification_found);
                        } else {
                            view.showRecyclerView(notificationArrayList);
                        }
                    }
                }
                
                @Override
                public void onError(Throwable e) {
                    view.hideProgressBar();
                    view.showMessage(R.string.error_customer_notifications);
                }
            }));
            
        }
        
    }
    
    @Override
    public void onViewAttached() {
        getCustomerNotifications();
    }
    
    @Override
    public void onViewDetached() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
