/*
 * Keeps an in-memory list of the recipient's bank accounts for a picker, seeded from the
 * recipient's stored account. Picking an entry and verifying a new account both set the selected
 * account, which save and getSelectedAccount rely on. addAccount finds the recipient country's
 * code in the profile's countries and sends it with the typed number for verification on the io
 * scheduler. On the main thread it then appends the verified account and selects it.
 */
package app.core.mvp.presenters;

import android.content.Context;

import com.selrovik.api.models.Account;
import com.selrovik.api.models.AccountVerificationRequest;
import com.selrovik.api.models.Country;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.Recipient;

import java.util.ArrayList;

import app.core.mvp.contracts.BankAccountPresenter;
import app.core.mvp.contracts.BankAccountView;
import app.core.util.RecipientAccounts;
import app.core.util.RemittanceLookups;
import app.core.util.SenderProfile;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

/**
 * The recipient's bank accounts: the one on file, and any the sender adds, found first with the
 * payout partner in the recipient's country (ormaccountverification), which names the holder for
 * the sender to confirm. Save hands the chosen account back.
 */
public class BankAccountPresenterImpl implements BankAccountPresenter {
    private final BankAccountView view;
    private final RecipientAccounts server;
    private final SenderProfile profile;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Lives only as long as the presenter. start adds the recipient's stored number, and
     * addAccount appends verified ones.
     */
    private final ArrayList<Account> accounts = new ArrayList<>();
    private Account selected;

    public BankAccountPresenterImpl(BankAccountView view) {
        this.view = view;
        server = new RecipientAccounts((Context) view);
        profile = new SenderProfile((Context) view);
    }

    @Override
    public void start() {
        view.hideProgress();
        view.setBankName(view.getDeliveryOperatorName());
        view.setAccountsHint(R.string.select_account);
        Recipient recipient = view.getRecipient();
        // Only a non-empty stored account number seeds the list, with the recipient's name as the
        // holder.
        if (recipient != null && recipient.getpBankAccountNumber() != null && !recipient.getpBankAccountNumber().isEmpty()) {
            accounts.add(new Account(recipient.getpBankAccountNumber(), recipient.getpBankBranchCode(), recipient.getReceiverName()));
        }
        // With nothing to list, the view is told the list is empty rather than being handed an
        // empty list.
        if (accounts.isEmpty()) view.onEmptyAccounts();
        else refreshAccounts();
    }

    @Override
    public void refreshAccounts() {
        ArrayList<String> numbers = new ArrayList<>();
        // The picker shows account numbers only, in list order.
        for (Account account : accounts) numbers.add(account.getValue());
        view.clearAccounts();
        view.setAccountsList(numbers);
        // After a refresh, save is offered again only if an account is already selected.
        if (selected != null) view.showSaveButton();
    }

    @Override
    public void selectAccount(int position) {
        // Positions are 1-based: position 1 picks the first account. Position 0, or anything past
        // the end, is ignored and keeps the previous choice.
        if (position < 1 || position > accounts.size()) return;
        selected = accounts.get(position - 1);
        view.setBranchName(selected.getBranch());
        view.setBranchIcon(R.drawable.ic_check);
        view.showSaveButton();
    }

    @Override
    public void addAccount(Account account) {
        Recipient recipient = view.getRecipient();
        view.showProgress();
        disposables.add(profile.countries()
                .flatMap(countries -> {
                    String iso2 = null;
                    // Matches by country id and keeps the last matching code; with no match, the
                    // code sent is null.
                    for (Country c : countries) if (c.getCountryId() == recipient.getReceiverCountryId()) iso2 = c.getCountryCode();
                    return server.verify(new AccountVerificationRequest(null, iso2, account.getValue(),
                            Integer.parseInt(recipient.getRemittanceTypeId()), recipient.getRemittanceSubTypeId(), recipient.getReceiverMobile()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(found -> {
                    view.hideProgress();
                    // The holder is the bank account title when the response carries account
                    // information; otherwise it is the response's name.
                    String holder = found.getAccountInformation() != null ? found.getAccountInformation().getBankAccountTitle() : found.getName();
                    // The server's account number is preferred, and the typed number is used when
                    // the response has none. The branch is always the typed one.
                    Account verified = new Account(found.getBankAccountNumber() != null ? found.getBankAccountNumber() : account.getValue(),
                            account.getBranch(), holder);
                    accounts.add(verified);
                    // A newly verified account becomes the choice at once, without being picked in
                    // the list.
                    selected = verified;
                    view.showUpdateAccountDialog(verified);
                }, error -> {
                    view.hideProgress();
                    // A ServerError that has a message shows that text; anything else shows the
                    // generic verification failure.
                    if (error instanceof RemittanceLookups.ServerError && error.getMessage() != null) view.showError(error.getMessage());
                    else view.showErrorResId(R.string.account_verify_failed);
                }));
    }

    @Override
    public Account getSelectedAccount() {
        return selected;
    }

    @Override
    public void save() {
        // Saving needs a choice, made either in the picker or by addAccount.
        if (selected == null) view.showErrorResId(R.string.select_account_error);
        else view.returnResult();
    }
}
