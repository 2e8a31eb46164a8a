/*
 * Requests a password reset email for the address the view holds. After the view reports
 * successful validation, sendResetEmail builds a User whose user name is that address and posts it
 * through the plain API service, with a progress bar while it runs. The reply leads to
 * onResetRequestSuccess or onResetRequestFailed. Detaching disposes the pending request, and
 * attaching does nothing.
 */
package com.selrovik.mvp.presenters;

import com.selrovik.api.models.Success;
import com.selrovik.api.models.User;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.ForgotPasswordContract;
import com.selrovik.remit.R;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.Disposable;

public class ForgotPasswordPresenter implements ForgotPasswordContract.Presenter {
  private final ForgotPasswordContract.View view;
  private final ApiService apiService;
  /**
   * Holds only the most recent request, which onViewDetached disposes.
   */
  private Disposable disposable;

  public ForgotPasswordPresenter(ForgotPasswordContract.View view) {
    this.view = view;
    apiService =
        AppMain.getApiClient()
            .connectApi()
            .create(ApiService.class);
  }

  @Override
  public void onValidationSuccess() {
    // The reset request is sent only from here, after the view's validation, because
    // sendResetEmail is private.
    sendResetEmail();
  }

  @Override
  public void onViewAttached() {
  }

  @Override
  public void onViewDetached() {
    if (disposable != null) disposable.dispose();
  }

  private void sendResetEmail() {
    User user = new User();
    // The email address is sent as the User's user name.
    user.setUserName(view.getEmail());

    disposable =
        (Disposable)
        apiService
            .forgotPassword(new Request<User>(user))
            .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(
                    new io.reactivex.observers.DisposableSingleObserver<Response<Success>>() {
                      @Override
                      protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                      }

                      @Override
                      public void onSuccess(Response<Success> response) {
                        // A delivered response can still carry the server's error, which is shown.
                        view.hideProgressBar();
                        if (response.hasError()) view.onResetRequestFailed(response.getErrorMessage());
                        else view.onResetRequestSuccess();
                      }

                      @Override
                      public void onError(Throwable e) {
                        view.hideProgressBar();
                        // Transport failures use the generic reset message resource instead of a
                        // server message.
                        view.onResetRequestFailed(R.string.reset_request_failed);
                      }
                    });
  }
}
