/*
 * Shows reset instructions for an email the view already holds and lets the user request the reset
 * email again. Attaching fills in the instruction text when the view has an email. sendResetEmail,
 * also reached through onResendTextClicked, posts a User named by that email through the plain API
 * service with a progress bar and reports success or failure back to the view. Detaching disposes
 * the latest pending request.
 */
package com.selrovik.mvp.presenters;

import com.selrovik.api.models.Success;
import com.selrovik.api.models.User;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.ForgotPasswordTwoContract;
import com.selrovik.remit.R;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.Disposable;

public class ForgotPasswordTwoPresenter implements ForgotPasswordTwoContract.Presenter {
  private final ForgotPasswordTwoContract.View view;
  private final ApiService apiService;
  /**
   * Each send replaces this reference, so after repeated resend taps only the newest request is
   * disposed on detach.
   */
  private Disposable disposable;

  public ForgotPasswordTwoPresenter(ForgotPasswordTwoContract.View view) {
    this.view = view;
    apiService =
        AppMain.getApiClient()
            .connectApi()
            .create(ApiService.class);
  }

  @Override
  public void onViewAttached() {
    // A null email leaves the instruction text untouched.
    if (view.getEmail() != null) view.setResetPasswordInstructionsText(view.getEmail());
  }

  @Override
  public void onViewDetached() {
    if (disposable != null) disposable.dispose();
  }

  @Override
  public void sendResetEmail() {
    User user = new User();
    // As in the first reset step, the email is sent as the User's user name.
    user.setUserName(view.getEmail());

    disposable =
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
                        view.onResetRequestFailed(R.string.reset_request_failed);
                      }
                    });
  }

  @Override
  public void onResendTextClicked() {
    // Resending repeats the same request, and each tap starts a new one.
    sendResetEmail();
  }
}
