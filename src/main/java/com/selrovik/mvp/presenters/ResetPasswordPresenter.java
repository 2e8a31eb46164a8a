/*
 * Sends a password reset made of the view's URL-decoded reset data and its new password, then
 * shows success or an error. The reset button is disabled on attach, and the single request
 * subscription is disposed on detach.
 */
package com.selrovik.mvp.presenters;

import com.selrovik.api.models.ResetPswRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.ResetPasswordContract;
import com.selrovik.remit.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.observers.DisposableSingleObserver;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.Disposable;

public class ResetPasswordPresenter implements ResetPasswordContract.Presenter {
    private final ResetPasswordContract.View view;
    private final ApiService apiService;
    /**
     * Holds only the latest reset request. A second resetPassword call overwrites it, so
     * onViewDetached disposes just that one.
     */
    private Disposable disposable;

    public ResetPasswordPresenter(ResetPasswordContract.View view) {
        this.view = view;
        apiService = AppMain.getApiClient().connectApi().create(ApiService.class);
    }

    @Override
    public void onViewAttached() {
        view.disableResetButton();
    }

    @Override
    public void onViewDetached() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void resetPassword() {
        ResetPswRequest resetPswRequest = new ResetPswRequest();
        try {
            // Decoding turns percent escapes back into characters and "+" into a space, so "a%2Bb"
            // becomes "a+b". Java always supports UTF-8, so the catch is not reached for that
            // reason.
            resetPswRequest.setId(URLDecoder.decode(view.getResetPswEncryptData(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        resetPswRequest.setNewPassword(view.getNewPassword());

        disposable = apiService.resetPassword(new Request<>(resetPswRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();
                        // Only a response without an error counts as a changed password.
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                        } else {
                            view.onPasswordChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        // A failed call shows a fixed message instead of any server text.
                        view.showError(R.string.password_change_failed);
                    }
                });
    }


}
