/*
 * Runs two encrypted calls for a bank ID verification screen and passes their results to the view
 * on the main thread. onViewCreated fetches the banks. selectBankId remembers the bank, asks the
 * server to start a verification and opens the verificationUrl it returns. onSlideCompleted
 * repeats that request with the remembered bank. Every request body is encrypted, and every
 * payload decrypted, with the key read from the stored preferences at that moment, and all
 * subscriptions share one CompositeDisposable that onViewDestroyed clears.
 */
package app.common.mvp.presenters;

import android.content.Context;

import com.google.gson.JsonObject;
import com.selrovik.api.models.BankId;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import app.common.mvp.contracts.IdVerificationPresenter;
import app.common.mvp.contracts.IdVerificationView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;
import scheduler.MainThreadScheduler;

/**
 * Lists the banks offering bank ID verification (getbankids) and starts a verification with the
 * chosen one (initiatebankidverification), whose page the view opens.
 */
public class IdVerificationPresenterImpl implements IdVerificationPresenter {
    private final IdVerificationView view;
    private final AccessPreferences preferences;
    private final ApiServiceEncrypted api;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until a bank is chosen, and read by onSlideCompleted.
     */
    private BankId selected;

    public IdVerificationPresenterImpl(IdVerificationView view) {
        this.view = view;
        // The view must also be a Context, such as an activity, or this cast throws
        // ClassCastException. Only its application context reaches the preferences.
        preferences = new AccessPreferences(((Context) view).getApplicationContext());
        api = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void onViewCreated() {
        view.showProgress();
        // The request body is a SystemId built with its default constructor, encrypted with the
        // stored key.
        String body = Tools.encryptObject(preferences.getEncryptionKey(), SystemId.class, new SystemId());
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // because both callbacks call into the view.
        disposables.add(api.getBankIds(new EncryptedRequest(body))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgress();
                        // An error response skips decryption and leaves banks null.
                        // Tools.emptyList then decides between the failure message and showing the
                        // list.
                        ArrayList<BankId> banks = response.hasError() ? null
                                : Tools.decryptArrayObject(preferences.getEncryptionKey(), BankId.class, response.getPayload());
                        if (Tools.emptyList(banks)) view.showMessage(R.string.bank_ids_failed);
                        else view.showBankIds(banks);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden on failure too, before the same failure message a bad
                        // response gives.
                        view.hideProgress();
                        view.showMessage(R.string.bank_ids_failed);
                    }
                }));
    }

    @Override
    public void selectBankId(BankId bankId) {
        // Stored before the request goes out, so a failed start still leaves this bank for
        // onSlideCompleted to retry.
        selected = bankId;
        String body = Tools.encryptObject(preferences.getEncryptionKey(), BankId.class, bankId);
        view.showProgress();
        disposables.add(api.initiateBankIdVerification(new EncryptedRequest(body))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgress();
                        JsonObject started = response.hasError() ? null
                                : Tools.decryptObject(preferences.getEncryptionKey(), JsonObject.class, response.getPayload());
                        // Success needs a payload that decrypts and holds a verificationUrl key. A
                        // response without that key shows the same failure message as an error
                        // response or a network error.
                        if (started == null || !started.has("verificationUrl")) view.showMessage(R.string.bank_id_verification_failed);
                        else view.openVerificationUrl(started.get("verificationUrl").getAsString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.showMessage(R.string.bank_id_verification_failed);
                    }
                }));
    }

    @Override
    public void onSlideCompleted() {
        // If no bank was chosen, the user is asked to pick one. Otherwise the whole start request
        // is sent again, including a fresh progress indicator.
        if (selected == null) view.showMessage(R.string.select_bank_id);
        else selectBankId(selected);
    }

    @Override
    public void onViewDestroyed() {
        // clear disposes every pending request, so their callbacks no longer reach the view, and
        // leaves the container usable if the view is created again.
        disposables.clear();
    }
}
