/*
 * Screen where the user enters a recipient mobile number and picks an airtime top-up amount,
 * acting as the view half of an MVP pair. onCreate builds the presenter, and user events go to it:
 * back, confirm, keyboard done on the number field, amount taps and fee-dialog buttons. The
 * presenter reads intent extras and the typed number through the getters and drives the UI back
 * through the change, show and hide methods. It ends by launching the recipient-and-reason screen
 * with either a fresh-setup set of extras or a recent-transfer set; only the recent-transfer
 * launch also closes this screen.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapters.TopUpAmountAdapter;

import app.binding.AirtimeRechargeBinding;

import preferences.AccessPreferences;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.AirtimeRechargeContract;
import com.selrovik.mvp.presenters.AirtimeRechargePresenter;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.MobileNumberView;
import com.selrovik.utils.GridSpacingItemDecoration;
import com.selrovik.utils.Tools;

import dialogs.MessageDialog;
import dialogs.TransactionSummaryDialog;

import java.util.ArrayList;

public class AirtimeRechargeActivity extends TransparentTitleBarActivity implements AirtimeRechargeContract.View,
        MobileNumberView.IMEDoneListener, TopUpAmountAdapter.TopUpAmountListener {

    /**
     * Inflated in onCreate before initViews creates the presenter, so every view method the
     * presenter calls finds the binding set.
     */
    private AirtimeRechargeBinding viewBinding;
    /**
     * Built in initViews; onDestroy detaches it, so it is non-null for the rest of the activity's
     * life.
     */
    private AirtimeRechargeContract.Presenter presenter;
    /**
     * Null until the first showTopUpServiceFeeDialog; after that the same instance is updated and
     * reshown instead of rebuilt.
     */
    private TransactionSummaryDialog topUpServiceFeeDialog;


    /**
     * Goes through the dispatcher so registered back callbacks run exactly as they would for the
     * system back gesture.
     */
    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onConfirmClicked(View view) {
        presenter.onConfirmButtonClicked();
    }

    @Override
    public void changeCountryCode(String countryCode) {
        viewBinding.viewMobileNumber.setCountryCode(countryCode);
    }

    @Override
    public void changeRecipientMobileNumber(String recipientMobileNumber) {
        viewBinding.viewMobileNumber.setMobileNumber(recipientMobileNumber);
    }

    @Override
    public void changeSendingToCountry(String sendingToCountryFlagUrl, String sendingToCountryName) {
        // Glide loads the flag URL asynchronously, crops it to a circle and binds the request to
        // this activity's lifecycle.
        Glide.with(this)
                .load(sendingToCountryFlagUrl)
                .circleCrop()
                .into(viewBinding.countryViewSendingTo.getCountryFlagImageView());
        viewBinding.countryViewSendingTo.setCountryName(sendingToCountryName);
    }

    @Override
    public void changeTitle(int title) {
        // title is a string resource id; setText(int) resolves it to text.
        viewBinding.sectionTitleBar.textTitle.setText(title);
    }

    @Override
    public void dismissTopUpServiceFeeDialog() {
        // Dismisses only when the dialog has been built and is on screen, so calling this before
        // the first show, or twice, does nothing.
        if (!Tools.empty(topUpServiceFeeDialog) && topUpServiceFeeDialog.isShowing()) {
            topUpServiceFeeDialog.dismiss();
        }
    }

    @Override
    public String getCountryCode() {
        return viewBinding.viewMobileNumber.getCountryCode();
    }

    @Override
    public PayingCountry getPayingCountry() {
        // Read from the launch intent on every call; null when the extra was not supplied.
        return getIntent().getParcelableExtra("paying_country");
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        return getIntent().getParcelableExtra("recent_transfer");
    }

    @Override
    public String getRecipientMobileNumber() {
        // Reads the field's live content, so the presenter sees whatever is typed at the moment it
        // asks.
        return viewBinding.viewMobileNumber.getMobileNumber();
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        return getIntent().getParcelableExtra("sending_country_config");
    }

    @Override
    public void hideMobileNumberViewProgressBar() {
        viewBinding.viewMobileNumber.hideAccessory();
    }

    @Override
    public void hideProgressBar() {
        // Uses the same AppMain.progressDialog(this) call as showProgressBar to hide the dialog
        // that call shows.
        AppMain.progressDialog(this).dismiss();
    }

    private void initViews() {
        viewBinding.viewMobileNumber.setMobileNumberViewListener(this);
        // Two columns, laid out vertically.
        viewBinding.recyclerViewTopupAmount.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2, RecyclerView.VERTICAL, false));
        // The decoration's span count of 2 has to match the layout manager's 2 columns for the
        // spacing to line up.
        viewBinding.recyclerViewTopupAmount.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen._11sdp), false));
        // Lets RecyclerView skip measuring its own size again when the adapter's contents change;
        // showTopUpList swaps in a whole new adapter.
        viewBinding.recyclerViewTopupAmount.setHasFixedSize(true);
        // Created only after the binding and the number-field listener exist, because
        // onViewAttached may call back into view methods straight away.
        this.presenter = new AirtimeRechargePresenter(AirtimeRechargeActivity.this, new AccessPreferences(getApplicationContext()));
        this.presenter.onViewAttached();
        // Click listeners are attached after the presenter is assigned, so a click can never reach
        // a null presenter.
        viewBinding.sectionTitleBar.btnBack.setOnClickListener(this::onBackClicked);
        viewBinding.btnConfirm.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public boolean isRecentTransfer() {
        // Defaults to false, so a launch without this extra is treated as a fresh recharge rather
        // than a repeat.
        return getIntent().getBooleanExtra("is_recent_transfer", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding, then content view, then initViews: the presenter attached in initViews needs
        // the views already on screen.
        viewBinding = AirtimeRechargeBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from driving a destroyed view.
        presenter.onViewDetached();
        // Dismissing a still-attached dialog on destroy avoids leaking its window.
        if (!Tools.empty(topUpServiceFeeDialog)) {
            topUpServiceFeeDialog.dismiss();
        }
    }

    @Override
    public void onIMEDoneClicked() {
        // Fired by the keyboard's done action on the mobile number field.
        presenter.onMobileNumberDoneClicked();
    }

    @Override
    public void onTopUpAmountSelected(Integer topUp, String currencyCode) {
        // Called by the amount grid's adapter; the amount and currency code are passed through
        // unchanged.
        presenter.onAirtimeSelected(topUp, currencyCode);
    }

    @Override
    public void showConfirmButton() {
        viewBinding.btnConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        showErrorMessage(error);
    }

    @Override
    public void showMobileNumberViewProgressBar() {
        viewBinding.viewMobileNumber.showAccessory();
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showSelectTopUpAmountLabel() {
        viewBinding.labelSelectTopupAmount.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServiceNotificationDialog(String title, String message) {
        new MessageDialog(this).showMessageDialog(title, message);
    }

    @Override
    public void showTopUpList(ArrayList options, String currencyCode) {
        viewBinding.recyclerViewTopupAmount.setVisibility(View.VISIBLE);
        // A new adapter replaces the previous list on each call; the activity serves as both its
        // context and its selection listener.
        viewBinding.recyclerViewTopupAmount.setAdapter(new TopUpAmountAdapter(this, options, currencyCode, this));
    }

    @Override
    public void showTopUpServiceFeeDialog(String title, String subTitle, String receivingAmount, String feeAmount, String totalAmount, String totalAmountCurrencyName) {
        // The first call builds the dialog and wires its buttons to the presenter; later calls
        // refresh the figures in place, so that one listener stays attached.
        if (Tools.empty(topUpServiceFeeDialog)) {
            this.topUpServiceFeeDialog = new TransactionSummaryDialog(this,
                    title, subTitle, receivingAmount, feeAmount, totalAmount, totalAmountCurrencyName);
            // Not cancelable, so the dialog closes only through agree or close, and the presenter
            // always hears which one.
            this.topUpServiceFeeDialog.setCancelable(false);
            this.topUpServiceFeeDialog.setListener(new TransactionSummaryDialog.SummaryListener() {
                @Override
                public void onAgreeButtonClick() {
                    presenter.onDialogAgreeButtonClicked();
                }

                @Override
                public void onCloseButtonClick() {
                    presenter.onDialogCloseButtonClicked();
                }
            });
        } else {
            topUpServiceFeeDialog.updateDetails(title, subTitle, receivingAmount, feeAmount, totalAmount, totalAmountCurrencyName);
        }
        // Skips showing while the activity is finishing, because a dialog window cannot attach to
        // an activity that is going away.
        if (!isFinishing()) {
            topUpServiceFeeDialog.show();
        }
    }

    @Override
    public void startAirtimeSelectRecipientAndReasonActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry, Currency sendingCurrency, Currency receivingCurrency, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse, String recipientMobileNumberWithCountryCode) {
        // Fresh-setup variant: passes the sending config and paying country, and keeps this screen
        // in the back stack so back returns here.
        Intent intent = new Intent(this, AirtimeSelectRecipientAndReasonActivity.class);
        intent.putExtra("sending_country_config", sendingCountryConfig);
        intent.putExtra("paying_country", payingCountry);
        intent.putExtra("sending_currency", sendingCurrency);
        intent.putExtra("receiving_currency", receivingCurrency);
        intent.putExtra("calculate_amount_and_fee_response", calculateAmountAndFeesResponse);
        intent.putExtra("recipient_mobile_number", recipientMobileNumberWithCountryCode);
        startActivity(intent);
    }

    @Override
    public void showError(int error) {
        showErrorRes(error);
    }

    @Override
    public void startAirtimeSelectRecipientAndReasonActivity(boolean isRecentTransfer, RecentTransfer recentTransfer, Currency sendingCurrency, Currency receivingCurrency, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse, String recipientMobileNumberWithCountryCode) {
        // Recent-transfer variant: passes the transfer and its flag instead of the sending config
        // and paying country.
        Intent intent = new Intent(this, AirtimeSelectRecipientAndReasonActivity.class);
        intent.putExtra("is_recent_transfer", isRecentTransfer);
        intent.putExtra("recent_transfer", recentTransfer);
        intent.putExtra("sending_currency", sendingCurrency);
        intent.putExtra("receiving_currency", receivingCurrency);
        intent.putExtra("calculate_amount_and_fee_response", calculateAmountAndFeesResponse);
        intent.putExtra("recipient_mobile_number", recipientMobileNumberWithCountryCode);
        startActivity(intent);
        // Removes this screen, so back from the next screen skips it.
        finish();
    }
}
