/*
 * Contract only; the view reports spinner positions and reads the resulting choice back through
 * getSelectedAccount.
 */
package core.ui.mvp.contract;

import com.selrovik.api.models.Account;

/**
 * The bank accounts a recipient can be paid into, as the add-bank-account screen asks for them.
 */
public interface AddBankAccountPresenter {

    void start();

    void addAccount(Account account);

    /** The spinner's position; 0 is its hint. */
    void onAccountSelected(int position);

    Account getSelectedAccount();

    void saveAccount();
}
