/*
 * Runs the step of a money transfer where the user picks a recipient and a reason, acting as a
 * passive view for a SendMoneyPresenter. onCreate inflates the layout, then init binds the views
 * and creates and starts the presenter. The presenter reads its inputs through the getters, which
 * read the launching intent's extras, and pushes text, flags, visibility and dialogs back through
 * the setters. Clicks go straight to presenter methods. Screens started for a result report back
 * through onActivityResult, which turns each request code into a presenter callback. The reason
 * and service-fee dialogs are built by one call and shown by a later one, so they are kept in
 * fields.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.selrovik_dev_api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.selrovik_dev_api.models.PayingCountry;
import com.selrovik.selrovik_dev_api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.selrovik_dev_api.models.RemittancePurpose;
import com.selrovik.selrovik_dev_api.models.SendingCountryConfig;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.AddRecipientActivity;
import com.selrovik.ui.activities.IdVerificationActivity;
import com.selrovik.ui.activities.MainActivity;
import com.selrovik.ui.activities.SelectPaymentMethodActivity;
import com.selrovik.ui.custom_views.selrovik_custom_views.SelectOptionView;
import com.selrovik.ui.custom_views.selrovik_custom_views.ShowAmountAndCurrencyView;
import com.selrovik.ui.custom_views.selrovik_custom_views.TotalToPayView;
import com.selrovik.ui.dialogs.DialogSelectOption;
import com.selrovik.ui.dialogs.DialogServiceFee;
import com.selrovik.ui.dialogs.MessageDialog;
import com.squareup.picasso.Picasso;

import app.core.mvp.contract.transfer.SendMoneyPresenter;
import app.core.mvp.contract.transfer.SendMoneyView;
import app.core.mvp.presenter.transfer.SendMoneyPresenterImpl;
import app.core.common.ActivityContext;
import app.core.util.LoadingUtils;

import java.util.ArrayList;

/**
 * Implements the SendMoneyView callbacks by writing to bound views, building dialogs or starting
 * other screens. Beyond the presenter and the two dialogs it keeps no state, and transfer inputs
 * are read again from the intent on each getter call.
 */
public class SendMoneySelectRecipientAndReasonActivity extends BaseActivity implements SendMoneyView {

    /**
     * ButterKnife fills these fields during init(), so they are null until then; the generated
     * binder assigns them directly, which is why they are package-private.
     */
    @BindView(R.id.text_title)
    TextView titleTextView;
    @BindView(R.id.you_send_show_amount_and_currency_view)
    ShowAmountAndCurrencyView youSendShowAmountAndCurrencyView;
    @BindView(R.id.they_receive_show_amount_and_currency_view)
    ShowAmountAndCurrencyView theyReceiveShowAmountAndCurrencyView;
    @BindView(R.id.select_option_view_receiving_method)
    SelectOptionView receivingMethodSelectOptionView;
    @BindView(R.id.select_option_view_select_recipient)
    SelectOptionView selectRecipientSelectOptionView;
    @BindView(R.id.select_option_view_select_reason)
    SelectOptionView selectReasonSelectOptionView;
    /**
     * Shown together with the reason selector in showSelectReasonView.
     */
    @BindView(R.id.separator_select_reason)
    View selectReasonSeparator;
    @BindView(R.id.btn_agree)
    Button agreeButton;
    @BindView(R.id.progress_bar_agree)
    ProgressBar agreeProgressBar;
    @BindView(R.id.total_to_pay_view)
    TotalToPayView totalToPayView;

    /**
     * Created in init() and released in onDestroy(); each user action and child-screen result is
     * forwarded to it.
     */
    private SendMoneyPresenter presenter;
    /**
     * Null until showReasonOptionDialog builds it; showRecipientOptionDialog shows it only once it
     * exists.
     */
    private DialogSelectOption reasonDialog;
    /**
     * Null until showServiceFeeDetails builds it; showServiceFeeDialog does nothing before then.
     */
    private DialogServiceFee serviceFeeDialog;

