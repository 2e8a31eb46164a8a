/*
 * Settings-style account screen: onCreate inflates the generated binding, then setupViews wires
 * every row to a handler that either launches a screen by class, opens a support web page keyed by
 * a ContentToLoad value, or calls the presenter. The presenter is built in setupViews with this
 * activity as its view, and it calls back through the contract methods (progress, errors, success,
 * navigation). Two rows reach the presenter: the statement row, which asks for the wallet balance,
 * and delete account, but only after the confirmation dialog's confirm button. Intent extras from
 * the caller decide the title, one extra view to reveal and whether the statement row appears.
 */
package com.selrovik.ui.activities;

import app.binding.AccountDetailsBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import preferences.AccessPreferences;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.AccountDetailsContract;
import com.selrovik.mvp.presenters.AccountDetailsPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant.ContentToLoad;

import dialogs.MessageDialog;

public class AccountDetailsActivity extends TransparentTitleBarActivity implements AccountDetailsContract.View {
    private AccountDetailsBinding binding;
    AccountDetailsContract.Presenter presenter;

    private void goBack(View v) {
        // Routes through the dispatcher rather than finishing directly, so any registered back
        // callbacks still get their turn.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void openIdVerification(View v) {
        openActivity(IdVerificationActivity.class);
    }

    private void openSettings(View v) {
        openActivity(SettingsActivity.class);
    }

    private void requestWalletBalance(View v) {
        presenter.getWalletBalance();
    }

    private void openBankComplaints(View v) {
        openActivity(BankComplaintActivity.class);
    }

    private void openWalletTerms(View v) {
        startAppSupportWebView(ContentToLoad.WALLET_TERMS);
    }

    private void openWalletPrivacy(View v) {
        startAppSupportWebView(ContentToLoad.WALLET_PRIVACY);
    }

    private void setupViews() {
        binding.titleBar.textTitle.setText(getIntent().getStringExtra("title"));
        // The caller must pass an "id" extra naming a view in this layout; that view is made
        // visible on top of the default layout.
        findViewById(getIntent().getIntExtra("id", 0)).setVisibility(View.VISIBLE);

        // The version label is formatted from the literal values passed here into the app_version
        // string resource, not read from the installed package.
        String versionName = getString(R.string.app_version, "2.7.7", Integer.valueOf(87));
        binding.versionName.setText(versionName);

        // Built before the listeners below because requestWalletBalance and the delete dialog's
        // confirm callback both dereference presenter.
        presenter = new AccountDetailsPresenter(this, new AccessPreferences(getApplicationContext()));
        binding.titleBar.btnBack.setOnClickListener(this::goBack);
        binding.uploadDocument.setOnClickListener(this::openIdVerification);
        binding.myDetails.setOnClickListener(this::openMyDetails);
        binding.myNotifications.setOnClickListener(this::openMyNotifications);
        binding.myLimits.setOnClickListener(this::openMyLimits);
        binding.changePassword.setOnClickListener(this::openChangePassword);
        binding.myRecipients.setOnClickListener(this::openMyRecipients);
        binding.deleteAccount.setOnClickListener(this::onDeleteAccountClicked);
        binding.aboutUs.setOnClickListener(this::openAboutUs);
        binding.contactUs.setOnClickListener(this::openHelp);
        binding.settings.setOnClickListener(this::openSettings);

        // The statement row is made visible only when the launching intent sets is_statement to
        // true; otherwise it keeps the visibility the layout gives it.
        if (getIntent().getBooleanExtra("is_statement", false)) {
            binding.statement.setVisibility(View.VISIBLE);
        }

        // The listener is attached whether or not the row is shown, so it only fires once step 71
        // has revealed the row.
        binding.statement.setOnClickListener(this::requestWalletBalance);
        binding.complaints.setOnClickListener(this::openBankComplaints);

        binding.walletTerms.setOnClickListener(this::openWalletTerms);
        binding.walletPrivacy.setOnClickListener(this::openWalletPrivacy);
        binding.walletErn.setOnClickListener(this::openWalletErn);
        binding.walletESignAct.setOnClickListener(this::openWalletESign);

        binding.termsAndConditions.setOnClickListener(this::openTermsAndConditions);
        binding.privacyPolicy.setOnClickListener(this::openPrivacyPolicy);
        binding.complaintsPolicy.setOnClickListener(this::openComplaintsPolicy);
        binding.refundPolicy.setOnClickListener(this::openRefundPolicy);
    }

