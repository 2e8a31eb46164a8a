/*
 * Drives the dashboard. On attach it resumes a send-money flow saved in AccessPreferences, clears
 * that saved state and starts three background checks; it also offers the view wallet balance,
 * logout, account deletion and notification acknowledgement. Most request bodies are encrypted
 * with the key from AccessPreferences. Each request runs on the io scheduler, reports back on
 * MainThreadScheduler.mainThread(), and is added to one CompositeDisposable that onViewDetached
 * disposes. getWalletBalance, logout and deleteAccount show and hide the progress bar, and the
 * other calls run without it.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.BankBalance;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.CustomerNotification;
import com.selrovik.api.models.DocumentExpireResponse;
import com.selrovik.api.models.LogoutResponse;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.UpdateSystemNotificationRequest;
import com.selrovik.api.models.UserId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.DashboardContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DashboardPresenter implements DashboardContract.Presenter {
  private final DashboardContract.View view;
  private final AccessPreferences accessPreferences;
  /**
   * Shared by every request here, including the logout that deleteAccount starts; disposing it on
   * detach cancels all requests in flight and disposes any added later at once.
   */
  private final CompositeDisposable compositeDisposable;
  private final ApiServiceEncrypted apiServiceEncrypted;
  private final ApiService apiService;

  public DashboardPresenter(DashboardContract.View view, AccessPreferences accessPreferences) {
    this.view = view;
    this.accessPreferences = accessPreferences;
    // Both services come from connectApi(): the encrypted one serves balance, notifications and
    // notification updates, and the plain one serves logout, deletion and the two checks.
    apiServiceEncrypted =
        AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    apiService =
        AppMain.getApiClient().connectApi().create(ApiService.class);
    compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void onViewAttached() {
    view.selectTab(R.id.tab_send_money);

    // These six saved values describe a send flow left pending in AccessPreferences; they are read
    // before the clears below so they can be passed on.
    SendingCountryConfig sendingCountryConfig = accessPreferences.getSendingCountryConfig();
    PayingCountry payingCountry = accessPreferences.getPayingCountry();
    Currency receivingCurrency = accessPreferences.getReceivingCurrency();
    Currency sendingCurrency = accessPreferences.getSendingCurrency();
    CalculateAmountAndFeesResponse amounts = accessPreferences.getCalculateAmountAndFeesResponse();
    AdditionalRemitSubTypeLabels additionalRemitSubTypeLabels = accessPreferences.getAdditionalRemitSubTypeLabels();

    // A flow resumes only when both the config and the paying country exist and the config's
    // country matches the user's current country; otherwise the saved values are just discarded.
    if (sendingCountryConfig != null && payingCountry != null) {
      if (sendingCountryConfig.getCountryId() == accessPreferences.getCountryId()) {
        // remittance sub type 7 goes to the airtime recharge screen
        if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId()
            == 7) {
          view.startAirtimeRechargeActivity(sendingCountryConfig, payingCountry);
        } else {
          // Other sub types need both currencies and the calculated amounts, and if any is missing
          // nothing is launched; missing sub type labels do not block the launch.
          if (!Tools.empty(receivingCurrency)
              && !Tools.empty(sendingCurrency)
              && !Tools.empty(amounts)) {
            view.startSendMoneySelectRecipientAndReasonActivity(
                sendingCountryConfig,
                payingCountry,
                sendingCurrency,
                receivingCurrency,
                amounts,
                additionalRemitSubTypeLabels);
          }
        }
      }
    }

    // Clearing runs whether or not a screen was launched, so a saved flow is resumed at most once.
    accessPreferences.clearSendingCountryConfig();
    accessPreferences.clearPayingCountry();
    accessPreferences.clearReceivingCurrency();

    accessPreferences.clearSendingCurrency();
    accessPreferences.clearCalculateAmountAndFeesResponse();
    accessPreferences.clearAdditionalRemitSubTypeLabels();

    // The three checks start together and none waits on another, so their dialogs and errors can
    // appear in any order.
    getCustomerNotifications();
    checkMaintenanceMode();
    checkDocumentIsExpired();
  }

  @Override
  public void onViewDetached() {
    if (!Tools.empty(compositeDisposable)) compositeDisposable.dispose();
  }

  @Override
  public void getWalletBalance() {
    // Sends an encrypted SystemId; the reply payload is decrypted into a BankBalance with the same
    // key.
    compositeDisposable.add ((Disposable)
        apiServiceEncrypted
            .getCustomerBalance(new EncryptedRequest(Tools.encryptObject(accessPreferences.getEncryptionKey(), SystemId.class, new SystemId())))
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
                  public void onSuccess(SimpleResponse simpleResponse) {
                    view.hideProgressBar();

                    // A server error shows its own message, and no decryption is attempted.
                    if (simpleResponse.hasError()) {
                      view.showError(simpleResponse.getErrorMessage());
                      return;
                    }

                      BankBalance bankBalance = Tools.decryptObject(accessPreferences.getEncryptionKey(), BankBalance.class, simpleResponse.getPayload());

                      // An empty decrypted balance is reported as an internal server error.
                      if (Tools.empty(bankBalance)) {
                          view.showError(R.string.error_internal_server);
                          return;
                      }

                    // Without an account number nothing follows the hidden progress bar; with one,
                    // the payment transactions screen opens with the flag set to true.
                    if (!Tools.empty(bankBalance.getCustomerAccountNumber())) view.startPaymentTransactions(bankBalance.getCustomerAccountNumber(), true);
                  }

                  @Override
                  public void onError(Throwable e) {
                    view.hideProgressBar();
                    view.showError(R.string.error_internal_server);
                  }
                }));
  }

  @Override
  public void logout() {
    // Encryption is checked before sending: an empty result shows logout_failed and no request is
    // made.
    String encryptedToken = Tools.encryptObject(accessPreferences.getEncryptionKey(), SystemId.class, new SystemId());

    if (Tools.empty(encryptedToken)) {
      view.showError(R.string.logout_failed);
      return;
    }

    compositeDisposable.add((Disposable)
        apiService
            .logout(new EncryptedRequest(encryptedToken))
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribeWith(
                new io.reactivex.observers.DisposableSingleObserver<Response<LogoutResponse>>() {
                  @Override
                  protected void onStart() {
                    super.onStart();
                    view.showProgressBar();
                  }

                  @Override
                  public void onSuccess(Response<LogoutResponse> response) {
                    view.hideProgressBar();

                    // A server-side error shows its message and leaves the session in place.
                    if (response.hasError()) {
                      view.showError(response.getErrorMessage());
                      return;
                    }

                    // Success needs a payload with a non-empty result list; anything less counts
                    // as a failed logout and keeps the session.
                    if (Tools.empty(response.getPayload())
                        || Tools.emptyList(response.getPayload().getResult())) {
                      view.showError(R.string.logout_failed);
                      return;
                    }

                    // The session is cleared before the main screen is started, so local session
                    // data is gone before that screen opens.
                    accessPreferences.clearSession();
                    view.startMainActivity();
                  }

                  @Override
                  public void onError(Throwable e) {
                    view.hideProgressBar();
                    view.showError(R.string.logout_failed);
                  }
                }));
  }

  @Override
  public void deleteAccount() {
    // Unlike the other calls here, the body is a plain Request around a new SystemId rather than
    // an encrypted one, so no encryption step comes first.
    compositeDisposable.add((Disposable)
         apiService
            .deleteAccount(new Request<>(new SystemId()))
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribeWith(
                new io.reactivex.observers.DisposableSingleObserver<Response<String>>() {
                  @Override
                  protected void onStart() {
                    super.onStart();
                    view.showProgressBar();
                  }

                  @Override
                  public void onSuccess(Response<String> response) {
                    view.hideProgressBar();

                    if (response.hasError()) {
                      view.showError(response.getErrorMessage());
                      return;
                    }

                    // As in logout, an empty payload or result list counts as failure.
                    if (Tools.empty(response.getPayload())
                        || Tools.emptyList(response.getPayload().getResult())) {
                      view.showError(R.string.delete_account_failed);
                      return;
                    }

                      // The first result string is shown as the success message, and then logout
                      // runs as a second request in the same composite; its own checks decide
                      // whether the session is cleared.
                      view.showSuccess(response.getPayload().getResult().get(0));
                      logout();
                  }

                  @Override
                  public void onError(Throwable e) {
                    view.hideProgressBar();
                    view.showError(R.string.delete_account_failed);
                  }
                }));
  }

  @Override
  public void checkMaintenanceMode() {
      compositeDisposable.add((Disposable)
              apiService.checkMaintenanceMode(new EncryptedRequest(Tools.encryptObject(accessPreferences.getEncryptionKey(), SystemId.class, new SystemId())))
              .subscribeOn(Schedulers.io())
              .observeOn(MainThreadScheduler.mainThread())
              .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                  @Override
                  protected void onStart() {
                      super.onStart();
                  }

                  @Override
                  public void onSuccess(SimpleResponse response) {
                      // Only an error whose code from Tools.isErrorExist is 1004 reaches the user;
                      // other error codes are not shown.
                      if (response.hasError() && Tools.isErrorExist(response.getError()) == 1004) view.showError(response.getErrorMessage());
                  }

                  @Override
                  public void onError(Throwable e) {

                  }
              }));
  }

  @Override
  public void checkDocumentIsExpired () {
      compositeDisposable.add((Disposable)
                              apiService.checkDocumentExpired(new EncryptedRequest(Tools.encryptObject(accessPreferences.getEncryptionKey(), SystemId.class, new SystemId())))
                                      .subscribeOn(Schedulers.io())
                                      .observeOn(MainThreadScheduler.mainThread())
                                      .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                                          @Override
                                          public void onSuccess(SimpleResponse response) {
                                              // A server error is shown even though this runs as a
                                              // background check on attach.
                                              if (response.hasError()) {
                                                  view.showError(response.getErrorMessage());
                                                  return;
                                              }

                                              // An empty payload means there is nothing to report.
                                              if (Tools.empty(response.getPayload())) return;

                                              DocumentExpireResponse documentExpireResponse = Tools.decryptObject(accessPreferences.getEncryptionKey(), DocumentExpireResponse.class, response.getPayload());

                                              // The dialog appears only when the decrypted
                                              // response is present and flags a document as
                                              // expiring; its title is a fixed string, and the
                                              // message comes from the server.
                                              if (!Tools.empty(documentExpireResponse) && documentExpireResponse.getDocumentExpiring()) view.showDocumentExpireDialog("Document Updates", documentExpireResponse.getMessage());
                                          }

                                          @Override
                                          public void onError(Throwable e) {

                                          }
                                      }));
  }

  @Override
  public void getCustomerNotifications() {
    // The user id from AccessPreferences is sent in its String form inside an encrypted UserId.
    UserId userId = new UserId();
    userId.setUserId(String.valueOf(accessPreferences.getUserId()));

      String encryptedData = Tools.encryptObject(accessPreferences.getEncryptionKey(), UserId.class, userId);

      // A failed encryption shows the notifications error and skips the request.
      if (Tools.empty(encryptedData)) {
          view.showError(R.string.error_customer_notifications);
          return;
      }

    compositeDisposable.add(
        (Disposable)apiServiceEncrypted .getCustomerNotifications(new EncryptedRequest(encryptedData))
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
              @Override
              public void onSuccess(SimpleResponse response) {
                if (response.hasError()) {
                  view.showError(response.getErrorMessage());
                  return;
                }

                // The payload decrypts to a list of notifications with the same key, and an empty
                // list ends the handler quietly.
                ArrayList<CustomerNotification> notificationList = Tools.decryptArrayObject(accessPreferences.getEncryptionKey(), CustomerNotification.class, response.getPayload());

                if (Tools.emptyList(notificationList)) return;

                // Each notification that is not expired and has no read time gets its own dialog,
                // so one reply can open several; expired or already read ones are skipped.
                for (CustomerNotification customerNotification : notificationList) {
                  if (!customerNotification.isExpired()) {
                    if (Tools.empty(customerNotification.getReadAt()))
                      view.showCustomerNotificationDialog(customerNotification.getSubject(), customerNotification.getMessage(), customerNotification.getSystemNotificationId());
                  }
                }

              }

              @Override
              public void onError(Throwable e) {
                view.showError(R.string.error_customer_notifications);
              }
            }));
  }

  @Override
  public void updateSystemNotification(int id) {
      // Acknowledges notification id with the status "RECEIVED"; a failed encryption stops before
      // any request is made.
      String encryptedClass = Tools.encryptObject(accessPreferences.getEncryptionKey(), UpdateSystemNotificationRequest.class, new UpdateSystemNotificationRequest(id, "RECEIVED"));

      if (Tools.empty(encryptedClass)) {
          view.showError(R.string.error_update_system_notification);
          return;
      }

    compositeDisposable.add(
            (Disposable)apiServiceEncrypted.updateSystemNotification(new EncryptedRequest(encryptedClass))
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
              @Override
              public void onSuccess(SimpleResponse simpleResponse) {
                // Success makes no view call; only a server error or a network failure reaches the
                // user.
                if (simpleResponse.hasError()) view.showError(simpleResponse.getErrorMessage());
              }

              @Override
              public void onError(Throwable e) {
                view.showError(R.string.error_update_system_notification);
              }
            }));
  }
}
