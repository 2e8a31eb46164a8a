/*
 * Shows a bottom sheet with a transfer's sent and received amounts, fees, total and exchange rate,
 * all passed in as ready-made strings. The constructor only stores the values. onCreate inflates
 * and binds the layout, chooses which button section to show and copies the strings into the
 * views. updateDetails replaces the values and rewrites the views, and the agree and close buttons
 * report to an optional ServiceFeeListener without dismissing the sheet.
 */
package com.selrovik.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.remit.R;

/**
 * Dialog that describes service fee
 */
public class DialogServiceFee extends BottomSheetDialog {

    @BindView TextView youSendCurrencyNameTextView;
    @BindView TextView youSendAmountTextView;
    @BindView TextView theyReceiveCurrencyNameTextView;
    @BindView TextView theyReceiveAmountTextView;
    @BindView TextView feesCurrencyNameTextView;
    @BindView TextView feesAmountTextView;
    @BindView TextView totalCurrencyNameTextView;
    @BindView TextView totalAmountTextView;
    @BindView TextView exchangeRateTextView;
    @BindView LinearLayout closeAgreeSection;
    @BindView LinearLayout closeSection;

    private Context context;
    private ServiceFeeListener listener;
    /**
     * The sending currency also labels the fee and total rows and comes first in the exchange rate
     * text.
     */
    private String youSendCurrency;
    private String receiveCurrency;
    private String youSendAmount;
    private String receiveAmount;
    private String feesAmount;
    private String totalAmount;
    private String exchangeRate;
    /**
     * True keeps the close-and-agree section; false swaps it for the close-only section. Read only
     * in setupViews.
     */
    private boolean closeAgreeVisible = true;

    public DialogServiceFee(
            Context context,
            String youSendCurrency,
            String receiveCurrency,
            String youSendAmount,
            String receiveAmount,
            String feesAmount,
            String totalAmount,
            String exchangeRate
                            ) {
        super(context, R.style.RoundedBottomSheetDialog);

        this.context = context;
        this.youSendCurrency = youSendCurrency;
        this.receiveCurrency = receiveCurrency;
        this.youSendAmount = youSendAmount;
        this.receiveAmount = receiveAmount;
        this.feesAmount = feesAmount;
        this.totalAmount = totalAmount;
        this.exchangeRate = exchangeRate;
    }

    public interface ServiceFeeListener {
        void onAgreeButtonClick();
        void onCloseClicked();
    }

    /**
     * Switches the sections one way only; nothing here shows the agree section again.
     */
    private void showCloseSection() {
        closeAgreeSection.setVisibility(View.GONE);
        closeSection.setVisibility(View.VISIBLE);
    }

    private void setupViews() {
        // Inflate layout
        View view = getLayoutInflater().inflate(R.layout.bottomsheet_service_fee, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        // Full width, height wraps the content
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Checked once while the dialog is created, so setCloseAgreeVisible has an effect only
        // when called before the first show.
        if (!closeAgreeVisible) {
            showCloseSection();
        }

        populateViews();
    }

    private void populateViews() {
        youSendCurrencyNameTextView.setText(youSendCurrency);
        youSendAmountTextView.setText(youSendAmount);
        theyReceiveCurrencyNameTextView.setText(receiveCurrency);
        theyReceiveAmountTextView.setText(receiveAmount);
        feesCurrencyNameTextView.setText(youSendCurrency);
        feesAmountTextView.setText(feesAmount);
        totalCurrencyNameTextView.setText(youSendCurrency);
        totalAmountTextView.setText(totalAmount);
        // The template gets the sending currency, the rate and the receiving currency, in that
        // order.
        exchangeRateTextView.setText(context.getString(R.string.exchange_rate_template, youSendCurrency, exchangeRate, receiveCurrency));
    }

    public void setCloseAgreeVisible(boolean closeAgreeVisible) {
        this.closeAgreeVisible = closeAgreeVisible;
    }

    public void setListener(ServiceFeeListener listener) {
        this.listener = listener;
    }

    /**
     * Call only after the dialog has been created: populateViews writes to views bound in
     * onCreate, and before that the view fields are still null.
     */
    public void updateDetails(String youSendCurrency,
                              String receiveCurrency,
                              String youSendAmount,
                              String receiveAmount,
                              String feesAmount,
                              String totalAmount,
                              String exchangeRate) {
        this.youSendCurrency = youSendCurrency;
        this.receiveCurrency = receiveCurrency;
        this.youSendAmount = youSendAmount;
        this.receiveAmount = receiveAmount;
        this.feesAmount = feesAmount;
        this.totalAmount = totalAmount;
        this.exchangeRate = exchangeRate;

        populateViews();
    }

    /**
     * Both button handlers only notify the listener, which decides whether to dismiss.
     */
    @OnClick void onAgreeButtonClick() {
        if (listener != null) {
            listener.onAgreeButtonClick();
        }
    }

    @OnClick void onCloseButtonClick() {
        if (listener != null) {
            listener.onCloseClicked();
        }
    }

    /**
     * setupViews runs here, so setCloseAgreeVisible and the constructor values must be in place
     * before the dialog is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }
}
