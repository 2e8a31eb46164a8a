/*
 * Sends one plain, unencrypted request per resend, wrapping a User object, and reports the result
 * to the view on the main thread. A response marked with an error shows the server's own text. A
 * failed call shows a fixed string resource. Success shows the sent message. Subscriptions are
 * kept in a CompositeDisposable that onViewDestroyed disposes.
 */
package app.common.mvp.presenters;

import com.selrovik.api.models.Success;
import com.selrovik.api.models.User;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.base.Response;

import app.common.mvp.contracts.ResendVerificationPresenter;
import app.common.mvp.contracts.ResendVerificationView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

/**
 * Sends the email as the user name; the server mails a new link to an account not yet verified.
 */
public class ResendVerificationPresenterImpl implements ResendVerificationPresenter {
    private final ResendVerificationView view;
    private final ApiService apiService;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ResendVerificationPresenterImpl(ResendVerificationView view) {
        this.view = view;
        apiService = AppMain.getApiClient().connectApi().create(ApiService.class);
    }

    @Override
    public void onViewCreated() {
    }

    @Override
    public void resendVerificationEmail(String email) {
        User user = new User();
        // email must not be null. trim drops surrounding spaces so the server gets the bare
        // address.
        user.setUserName(email.trim());
        disposables.add(apiService.resendVerificationEmail(new Request<>(user))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<Success>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgress();
                    }

                    @Override
                    public void onSuccess(Response<Success> response) {
                        view.hideProgress();
                        // hasError separates a refusal from the server, whose message is shown as
                        // given, from success. A transport failure goes to onError instead.
                        if (response.hasError()) {
                            view.showErrorText(response.getErrorMessage());
                        } else {
                            view.showEmailSentMessage(R.string.verification_email_sent_msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.showError(R.string.resend_verification_failed);
                    }
                }));
    }

    @Override
    public void onViewDestroyed() {
        // dispose, unlike clear, leaves the container disposed, so any request added after this
        // point is cancelled at once.
        disposables.dispose();
    }
}
