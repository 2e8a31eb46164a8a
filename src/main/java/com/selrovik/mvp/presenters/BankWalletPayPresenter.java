/*
 * Backs a wallet payment screen that compares the customer's bank balance with the total cost of a
 * transfer. From there the user can pay, add money, or open a bank account first. onViewAttached
 * copies the country, currencies and fee calculation from the view, then starts the wallet fee
 * request and the funding-method request. A successful fee reply replaces feeCalculation and
 * chains getCustomerByUserId, then changeButton, then getBalance, then decryptBalancePayload, then
 * populate; each link runs only if the one before it succeeded. The isNew and isAdd flags left by
 * changeButton and populate decide what clickOnContinue does.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.BankBalance;
import com.selrovik.api.models.BankFundMethod;
import com.selrovik.api.models.BankPayment;
import com.selrovik.api.models.BankPaymentStatus;
import com.selrovik.api.models.CalculateAmountAndFeesRequest;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.TopUpReq;
import com.selrovik.api.models.UserId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankWalletPayContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

public class BankWalletPayPresenter implements BankWalletPayContract.Presenter {
    private final BankWalletPayContract.View view;
    private final AccessPreferences session;
    private final ApiServiceEncrypted apiService;
    private final CompositeDisposable disposables;
    /**
     * Seeded from the view on attach and replaced by each successful fee reply. Its local send
     * amount feeds the fee request, and its local total is compared with the available balance in
     * populate.
     */
    private CalculateAmountAndFeesResponse feeCalculation;
    /**
     * These three are read from the view on attach and dereferenced by calculateAmountFeeRequest,
     * so they must be set before any fee request is made.
     */
    private Currency sendingCurrency;
    private Currency receivingCurrency;
    private PayingCountry payingCountry;
    private Customer customer;
    /**
     * Stays null until a balance payload is decrypted; populate shows an error when it is empty.
     */
    private BankBalance bankBalance;
    /**
     * isAdd is set by populate() from the balance, again after a top-up; isNew only by
     * changeButton(), and nothing sets it back to false.
     */
    private boolean isAdd;
    private boolean isNew;

    public BankWalletPayPresenter(BankWalletPayContract.View view, AccessPreferences session) {
        this.view = view;
        this.session = session;
        disposables = new CompositeDisposable();
        apiService = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    /**
     * Builds fresh Currency objects holding only the code and USD exchange rate, instead of
     * passing the view's currency objects on. The amount comes from the current feeCalculation, so
     * the first request uses the figures handed over by the view. payingCountry must already have
     * a selected remittance type and subtype, or these getters are called on whatever they return.
     */
    @Override
    public CalculateAmountAndFeesRequest calculateAmountFeeRequest() {
        CalculateAmountAndFeesRequest requestBody = new CalculateAmountAndFeesRequest();
        Currency sendCurrency = new Currency();
        sendCurrency.setCurrencyCode(sendingCurrency.getCurrencyCode());
        sendCurrency.setExchangeRateUsd(sendingCurrency.getExchangeRateUsd());
        Currency payCurrency = new Currency();
        payCurrency.setCurrencyCode(receivingCurrency.getCurrencyCode());
        payCurrency.setExchangeRateUsd(receivingCurrency.getExchangeRateUsd());
        requestBody.setUserId(session.getUserId());
        requestBody.setsCountryId(session.getCountryId());
        requestBody.setpCountryId(payingCountry.getCountryId());
        requestBody.setRemittanceTypeId(payingCountry.getSelectedRemittanceType().getRemittanceTypeId());
        requestBody.setRemittanceSubTypeId(payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId());
        requestBody.setsCurrency(sendCurrency);
        requestBody.setpCurrency(payCurrency);
        requestBody.setAmount(feeCalculation.getSendAmountLocalCurrency());
        requestBody.setDirection("send");
        return requestBody;
    }

    @Override
    public void changeButton() {
        // A customer with no bank customer id, no account state, or an account state of "pending"
        // or "disabled" (ignoring case) is treated as having no account. The screen then shows
        // zero balances and an open-bank button, and no balance request is made. For example,
        // state "Disabled" takes this branch. Any other non-empty state with a bank customer id
        // goes on to getBalance.
        if (Tools.empty(customer.getBankCustomerId()) || Tools.empty(customer.getBankAccountState())
                || customer.getBankAccountState().equalsIgnoreCase("pending")
                || customer.getBankAccountState().equalsIgnoreCase("disabled")) {
            view.changeButton(R.string.open_bank_txt, R.drawable.ic_header_accounts);
            view.changeWaBalance("0.0 USD");
            view.setCurrentBalance("Current balance 0.0 USD");
            isNew = true;
            view.showScreen();
        } else {
            getBalance();
        }
    }

    @Override
    public void clickOnContinue() {
        // isNew is checked first and is never cleared, so once it is set, continue always opens an
        // account, whatever a later balance would show.
        if (isNew) {
            view.openAccount();
        } else if (isAdd) {
            view.showBottomSheetDialog();
        } else {
            view.startPay(feeCalculation);
        }
    }

    /**
     * Decrypts the balance payload with the session key; populate then checks whether the
     * decryption produced anything.
     */
    @Override
    public void decryptBalancePayload(String cpount) {
        bankBalance = Tools.decryptObject(session.getEncryptionKey(), BankBalance.class, cpount);
        populate();
    }

    @Override
    public void getBalance() {
        // The balance request body is a new SystemId encrypted with the session key; this code
        // sets no fields on it.
        disposables.add(
                apiService.getCustomerBalance(new EncryptedRequest(Tools.encryptObject(session.getEncryptionKey(), SystemId.class, new SystemId())))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onSuccess(SimpleResponse response) {
                                view.hideProgressBar();
                                if (response.hasError()) {
                                    view.showError(response.getErrorMessage());
                                    return;
                                }
                                decryptBalancePayload(response.getPayload());
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                view.showError(R.string.error_internal_server);
                            }
                        })
        );
    }

    /**
     * A failure here only hides the progress bar, so the screen gets no error message from this
     * request.
     */
    public void getBankFundMethods() {
        disposables.add(
                apiService.getBankFundMethods()
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onSuccess(SimpleResponse response) {
                                view.hideProgressBar();
                                if (response.hasError()) {
                                    view.showError(response.getErrorMessage());
                                    return;
                                }
                                view.setFundMethods(Tools.decryptArrayObject(session.getEncryptionKey(), BankFundMethod.class, response.getPayload()));
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                            }
                        })
        );
    }

    @Override
    public void getCustomerByUserId() {
        UserId user = new UserId();
        user.setUserId(String.valueOf(session.getUserId()));
        String encryptionText = Tools.encryptObject(session.getEncryptionKey(), UserId.class, user);
        if (Tools.empty(encryptionText)) {
            view.showError(R.string.get_customer_api_failed);
            return;
        }
        EncryptedRequest encryptedRequest = new EncryptedRequest(encryptionText);
        disposables.add(
                apiService.getCustomerByUserId(encryptedRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onSuccess(SimpleResponse response) {
                                view.hideProgressBar();
                                if (response.hasError()) {
                                    view.showError(response.getErrorMessage());
                                    return;
                                }
                                customer = Tools.decryptObject(session.getEncryptionKey(), Customer.class, response.getPayload());
                                if (Tools.empty(customer)) {
                                    view.showError(R.string.get_customer_api_failed);
                                    return;
                                }
                                session.saveCustomer(response.getPayload());
                                changeButton();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                view.showError(R.string.get_customer_api_failed);
                            }
                        })
        );
    }

    @Override
    public void getWalletServiceFee() {
        disposables.add(
                apiService.getWalletServiceFee(new Request<>(calculateAmountFeeRequest()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onSuccess(SimpleResponse response) {
                                view.hideProgressBar();
                                if (response.hasError()) {
                                    view.showError(response.getErrorMessage());
                                    return;
                                }
                                // The decrypted reply replaces feeCalculation, so the balance
                                // check in populate uses the server's total rather than the one
                                // passed in by the view.
                                feeCalculation = Tools.decryptObject(session.getEncryptionKey(), CalculateAmountAndFeesResponse.class, response.getPayload());
                                if (Tools.empty(feeCalculation)) {
                                    view.showError(R.string.error_fetch_wallet_details);
                                    return;
                                }
                                // The customer fetch is only started here. The four labels below
                                // are filled at once from the new figures, each rounded and
                                // suffixed with " USD", before that fetch returns.
                                getCustomerByUserId();
                                view.changeYouSend(Tools.round(feeCalculation.getSendAmountUSD()) + " USD");
                                view.changeOldFee(Tools.round(feeCalculation.getOldServiceFeeUSD()) + " USD");
                                view.changeNewFee(Tools.round(feeCalculation.getServiceFeeUSD()) + " USD");
                                view.changeTotBalance(Tools.round(feeCalculation.getTotalAmountLocalCurrency()) + " USD");
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                view.showError(R.string.error_fetch_wallet_details);
                            }
                        })
        );
    }

    @Override
    public void initAchTopUp(BankPayment bankPayment) {
        // An empty encryption result shows the payment-failed error and sends nothing.
        String encryptionText = Tools.encryptObject(session.getEncryptionKey(), BankPayment.class, bankPayment);
        if (Tools.empty(encryptionText)) {
            view.showError(R.string.make_payment_api_failed);
            return;
        }
        EncryptedRequest encryptedRequest = new EncryptedRequest(encryptionText);
        disposables.add(
                apiService.initCustomerPayments(encryptedRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onSuccess(SimpleResponse response) {
                                view.hideProgressBar();
                                if (response.hasError()) {
                                    view.showError(response.getErrorMessage());
                                    return;
                                }
                                // Success passes three values to the status screen: the decrypted
                                // status, the rounded amount from the request, and the recipient's
                                // ACH account number.
                                view.startBankPaymentStatusActivity(
                                        Tools.decryptObject(session.getEncryptionKey(), BankPaymentStatus.class, response.getPayload()),
                                        Tools.round(bankPayment.getAmount()),
                                        bankPayment.getRecipientAccount().getAchAccountNumber()
                                );
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                view.showError(R.string.make_payment_api_failed);
                            }
                        })
        );
    }

    @Override
    public void initTopUp(String paymentToken, String amount) {
        // Builds a DEBIT top-up in USD from the card token and the amount text. The cardholder zip
        // comes from the customer's post code, so the customer must already have been fetched.
        TopUpReq bankPayment = new TopUpReq();
        bankPayment.setPaymentType("DEBIT");
        bankPayment.setPaymentToken(paymentToken);
        // Double.valueOf parses the text as given: "12.5" becomes 12.5, while text that is not a
        // number, such as "abc", throws NumberFormatException before any request is made.
        bankPayment.setAmount(Double.valueOf(amount));
        bankPayment.setCurrency("USD");
        bankPayment.setCardholderZip(customer.getPostCode());
        String encryptionText = Tools.encryptObject(session.getEncryptionKey(), TopUpReq.class, bankPayment);
        // Unlike the other requests, an empty encryption result returns here without showing any
        // error.
        if (Tools.empty(encryptionText)) {
            return;
        }
        EncryptedRequest encryptedRequest = new EncryptedRequest(encryptionText);
        disposables.add(
                apiService.initTopUp(encryptedRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onSuccess(SimpleResponse response) {
                                view.hideProgressBar();
                                if (response.hasError()) {
                                    view.showError(response.getErrorMessage());
                                    return;
                                }
                                // A card top-up has no ACH recipient, so null is passed where
                                // initAchTopUp passes the account number.
                                view.startBankPaymentStatusActivity(
                                        Tools.decryptObject(session.getEncryptionKey(), BankPaymentStatus.class, response.getPayload()),
                                        Tools.round(bankPayment.getAmount()),
                                        null
                                );
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                view.showError(R.string.make_payment_api_failed);
                            }
                        })
        );
    }

    @Override
    public void onViewAttached() {
        // The view's values are stored before getWalletServiceFee, because that method builds its
        // request body from them synchronously.
        payingCountry = view.getPayingCountry();
        sendingCurrency = view.getSendingCurrency();
        receivingCurrency = view.getReceivingCurrency();
        feeCalculation = view.getCalculateAmountAndFeesResponse();
        getWalletServiceFee();
        getBankFundMethods();
    }

    @Override
    public void onViewDetached() {
        // Disposing cancels every pending request. A disposed CompositeDisposable also disposes
        // anything added to it later, so requests made after detaching are cancelled immediately.
        if (Tools.empty(disposables)) {
            return;
        }
        disposables.dispose();
    }

    @Override
    public void populate() {
        // An empty balance shows an error and returns before showScreen, so the balance labels are
        // never filled.
        if (Tools.empty(bankBalance)) {
            view.showError(R.string.error_fetch_country_states);
            return;
        }
        view.showScreen();
        view.changeWaBalance(Tools.round(bankBalance.getAvailableBalance()) + " " + bankBalance.getCurrency());
        view.setCurrentBalance("Current balance " + Tools.round(bankBalance.getCurrentBalance()) + " " + bankBalance.getCurrency());

        // Equal amounts count as enough. For example, an available balance of 120.00 against a
        // total of 105.50 shows pay now and clears isAdd. An available balance of 80.00 against
        // the same total shows the insufficient-funds message and the add-money button, and sets
        // isAdd.
        if (bankBalance.getAvailableBalance() >= feeCalculation.getTotalAmountLocalCurrency()) {
            view.changeButton(R.string.pay_now, R.drawable.ic_send_money);
            isAdd = false;
        } else {
            view.showAddMoneyInSufficientMsg();
            view.changeButton(R.string.add_money, R.drawable.ic_add_money);
            isAdd = true;
        }
    }
}
