/*
 * Defines bank cash-out: the View supplies the balance and amount, shows balances, an account
 * picker and the pay button, and starts payment or support screens. The Presenter calculates the
 * amount, loads bank accounts, records the chosen account and starts the payment call.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.BankBalance;
import com.selrovik.api.models.BankCustomerAccount;
import com.selrovik.api.models.BankPayment;

import java.util.ArrayList;

public interface BankCashOutContract {
    interface View extends BaseContract.View {
        BankBalance getBankBalance();

        void setBalance(String balance);

        void setCurrentBalance(String balanceCurAmount);

        void showPayButton();

        void startPay(BankPayment bankPayment);

        void hidePayButton();

        String getAmount();

        void showError(String message);

        void showError(int messageId);

        void showBankAccounts();

        void initAccountList(ArrayList<String> accountList);

        void setSelectedAccount(String account);

        /**
         * Opens the support web view for the given bank customer account.
         */
        void startAppSupportWebView(BankCustomerAccount accounts);

        void showWarning(String message);
    }

    interface Presenter extends BaseContract.Presenter {
        void callPayment();

        void calculateAmount();

        void getBankAccounts();

        /**
         * Position is an index into the list passed to initAccountList.
         */
        void setSelectedAccount(int position);

        void callAppSupportWebView();
    }
}
