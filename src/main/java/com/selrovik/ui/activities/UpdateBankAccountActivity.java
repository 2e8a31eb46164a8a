/*
 * Screen for choosing or adding a recipient's bank account, driven by a BankAccountPresenter that
 * reads the recipient and delivery operator name from this activity's intent through the getters
 * here. The presenter pushes spinner data, bank and branch text and progress state back through
 * the BankAccountView methods. User actions flow the other way: spinner picks go to selectAccount,
 * the add dialog's account to addAccount, and the save button to save. When the presenter calls
 * returnResult, the selected account goes back to the caller as "selected_account" with RESULT_OK
 * and the screen closes.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.api.models.Account;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.ui.custom_views.CustomSpinner;
import com.selrovik.ui.dialogs.AddBankAccountDialog;
import com.selrovik.ui.dialogs.UpdateBankAccountDialog;

import app.core.mvp.contracts.BankAccountPresenter;
import app.core.mvp.contracts.BankAccountView;
import app.core.mvp.presenters.BankAccountPresenterImpl;

import java.util.ArrayList;

public class UpdateBankAccountActivity extends CenterTitleActionBarActivity implements BankAccountView, AddBankAccountDialog.AddBankAccountListener, CustomSpinner.OnSpinnerItemSelectedListener, UpdateBankAccountDialog.UpdateBankAccountListener {

    @BindView(R.id.btn_add_account)
    Button addAccountBtn;

    @BindView(R.id.spinner_accounts)
    CustomSpinner accountsSpinner;

    @BindView(R.id.edit_recipients_bank)
    EditText recipientsBankEditText;

    @BindView(R.id.text_branch_name)
    TextView branchNameTextView;

    @BindView(R.id.btn_save)
    Button saveBtn;

    @BindView(R.id.pb)
    ProgressBar progressBar;

    private BankAccountPresenter presenter;
    /**
     * Last spinner position the user picked, or -1 before any pick; setAccountsList uses it to
     * restore the selection when the list is reloaded.
     */
    private int selectedAccountPosition = -1;

    /**
     * Opens the dialog for a new account; the account it builds arrives in submitAccount.
     */
    @OnClick
    void onAddAccountBtnClick() {
        new AddBankAccountDialog(this, this).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_account);
        // Binding must come before init, which uses accountsSpinner.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        titleView.setText(R.string.add_recipient);
        presenter = new BankAccountPresenterImpl(this);
        presenter.start();
        accountsSpinner.setItemSelectedListener(this);
    }

    @Override
    public void showErrorResId(int resId) {
        showErrorRes(resId);
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @OnClick
    void onSaveBtnClick() {
        presenter.save();
    }

    /**
     * Returns the "delivery_operator_name" extra, or null when the caller put none.
     */
    @Override
    public String getDeliveryOperatorName() {
        if (getIntent().getStringExtra("delivery_operator_name") != null) {
            return getIntent().getStringExtra("delivery_operator_name");
        } else {
            return null;
        }
    }

    @Override
    public Recipient getRecipient() {
        // Returns null when no "recipient" parcelable was passed.
        if (getIntent().getParcelableExtra("recipient") != null) {
            return getIntent().getParcelableExtra("recipient");
        } else {
            return null;
        }
    }

    @Override
    public void showSaveButton() {
        saveBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUpdateAccountDialog(Account account) {
        new UpdateBankAccountDialog(this, account, this).show();
    }

    @Override
    public void setBankName(String bankName) {
        recipientsBankEditText.setText(bankName);
    }

    @Override
    public void setAccountsHint(int resId) {
        accountsSpinner.showPlaceholder(getString(resId));
    }

    @Override
    public void setBranchIcon(int resId) {
        branchNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
    }

    @Override
    public void setBranchName(String branchName) {
        branchNameTextView.setText(branchName);
    }

    @Override
    public void setAccountsList(ArrayList<String> accountsNumbers) {
        accountsSpinner.setSpinnerData(accountsNumbers);
        // Example: the user picked row 2, then onAccountSelected triggered refreshAccounts; the
        // reloaded list gets row 2 reselected by index, whichever account now sits there. At -1
        // the spinner is left as setSpinnerData put it.
        if (selectedAccountPosition != -1)
            accountsSpinner.setSelectionPosition(selectedAccountPosition, true);
    }

    /**
     * Called back from UpdateBankAccountDialog; it reloads the accounts list and shows the chosen
     * account's branch.
     */
    @Override
    public void onAccountSelected(Account account) {
        presenter.refreshAccounts();
        setBranchName(account.getBranch());
    }

    @Override
    public void onItemSelected(View v, int position) {
        // The position is stored before the presenter is told, so a list reload that follows the
        // selection can restore it.
        selectedAccountPosition = accountsSpinner.getSelectedItemPosition();
        presenter.selectAccount(position);
    }

    /**
     * Nothing happens when the presenter reports no accounts.
     */
    @Override
    public void onEmptyAccounts() {

    }

    @Override
    public void clearAccounts() {
        accountsSpinner.clear();
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        saveBtn.setVisibility(View.VISIBLE);
    }

    /**
     * showProgress and hideProgress swap the save button and the progress bar, so save cannot be
     * pressed while progress is shown.
     */
    @Override
    public void showProgress() {
        saveBtn.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void submitAccount(Account accountObj) {
        // Takes the account built in AddBankAccountDialog and hands it to the presenter.
        presenter.addAccount(accountObj);
    }

    @Override
    public void returnResult() {
        Intent intent = new Intent();
        // The extra holds whatever the presenter reports as selected; the caller reads it from the
        // result intent.
        intent.putExtra("selected_account", presenter.getSelectedAccount());
        setResult(RESULT_OK, intent);
        finish();
    }
}