    /**
     * Binding must come before presenter.start(), so any view callback the presenter makes while
     * starting finds non-null view fields.
     */
    private void init() {
        ButterKnife.bind(this);

        // The presenter gets this activity both as its view and, wrapped in ActivityContext, as
        // its context.
        presenter = new SendMoneyPresenterImpl(this, new ActivityContext(this));
        presenter.start();
    }

    @Override
    public void setYouSendCurrencyName(String currencyName) {
        youSendShowAmountAndCurrencyView.setCurrencyName(currencyName);
    }

    @Override
    public void showConfirmDialog(String message){
        // A new dialog is built on every call; both buttons only report back to the presenter,
        // which decides what happens next.
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setListener(new MessageDialog.Listener() {
            @Override
            public void onPositiveButtonClick() {
                presenter.onConfirmDialogPositiveClick();
            }

            @Override
            public void onNegativeButtonClick() {
                presenter.onConfirmDialogNegativeClick();
            }
        });
        messageDialog.showMessage(message);

    }

    @Override
    public void setReceivingMethod(String method) {
        receivingMethodSelectOptionView.setSelectedOption(method);
    }

    /**
     * Request code 5645 is matched in onActivityResult, where a returned recipient is handed to
     * presenter.onRecipientAdded.
     */
    @Override
    public void openAddRecipient(int sendingCountryId, PayingCountry payingCountry, String receiverAmount) {
        Intent intent = new Intent(this, AddRecipientActivity.class);
        intent.putExtra("sending_country_id", sendingCountryId);
        intent.putExtra("paying_country", payingCountry);
        intent.putExtra("receiver_amount", receiverAmount);
        startActivityForResult(intent, 5645);
    }

    /**
     * Builds the dialog without showing it; showRecipientOptionDialog displays it later. Calling
     * this again replaces the earlier dialog instance.
     */
    @Override
    public void showReasonOptionDialog(ArrayList<String> options) {
        reasonDialog = new DialogSelectOption(this, options, new DialogSelectOption.OptionListener() {
            @Override
            public void onCloseClicked() {
                reasonDialog.dismiss();
            }

            // Only the index is forwarded; this listener does not dismiss the dialog on selection,
            // so closing after a pick depends on the presenter.
            @Override
            public void onOptionSelected(int pos) {
                presenter.onOptionSelected(pos);
            }
        });
        // Back presses and outside touches cannot dismiss it, which leaves the close button or
        // presenter handling as the only ways out.
        reasonDialog.setCancelable(false);
    }

    @OnClick(R.id.btn_agree)
    void onAgreeButtonClick() {
        presenter.onAgreeClick();
    }

