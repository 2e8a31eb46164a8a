/*
 * Both directions between presenter and screen: the presenter reads the recipient and the operator
 * name from here. It sets the bank and branch, the list of account numbers with its hint,
 * progress, errors, and the result returned when done.
 */
package app.core.mvp.contracts;

import com.selrovik.api.models.Account;
import com.selrovik.selrovik_dev_api.models.Recipient;
import java.util.ArrayList;

/**
 * The bank account screen of a recipient.
 */
public interface BankAccountView {

    void showErrorResId(int resId);

    void showError(String message);

    /**
     * Read by the presenter rather than set by it.
     */
    String getDeliveryOperatorName();

    Recipient getRecipient();

    void showSaveButton();

    void showUpdateAccountDialog(Account account);

    void setBankName(String bankName);

    void setAccountsHint(int resId);

    void setBranchIcon(int resId);

    void setBranchName(String branchName);

    void setAccountsList(ArrayList<String> accountsNumbers);

    void onEmptyAccounts();

    void clearAccounts();

    void hideProgress();

    void showProgress();

    void returnResult();
}
