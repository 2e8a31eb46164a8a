/*
 * Started by start, it lists the recipient's accounts, lets the screen pick or add one, and saves
 * the choice.
 */
package app.core.mvp.contracts;

import com.selrovik.api.models.Account;

/**
 * The bank accounts a recipient can be paid into: those on file and the ones added here, each
 * checked with the payout partner.
 */
public interface BankAccountPresenter {

    void start();

    void refreshAccounts();

    /** The spinner's position; 0 is its hint. */
    void selectAccount(int position);

    void addAccount(Account account);

    Account getSelectedAccount();

    void save();
}
