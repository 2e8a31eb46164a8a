/*
 * Runs the second step of an airtime top-up, where the recipient, reason and amount are chosen and
 * the totals are shown before payment. It reads the currencies, the amount-and-fee response, the
 * mobile number and the recent-transfer data passed by AirtimeRechargeActivity from its Intent,
 * and exposes them to a presenter built in init. The presenter fills the amount, currency, flag
 * and selection views and decides which dialogs and screens come next. Add recipient, complete
 * details and ID verification are opened for a result under request codes 5645, 6578 and 45.
 * onActivityResult sends successful results for those codes back to the presenter. The option and
 * service fee dialogs are built by one view call and shown by another, so they must be built
 * before they are shown.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.app.Activity;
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
import com.selrovik.ui.dialogs.DialogTopUpServiceFee;
import com.selrovik.ui.dialogs.SelectTopUpAmountDialog;
import com.selrovik.ui.dialogs.MessageDialog;
import com.squareup.picasso.Picasso;

import app.core.context.ActivityContext;
import app.core.mvp.contract.airtime.AirtimeSelectRecipientPresenter;
import app.core.mvp.contract.airtime.AirtimeSelectRecipientView;
import app.core.mvp.presenter.airtime.AirtimeSelectRecipientPresenterImpl;
import app.core.util.LoadingUtils;

import java.util.ArrayList;

/**
 * Serves as the presenter's view and as the listener for the top-up amount dialog, whose choice is
 * passed straight to the presenter.
 */
