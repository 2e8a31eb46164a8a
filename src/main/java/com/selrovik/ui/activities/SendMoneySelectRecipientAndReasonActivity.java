/*
 * Shows the send-money step where the user picks a recipient and a remittance reason, acting as
 * the view for a presenter that makes the decisions. Input data is read on demand from the
 * launching intent's extras, and the presenter pushes display updates back through the change,
 * show and hide methods. Child screens for adding a recipient, completing sender details and ID
 * verification all go through one result launcher, with requestCode recording which child is open
 * so its result reaches the matching presenter call. The gathered data is finally forwarded to the
 * payment-method screen.
 */
package com.selrovik.ui.activities;

import app.binding.SendMoneySelectRecipientBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.RemittancePurpose;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SendMoneySelectRecipientAndReasonContract;
import com.selrovik.mvp.presenters.SendMoneySelectRecipientAndReasonPresenter;
import com.selrovik.remit.R;

import preferences.AccessPreferences;
import dialogs.BankDisputeTypesDialog;
import dialogs.ExchangeRateDialog;
import dialogs.MessageDialog;

import java.util.ArrayList;

public class SendMoneySelectRecipientAndReasonActivity
        extends TransparentTitleBarActivity
        implements SendMoneySelectRecipientAndReasonContract.View {
    private SendMoneySelectRecipientBinding binding;
    /**
     * Null until the presenter calls initRemittancePurposesDialog; showRemittancePurposesDialog
     * does nothing while it is null.
     */
    private BankDisputeTypesDialog remittancePurposesDialog;
    /**
     * Follows the same pattern as the purposes dialog: built by initServiceFeeDialog and shown
     * only after that call.
     */
    private ExchangeRateDialog serviceFeeDialog;
    /**
     * Created in setupViews during onCreate; click listeners and launcher results all forward
     * here, so it must be set before any of them can fire.
     */
    private SendMoneySelectRecipientAndReasonContract.Presenter presenter;
    // 5645: add recipient, 6578: complete your details, 45: id verification
    private int requestCode;

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity reaches STARTED, which the Activity Result API requires. One launcher serves three
     * child screens, so the callback relies on requestCode being set just before each launch.
     */
    ActivityResultLauncher activityResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult o) {
                            // -1 is Activity.RESULT_OK; a cancelled or backed-out child leaves
                            // presenter state untouched.
                            if (o.getResultCode() != -1) {
                                return;
                            }
                            // For example, after startAddRecipientActivity sets 5645 and the child
                            // returns OK with a "selected_recipient" parcelable, that recipient
                            // goes to the presenter; an OK result without the extra is ignored.
                            if (requestCode == 5645) {
                                if (o.getData() != null && o.getData().getParcelableExtra("selected_recipient") != null)
                                    presenter.setSelectedRecipient((Recipient) o.getData().getParcelableExtra("selected_recipient"));
                            } else if (requestCode == 6578)
                                presenter.onSenderAdditionalInfoCompleted();
                            else if (requestCode == 45)
                                presenter.onSanctionStatusComplete();
                        }
                    });

    /**
     * Going through the dispatcher lets any registered back callbacks run before the default
     * finish.
     */
    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onSelectReasonClicked(View view) {
        presenter.onSelectReasonViewClicked();
    }

    private void onAgreeClicked(View view) {
        presenter.onAgreeButtonClicked();
    }

    private void onTotalToPayClicked(View view) {
        presenter.onTotalToPayViewClicked();
    }

    private void setupViews() {
        // onViewAttached runs before any listener is attached, so no click can reach the presenter
        // ahead of it.
        presenter = new SendMoneySelectRecipientAndReasonPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();
        binding.sectionTitleBar.btnBack.setOnClickListener(view ->
                onBackClicked(view)
        );

        binding.selectReason.setOnClickListener(view ->
                onSelectReasonClicked(view)
        );

        // Unlike the other views, this listener calls the presenter directly rather than through a
        // private handler.
        binding.selectRecipient.setOnClickListener(view ->
                presenter.onSelectRecipientViewClicked()
        );

        binding.btnAgree.setOnClickListener(view ->
                onAgreeClicked(view)
        );

        binding.totalToPay.setOnClickListener(view ->
                onTotalToPayClicked(view)
        );
    }

    @Override
    public void changeReceivingMethod(String receivingMethod) {
        binding.selectReceivingMethod.setSelectedOption(receivingMethod);
    }

    @Override
    public void changeSelectReasonView(String reason) {
        binding.selectReason.setSelectedOption(reason);
    }

    @Override
    public void changeSelectRecipientView(String title, String subTitle) {
        binding.selectRecipient.setSelectedOption(title);
        binding.selectRecipient.setSecondarySelectedOption(subTitle);
    }

    @Override
    public void changeTheyReceiveAmount(String amount) {
        binding.theyReceiveShowAmount.setAmount(amount);
    }

    @Override
    public void changeTheyReceiveCountryFlag(String countryFlagUrl, String countryName) {
        // Glide loads the flag asynchronously and crops it to a circle; the country label below is
        // set at once, not after the image arrives.
        Glide
                .with(this)
                .load(countryFlagUrl)
                .circleCrop()
                .into(binding.theyReceiveShowAmount.getCountryFlagImageView());

        binding.theyReceiveShowAmount.setCountryLabel(countryName);
    }

    @Override
    public void changeTheyReceiveCurrencyName(String currencyName) {
        binding.theyReceiveShowAmount.setCurrencyName(currencyName);
    }

    @Override
    public void changeTitle(String title) {
        binding.sectionTitleBar.textTitle.setText(title);
    }

    /**
     * This overload passes a string resource id to TextView.setText(int).
     */
    @Override
    public void changeTitle(int title) {
        binding.sectionTitleBar.textTitle.setText(title);
    }

    @Override
    public void changeTotalToPayAmount(String totalToPayAmount) {
        binding.totalToPay.setAmount(totalToPayAmount);
    }

    @Override
    public void changeYouSendAmount(String amount) {
        binding.youSendShowAmount.setAmount(amount);
    }

    @Override
    public void changeYouSendCountryFlag(String countryFlagUrl, String countryName) {
        Glide
                .with(this)
                .load(countryFlagUrl)
                .circleCrop()
                .into(binding.youSendShowAmount.getCountryFlagImageView());

        binding.youSendShowAmount.setCountryLabel(countryName);
    }

    @Override
    public void changeYouSendCurrencyName(String currencyName) {
        binding.youSendShowAmount.setCurrencyName(currencyName);
    }

    @Override
    public AdditionalRemitSubTypeLabels getAdditionalRemitSubTypeLabels() {
        // Each of these getters rereads the launch intent on every call and returns null when the
        // key is absent; nothing is cached.
        return getIntent().getParcelableExtra("select_additional_rem_subtype");
    }

    @Override
    public CalculateAmountAndFeesResponse getCalculateAmountAndFeesResponse() {
        return getIntent().getParcelableExtra("calculate_amount_and_fee_response");
    }

    @Override
    public PayingCountry getPayingCountry() {
        return getIntent().getParcelableExtra("paying_country");
    }

    @Override
    public Currency getReceivingCurrency() {
        return getIntent().getParcelableExtra("receiving_currency");
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        return getIntent().getParcelableExtra("recent_transfer");
    }

    @Override
    public Recipient getRecipient() {
        // This is the recipient the screen was opened with; one returned by the add-recipient
        // child goes to the presenter instead.
        return getIntent().getParcelableExtra("selected_recipient");
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        return getIntent().getParcelableExtra("sending_country_config");
    }

    @Override
    public Currency getSendingCurrency() {
        return getIntent().getParcelableExtra("sending_currency");
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void hideReasonsSpinnerProgressBar() {
        // The progress pair maps onto the option view's two states: hiding progress shows the
        // image state, showing progress shows the text state. The recipient view uses the same
        // mapping.
        binding.selectReason.showImageState();
    }

    @Override
    public void hideSelectRecipientViewProgressBar() {
        binding.selectRecipient.showImageState();
    }

    @Override
    public void initRemittancePurposesDialog(ArrayList remittancePurposes) {
        // The listener passes the chosen purpose id to the presenter; the close button dismisses
        // the dialog here.
        remittancePurposesDialog = new BankDisputeTypesDialog(this, remittancePurposes, new BankDisputeTypesDialog.DocumentTypeListener() {
            @Override
            public void onCloseButtonClick() {
                remittancePurposesDialog.dismiss();
            }

            @Override
            public void onOptionSelected(int remittancePurposeId) {
                presenter.setSelectedRemittancePurpose(remittancePurposeId);
            }
        });

        // Dialog.setCancelable(false) stops back presses and outside touches from dismissing it.
        remittancePurposesDialog.setCancelable(false);
    }

    @Override
    public void initServiceFeeDialog(String youPayTitle,
                                     String youPayCurrency,
                                     String youPayAmount,
                                     String senderCountryFlagUrl,
                                     String rate,
                                     String theyReceiveLabel,
                                     String theyReceiveAmount,
                                     String youSendCountryFlagUrl,
                                     String receivingCountryFlagUrl,
                                     String receivingCurrency) {
        // The context and ten strings are passed positionally, so their order must match the
        // ExchangeRateDialog constructor.
        serviceFeeDialog = new ExchangeRateDialog(
                this,
                youPayTitle,
                youPayCurrency,
                youPayAmount,
                senderCountryFlagUrl,
                rate,
                theyReceiveLabel,
                theyReceiveAmount,
                youSendCountryFlagUrl,
                receivingCountryFlagUrl,
                receivingCurrency
        );

        // Header and footer are turned off; with the empty agree callback below, only closing has
        // an effect.
        serviceFeeDialog.setShowHeader(false);
        serviceFeeDialog.setShowFooter(false);

        serviceFeeDialog.setListener(new ExchangeRateDialog.ExchangeRateListener() {
            @Override
            public void onAgreeButtonClick() {
            }

            @Override
            public void onCloseButtonClick() {
                serviceFeeDialog.dismiss();
            }
        });
    }

    @Override
    public boolean isRecentTransfer() {
        // Defaults to false when the extra is absent.
        return getIntent().getBooleanExtra("is_recent_transfer", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is recreated while a child runs, the launcher delivers the result to the
        // new instance, and the callback needs requestCode to route it; without this restore it
        // would be 0 and match no branch.
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt("request_code", 0);
        }
        // Inflated before setupViews because the listeners and presenter callbacks touch binding
        // views.
        binding = SendMoneySelectRecipientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Counterpart of the restore in onCreate, using the same "request_code" key.
        outState.putInt("request_code", requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its view; the presenter was set in onCreate through setupViews.
        presenter.onViewDetached();
    }

    @Override
    public void showAgreeButton() {
        // Enabling and the switch to the filled primary background happen together.
        binding.btnAgree.setEnabled(true);
        binding.btnAgree.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override
    public void showAlertMessage(int messageId) {
        showWarningDialog(getString(messageId));
    }

    @Override
    public void showError(int messageId) {
        showErrorRes(messageId);
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showReasonsSpinnerProgressBar() {
        binding.selectReason.showTextState();
    }

    @Override
    public void showRemittancePurposesDialog() {
        if (remittancePurposesDialog != null) {
            remittancePurposesDialog.show();
        }
    }

    @Override
    public void showSelectReason() {
        binding.selectReason.setVisibility(View.VISIBLE);
        binding.separatorSelectReason.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectRecipientViewProgressBar() {
        binding.selectRecipient.showTextState();
    }

    @Override
    public void showServiceFeeDialog() {
        if (serviceFeeDialog != null) {
            serviceFeeDialog.show();
        }
    }

    @Override
    public void showTermsDialog(String terms) {
        // The dialog is not kept in a field; cancelling logs the user out and confirming calls
        // startMigrateOrmUser on the presenter.
        MessageDialog dialog = new MessageDialog(this);
        dialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
            @Override
            public void onCancelButtonClick() {
                presenter.logout();
            }

            @Override
            public void onConfirmButtonClick() {
                presenter.startMigrateOrmUser();
            }
        });

        dialog.showTermsDialog(terms);
    }

    @Override
    public void startAddRecipientActivity(int sendingCountryId, PayingCountry payingCountry, String receiverAmount) {
        // The additional subtype labels from this screen's own intent are passed on unchanged.
        Intent intent = new Intent(getApplicationContext(), AddRecipientActivity.class)
                .putExtra("sending_country_id", sendingCountryId)
                .putExtra("paying_country", payingCountry)
                .putExtra("receiver_amount", receiverAmount)
                .putExtra("select_additional_rem_subtype", getAdditionalRemitSubTypeLabels());

        // Must be set before launch, because the shared callback reads it to send the result to
        // setSelectedRecipient.
        requestCode = 5645;
        activityResultLauncher.launch(intent);
    }

    @Override
    public void startCompleteYourDetailsActivity() {
        Intent intent = new Intent(getApplicationContext(), CompleteYourDetailsActivity.class);
        // Routes an OK result to onSenderAdditionalInfoCompleted.
        requestCode = 6578;
        activityResultLauncher.launch(intent);
    }

    @Override
    public void startIdVerificationActivity() {
        Intent intent = new Intent(getApplicationContext(), IdVerificationActivity.class)
                .putExtra("sending_country_config", getSendingCountryConfig());
        // Routes an OK result to onSanctionStatusComplete; the child receives the sending country
        // config from this screen's intent.
        requestCode = 45;
        activityResultLauncher.launch(intent);
    }

    @Override
    public void startMainActivity() {
        startActivity(new Intent(
                this, MainActivity.class
        ));
        // finishAffinity finishes this activity and those beneath it in the task with the same
        // affinity, so back from MainActivity does not return into the send flow.
        finishAffinity();
    }

    @Override
    public void startSelectPaymentMethodActivity(PayingCountry payingCountry,
                                                 Currency sendingCurrency,
                                                 Currency receivingCurrency,
                                                 Recipient selectedRecipient,
                                                 RemittancePurpose selectedRemittancePurpose,
                                                 boolean isSenderSanctioned,
                                                 boolean isReceiverSanction,
                                                 String receiverSanctionedCheckResult,
                                                 String senderSanctionedCheckResult,
                                                 CalculateAmountAndFeesResponse calculateAmountAndFeesResponse,
                                                 boolean receiverMobileBlockListed,
                                                 boolean receiverNameBlockListed,
                                                 boolean receiverNameMobileBlockListed,
                                                 boolean receiverNameCountryBlockListed) {
        // Started with plain startActivity, so no result comes back here. Sender block-list flags
        // (s_ keys) are copied from this screen's own intent with false as default, while receiver
        // flags (r_ keys) come from the presenter's arguments.
        startActivity(new Intent(getApplicationContext(), SelectPaymentMethodActivity.class)
                .putExtra("paying_country", payingCountry)
                .putExtra("sending_currency", sendingCurrency)
                .putExtra("receiving_currency", receivingCurrency)
                .putExtra("selected_recipient", selectedRecipient)
                .putExtra("selected_remittance_purpose", selectedRemittancePurpose)
                .putExtra("is_sender_sanctioned", isSenderSanctioned)
                .putExtra("is_receiver_sanctioned", isReceiverSanction)
                .putExtra("sender_sanctioned_check_result", senderSanctionedCheckResult)
                .putExtra("receiver_sanctioned_check_result", receiverSanctionedCheckResult)
                .putExtra("calculate_amount_and_fee_response", calculateAmountAndFeesResponse)
                .putExtra("s_mobile_block_listed", getIntent().getBooleanExtra("s_mobile_block_listed", false))
                .putExtra("s_name_block_listed", getIntent().getBooleanExtra("s_name_block_listed", false))
                .putExtra("s_name_mobile_block_listed", getIntent().getBooleanExtra("s_name_mobile_block_listed", false))
                .putExtra("s_name_country_block_listed", getIntent().getBooleanExtra("s_name_country_block_listed", false))
                .putExtra("r_mobile_block_listed", receiverMobileBlockListed)
                .putExtra("r_name_block_listed", receiverNameBlockListed)
                .putExtra("r_name_mobile_block_listed", receiverNameMobileBlockListed)
                .putExtra("r_name_country_block_listed", receiverNameCountryBlockListed)
                .putExtra("select_additional_rem_subtype", getAdditionalRemitSubTypeLabels())
        );
    }
}
