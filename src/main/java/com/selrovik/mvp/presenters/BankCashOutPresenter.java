/*
 * Drives a bank cash-out screen. On attach it takes the balance from the view, shows the available
 * and current balance, and loads the user's bank accounts through the encrypted API. Picking an
 * account by list position stores it and re-runs the amount check. That check shows the pay button
 * only when an account is chosen and the typed amount passes every check. callPayment builds a USD
 * payment to the selected account's ACH numbers and hands it to the view. setSelectedAccount
 * relies on getBankAccounts having loaded the list, and calculateAmount relies on onViewAttached
 * having set bankBalance.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.BankBalance;
import com.selrovik.api.models.BankCustomerAccount;
import com.selrovik.api.models.BankPayment;
import com.selrovik.api.models.BankRecipientAccount;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankCashOutContract;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

public class BankCashOutPresenter implements BankCashOutContract.Presenter {
    private final BankCashOutContract.View view;
    private final ApiServiceEncrypted apiService;
    private final CompositeDisposable disposables;
    private final AccessPreferences session;
    private BankBalance bankBalance;
    ArrayList<BankCustomerAccount> bankCustomerAccounts;
    BankCustomerAccount bankCustomerAccount;

    public BankCashOutPresenter(BankCashOutContract.View view, AccessPreferences session) {
        this.view = view;
        this.session = session;
        this.disposables = new CompositeDisposable();
        apiService = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void calculateAmount() {
        // Hiding first means every early return below leaves the pay button hidden; it reappears
        // only when all checks pass.
        view.hidePayButton();
        if (bankCustomerAccount == null) {
            view.showWarning("Please select Account");
            return;
        }
        // The pattern accepts digits with an optional fractional part, so "12.50" passes but "-5",
        // ".5" or "1e3" return quietly. Testing it before parseDouble keeps malformed text from
        // throwing.
        if (Tools.empty(view.getAmount()) || !view.getAmount().matches("\\d+(\\.\\d+)?") || Tools.empty(Double.parseDouble(view.getAmount())))
            return;
        // Compared against the available balance, not the current one: with 100.0 available, "100"
        // passes and "100.01" warns.
        if (bankBalance.getAvailableBalance() < Double.parseDouble(view.getAmount())) {
            view.showWarning("Should be less than or equal to wallet balance");
            return;
        }
        view.showPayButton();

    }

    @Override
    public void callAppSupportWebView() {
        view.startAppSupportWebView(bankCustomerAccount);
    }

    @Override
    public void callPayment() {
        BankPayment bankPayment = new BankPayment();
        BankRecipientAccount bankRecipientAccount = new BankRecipientAccount();
        bankRecipientAccount.setAchAccountNumber(bankCustomerAccount.getAchAccountNumber());
        bankRecipientAccount.setAchRoutingNumber(bankCustomerAccount.getAchRoutingNumber());
        bankPayment.setRecipientAccount(bankRecipientAccount);
        bankPayment.setFullName(bankCustomerAccount.getFullName());
        bankPayment.setCurrency("USD");
        // The amount is parsed again from the view at pay time instead of being stored by
        // calculateAmount.
        bankPayment.setAmount(Double.parseDouble(view.getAmount()));
        view.startPay(bankPayment);
    }

    @Override
    public void getBankAccounts() {
        disposables.add(apiService.getBankAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {
                        view.hideProgressBar();
                        if (simpleResponse.hasError()) {
                            view.showError(simpleResponse.getErrorMessage());
                            return;
                        }
                        // The payload is decrypted with the session key and replaces any earlier
                        // list. setSelectedAccount indexes into this list.
                        bankCustomerAccounts = Tools.decryptArrayObject(session.getEncryptionKey(), BankCustomerAccount.class, simpleResponse.getPayload());
                        if (Tools.emptyList(bankCustomerAccounts)) {
                            view.setSelectedAccount("No Account Available");
                            return;
                        }
                        ArrayList<String> list = new ArrayList<>();
                        for (BankCustomerAccount bankCustomerAccount : bankCustomerAccounts) {
                            list.add(bankCustomerAccount.getAchAccountNumber());
                        }
                        // Account numbers are added in the same order as bankCustomerAccounts, so
                        // a picker position maps straight to an index there.
                        view.initAccountList(list);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }
                }));
    }

    @Override
    public void onViewAttached() {
        bankBalance = view.getBankBalance();
        view.setBalance((Tools.round(bankBalance.getAvailableBalance())) + " " + bankBalance.getCurrency());
        view.setCurrentBalance("Current balance " + Tools.round(bankBalance.getCurrentBalance()) + " " + bankBalance.getCurrency());
        // Runs after bankBalance is assigned, so any later calculateAmount call has a balance to
        // compare against.
        getBankAccounts();
    }

    @Override
    public void onViewDetached() {

    }


    @Override
    public void setSelectedAccount(int position) {
        // The position must come from the list given to initAccountList, and the accounts must
        // already have loaded.
        bankCustomerAccount = bankCustomerAccounts.get(position);
        view.setSelectedAccount(bankCustomerAccount.getAchAccountNumber());
        calculateAmount();
    }
}