public class AirtimeSelectRecipientAndReasonActivity extends com.selrovik.ui.activities.selrovik_activities.BaseActivity implements AirtimeSelectRecipientView,
        SelectTopUpAmountDialog.OnTopUpAmountSelectedListener {

    @BindView(R.id.select_option_view_select_recipient)
    SelectOptionView selectRecipientSelectOptionView;
    @BindView(R.id.select_option_view_select_reason)
    SelectOptionView selectReasonSelectOptionView;
    @BindView(R.id.select_option_view_receiving_method)
    SelectOptionView receivingMethodSelectOptionView;
    @BindView(R.id.view_amount_and_currency_they_receive)
    ShowAmountAndCurrencyView theyReceiveShowAmountAndCurrencyView;
    @BindView(R.id.view_amount_and_currency_you_send)
    ShowAmountAndCurrencyView youSendShowAmountAndCurrencyView;
    @BindView(R.id.view_total_to_pay)
    TotalToPayView totalToPayView;

    @BindView(R.id.select_option_view_amount)
    SelectOptionView topupAmountSelectOptionView;
    @BindView(R.id.btn_confirm)
    Button agreeButton;
    /**
     * Bound as a plain View from the reason label id and made visible together with the reason
     * selector in showSelectReason.
     */
    @BindView(R.id.label_select_reason)
    View selectReasonSeparator;
    @BindView(R.id.progress_bar)
    ProgressBar agreeProgressBar;

    private AirtimeSelectRecipientPresenter presenter;

    /**
     * Created on the first showTopUpAmountDialog call and reused after that, so later calls show
     * the amounts and currency suffix from that first call.
     */
    private SelectTopUpAmountDialog topUpAmountDialog;
    /**
     * Replaced on each showServiceFee call and shown only by showServiceFeeDialog.
     */
    private DialogTopUpServiceFee serviceFeeDialog;
    /**
     * Replaced on each showSelectOptionDialog call; showOptionDialog shows whichever instance was
     * built last.
     */
    private DialogSelectOption selectOptionDialog;
    @BindView(R.id.text_title)
    TextView titleTextView;

    /**
     * Binding comes before creating the presenter, so views are in place when start runs and
     * begins filling them.
     */
    private void init(){
        ButterKnife.bind(this);
        presenter = new AirtimeSelectRecipientPresenterImpl(this, new ActivityContext(this));
        presenter.start();
    }

    @OnClick
    void onBackImageClick(){
        onBackPressed();
    }

    @OnClick
    void onAgreeButtonClick(){
        presenter.onAgreeClicked();
    }

    @OnClick
    void onTotalToPayViewClick(){
        presenter.onTotalToPayClicked();
    }

    @OnClick
    void onSelectReasonClick(){
        presenter.onSelectReasonClicked();
    }

    @OnClick
    void onSelectRecipientClick(){
        presenter.onSelectRecipientClicked();
    }

    @OnClick
    void onTopupAmountClick(){
        presenter.onTopUpAmountClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, because ButterKnife.bind looks up views in this layout.
        setContentView(R.layout.activity_airtime_select_recipient_and_reason);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showLoading() {
        LoadingUtils.showLoader(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.hideLoader();
    }

    @Override
    public void showOptionDialog() {
        // Does nothing until showSelectOptionDialog has built a dialog, so the presenter must send
        // the options first.
        if (selectOptionDialog!=null){
            selectOptionDialog.show();
        }
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        return getIntent().getParcelableExtra("sending_country_config");
    }

    @Override
    public PayingCountry getPayingCountry() {
        return getIntent().getParcelableExtra("paying_country");
    }

    @Override
    public String getMobileNumber() {
        // The number typed on the previous screen, passed there under "recipient_mobile_number".
        return getIntent().getStringExtra("recipient_mobile_number");
    }

    @Override
    public void showError(String message) {
        displayError(message);
    }

    @Override
    public void showErrorRes(int messageRes) {
        displayErrorRes(messageRes);
    }

    @Override
    public Currency getSendingCurrency() {
        return getIntent().getParcelableExtra("sending_currency");
    }

    @Override
    public Currency getReceivingCurrency() {
        return getIntent().getParcelableExtra("receiving_currency");
    }

    @Override
    public CalculateAmountAndFeesResponse getCalculateAmountAndFeesResponse() {
        // Holds the amount and fee figures calculated on the previous screen, passed along rather
        // than fetched again here.
        return getIntent().getParcelableExtra("calculate_amount_and_fee_response");
    }

    @Override
    public void setYouSendCurrencyName(String currencyName) {
        youSendShowAmountAndCurrencyView.setCurrencyName(currencyName);
    }

    @Override
    public void setTheyReceiveCurrencyName(String currencyName) {
        theyReceiveShowAmountAndCurrencyView.setCurrencyName(currencyName);
    }

    @Override
    public void setYouSendFlag(String countryFlagUrl) {
        // Picasso loads asynchronously, so the flag can appear after the amount and currency name
        // are already shown.
        Picasso.get().load(countryFlagUrl)
                .into(youSendShowAmountAndCurrencyView.getCountryFlagImageView());
    }

    @Override
    public void setTheyReceiveFlag(String countryFlagUrl) {
        Picasso.get().load(countryFlagUrl)
                .into(theyReceiveShowAmountAndCurrencyView.getCountryFlagImageView());
    }

    @Override
    public void disableRecipientSelection() {
        selectRecipientSelectOptionView.disable();
    }

    @Override
    public void setRecipient(String recipientName, String recipientPhone) {
        // The name goes in the main slot and the phone number in the secondary slot of the same
        // selector.
        selectRecipientSelectOptionView.setSelectedOption(recipientName);
        selectRecipientSelectOptionView.setSecondarySelectedOption(recipientPhone);
    }

    @Override
    public void setTotalCurrencyName(String currencyName) {
        totalToPayView.setCurrencyName(currencyName);
    }

    @Override
    public void setTheyReceiveAmount(String theyReceiveAmount) {
        theyReceiveShowAmountAndCurrencyView.setAmount(theyReceiveAmount);
    }

    @Override
    public void setYouSendAmount(String youSendAmount) {
        youSendShowAmountAndCurrencyView.setAmount(youSendAmount);
    }

    @Override
    public void setTotalToPayAmount(String totalAmountToPay) {
        totalToPayView.setAmount(totalAmountToPay);
    }

    @Override
    public void showAgreeButton() {
        agreeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setReceivingMethod(String receivingMethod) {
        receivingMethodSelectOptionView.setSelectedOption(receivingMethod);
    }

    @Override
    public void showTopUpAmountSelected(int amount) {
        displayNotice(amount);
    }

    @Override
    public void setSelectedTopUpAmount(String amount, String currencyCode) {
        // Fills R.string.currency_code_place_holder with the amount as the first format argument
        // and the currency code as the second.
        topupAmountSelectOptionView.setSelectedOption(getString(R.string.currency_code_place_holder, amount, currencyCode));
    }

    @Override
    public void clearTopUpAmount() {
        topupAmountSelectOptionView.clearSelection();
    }

    @Override
    public void clearReason() {
        selectReasonSelectOptionView.clearSelection();
    }

    @Override
    public void setSelectedReason(String reasonText) {
        selectReasonSelectOptionView.setSelectedOption(reasonText);
    }

    @Override
    public void clearRecipientSelection() {
        selectRecipientSelectOptionView.clearSelection();
    }

    @Override
    public void disableTopUpAmount() {
        topupAmountSelectOptionView.disable();
    }

    @Override
    public void disableReasonSelection() {
        selectReasonSelectOptionView.disable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled or failed return from any sub-screen leaves the
        // presenter untouched.
        if (resultCode == Activity.RESULT_OK){
            // 5645 is the code goToAddRecipient uses. The recipient is forwarded only when data is
            // present and carries a "selected_recipient" extra.
            if (requestCode == 5645){
                if (data!=null){
                    if (data.getParcelableExtra("selected_recipient")!=null){
                        presenter.onRecipientSelected(
                                (Recipient) data.getParcelableExtra("selected_recipient"));
                    }
                }
            } else if (requestCode == 6578){
                // 6578 comes from goToCompleteDetails and 45 from goToIdVerification; neither
                // result's data is read, only the fact that it returned OK.
                presenter.onCompleteDetailsReturned();
            } else if (requestCode == 45){
                presenter.onIdVerificationReturned();
            }
        }
    }

    @Override
    public void showConfirmDialog(String message){
        // A new dialog is built on each call, and the listener is set before showConfirmation so
        // both buttons reach the presenter.
        MessageDialog dialog = new MessageDialog(this);
        dialog.setListener(new MessageDialog.MessageDialogListener() {
            @Override
            public void onPositiveClicked() {
                presenter.onConfirmDialogAccepted();
            }

            @Override
            public void onNegativeClicked() {
                presenter.onConfirmDialogRejected();
            }
        });
        dialog.showConfirmation(message);
    }

    @Override
    public void goToCompleteDetails() {
        Intent i = new Intent(this, CompleteYourDetailsActivity.class);
        i.putExtra("sending_country_config", getSendingCountryConfig());
        // Started for a result so onActivityResult can tell the presenter that details were
        // completed.
        startActivityForResult(i, 6578);
    }

    @Override
    public void goToIdVerification() {
        Intent i = new Intent(this, IdVerificationActivity.class);
        // Passes the continue flag and the country config to the verification screen, whose OK
        // result comes back under code 45.
        i.putExtra("is_continue_tag", true);
        i.putExtra("sending_country_config", getSendingCountryConfig());
        startActivityForResult(i, 45);
    }

    @Override
    public void goToSelectPaymentMethod(PayingCountry selectedPayingCountry,
                                        Currency selectedSendingCurrency,
                                        Currency selectedReceivingCurrency,
                                        Recipient selectedRecipient,
                                        RemittancePurpose selectedPurpose, boolean isSenderUnderSanction,
                                        boolean isReceiverUnderSanction, String message,
                                        CalculateAmountAndFeesResponse calculateAmountAndFeesResponse) {
        // Started without a result and without finishing this screen, so back from payment returns
        // here.
        Intent i = new Intent(this, SelectPaymentMethodActivity.class);
        i.putExtra("paying_country", selectedPayingCountry);
        i.putExtra("sending_currency", selectedSendingCurrency);
        i.putExtra("receiving_currency", selectedReceivingCurrency);
        i.putExtra("selected_recipient", selectedRecipient);
        i.putExtra("selected_remittance_purpose", selectedPurpose);
        i.putExtra("is_sender_sanctioned", isSenderUnderSanction);
        i.putExtra("is_receiver_sanctioned", isReceiverUnderSanction);
        i.putExtra("sanctioned_check_result", message);
        i.putExtra("calculate_amount_and_fee_response", calculateAmountAndFeesResponse);
        startActivity(i);
    }

    @Override
    public void goToAddRecipient(int countryId, PayingCountry payingCountryNombre,
                                 String receiverAmount, String mobileNumber) {
        Intent i = new Intent(this, AddRecipientActivity.class);
        i.putExtra("sending_country_id", countryId);
        i.putExtra("paying_country", payingCountryNombre);
        i.putExtra("receiver_amount", receiverAmount);
        i.putExtra("is_airtime", true);
        i.putExtra("recipient_mobile_number", mobileNumber);
        // 5645 ties the returned recipient to the branch in onActivityResult that reads
        // "selected_recipient".
        startActivityForResult(i, 5645);
    }

    @Override
    public void showTopUpAmountDialog(ArrayList<Integer> topupAmounts,
                                      String suffixCurrency) {
        // The dialog is set non-cancelable, so it closes only through its own controls, and its
        // choice arrives through onAmountSelected.
        if (topUpAmountDialog == null){
            topUpAmountDialog = new SelectTopUpAmountDialog(this, topupAmounts,
                    suffixCurrency, this);
            topUpAmountDialog.setCancelable(false);
        }
        topUpAmountDialog.show();
    }

    @Override
    public void showSelectOptionDialog(ArrayList<String> options) {
        // Builds the dialog without showing it; the presenter calls showOptionDialog to display
        // it.
        selectOptionDialog = new DialogSelectOption(this,
                options, new DialogSelectOption.OptionListener() {
            @Override
            public void onCloseClicked() {
                // Closing only dismisses the dialog, without telling the presenter. A chosen
                // option is passed to the presenter by position and the dialog is not dismissed
                // here.
                selectOptionDialog.dismiss();
            }

            @Override
            public void onOptionSelected(int position) {
                presenter.onOptionChosen(position);
            }
        });
        selectOptionDialog.setCancelable(false);
    }

    @Override
    public void showSelectReason() {
        selectReasonSelectOptionView.setVisibility(View.VISIBLE);
        // The separator is shown together with the reason selector so the two stay in step.
        selectReasonSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServiceFeeDialog() {
        // Does nothing until showServiceFee has built the dialog.
        if (serviceFeeDialog!=null){
            serviceFeeDialog.show();
        }
    }

    @Override
    public void onAmountSelected(final Integer amount, final String intCurrencyPrefix) {
        presenter.onAmountSelected(amount, intCurrencyPrefix);
    }

    @Override
    public void showServiceFee(String title, String serviceFeeText, String line1,
                               String line2, String line3, String tc) {
        // A new dialog is built on each call with the agree button hidden, so here the fee is
        // shown for reading only. Cancel merely dismisses it, and the presenter hears nothing.
        serviceFeeDialog = new DialogTopUpServiceFee(this,
                title, serviceFeeText, line1, line2, line3, tc);
        serviceFeeDialog.setCancelable(false);
        serviceFeeDialog.setAgreeButtonVisible(false);
        serviceFeeDialog.setListener(new DialogTopUpServiceFee.TopUpServiceFeeListener() {
            @Override
            public void onCancelClicked() {
                serviceFeeDialog.dismiss();
            }

            @Override
            public void onAgreeButtonClick() {

            }
        });
    }

    @Override
    public void showTitle(int titleRes) {
        titleTextView.setText(titleRes);
    }

    @Override
    public boolean isRecreateTransaction() {
        // Defaults to false when the previous screen was reached without the recent-transfer path.
        return getIntent().getBooleanExtra("is_recreate_transaction", false);
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        return getIntent().getParcelableExtra("recent_transfer");
    }

    @Override
    public void goToMainAndFinish() {
        startActivity(new Intent(this, MainActivity.class));
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so back from MainActivity does not return into the top-up flow.
        finishAffinity();
    }

}