    @Override
    public void showSelectReasonView() {
        selectReasonSelectOptionView.setVisibility(View.VISIBLE);
        selectReasonSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAgreeButton() {
        agreeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Picasso loads the image asynchronously, so the flag may appear after this method returns.
     */
    @Override
    public void setTheyReceiveFlag(String flagUrl) {
        Picasso.get()
                .load(flagUrl)
                .into(theyReceiveShowAmountAndCurrencyView.getCountryFlagImageView());
    }

    @Override
    public void setSelectedReason(String reason) {
        selectReasonSelectOptionView.setSelectedOption(reason);
    }

    @Override
    public void setYouSendFlag(String flagUrl) {
        Picasso.get()
                .load(flagUrl)
                .into(youSendShowAmountAndCurrencyView.getCountryFlagImageView());
    }

    /**
     * Displays the dialog last built by showServiceFeeDetails, so the fee details must be set
     * first or nothing appears.
     */
    @Override
    public void showServiceFeeDialog() {
        if (serviceFeeDialog != null) {
            serviceFeeDialog.show();
        }
    }

    @Override
    public void showErrorRes(int messageResId) {
        displayErrorRes(messageResId);
    }

    @Override
    public void clearRecipientSelection() {
        selectRecipientSelectOptionView.clearSelection();
    }

    @Override
    public void clearReasonSelection() {
        selectReasonSelectOptionView.clearSelection();
    }

    /**
     * Hands every piece of the prepared transfer to the payment-method screen as extras. It uses
     * plain startActivity, so no result comes back here.
     */
    @Override
    public void openPaymentMethod(
            PayingCountry payingCountry,
            Currency sendingCurrency,
            Currency receivingCurrency,
            Recipient selectedRecipient,
            RemittancePurpose selectedPurpose,
            boolean isSenderSanctioned,
            boolean isReceiverSanctioned,
            String consent,
            CalculateAmountAndFeesResponse calculateResponse
    ) {
        Intent intent = new Intent(this, SelectPaymentMethodActivity.class);
        intent.putExtra("paying_country", payingCountry);
        intent.putExtra("sending_currency", sendingCurrency);
        intent.putExtra("receiving_currency", receivingCurrency);
        intent.putExtra("selected_recipient", selectedRecipient);
        intent.putExtra("selected_remittance_purpose", selectedPurpose);
        intent.putExtra("is_sender_sanctioned", isSenderSanctioned);
        intent.putExtra("is_receiver_sanctioned", isReceiverSanctioned);
        // The consent string travels under the key sanctioned_check_result, which is the key the
        // next screen must read.
        intent.putExtra("sanctioned_check_result", consent);
        intent.putExtra("calculate_amount_and_fee_response", calculateResponse);
        startActivity(intent);
    }

    @Override
    public void resetReasonSelection() {
        selectReasonSelectOptionView.resetSelection();
    }

    @OnClick(R.id.select_option_view_select_reason)
    void onSelectReasonClick() {
        presenter.onSelectReasonClick();
    }

    @Override
    public void resetRecipientSelection() {
        selectRecipientSelectOptionView.resetSelection();
    }

    /**
     * Like the other getters below, this reads the launching intent on every call and returns null
     * when the caller did not supply the extra.
     */
    @Override
    public Currency getReceivingCurrency() {
        return getIntent().getParcelableExtra("receiving_currency");
    }

    @Override
    public void setScreenTitle(int titleResId) {
        titleTextView.setText(titleResId);
    }

    /**
     * Request code 6578 is matched in onActivityResult and becomes presenter.onDetailsCompleted().
     */
    @Override
    public void openCompleteDetails() {
        startActivityForResult(
                new Intent(this, CompleteYourDetailsActivity.class),
                6578
        );
    }

    @Override
    public void showMessageRes(int messageResId) {
        displayMessageRes(messageResId);
    }

    /**
     * Builds and stores the fee dialog without showing it; showServiceFeeDialog displays it later.
     * A second call replaces the stored dialog with one holding the new figures.
     */
    @Override
    public void showServiceFeeDetails(
            String sendAmount,
            String sendCurrency,
            String takeAmount,
            String takeCurrency,
            String feeAmount,
            String feeCurrency,
            String totalAmount
    ) {
        serviceFeeDialog = new DialogServiceFee(
                this,
                sendAmount,
                sendCurrency,
                takeAmount,
                takeCurrency,
                feeAmount,
                feeCurrency,
                totalAmount
        );

        // Not cancelable and with the close-agree control hidden, so the close button's dismiss()
        // is the way the user leaves it.
        serviceFeeDialog.setCancelable(false);
        serviceFeeDialog.setCloseAgreeVisible(false);
        serviceFeeDialog.setListener(new DialogServiceFee.ServiceFeeListener() {
            @Override
            public void onCloseClicked() {
                serviceFeeDialog.dismiss();
            }

            @Override
            public void onAgreeButtonClick() {

            }
        });
    }

    @Override
    public void setTotalCurrencyName(String currencyName) {
        totalToPayView.setCurrencyName(currencyName);
    }

    @Override
    public void setYouSendAmount(String amount) {
        youSendShowAmountAndCurrencyView.setAmount(amount);
    }

    @Override
    public PayingCountry getPayingCountry() {
        return getIntent().getParcelableExtra("paying_country");
    }

    /**
     * Hides the shared loading overlay opened by showProgress.
     */
    @Override
    public void hideProgress() {
        LoadingUtils.hideLoading();
    }

    @Override
    public Currency getSendingCurrency() {
        return getIntent().getParcelableExtra("sending_currency");
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        return getIntent().getParcelableExtra("sending_country_config");
    }

    @Override
    public void showProgress() {
        LoadingUtils.showLoading(this);
    }

    @Override
    public CalculateAmountAndFeesResponse getCalculateResponse() {
        return getIntent().getParcelableExtra("calculate_amount_and_fee_response");
    }

    @Override
    public void setTheyReceiveAmount(String amount) {
        theyReceiveShowAmountAndCurrencyView.setAmount(amount);
    }

    @Override
    public void setTheyReceiveCurrencyName(String currencyName) {
        theyReceiveShowAmountAndCurrencyView.setCurrencyName(currencyName);
    }

    /**
     * finishAffinity closes this activity and the ones below it in the same task, so Back from the
     * main screen does not return into this transfer flow.
     */
    @Override
    public void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

    /**
     * Only RESULT_OK results are handled; cancelled or failed child screens leave the presenter
     * untouched. Each request code maps to one presenter callback: 5645 for an added recipient,
     * 6578 for completed details and 45 for ID verification.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 5645) {
                // A recipient is forwarded only when the result intent exists and carries
                // selected_recipient; otherwise the OK result is ignored.
                if (data != null && data.getParcelableExtra("selected_recipient") != null) {
                    presenter.onRecipientAdded((Recipient) data.getParcelableExtra("selected_recipient"));
                }
            } else if (requestCode == 6578) {
                presenter.onDetailsCompleted();
            } else if (requestCode == 45) {
                presenter.onIdVerified();
            }
        }
    }

    @OnClick(R.id.select_option_view_select_recipient)
    void onSelectRecipientClick() {
        presenter.onSelectRecipientClick();
    }

    /**
     * Shows the dialog stored in reasonDialog by showReasonOptionDialog, and does nothing if that
     * dialog has not been built yet.
     */
    @Override
    public void showRecipientOptionDialog() {
        if (reasonDialog != null) {
            reasonDialog.show();
        }
    }

    @OnClick(R.id.total_to_pay_view)
    void onTotalToPayViewClick() {
        presenter.onTotalToPayClick();
    }

    @Override
    public void showError(String message){
        displayError(message);
    }

    @OnClick(R.id.image_back_icon)
    void onBackImageClick() {
        onBackPressed();
    }

    /**
     * setContentView has to run before init(), because ButterKnife looks up the views in the
     * layout inflated here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_select_recipient_and_reason);
        init();
    }

    /**
     * The presenter is non-null here because init() runs in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * The recipient selector shows two lines: the recipient's name as the main option and the
     * receiving method as the secondary option.
     */
    @Override
    public void setSelectedRecipient(String recipientName,String selectReceivingMethod) {
        selectRecipientSelectOptionView.setSelectedOption(recipientName);
        selectRecipientSelectOptionView.setSecondarySelectedOption(selectReceivingMethod);
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        return getIntent().getParcelableExtra("recent_transfer");
    }

    /**
     * Passes is_continue_tag as true and forwards this screen's own sending country config.
     * Request code 45 is matched in onActivityResult and becomes presenter.onIdVerified().
     */
    @Override
    public void openIdVerification() {
        startActivityForResult(
                new Intent(this, IdVerificationActivity.class)
                        .putExtra("is_continue_tag", true)
                        .putExtra("sending_country_config", getSendingCountryConfig()),
                45
        );
    }

    @Override
    public void setTotalAmount(String amount){
        totalToPayView.setAmount(amount);
    }

    /**
     * Defaults to false when the launching intent does not set is_recreate_transaction.
     */
    @Override
    public boolean isRecreateTransaction() {
        return getIntent().getBooleanExtra("is_recreate_transaction",false);
    }
}
