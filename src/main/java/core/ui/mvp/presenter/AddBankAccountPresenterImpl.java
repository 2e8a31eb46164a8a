/*
 * Adapts the add-bank-account screen to BankAccountPresenterImpl. The inner Screen implements
 * BankAccountView by forwarding each call to AddBankAccountView, and the public methods forward to
 * the wrapped presenter. Screen and the outer class share count, which setAccountsList sets to the
 * size of the last list shown and showUpdateAccountDialog reads. The view must be an Android
 * Context, because Screen passes it to ContextWrapper.
 */
package core.ui.mvp.presenter;

import com.selrovik.api.models.Account;
import com.selrovik.selrovik_dev_api.models.Recipient;

import java.util.ArrayList;

import app.core.mvp.contracts.BankAccountView;
import app.core.mvp.presenters.BankAccountPresenterImpl;
import core.ui.mvp.contract.AddBankAccountPresenter;
import core.ui.mvp.contract.AddBankAccountView;

/**
 * The add-bank-account screen's presenter: the same work as the bank account screen's, told to
 * this screen in its own words; a found account is chosen at once.
 */
public class AddBankAccountPresenterImpl implements AddBankAccountPresenter {
    private final BankAccountPresenterImpl accounts;
    /**
     * Size of the most recent accounts list given to the view; it is 0 until setAccountsList runs.
     */
    private int count;

    public AddBankAccountPresenterImpl(AddBankAccountView view) {
        // The wrapped presenter is built with Screen, so every screen update it makes flows back
        // through the forwarding methods below.
        accounts = new BankAccountPresenterImpl(new Screen(view));
    }

    @Override
    public void start() {
        accounts.start();
    }

    @Override
    public void addAccount(Account account) {
        accounts.addAccount(account);
    }

    @Override
    public void onAccountSelected(int position) {
        accounts.selectAccount(position);
    }

    @Override
    public Account getSelectedAccount() {
        return accounts.getSelectedAccount();
    }

    @Override
    public void saveAccount() {
        accounts.save();
    }

    /** The add-bank-account screen as the bank account screen's presenter talks to it. */
    private class Screen extends android.content.ContextWrapper implements BankAccountView {
        private final AddBankAccountView view;

        Screen(AddBankAccountView view) {
            // The cast throws ClassCastException when the view is not a Context.
            super((android.content.Context) view);
            this.view = view;
        }

        public void showErrorResId(int resId) {
            view.showErrorResId(resId);
        }

        public void showError(String message) {
            view.showError(message);
        }

        public String getDeliveryOperatorName() {
            return view.getDeliveryOperatorName();
        }

        public Recipient getRecipient() {
            return view.getRecipient();
        }

        public void showSaveButton() {
            view.showSaveButton();
        }

        public void showUpdateAccountDialog(Account account) {
            // Instead of showing a dialog, this reloads the accounts, then picks the entry at
            // count in both the spinner and the wrapped presenter. The position used is count as
            // it stands when this runs, which is the size of the last list setAccountsList
            // received.
            accounts.refreshAccounts();
            view.selectAccountAt(count);
            accounts.selectAccount(count);
        }

        public void setBankName(String bankName) {
            view.setBankName(bankName);
        }

        public void setAccountsHint(int resId) {
            view.setAccountsSpinnerHint(resId);
        }

        public void setBranchIcon(int resId) {
            view.setBranchIcon(resId);
        }

        public void setBranchName(String branchName) {
            view.setBranchName(branchName);
        }

        public void setAccountsList(ArrayList<String> accountsNumbers) {
            // Recorded before the spinner gets the data, so showUpdateAccountDialog can pick the
            // matching position.
            count = accountsNumbers.size();
            view.setAccountsSpinnerData(accountsNumbers);
        }

        public void onEmptyAccounts() {
            view.onNoOp();
        }

        public void clearAccounts() {
            view.clearAccountsSpinner();
        }

        public void hideProgress() {
            view.hideProgress();
        }

        public void showProgress() {
            view.showProgress();
        }

        public void returnResult() {
            view.returnSelectedAccount();
        }
    }
}
