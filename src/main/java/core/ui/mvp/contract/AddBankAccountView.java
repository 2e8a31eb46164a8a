/*
 * Screen operations that AddBankAccountPresenterImpl drives through its adapter. That adapter also
 * casts the implementing object to an Android Context, so only a Context may implement this
 * interface.
 */
package core.ui.mvp.contract;

import com.selrovik.selrovik_dev_api.models.Recipient;
import java.util.ArrayList;

/**
 * The add-bank-account screen of a recipient.
 */
public interface AddBankAccountView {

    String getDeliveryOperatorName();

    void setBankName(String name);

    void setBranchName(String name);

    void selectAccountAt(int position);

    void setAccountsSpinnerData(ArrayList<String> accounts);

    void setAccountsSpinnerHint(int accountsHintId);

    void showSaveButton();

    void showErrorResId(int messageResId);

    void showError(String reason);

    void returnSelectedAccount();

    void clearAccountsSpinner();

    /**
     * Called when the bank account presenter reports an empty account list.
     */
    void onNoOp();

    Recipient getRecipient();

    void hideProgress();

    void showProgress();

    void setBranchIcon(int res);
}
