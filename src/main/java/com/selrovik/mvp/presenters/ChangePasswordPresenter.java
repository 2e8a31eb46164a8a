/*
 * Sends a password change for the signed-in user after a local check and encryption, and reports
 * each outcome to the view. updatePassword rejects a new password equal to the old one, wraps both
 * in a request encrypted with the key from AccessPreferences, and posts it through the encrypted
 * API service. The reply arrives on MainThreadScheduler.mainThread() and drives the progress bar
 * and then either onPasswordChanged or an error. The view starts with its update button disabled,
 * and detaching disposes the pending request.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.ChangePasswordRequest;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.ChangePasswordContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.Disposable;

public class ChangePasswordPresenter implements ChangePasswordContract.Presenter {

  private final ChangePasswordContract.View view;
  private final ApiServiceEncrypted apiServiceEncrypted;
  /**
   * Holds only the latest request: a second updatePassword call replaces it, and onViewDetached
   * disposes whichever one is stored.
   */
  private Disposable disposable;
  private final AccessPreferences accessPreferences;

  public ChangePasswordPresenter(
      ChangePasswordContract.View view, AccessPreferences accessPreferences) {
    this.view = view;
    this.accessPreferences = accessPreferences;
    apiServiceEncrypted =
        AppMain.getApiClient()
            .connectApi()
            .create(ApiServiceEncrypted.class);
  }

  @Override
  public void onViewAttached() {
    view.disableUpdateButton();
  }

  @Override
  public void onViewDetached() {
    if (disposable != null) disposable.dispose();
  }

  @Override
  public void updatePassword() {
    // Identical passwords stop here with no network call; for example, old "abc1" and new "abc1"
    // show the different-password message.
    if (view.getNewPassword().equals(view.getOldPassword())){
      view.showError(R.string.please_enter_different_new_password);
      return;
    }

    ChangePasswordRequest request = new ChangePasswordRequest(view.getOldPassword(), view.getNewPassword());

    String encryptedRequest = Tools.encryptObject(accessPreferences.getEncryptionKey(), ChangePasswordRequest.class, request);
    // A null from encryption shows the generic failure message, and no request is sent.
    if (encryptedRequest == null){
      view.showError(R.string.password_change_failed);
      return;
    }

    disposable =
        (Disposable)
            apiServiceEncrypted.updatePassword(new EncryptedRequest(encryptedRequest))
            .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(
                    new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                      @Override
                      protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                      }

                      @Override
                      public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();

                        // A reply that arrives can still carry a server error, and then the
                        // server's own text is shown instead of the success callback.
                        if (!response.hasError()) {
                          view.onPasswordChanged();
                        } else {
                          view.showError(response.getErrorMessage());
                        }
                      }

                      @Override
                      public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.password_change_failed);
                      }
                    });
  }
}
