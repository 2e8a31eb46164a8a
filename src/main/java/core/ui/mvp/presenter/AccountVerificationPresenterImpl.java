/*
 * Verifies an emailed token. verify trims the token, wraps it in a Request, posts it on an IO
 * thread and reports back on the main thread. Progress shows when the subscription starts and
 * hides on either outcome. A reply with an error flag shows the server's message, while a
 * transport failure shows a fixed message. Every call joins one CompositeDisposable that destroy
 * disposes; after that, RxJava disposes any new subscription at once, so a later verify shows
 * nothing.
 */
package core.ui.mvp.presenter;

import com.selrovik.api.models.Success;
import com.selrovik.api.models.VerificationToken;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.base.Response;

import core.ui.mvp.contract.AccountVerificationPresenter;
import core.ui.mvp.contract.AccountVerificationView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

/**
 * Sends the link's token to the server, which marks the account's email as verified.
 */
public class AccountVerificationPresenterImpl implements AccountVerificationPresenter {
    private final AccountVerificationView view;
    private final ApiService apiService;
    /**
     * Holds every verify subscription, so destroy can cancel requests still in flight and stop
     * their callbacks from reaching a finished view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AccountVerificationPresenterImpl(AccountVerificationView view) {
        this.view = view;
        apiService = AppMain.getApiClient().connectApi().create(ApiService.class);
    }

    @Override
    public void start() {
    }

    @Override
    public void verify(String token) {
        VerificationToken verificationToken = new VerificationToken();
        // A null token fails here with a NullPointerException before any request is made.
        verificationToken.setToken(token.trim());
        disposables.add(apiService.verifyEmail(new Request<>(verificationToken))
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
                        // A reply can arrive successfully yet carry a server error, so that flag
                        // is checked before success is shown.
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                        } else {
                            view.showVerificationSuccess(R.string.account_verified_description);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.showErrorResId(R.string.account_verify_failed);
                    }
                }));
    }

    @Override
    public void destroy() {
        disposables.dispose();
    }
}
