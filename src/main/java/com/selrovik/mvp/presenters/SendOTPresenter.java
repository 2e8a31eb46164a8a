/*
 * Drives the one-time-password login screen. On attach it encrypts the session's user id, fetches
 * the customer through the encrypted API, shows the decrypted mobile number and toggles the resend
 * hint. The decrypted customer is kept in a field that resentOtp and verifyOtpLogin reuse, and the
 * code typed by the user reaches them only through setOtp. A verified login payload is decrypted
 * with the session key and written to the session before the view moves to PIN setup, while a
 * server rejection sends the view back to login. Every request is held in one composite disposable
 * that is disposed on detach.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.Customer;
import com.selrovik.api.models.LoginResponse;
import com.selrovik.api.models.OTPRequest;
import com.selrovik.api.models.OTPResponse;
import com.selrovik.api.models.UserId;
import com.selrovik.api.models.UserInfo;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SendOTPContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.Date;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

public class SendOTPresenter implements SendOTPContract.Presenter {

  /**
   * Two clients come from the same connection: this one sends plain Request bodies (resend and
   * verify), the encrypted one sends EncryptedRequest bodies (customer fetch).
   */
  private final ApiService api;
  private final ApiServiceEncrypted encryptedApi;
  private final CompositeDisposable disposables;
  private final AccessPreferences session;
  private final SendOTPContract.View view;
  /**
   * Assigned only in the customer fetch's success path, and set to null there when decryption
   * fails; it is null until that response arrives.
   */
  private Customer customer;
  /**
   * Last value given to setOtp; null until the view calls it, and sent as the login code in both
   * OTP requests.
   */
  private String otp;

  public SendOTPresenter(SendOTPContract.View view, AccessPreferences session) {
    this.session = session;
    this.view = view;
    disposables = new CompositeDisposable();
    encryptedApi =
        AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);

    api =
        AppMain.getApiClient().connectApi().create(ApiService.class);
  }

  /**
   * Writes the logged-in state to the session first and only then asks the view to start PIN
   * creation, so the next screen sees a saved user id, country and PIN lock type.
   */
  private void saveUserInfo(UserInfo userInfo) {
    session.setLoggedIn(true);
    session.setUserId(userInfo.getUserId());
    session.setBranchDefaultCashAccountId(userInfo.getBranchDefaultCashAccountId());
    session.setCountryId(userInfo.getCountryId());
    // Wrapping the current time in a Date and reading it back yields the same epoch milliseconds
    // as System.currentTimeMillis().
    session.setLastLoginTime(new Date(System.currentTimeMillis()).getTime());
    session.setLockType(AccessPreferences.LockType.PIN);
    view.startNewPinActivity();
  }

  /**
   * A null result, such as a failed decryption, or a response without a user is treated as a
   * failed login and routes to the login screen instead of saving anything.
   */
  public void decryptLoginPayload(String payload, String privateKey) {
    LoginResponse r = Tools.decryptObject(privateKey, LoginResponse.class, payload);
    if (r == null || r.getUser() == null) {
      view.startLogin();
      return;
    }
    saveUserInfo(r.getUser());
  }

  @Override
  public void getCustomerByUserId() {
    UserId id = new UserId();
    // The stored numeric id becomes a string (for example 42 becomes "42") before being encrypted
    // with the session key.
    id.setUserId(String.valueOf(session.getUserId()));
    final String payload = Tools.encryptObject(session.getEncryptionKey(), UserId.class, id);

    // A null ciphertext means encryption failed, so the error is shown and no request is sent.
    if (payload == null) {
      view.showError(R.string.get_customer_api_failed);
      return;
    }

    disposables.add(
        encryptedApi.getCustomerByUserId(new EncryptedRequest(payload))
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
              @Override
              protected void onStart() {
                super.onStart();
                view.showProgressBar();
              }

              @Override
              public void onSuccess(SimpleResponse r) {
                view.hideProgressBar();
                if (r.hasError()) {
                  view.showError(r.getErrorMessage());
                  return;
                }

                // Overwrites the cached customer, so a failed decryption here leaves the field
                // null and makes later verification stop at its guard.
                customer = Tools.decryptObject(session.getEncryptionKey(), Customer.class, r.getPayload());
                if (customer == null) {
                  view.showError(R.string.get_customer_api_failed);
                  return;
                }
                // The stored number has no plus sign, so one is added for display, for example
                // "123" becomes "+123".
                view.setMobile("+" + customer.getMobile());

                // The still-encrypted payload is what the session stores, not the decrypted
                // Customer.
                session.saveCustomer(r.getPayload());
                // The null check treats a missing flag as false, hiding the resend hint.
                if (customer.getCanResendOtp() != null && customer.getCanResendOtp()) {
                  view.showResendInfo();
                } else {
                  view.hideResendInfo();
                }
              }

              @Override
              public void onError(Throwable e) {
                view.hideProgressBar();
                view.showError(R.string.get_customer_api_failed);
              }
            }));

  }

  @Override
  public void onViewAttached() {
    getCustomerByUserId();
  }

  @Override
  public void onViewDetached() {
    // RxJava cancels all pending requests here and disposes anything added afterwards at once, so
    // callbacks cannot reach a detached view.
    if (disposables != null) {
      disposables.dispose();
    }
  }

  @Override
  public void resentOtp() {
    // Built entirely from the cached customer's encrypted fields plus the current otp value, so it
    // depends on the customer fetch having succeeded.
    OTPRequest r = new OTPRequest();
    r.setUserId(customer.getEncryptedUserId());
    r.setUserName(customer.getEncryptedUserName());
    r.setLoginOTP(otp);
    r.setOrmResendMobileVeriOtpCounter(customer.getOrmResendMobileVeriOtpCounter());
    r.setEncryptedMobile(customer.getEncryptedMobile());
    r.setEncryptedCountryId(customer.getEncryptedCountryId());
    r.setUserOtpTypeId(1);
    // Sent through the plain client wrapped in Request, with no extra encryption step in this
    // method.
    disposables.add(
        api.resendOtpVerification(
                new Request<>(r))
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<Response<OTPResponse>>() {
              @Override
              protected void onStart() {
                super.onStart();
                view.showProgressBar();
              }

              @Override
              public void onSuccess(Response<OTPResponse> r) {
                view.hideProgressBar();
                if (r.hasError()) {
                  view.showError(r.getErrorMessage());
                  return;
                }

                // An empty payload or an empty result list counts as failure even when the server
                // reported no error.
                if (Tools.empty(r.getPayload()) || Tools.emptyList(
                    r.getPayload().getResult())) {
                  view.showError("resend otp failed");
                  return;
                }

                // Only the first result is read; it decides whether the resend hint stays visible.
                OTPResponse response = r.getPayload().getResult().get(0);
                view.showSuccessMessage("resent otp successfully");
                if (response.getCanResendOtp()) {
                  view.showResendInfo();
                } else {
                  view.hideResendInfo();
                }
              }

              @Override
              public void onError(Throwable e) {
                view.hideProgressBar();
                view.showError("resend otp failed");
              }
            }));
  }

  @Override
  public void setOtp(String otp) {
    this.otp = otp;
  }

  @Override
  public void verifyOtpLogin() {
    // Stops before building a request if the customer fetch has not succeeded or failed to
    // decrypt.
    if (customer == null) {
      view.showError(R.string.get_customer_api_failed);
      return;
    }
    // Carries fewer fields than the resend request: no mobile, country or OTP type id.
    OTPRequest r = new OTPRequest();
    r.setUserId(customer.getEncryptedUserId());
    r.setUserName(customer.getEncryptedUserName());
    r.setLoginOTP(otp);
    r.setOrmResendMobileVeriOtpCounter(customer.getOrmResendMobileVeriOtpCounter());

    // The first argument is a value produced by Tools.encryptValue from two constant strings and
    // sent alongside the request body.
    disposables.add(
        api.loginOtpVerification(
                Tools.encryptValue("KwYCDAEEexBVFoAwQLhIIUg",
                    "loginotpverification"),
                new Request<>(r))
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<retrofit2.Response<SimpleResponse>>() {
              @Override
              protected void onStart() {
                super.onStart();
                view.showProgressBar();
              }

              @Override
              public void onSuccess(retrofit2.Response<SimpleResponse> r) {
                view.hideProgressBar();
                // The observer gets the raw Retrofit response, so an unsuccessful HTTP status or
                // empty body can be routed to login.
                if (!r.isSuccessful() || r.body() == null) {
                  view.startLogin();
                  return;
                }

                if (r.body().hasError()) {
                  view.startLogin();
                  return;
                }
                // Decrypted with the same session key used for the customer fetch; any decryption
                // failure is handled inside decryptLoginPayload.
                decryptLoginPayload(r.body().getPayload(), session.getEncryptionKey());
              }

              @Override
              public void onError(Throwable e) {
                view.hideProgressBar();
                // A transport failure keeps the user on this screen with a message, unlike
                // server-side rejections, which send them to login.
                view.showError("login otp verification failed");
              }
            }));
  }
}
