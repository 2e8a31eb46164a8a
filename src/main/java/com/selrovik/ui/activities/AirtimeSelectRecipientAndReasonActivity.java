/*
 * Second step of the airtime flow, showing the amounts and letting the user pick a top-up amount,
 * a recipient and a remittance purpose before payment. The presenter reads everything it starts
 * from out of the launch intent extras: currencies, the fee calculation, the recipient number, and
 * either the sending config with the paying country or a recent transfer. It fills the you-send
 * and they-receive panels through the change methods. Clicks go to the presenter, which answers by
 * opening dialogs or by launching sub-screens through the one shared result launcher and feeding
 * their results back. The purposes and service-fee dialogs must be built by their init methods
 * before their show methods do anything. The flow ends by starting the payment-method screen with
 * the full selection.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.ActivityAirtimeSelectRecipientBinding;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.RemittancePurpose;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.AirtimeSelectRecipientAndReasonContract;
import com.selrovik.mvp.presenters.AirtimeSelectRecipientAndReasonPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import preferences.AccessPreferences;

import dialogs.BankDisputeTypesDialog;
import dialogs.MessageDialog;
import dialogs.TopUpAmountDialog;
import dialogs.TransactionSummaryDialog;

import java.util.ArrayList;

public class AirtimeSelectRecipientAndReasonActivity extends TransparentTitleBarActivity implements AirtimeSelectRecipientAndReasonContract.View, TopUpAmountDialog.TopUpSelectionListener {

    /**
     * Inflated in onCreate before initViews, so presenter callbacks find it set.
     */
    private ActivityAirtimeSelectRecipientBinding viewBinding;
    private AirtimeSelectRecipientAndReasonContract.Presenter presenter;
    /**
     * Built on the first showSelectTopUpAmountDialog and reused afterwards.
     */
    private TopUpAmountDialog selectTopUpAmountDialog;
    /**
     * Stays null until initRemittancePurposesDialog runs; showRemittancePurposesDialog does
     * nothing before then.
     */
    private BankDisputeTypesDialog remittancePurposesDialog;
    /**
     * Replaced by a fresh instance on each initServiceFeeDialog call.
     */
    private TransactionSummaryDialog serviceFeeDialog;
    // Tells which screen the launcher result belongs to
    private int requestCode;
    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the result API requires. One launcher serves three screens. requestCode is set just
     * before each launch and picks the branch, so only the latest launch is matched. It is kept
     * across recreation in the saved state.
     */
    ActivityResultLauncher resultLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

        // Runs on the main thread when a launched screen returns, with requestCode still holding
        // the value set just before that launch.
        @Override
        public void onActivityResult(ActivityResult result) {
            // Any result other than RESULT_OK is ignored for all three screens, so backing out of
            // them leaves the presenter's state unchanged.
            if (result.getResultCode() == RESULT_OK) {
                if (requestCode == 5645) {
                    // A missing result intent or a missing selected_recipient extra returns early,
                    // keeping the previous recipient.
                    if (result.getData() == null || result.getData().getParcelableExtra("selected_recipient") == null) {
                        return;
                    }
                    // The extra is cast to Recipient before being handed to the presenter, which
                    // updates the recipient view.
                    presenter.setSelectedRecipient((Recipient) result.getData().getParcelableExtra("selected_recipient"));
                } else if (requestCode == 6578) {
                    // The details screen returns no data; success alone moves the presenter on.
                    presenter.onSenderAdditionalInfoCompleted();
                } else if (requestCode == 45) {
                    // As with the details screen, only the OK result matters here.
                    presenter.onSanctionStatusComplete();
                }
            }
        }
    });

    /**
     * Goes through the dispatcher so registered back callbacks run the same way as for system
     * back.
     */
    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onTopUpAmountClicked(View view) {
        presenter.onTopUpAmountViewClicked();
    }


    private void onSelectRecipientClicked(View view) {
        presenter.onSelectRecipientViewClicked();
    }

    private void onSelectReasonClicked(View view) {
        presenter.onSelectReasonViewClicked();
    }

    private void onAgreeClicked(View view) {
        presenter.onAgreeButtonClicked();
    }

    private void onTotalToPayClicked(View v) {
        presenter.onTotalToPayViewClicked();
    }


    @Override
    public void changeReceivingMethod(String receivingMethod) {
        // Shows the chosen receiving method as the picker's selected text.
        viewBinding.selectOptionViewReceivingMethod.setSelectedOption(receivingMethod);
    }

    @Override
    public void changeSelectReasonView(String selectedRemittancePurposeName) {
        viewBinding.selectOptionViewSelectReason.setSelectedOption(selectedRemittancePurposeName);
    }

    @Override
    public void changeSelectRecipientView(String selectedRecipientName, String selectedRecipientAccountFormatted) {
        // The recipient's name is the main line; the formatted account goes on the secondary line
        // beneath it.
        viewBinding.selectOptionViewSelectRecipient.setSelectedOption(selectedRecipientName);
        viewBinding.selectOptionViewSelectRecipient.setSecondarySelectedOption(selectedRecipientAccountFormatted);
    }

    @Override
    public void changeTheyReceiveAmount(String theyReceiveAmount) {
        viewBinding.theyReceiveShowAmountAndCurrencyView.setAmount(theyReceiveAmount);
    }

    @Override
    public void changeTheyReceiveCountryFlag(String theyReceiveCountryFlag) {
        // Glide loads the flag asynchronously into the they-receive panel, circle-cropped and tied
        // to this activity's lifecycle.
        Glide.with(this)
                .load(theyReceiveCountryFlag)
                .circleCrop()
                .into(viewBinding.theyReceiveShowAmountAndCurrencyView.getCountryFlagImageView());
    }

    @Override
    public void changeTheyReceiveCurrencyName(String theyReceiveCurrencyName) {
        viewBinding.theyReceiveShowAmountAndCurrencyView.setCurrencyName(theyReceiveCurrencyName);
    }

    @Override
    public void changeTitle(int title) {
        viewBinding.sectionTitleBar.textTitle.setText(title);
    }

    @Override
    public void changeTopUpAmount(String selectedTopUpCurrency, String selectedTopUpAmount) {
        // Currency then amount are passed as the two format arguments of the placeholder string,
        // so both end up in a single label.
        viewBinding.selectOptionViewTopupAmount.setSelectedOption(getString(R.string.currency_code_place_holder, selectedTopUpCurrency, selectedTopUpAmount));
    }

    @Override
    public void changeTotalToPayAmount(String totalAmount) {
        viewBinding.totalToPayView.setAmount(totalAmount);
    }

    @Override
    public void changeTotalToPayCurrencyName(String totalAmountCurrencyName) {
    }

    @Override
    public void changeYouSendAmount(String youSendAmount) {
        viewBinding.youSendShowAmountAndCurrencyView.setAmount(youSendAmount);
    }

    @Override
    public void changeYouSendCountryFlag(String youSendCountryFlag) {
        Glide.with(this)
                .load(youSendCountryFlag)
                .circleCrop()
                .into(viewBinding.youSendShowAmountAndCurrencyView.getCountryFlagImageView());
    }

    @Override
    public void changeYouSendCurrencyName(String youSendCurrencyName) {
        viewBinding.youSendShowAmountAndCurrencyView.setCurrencyName(youSendCurrencyName);
    }

    @Override
    public CalculateAmountAndFeesResponse getCalculateAmountAndFeesResponse() {
        // Each of these getters reads the launch intent on every call and returns null when the
        // extra is absent.
        return getIntent().getParcelableExtra("calculate_amount_and_fee_response");
    }

    @Override
    public PayingCountry getPayingCountry() {
        return this.getIntent().getParcelableExtra("paying_country");
    }

    @Override
    public Currency getReceivingCurrency() {
        return this.getIntent().getParcelableExtra("receiving_currency");
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        return getIntent().getParcelableExtra("recent_transfer");
    }

    @Override
    public String getRecipientMobileNumber() {
        // The number arrives already joined with its country code by the screen that launched this
        // one.
        return this.getIntent().getStringExtra("recipient_mobile_number");
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        return getIntent().getParcelableExtra("sending_country_config");
    }

    @Override
    public Currency getSendingCurrency() {
        return this.getIntent().getParcelableExtra("sending_currency");
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void hideReasonsSpinnerProgressBar() {
        // Turning off a picker's busy state means switching it back to its image state; the
        // matching show methods switch it to its text state.
        viewBinding.selectOptionViewSelectReason.showImageState();
    }

    @Override
    public void hideSelectRecipientViewProgressBar() {
        viewBinding.selectOptionViewSelectRecipient.showImageState();
    }

    @Override
    public void hideTopUpAmountProgressBar() {
        viewBinding.selectOptionViewTopupAmount.showImageState();
    }

    private void initViews() {
        // The presenter is created and attached before any click listener is set, so clicks always
        // find it.
        this.presenter = new AirtimeSelectRecipientAndReasonPresenter(this, new AccessPreferences(getApplicationContext()));
        this.presenter.onViewAttached();
        viewBinding.sectionTitleBar.btnBack.setOnClickListener(this::onBackClicked);
        viewBinding.selectOptionViewTopupAmount.setOnClickListener(this::onTopUpAmountClicked);
        viewBinding.selectOptionViewSelectRecipient.setOnClickListener(this::onSelectRecipientClicked);
        viewBinding.selectOptionViewSelectReason.setOnClickListener(this::onSelectReasonClicked);
        viewBinding.btnAgree.setOnClickListener(this::onAgreeClicked);
        viewBinding.totalToPayView.setOnClickListener(this::onTotalToPayClicked);
    }

    @Override
    public void initRemittancePurposesDialog(ArrayList remittancePurposes) {
        // The chosen position is passed unchanged to the presenter, which maps it to a purpose and
        // updates the reason view.
        this.remittancePurposesDialog = new BankDisputeTypesDialog(
                AirtimeSelectRecipientAndReasonActivity.this,
                remittancePurposes,
                new BankDisputeTypesDialog.DocumentTypeListener() {
                    @Override
                    public void onCloseButtonClick() {
                        // Closing only dismisses the dialog, without telling the presenter, so any
                        // earlier selection is kept.
                        remittancePurposesDialog.dismiss();
                    }

                    @Override
                    public void onOptionSelected(int index) {
                        presenter.setSelectedRemittancePurpose(index);
                    }
                }
        );
        // Back presses and outside touches cannot dismiss it; only the dialog's own controls can.
        this.remittancePurposesDialog.setCancelable(false);
    }

    @Override
    public void initServiceFeeDialog(String title, String subTitle, String receivingAmount, String feeAmount, String totalAmount, String totalAmountCurrencyName) {
        // Builds the fee summary with the given figures; showServiceFeeDialog later displays it.
        serviceFeeDialog = new TransactionSummaryDialog(
                AirtimeSelectRecipientAndReasonActivity.this,
                title, subTitle, receivingAmount, feeAmount, totalAmount, totalAmountCurrencyName
        );
        this.serviceFeeDialog.setCancelable(false);
        this.serviceFeeDialog.setShowActions(false);
        this.serviceFeeDialog.setListener(new TransactionSummaryDialog.SummaryListener() {
            @Override
            public void onAgreeButtonClick() {

            }

            @Override
            public void onCloseButtonClick() {
                // Close only hides the dialog; the presenter is not told.
                serviceFeeDialog.dismiss();
            }
        });
    }

    @Override
    public boolean isRecentTransfer() {
        // Defaults to false, so a launch without this extra takes the fresh-setup path.
        return getIntent().getBooleanExtra("is_recent_transfer", false);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so the launcher callback can still route a result that arrives after the activity
        // was recreated.
        outState.putInt("request_code", requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key yields 0, which matches none of the three branches, so a result
            // arriving then would be ignored.
            requestCode = savedInstanceState.getInt("request_code", 0);
        }
        viewBinding = ActivityAirtimeSelectRecipientBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling into a destroyed view.
        presenter.onViewDetached();
    }

    @Override
    public void onTopUpAmountSelected(Integer topUp, String currencyCode) {
        // Called by TopUpAmountDialog when the user picks an amount; passed through unchanged.
        presenter.onAirtimeSelected(topUp, currencyCode);
    }

    @Override
    public void showAgreeButton() {
        // Enables the button and switches it to the filled background in one step, so its look
        // matches its enabled state.
        viewBinding.btnAgree.setEnabled(true);
        viewBinding.btnAgree.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override
    public void showAlertMessage(int alert) {
        // alert is a string resource id shown as an information message.
        showInfoRes(alert);
    }

    @Override
    public void showError(String error) {
        showErrorMessage(error);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showReasonsSpinnerProgressBar() {
        viewBinding.selectOptionViewSelectReason.showTextState();
    }

    @Override
    public void showRemittancePurposesDialog() {
        // Guards against the presenter asking for the dialog before initRemittancePurposesDialog
        // has built it.
        if (remittancePurposesDialog != null) {
            remittancePurposesDialog.show();
        }
    }

    @Override
    public void showSelectReason() {
        // The reason picker and its separator are revealed together so the layout stays
        // consistent.
        viewBinding.selectOptionViewSelectReason.setVisibility(View.VISIBLE);
        viewBinding.separatorSelectReason.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectRecipientViewProgressBar() {
        viewBinding.selectOptionViewSelectRecipient.showTextState();
    }

    @Override
    public void showSelectTopUpAmountDialog(ArrayList options, String currencyCode) {
        // Only the first call builds the dialog; every call shows that same instance, so the
        // options and currencyCode passed later are not applied.
        if (Tools.empty(selectTopUpAmountDialog)) {
            this.selectTopUpAmountDialog = new TopUpAmountDialog(this, options, currencyCode, this);
            this.selectTopUpAmountDialog.setCancelable(false);
        }
        selectTopUpAmountDialog.show();
    }

    @Override
    public void showServiceFeeDialog() {
        // Does nothing until initServiceFeeDialog has built the dialog.
        if (!Tools.empty(serviceFeeDialog)) {
            serviceFeeDialog.show();
        }
    }

    @Override
    public void showTermsDialog(String message) {
        MessageDialog messageDialog = new MessageDialog(this);
        // Declining the terms logs the user out; accepting starts startMigrateOrmUser. Both
        // outcomes are left to the presenter.
        messageDialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
            @Override
            public void onCancelButtonClick() {
                presenter.logout();
            }

            @Override
            public void onConfirmButtonClick() {
                presenter.startMigrateOrmUser();

            }
        });
        messageDialog.showTermsDialog(message);
    }

    @Override
    public void showTopUpAmountProgressBar() {
        viewBinding.selectOptionViewTopupAmount.showTextState();
    }

    @Override
    public void startAddRecipientActivity(int recipientType, PayingCountry payingCountry, String receiverAmount, String recipientMobileNumber) {
        // Set before launching so the shared callback takes the recipient branch.
        this.requestCode = 5645;
        // The add-recipient screen gets is_airtime and the known mobile number, along with the
        // amount and paying country; the recipient it returns comes back as selected_recipient.
        resultLauncher.launch(new Intent(this, AddRecipientActivity.class)
                .putExtra("sending_country_id", recipientType)
                .putExtra("paying_country", payingCountry)
                .putExtra("receiver_amount", receiverAmount)
                .putExtra("is_airtime", true)
                .putExtra("recipient_mobile_number", recipientMobileNumber)
        );
    }


    @Override
    public void startCompleteYourDetailsActivity() {
        // Routes the result to onSenderAdditionalInfoCompleted.
        requestCode = 6578;
        resultLauncher.launch(new Intent(this, CompleteYourDetailsActivity.class).putExtra("sending_country_config", getSendingCountryConfig()));
    }

    @Override
    public void startIdVerificationActivity() {
        // Routes the result to onSanctionStatusComplete.
        requestCode = 45;
        resultLauncher.launch(new Intent(this, IdVerificationActivity.class).putExtra("sending_country_config", getSendingCountryConfig()));
    }

    @Override
    public void startMainActivity() {
        // finishAffinity closes this activity and the same-affinity activities below it in the
        // task, so the new MainActivity ends up at the bottom of the stack.
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

    @Override
    public void startSelectPaymentMethodActivity(PayingCountry payingCountry, Currency sendingCurrency, Currency receivingCurrency, Recipient selectedRecipient, RemittancePurpose selectedRemittancePurpose, boolean isSenderSanctioned, boolean isReceiverSanctioned, String receiverSanctionedCheckResult, String senderSanctionedCheckResult, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse) {
        // Extras are keyed by name, so the order of the receiver and sender check-result
        // parameters does not affect which key each value lands under.
        Intent intent = new Intent(this, SelectPaymentMethodActivity.class)
                .putExtra("paying_country", payingCountry)
                .putExtra("sending_currency", sendingCurrency)
                .putExtra("receiving_currency", receivingCurrency)
                .putExtra("selected_recipient", selectedRecipient)
                .putExtra("selected_remittance_purpose", selectedRemittancePurpose)
                .putExtra("is_sender_sanctioned", isSenderSanctioned)
                .putExtra("is_receiver_sanctioned", isReceiverSanctioned)
                .putExtra("sender_sanctioned_check_result", senderSanctionedCheckResult)
                .putExtra("receiver_sanctioned_check_result", receiverSanctionedCheckResult)
                .putExtra("calculate_amount_and_fee_response", calculateAmountAndFeesResponse);
        // This screen is not finished, so back from payment returns here with the selection
        // intact.
        startActivity(intent);
    }

    @Override
    public void showError(int error) {
        showErrorRes(error);
    }
}
