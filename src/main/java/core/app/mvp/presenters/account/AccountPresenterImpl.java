/*
 * Fills the account view from the Customer saved in AccessPreferences and runs logout through
 * ApiService. start reads only local preferences. logout encrypts a SystemId with the stored key,
 * sends it in an EncryptedRequest and handles the reply on the main thread. A reply that carries
 * an error leaves the stored session alone, and destroy drops a reply still on its way.
 */
package core.app.mvp.presenters.account;

import com.selrovik.api.models.Customer;
import com.selrovik.api.models.LogoutResponse;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.utils.Tools;

import java.util.Date;

import app.core.context.ActivityContext;
import core.app.mvp.contracts.account.AccountPresenter;
import core.app.mvp.contracts.account.AccountView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;
import scheduler.MainThreadScheduler;

/**
 * Shows the stored customer's name, customer id and last login, and logs out on the server
 * (encrypted logout); the session on this device is cleared once the server has ended it.
 */
public class AccountPresenterImpl implements AccountPresenter {
    private final AccountView view;
    private final AccessPreferences preferences;
    private final ApiService api;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AccountPresenterImpl(AccountView view, ActivityContext activityContext) {
        this.view = view;
        preferences = activityContext.getPreferences();
        // The API service is built once per presenter from the app-wide client.
        api = AppMain.getApiClient().connectApi().create(ApiService.class);
    }

    @Override
    public void start() {
        Customer customer = preferences.getCustomer();
        // With no saved customer the view is left as it is.
        if (customer == null) return;
        view.showUserName(customer.getFullName());
        view.setCustomerId(String.valueOf(customer.getCustomerId()));
        // The stored last login time is read as epoch milliseconds, which is what the Date
        // constructor takes.
        view.setLastLogin(new Date(preferences.getLastLoginTime()));
    }

    @Override
    public void logout() {
        // The logout body is a fresh SystemId encrypted with the key held in preferences.
        String payload = Tools.encryptObject(preferences.getEncryptionKey(), SystemId.class, new SystemId());
        // An empty result means no body could be built, so no request is sent and the view shows
        // the failure.
        if (Tools.empty(payload)) {
            view.showErrorResource(R.string.logout_failed);
            return;
        }
        // Runs before the request is sent, so it happens whatever the server answers.
        view.clearSessionData();
        disposables.add(api.logout(new EncryptedRequest(payload))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<LogoutResponse>>() {
                    @Override
                    public void onSuccess(Response<LogoutResponse> response) {
                        view.hideLoading();
                        // A reply carrying an error keeps the stored session and shows the
                        // server's message.
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }
                        // Only on this path are the preferences cleared and the user sent back to
                        // the main screen.
                        preferences.clearSession();
                        view.navigateToMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request leaves the stored session in place and shows
                        // the generic logout message.
                        view.hideLoading();
                        view.showErrorResource(R.string.logout_failed);
                    }
                }));
    }

    @Override
    public void destroy() {
        // Stops the pending logout's callbacks from reaching the view after destroy.
        disposables.clear();
    }
}
