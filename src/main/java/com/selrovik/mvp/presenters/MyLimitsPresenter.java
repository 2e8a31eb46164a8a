/*
 * Loads the customer's transfer limits on attach. A SystemId is encrypted with the stored key,
 * sent through the encrypted API service, and the response payload is decrypted back into a
 * CustomerLimitsResponse with the same key. Each present field is turned into text for the view,
 * and a fixed text stands in when there is no last transfer date. The request's subscription is
 * kept in a single Disposable field and disposed on detach.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.CustomerLimitsResponse;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.MyLimitsContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.Disposable;

public class MyLimitsPresenter implements MyLimitsContract.Presenter {
    private final MyLimitsContract.View view;
    private final AccessPreferences accessPreferences;
    private final ApiServiceEncrypted apiServiceEncrypted;
    /**
     * References only the latest request, so a second getCustomerLimits call replaces it and
     * onViewDetached cancels that one alone.
     */
    private Disposable disposable;

    public MyLimitsPresenter(MyLimitsContract.View view, AccessPreferences accessPreferences) {
        this.view = view;
        this.accessPreferences = accessPreferences;
        this.apiServiceEncrypted = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void onViewAttached() {
        getCustomerLimits();
    }

    @Override
    public void onViewDetached() {
        // Disposal is skipped when Tools.empty reports the field empty, which is the case if
        // detach happens before any request was made.
        if (!Tools.empty(disposable))
            disposable.dispose();
    }

    @Override
    public void getCustomerLimits() {

        // Both directions use accessPreferences.getEncryptionKey(), so the key must stay the same
        // between sending the request and decrypting its reply.
        String encryptedPayload = Tools.encryptObject(accessPreferences.getEncryptionKey(), SystemId.class, new SystemId());
        // The cast requires the observer returned by subscribeWith to be an Disposable.
        disposable = apiServiceEncrypted.getCustomerLimits(new EncryptedRequest(encryptedPayload))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {
                        view.hideProgressBar();

                        // A server error is shown as a message and the payload is not decrypted.
                        if (simpleResponse.hasError()) {
                            view.showMessage(simpleResponse.getErrorMessage());
                            return;
                        }
                        // The decrypted object is passed on directly, and a null result is stopped
                        // by the Tools.empty check in setCustomerLimitsResponse.
                        setCustomerLimitsResponse(Tools.decryptObject(accessPreferences.getEncryptionKey(), CustomerLimitsResponse.class, simpleResponse.getPayload()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showMessage(R.string.error_customer_limits);
                    }
                });
    }

    @Override
    public void setCustomerLimitsResponse(CustomerLimitsResponse customerLimitsResponse) {
        // Nothing is updated when the response is empty, so the view keeps its previous values.
        if (Tools.empty(customerLimitsResponse))
            return;

        // When no last transfer date is returned, the screen shows a fixed English sentence in
        // place of a date.
        if (!Tools.empty(customerLimitsResponse.getLastTransferDate()))
            view.changeLastTransferDate(customerLimitsResponse.getLastTransferDate());
        else
            view.changeLastTransferDate("No transfers in last 90 days");

        // Counts are turned into text with String.valueOf, while the 30- and 90-day amounts are
        // passed as returned. Any field that Tools.empty reports empty leaves that view field
        // unchanged.
        if (!Tools.empty(customerLimitsResponse.getAvailableTransferToday()))
            view.changeAvailableTransfersForToday(String.valueOf(customerLimitsResponse.getAvailableTransferToday()));

        if (!Tools.empty(customerLimitsResponse.getAvailableTransferThisMonth()))
            view.changeAvailableTransfersForThisMonth(String.valueOf(customerLimitsResponse.getAvailableTransferThisMonth()));

        if (!Tools.empty(customerLimitsResponse.getLastThirtyDaysAmount()))
            view.changeTotalAmountSendLast30Days(customerLimitsResponse.getLastThirtyDaysAmount());

        if (!Tools.empty(customerLimitsResponse.getLastNinetyDaysAmount()))
            view.changeTotalAmountSendLast90Days(customerLimitsResponse.getLastNinetyDaysAmount());
    }
}