    private void openWalletErn(View v) {
        startAppSupportWebView(ContentToLoad.WALLET_ERN);
    }

    private void openWalletESign(View v) {
        startAppSupportWebView(ContentToLoad.WALLET_E_SIGN);
    }

    private void openTermsAndConditions(View v) {
        startAppSupportWebView(ContentToLoad.TERMS_AND_CONDITIONS);
    }

    private void openPrivacyPolicy(View v) {
        startAppSupportWebView(ContentToLoad.PRIVACY_POLICY);
    }

    private void openComplaintsPolicy(View v) {
        startAppSupportWebView(ContentToLoad.COMPLAINTS_POLICY);
    }

    private void openMyDetails(View v) {
        openActivity(MyDetailsActivity.class);
    }

    private void openRefundPolicy(View v) {
        startAppSupportWebView(ContentToLoad.REFUND_POLICY);
    }

    private void openMyNotifications(View v) {
        openActivity(MyNotificationsActivity.class);
    }

    private void openMyLimits(View v) {
        openActivity(MyLimitsActivity.class);
    }

    private void openChangePassword(View v) {
        openActivity(ChangePasswordActivity.class);
    }

    private void openMyRecipients(View v) {
        openActivity(MyRecipientsActivity.class);
    }

    private void onDeleteAccountClicked(View v) {
        showDeleteAccountDialog();
    }

    private void openAboutUs(View v) {
        startAppSupportWebView(ContentToLoad.ABOUT_US);
    }

    private void openHelp(View v) {
        openActivity(HelpActivity.class);
    }

    @Override
    public void hideProgressBar() {
        // Pairs with showProgressBar; both obtain the dialog from AppMain.progressDialog for this
        // activity.
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    public void showError(int message) {
        // Overload for a string resource id; the String overload at the end of the class handles
        // ready-made text.
        showErrorRes(message);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showSuccess(String message) {
        showSuccessMessage2(message);
    }

    public void startAppSupportWebView(ContentToLoad contentToLoad) {
        // ContentToLoad is an enum and therefore Serializable, so it travels as a Serializable
        // extra under "activity_to_load" for the web view screen to read back.
        startActivity(new Intent(getApplicationContext(), AppSupportWebViewActivity.class)
                .putExtra("activity_to_load", contentToLoad));
    }

    @Override
    public void startMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public void startPaymentTransactions(String accountNumber, boolean statement) {
        // Forwards the account number and the statement flag as extras so BankPaymentListActivity
        // can tell a statement request from a plain payment list.
        startActivity(new Intent(getApplicationContext(), BankPaymentListActivity.class)
                .putExtra("account_number", accountNumber)
                .putExtra("is_statement", statement));
    }

    /**
     * Opens a new activity based on class
     */
    public void openActivity(Class clss) {
        // Shared by every row that opens a plain screen; no extras are attached, so target screens
        // get only their class.
        startActivity(new Intent(getApplicationContext(), clss));
    }

    public void showDeleteAccountDialog() {
        MessageDialog deleteAccountDialog = new MessageDialog(this);
        // Only confirming reaches presenter.deleteAccount; the cancel callback is empty, so
        // cancelling makes no call from this class.
        deleteAccountDialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
            @Override
            public void onConfirmButtonClick() {
                presenter.deleteAccount();
            }

            @Override
            public void onCancelButtonClick() {

            }
        });
        // Title and body come from string resources, so the confirmation text is localised with
        // the rest of the app.
        deleteAccountDialog.showSimpleDialog(getString(R.string.confirmation), getString(R.string.delete_account_confirm_msg));
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }
}
