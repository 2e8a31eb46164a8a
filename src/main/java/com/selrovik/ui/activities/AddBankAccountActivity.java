/*
 * Lets a user pick or add a bank account for a recipient and hand it back to the caller. The
 * presenter drives the screen through the view methods here, and it reads its inputs from the
 * launching intent through getRecipient and getDeliveryOperatorName. New accounts arrive from
 * AddBankAccountDialog through submitAccount, and spinner picks go to onAccountSelected. Saving
 * ends in returnSelectedAccount, which puts the selected account in the result and finishes.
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

import core.ui.mvp.contract.AddBankAccountPresenter;
import core.ui.mvp.contract.AddBankAccountView;
import core.ui.mvp.presenter.AddBankAccountPresenterImpl;

import java.util.ArrayList;

public class AddBankAccountActivity extends CenterTitleActionBarActivity implements AddBankAccountView, AddBankAccountDialog.AddBankAccountListener, CustomSpinner.OnSpinnerItemSelectedListener {

    @BindView(R.id.edit_recipients_bank)
    EditText recipientsBankEditText;
    @BindView(R.id.text_branch_name)
    TextView branchNameTextView;
    @BindView(R.id.spinner_accounts)
    CustomSpinner accountsSpinner;
    @BindView(R.id.btn_add_account)
    Button addAccountBtn;
    @BindView(R.id.btn_save)
    Button saveBtn;
    @BindView(R.id.pb)
    ProgressBar progressBar;
    private AddBankAccountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_account);
        // Views are bound before init, which sets the title and registers the listener on the
        // bound spinner.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        titleView.setText(R.string.add_recipient);
        presenter = new AddBankAccountPresenterImpl(this);
        presenter.start();
        // The presenter is assigned before this listener is registered, so onItemSelected never
        // sees a null presenter.
        accountsSpinner.setItemSelectedListener(this);
    }

    @Override
    public void submitAccount(Account account) {
        presenter.addAccount(account);
    }

    @Override
    public String getDeliveryOperatorName() {
        // Reads the delivery_operator_name extra set by the caller; the result is null when the
        // caller did not set it.
        return getIntent().getStringExtra("delivery_operator_name") != null ? getIntent().getStringExtra("delivery_operator_name") : null;
    }

    @Override
    public void setBankName(String name) {
        recipientsBankEditText.setText(name);
    }

    @Override
    public void setBranchName(String name) {
        branchNameTextView.setText(name);
    }

    @Override
    public void selectAccountAt(int position) {
        accountsSpinner.setSelectionPosition(position, false);
    }

    @Override
    public void onItemSelected(View view, int position) {
        presenter.onAccountSelected(position);
    }

    @Override
    public void setAccountsSpinnerData(ArrayList<String> accounts) {
        accountsSpinner.setSpinnerData(accounts);
    }

    @Override
    public void setAccountsSpinnerHint(int accountsHintId) {
        // Shows the hint text, resolved from the given resource id, as a placeholder in the
        // spinner.
        accountsSpinner.showPlaceholder(getString(accountsHintId));
    }

    @Override
    public void showSaveButton() {
        saveBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorResId(int messageResId) {
        showErrorRes(messageResId);
    }

    @Override
    public void showError(String reason) {
        showErrorMessage(reason);
    }

    @Override
    public void returnSelectedAccount() {
        Intent intent = new Intent();
        // The caller receives the account under the key selected_account with RESULT_OK. setResult
        // must come before finish so the result is delivered.
        intent.putExtra("selected_account", presenter.getSelectedAccount());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick
    void onAddAccountBtnClick() {
        // The second argument registers this activity as the dialog's AddBankAccountListener.
        new AddBankAccountDialog(this, this).show();
    }

    @OnClick
    void onSaveBtnClick() {
        presenter.saveAccount();
    }

    @Override
    public void clearAccountsSpinner() {
        accountsSpinner.clear();
    }

    @Override
    public void onNoOp() {

    }

    @Override
    public Recipient getRecipient() {
        // Reads the recipient parcelable extra; the result is null when the caller passed none.
        return getIntent().getParcelableExtra("recipient") != null ? getIntent().getParcelableExtra("recipient") : null;
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        saveBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        // The save button is hidden while a save runs, so it cannot be pressed twice; hideProgress
        // brings it back.
        saveBtn.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBranchIcon(int res) {
        // Places the icon at the end side of the branch text, which is the right side in
        // left-to-right layouts; 0 means no drawable for the other sides.
        branchNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0);
    }
}
