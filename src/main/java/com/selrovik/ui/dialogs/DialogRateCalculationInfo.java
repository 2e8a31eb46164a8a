/*
 * Shows a bottom sheet that breaks a transfer into sent amount, received amount, fee, optional
 * discount, total and exchange rate, and serves as the view for a calculation-info presenter. The
 * constructor binds the views first, then builds a CalculationInfoPresenterImpl around this dialog
 * and asks it to load data for the payload. The presenter then drives the display through
 * showLoading, showContent, the two message methods and showCalculationInfo. The currency codes
 * and the two amounts come from the constructor, while fee, discount, total and rate come from the
 * response. Button clicks and the arrival of the response go out through three optional listeners.
 */
package com.selrovik.ui.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.api.models.CalculationInfoPayload;
import com.selrovik.api.models.CalculationInfoResponse;
import com.selrovik.remit.R;

import app.core.mvp.contract.CalculationInfoPresenter;
import app.core.mvp.contract.CalculationInfoView;
import app.core.mvp.presenter.CalculationInfoPresenterImpl;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DialogRateCalculationInfo extends BottomSheetDialog implements CalculationInfoView {

    @BindView(R.id.you_send_currency_name) TextView youSendCurrencyName;
    @BindView(R.id.you_send_amount) TextView youSendAmount;
    @BindView(R.id.they_receive_currency_name) TextView theyReceiveCurrencyName;
    @BindView(R.id.they_receive_amount) TextView theyReceiveAmount;
    @BindView(R.id.fee_currency_name) TextView feeCurrencyName;
    @BindView(R.id.fee_amount) TextView feeAmount;
    @BindView(R.id.discount_currency_name) TextView discountCurrencyName;
    @BindView(R.id.discount_amount) TextView discountAmount;
    @BindView(R.id.total_currency_name) TextView totalCurrencyName;
    @BindView(R.id.total_amount) TextView totalAmount;
    @BindView(R.id.exchange_rate_amount) TextView exchangeRateAmount;

    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.message) TextView message;
    @BindView(R.id.table_layout) TableLayout tableLayout;
    @BindView(R.id.row_discount) TableRow discountRow;
    @BindView(R.id.row_promotion) TableRow promotionRow;
    /**
     * Currency codes from the caller fill the name column, and the sending code is reused for the
     * fee, discount and total rows.
     */
    private String sendCurrencyCode = null;
    private String receiveCurrencyCode = null;
    /**
     * Read once in setupViews to show the promotion row; showCalculationInfo hides that row again
     * when a discount is present.
     */
    private boolean promotionVisible;
    private Context context;
    /**
     * Built in setupViews and shared by every amount written in showCalculationInfo.
     */
    private DecimalFormat amountFormat;

    public interface AgreeListener {
        void onAgreeButtonClick();
    }

    public interface RateInfoListener {
        void onInfoReceived(CalculationInfoResponse info);
    }

    public interface ApplyNowListener {
        void onApplyNowClicked();
    }
    private AgreeListener agreeListener = null;
    private RateInfoListener rateInfoListener = null;
    private ApplyNowListener applyNowListener = null;
    /**
     * Taken from the payload in the constructor and shown as the sent and received amounts; values
     * from the response never replace them.
     */
    private Double sendingAmount = null;
    private Double receivingAmount = null;
    private CalculationInfoPresenter presenter;

    public DialogRateCalculationInfo(Context context,
                                     CalculationInfoPayload payload,
                                     String sendCurrencyCode,
                                     String receiveCurrencyCode,
                                     String containerId,
                                     boolean promotionVisible) {
        super(context);

        this.context = context;
        this.sendCurrencyCode = sendCurrencyCode;
        this.receiveCurrencyCode = receiveCurrencyCode;
        this.promotionVisible = promotionVisible;
        sendingAmount = payload.getSendingAmount();
        receivingAmount = payload.getReceivingAmount();
        // Views are bound before the presenter exists, so any callback it makes, even one during
        // loadCalculationInfo, finds the fields set.
        setupViews();

        presenter = new CalculationInfoPresenterImpl(this);
        presenter.loadCalculationInfo(payload);
    }

    /**
     * Runs from the constructor rather than onCreate, so the content view and bound fields are
     * ready before the presenter starts.
     */
    private void setupViews() {
        View view = getLayoutInflater().inflate(R.layout.bottomsheet_rate_calculation_info, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        if (getWindow() != null) {
            // Makes the window background transparent, so only what the inflated layout draws is
            // visible behind the content.
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Resizes the window when the soft keyboard opens instead of letting the keyboard
            // cover the sheet.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if(promotionVisible){
            promotionRow.setVisibility(View.VISIBLE);
        }

        // Two decimal places
        amountFormat = new DecimalFormat("0.00");
        // DOWN truncates toward zero instead of rounding: 12.349 becomes 12.34 and -1.239 becomes
        // -1.23, while 5 prints as 5.00; the decimal separator follows the default locale.
        amountFormat.setRoundingMode(RoundingMode.DOWN);
    }

    /**
     * Passes the response to the rate info listener before touching any view, then fills the
     * table. When the response carries an originator or receiver currency code, the matching
     * amounts go through the currency_code_place_holder string with that code as the second
     * argument; otherwise only the formatted number is shown.
     */
    @Override
    public void showCalculationInfo(CalculationInfoResponse info) {
        if (rateInfoListener != null) {
            rateInfoListener.onInfoReceived(info);
        }

        youSendCurrencyName.setText(sendCurrencyCode);
        theyReceiveCurrencyName.setText(receiveCurrencyCode);
        feeCurrencyName.setText(sendCurrencyCode);
        discountCurrencyName.setText(sendCurrencyCode);
        totalCurrencyName.setText(sendCurrencyCode);
        theyReceiveAmount.setText(amountFormat.format(receivingAmount));

        if (info.getOriginatorCurrencyCode() != null) {
            youSendAmount.setText(String.format(context.getString(R.string.currency_code_place_holder), amountFormat.format(sendingAmount), info.getOriginatorCurrencyCode()));
            feeAmount.setText(String.format(context.getString(R.string.currency_code_place_holder), amountFormat.format(info.getFee()), info.getOriginatorCurrencyCode()));
            // A positive discount swaps the promotion row for the discount row; at zero or below
            // neither row is changed here, so both keep their earlier visibility.
            if (info.getDiscount() > 0) {
                promotionRow.setVisibility(View.GONE);
                discountAmount.setText(String.format(context.getString(R.string.currency_code_place_holder), amountFormat.format(info.getDiscount()), info.getOriginatorCurrencyCode()));
                discountRow.setVisibility(View.VISIBLE);
            }
            totalAmount.setText(String.format(context.getString(R.string.currency_code_place_holder), amountFormat.format(info.getTotal()), info.getOriginatorCurrencyCode()));
        } else {
            youSendAmount.setText(amountFormat.format(sendingAmount));
            feeAmount.setText(amountFormat.format(info.getFee()));
            if (info.getDiscount() > 0) {
                promotionRow.setVisibility(View.GONE);
                discountAmount.setText(amountFormat.format(info.getDiscount()));
                discountRow.setVisibility(View.VISIBLE);
            }
            totalAmount.setText(amountFormat.format(info.getTotal()));
        }

        // Overwrites the received amount set near the top of the method, adding the receiver
        // currency code when the response has one.
        if (info.getReceiverCurrencyCode() != null) {
            theyReceiveAmount.setText(String.format(context.getString(R.string.currency_code_place_holder), amountFormat.format(receivingAmount), info.getReceiverCurrencyCode()));
        } else {
            theyReceiveAmount.setText(amountFormat.format(receivingAmount));
        }
        // The rate does not go through amountFormat, so it is not cut to two decimals.
        exchangeRateAmount.setText(String.valueOf(info.getExchangeRate()));
    }

    public void setAgreeListener(AgreeListener listener) {
        this.agreeListener = listener;
    }

    public void setApplyNowListener(ApplyNowListener listener) {
        this.applyNowListener = listener;
    }

    public void setRateInfoListener(RateInfoListener listener) {
        this.rateInfoListener = listener;
    }

    /**
     * Both message methods hide the table with INVISIBLE, which keeps its space in the layout, and
     * show the message in place of the spinner.
     */
    @Override
    public void showMessageResource(int messageId) {
        tableLayout.setVisibility(View.INVISIBLE);
        message.setText(messageId);
        message.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessageText(String messageText) {
        tableLayout.setVisibility(View.INVISIBLE);
        message.setText(messageText);
        message.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        progressBar.setVisibility(View.GONE);
        tableLayout.setVisibility(View.VISIBLE);
        message.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        tableLayout.setVisibility(View.INVISIBLE);
        message.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Only notifies the listener; the sheet stays open, unlike with the apply-now button.
     */
    @OnClick(R.id.btn_agree)
    void onAgreeBtnClick() {
        if (agreeListener != null) {
            agreeListener.onAgreeButtonClick();
        }
    }

    @OnClick(R.id.btn_apply_now)
    void onApplyNowBtnClick() {
        if(applyNowListener != null) {
            applyNowListener.onApplyNowClicked();
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    /**
     * Adds nothing to the superclass, because the views were already set up in the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
