/*
 * Runs the account screen's logout, wallet-balance and account-deletion requests as RxJava
 * singles. Each request subscribes on the IO scheduler and delivers its callbacks on the main
 * thread. It shows the progress bar in onStart and hides it on both success and error. Every
 * subscription is added to one CompositeDisposable, which onViewDetached disposes to cancel
 * pending calls. Logout and balance requests send a SystemId encrypted with the session key, and a
 * successful deletion chains into logout to clear the session.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.BankBalance;
import com.selrovik.api.models.LogoutResponse;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.AccountDetailsContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;

public class AccountDetailsPresenter implements AccountDetailsContract.Presenter
{
    private final AccountDetailsContract.View view;
    private final AccessPreferences session;
    /**
     * Connected to the assets server and used for logout and deleteAccount.
     */
    private final ApiService assetsApi;
    /**
     * Connected to the main API and used only for the balance request.
     */
    private final ApiServiceEncrypted encryptedApi;
    /**
     * Once disposed, RxJava disposes any later add at once, so requests started after
     * onViewDetached never run.
     */
    private final CompositeDisposable disposables;

    public AccountDetailsPresenter(AccountDetailsContract.View v, AccessPreferences p)
    {
        view = v;
        session = p;
        assetsApi = AppMain.getApiClient().connectAssetsServer().create(ApiService.class);
        encryptedApi = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onViewAttached()
    {

    }

    @Override
    public void onViewDetached()
    {
        if (disposables != null) disposables.dispose();
    }

    @Override
    public void logout()
    {
        // A fresh SystemId is encrypted with the session key. When Tools.empty reports the result
        // empty, no request is sent and no progress bar appears.
        final String payload = Tools.encryptObject(session.getEncryptionKey(), SystemId.class, new SystemId());
        if (Tools.empty(payload))
        {
            view.showError(R.string.logout_failed);
            return;
        }
        disposables.add(assetsApi.logout(new EncryptedRequest(payload))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<LogoutResponse>>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(Response<LogoutResponse> response)
                    {
                        view.hideProgressBar();
                        // A server-reported error message takes precedence over the payload checks
                        // below.
                        if (response.hasError())
                        {
                            view.showError(response.getErrorMessage());
                            return;
                        }
                        // Success needs a payload whose result list is non-empty; the list's
                        // contents are not inspected.
                        if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult()))
                        {
                            view.showError(R.string.logout_failed);
                            return;
                        }

                        // The session is cleared only after the server confirms, and before
                        // leaving for the main activity.
                        session.clear();
                        view.startMainActivity();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        view.hideProgressBar();
                        view.showError(R.string.logout_failed);
                    }
                }));
    }

    @Override
    public void getWalletBalance()
    {
        final String payload = Tools.encryptObject(session.getEncryptionKey(), SystemId.class, new SystemId());
        disposables.add(encryptedApi.getCustomerBalance(new EncryptedRequest(payload))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response)
                    {
                        view.hideProgressBar();
                        if (response.hasError())
                        {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        // The reply is decrypted with the same session key. A result that
                        // Tools.empty reports empty is shown as an internal server error.
                        final BankBalance balance = Tools.decryptObject(session.getEncryptionKey(), BankBalance.class, response.getPayload());
                        if (Tools.empty(balance))
                        {
                            view.showError(R.string.error_internal_server);
                            return;
                        }

                        // Navigation happens only when an account number is present; otherwise the
                        // progress bar is hidden and nothing else is shown.
                        if (!Tools.empty(balance.getCustomerAccountNumber()))
                            view.startPaymentTransactions(balance.getCustomerAccountNumber(), true);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        view.hideProgressBar();
                        view.showError(R.string.error_internal_server);
                    }
                }));
    }

    @Override
    public void deleteAccount()
    {
        // Unlike the other two calls, this sends the SystemId in a plain Request without
        // encryption.
        disposables.add(assetsApi.deleteAccount(new Request<>(new SystemId()))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<String>>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                    view.showProgressBar();
}

@Override
public void onSuccess(Response<String> response)
{
    view.hideProgressBar();
    if (response.hasError())
    {
        view.showError(response.getErrorMessage());
        return;
    }
    if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult()))
    {
        view.showError(R.string.delete_account_failed);
        return;
    }

    // The first result string becomes the success message. Then logout() starts a second request
    // with its own progress bar, and on its success the session is cleared and the main activity
    // opens. If that payload cannot be encrypted, logout_failed appears after the success message.
    view.showSuccess(response.getPayload().getResult().get(0));
    logout();
}

@Override
public void onError(Throwable e)
{
    view.hideProgressBar();
    // Network or parsing failures all map to the same delete-failed message, and no logout is
    // attempted.
    view.showError(R.string.delete_account_failed);
}
                }));
          }
}
