/*
 * Runs the send-money entry screen as the view side of a presenter: it binds the widgets, sends
 * user input (currency picks, typed amounts, promo code, reason choice, button taps) to the
 * presenter, and the presenter drives the screen back through the show, hide, set and get methods
 * here. onCreate binds the views, creates the presenter and calls its onCreate, then init wires
 * the listeners and asks the presenter to load delivery, receiver, currency, promo and
 * sending-country data. A shared main-thread handler delays recalculation: each amount or promo
 * change cancels any pending run and, once both amounts are positive, queues a simulated calculate
 * click 2000 ms later. The receive amount is checked against the delivery operator's minimum and
 * maximum in three places: the calculate click, a currency pick and loss of field focus.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.api.models.CalculationInfoPayload;
import com.selrovik.api.models.CalculationInfoResponse;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.TransactionDetail;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CurrencyEditTextView;
import com.selrovik.ui.custom_views.CustomSpinner;
import com.selrovik.ui.custom_views.PromoCodeView;
import com.selrovik.ui.custom_views.SelectCountryDropDownView;
import com.selrovik.ui.custom_views.SelectRecipientView;
import com.selrovik.ui.dialogs.DialogRateCalculationInfo;
import com.squareup.picasso.Picasso;

import remit.app.mvp.contract.EnterMoneyContract;
import remit.app.mvp.contract.EnterMoneyPresenter;
import remit.app.mvp.presenter.EnterMoneyPresenterImpl;

import java.util.ArrayList;

/**
 * Implements every listener interface itself, so the currency views, promo view, spinner and rate
 * dialog all call back into this one object, and the callbacks tell sources apart by view id.
 */
public class EnterMoneyActivity extends CenterTitleActionBarActivity implements EnterMoneyContract,
        CurrencyEditTextView.CurrencySelectedListener,
        DialogRateCalculationInfo.AgreeListener,
        DialogRateCalculationInfo.RateInfoListener,
        DialogRateCalculationInfo.ApplyNowListener,
        PromoCodeView.PromoCodeTextChangeListener,
        CustomSpinner.OnSpinnerItemSelectedListener,
        CurrencyEditTextView.AmountChangeListener,
        CurrencyEditTextView.FocusChangeListener {
    /**
     * Root layout; init measures it to detect the soft keyboard, and
     * moveYouSendCurrencyToReceivingMethod takes the send currency view out of it.
     */
    @BindView(R.id.activity_enter_amount)
    LinearLayout rootView;
    @BindView(R.id.view_select_recipient)
    SelectRecipientView selectRecipientView;
    @BindView(R.id.you_send_currency_view)
    CurrencyEditTextView youSendCurrencyView;
    @BindView(R.id.text_select_topup_amount)
    TextView selectTopUpAmountTextView;
    @BindView(R.id.promo_code)
    PromoCodeView promoCodeView;
    @BindView(R.id.they_receive_currency_view)
    CurrencyEditTextView theyReceiveCurrencyView;
    @BindView(R.id.btn_calculate)
    Button calculateBtn;
    @BindView(R.id.til_select_topup_amount)
    TextInputLayout selectTopUpAmountTil;
    @BindView(R.id.spinner_reasons)
    CustomSpinner reasonsSpinner;
    @BindView(R.id.receiving_method_holder)
    LinearLayout receivingMethodHolder;
    @BindView(R.id.edit_recipient_mobile_number_holder)
    LinearLayout recipientMobileNumberHolder;
    @BindView(R.id.til_recipient_mobile_number)
    TextInputLayout recipientMobileNumberTil;
    @BindView(R.id.text_receiving_method)
    TextView receivingMethodTextView;
    @BindView(R.id.btn_agree_pay)
    Button agreeAndPayButton;
    @BindView(R.id.edit_recipient_mobile_number)
    EditText recipientMobileNumberEditText;
    @BindView(R.id.edit_country_code)
    EditText countryCodeEditText;
    @BindView(R.id.progress_bar_transaction)
    ProgressBar transactionProgressBar;
    @BindView(R.id.btn_done)
    Button doneBtn;
    @BindView(R.id.sending_to_country)
    SelectCountryDropDownView sendingToCountry;
    @BindView(R.id.total_to_pay_card)
    LinearLayout totalToPayCard;
    @BindView(R.id.total_to_pay_amount)
    TextView totalToPayAmount;
    @BindView(R.id.text_selected_account)
    TextView selectedAccountTextView;
    @BindView(R.id.til_selected_account)
    TextInputLayout selectedAccountTil;
    @BindView(R.id.text_title)
    TextView titleTextView;
    /**
     * Created in onCreate before init runs; init and every listener callback dereference it, so no
     * callback may fire before onCreate.
     */
    private EnterMoneyPresenter presenter;

    /**
     * Bound to the main looper and shared by the delayed calculate runs;
     * removeCallbacksAndMessages(null) clears everything queued on it, which onDestroy and each
     * input callback rely on.
     */
    private Handler handler;
    /**
     * Simulates a calculate button tap, so a delayed recalculation passes through the same min/max
     * checks in onCalculateBtnClick as a manual tap.
     */
    private Runnable calculateRunnable;

    /**
     * Stays false until the first currency selection event has applied the currency and amount
     * values carried by the intent; afterwards later picks go straight to the presenter.
     */
    private boolean currencyPreselected = false;


    //Calculation Info Dialogs
    DialogRateCalculationInfo rateCalculationDialog = null;

    /**
     * Set by showTopUpCalculationInfo; it uses its own anonymous listeners rather than this
     * activity's.
     */
    DialogRateCalculationInfo topUpCalculationDialog = null;

    /**
     * Must run after ButterKnife.bind and presenter creation, since it registers listeners on
     * bound views and calls presenter load methods.
     */
    private void init() {
        titleView.setText(R.string.send_money);
        handler = new Handler(Looper.getMainLooper());

        // The runnable posts nothing itself; it only fires the button's click handler when the
        // handler runs it.
        calculateRunnable = new Runnable() {
            @Override
            public void run() {
                calculateBtn.callOnClick();
            }
        };

        youSendCurrencyView.setCurrencySelectedListener(this);
        theyReceiveCurrencyView.setCurrencySelectedListener(this);
        youSendCurrencyView.setAmountTextChangeListener(this);
        theyReceiveCurrencyView.setAmountTextChangeListener(this);
        youSendCurrencyView.setFocusChangeListener(this);
        theyReceiveCurrencyView.setFocusChangeListener(this);
        promoCodeView.setPromoCodeTextChangeListener(this);
        reasonsSpinner.setItemSelectedListener(this);

        // These load calls let the presenter fill the screen through the contract methods, such as
        // setSendCurrencies, setReceivingMethod and loadSendingCountryFlag.
        presenter.loadDeliveryData();
        presenter.loadReceiverData();
        presenter.loadCurrencies(false, -1);
        presenter.loadPromoCode();
        presenter.loadSendingCountry();

        // The global layout listener runs on every layout pass, so the keyboard check below
        // repeats whenever the window resizes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The check runs only while an amount field has focus, or the promo field has
                // focus and the delivery type id is not 4; otherwise layout passes are ignored.
                if (youSendCurrencyView.hasFocus() || theyReceiveCurrencyView.hasFocus() ||
                        (promoCodeView.hasFocus() && presenter.getDeliveryMethod().getTypeId() != 4)) {
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    int screenHeight = rootView.getRootView().getHeight();

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    int keypadHeight = screenHeight - r.bottom;

                    // The threshold is 15% of the screen height: with 2000 px, gaps over 300 px
                    // count as an open keyboard, so 800 enters this branch while a 50 px gap does
                    // not.
                    if (keypadHeight > screenHeight * 0.15) {
                        // keyboard is opened
                        showCalculateButton();
                        hideReceivingMethod();
                        hideReasonsSpinner();
                        showPromoCode();
                        hideTotalToPayCard();
                        // INVISIBLE rather than GONE keeps the button's layout space, so the rows
                        // below do not shift while typing.
                        agreeAndPayButton.setVisibility(View.INVISIBLE);
                    } else {
                        // With the keyboard closed, the total card comes back only if the
                        // presenter already holds a calculation result; otherwise it stays hidden.
                        if (presenter.getCalculationInfo() != null) {
                            showTotalToPay();
                        }
                    }
                }
            }

        });
    }

    public void openRecipientPicker() {

        Intent intent = new Intent(EnterMoneyActivity.this, AddRecipientActivity.class);
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void showSelectRecipient() {
        selectRecipientView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectRecipient() {
        selectRecipientView.setVisibility(View.GONE);
    }

    @Override
    public void setSendCurrencies(ArrayList<Currency> currencies) {
        youSendCurrencyView.setCurrencySpinnerData(currencies);
    }

    @Override
    public void setReceiveCurrencies(ArrayList<Currency> currencies) {
        theyReceiveCurrencyView.setCurrencySpinnerData(currencies);
    }

    @Override
    public void setSelectedSendCurrency(int position) {
        youSendCurrencyView.setSelectedCurrency(position);
    }

    @Override
    public void setSelectedReceiveCurrency(int position) {
        theyReceiveCurrencyView.setSelectedCurrency(position);
    }

    @Override
    public void hideReceiveCurrency() {
        theyReceiveCurrencyView.setVisibility(View.GONE);
    }

    @Override
    public void loadSenderFlag(String url) {
        // Picasso fetches the image off the main thread and sets it into the view's flag image
        // when it arrives.
        Picasso.get().load(url)
                .into(youSendCurrencyView.getCountryFlagImageView());
    }

    @Override
    public void loadReceiverFlag(String url) {
        Picasso.get().load(url)
                .into(theyReceiveCurrencyView.getCountryFlagImageView());
    }

    @Override
    public void clearYouSendAmount() {
        youSendCurrencyView.clearAmount();
    }

    @Override
    public void clearReceiveAmount() {
        theyReceiveCurrencyView.clearAmount();
    }

    /**
     * Besides showing the top-up field, any airtime_topup parcel in the intent is passed to the
     * presenter.
     */
    @Override
    public void showTopUpAmount() {
        selectTopUpAmountTil.setVisibility(View.VISIBLE);
        if (getIntent().getParcelableExtra("airtime_topup") != null)
            presenter.setAirtimeTopUp(getIntent().getParcelableExtra("airtime_topup"));
    }

    @Override
    public void setReceivingMethod(String receivingMethod) {
        receivingMethodTextView.setText(receivingMethod);
    }

    @Override
    public String getReceivingMethod() {
        return receivingMethodTextView.getText().toString();
    }

    @Override
    public void showReceivingMethod() {
        receivingMethodHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReceivingMethod() {
        receivingMethodHolder.setVisibility(View.GONE);
    }

    @Override
    public void showRecipientMobileNumber() {
        recipientMobileNumberHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCountryCode(String countryCode) {
        countryCodeEditText.setText(countryCode);
    }

    @Override
    public void setRecipientMobileNumber(String recipientMobileNumber) {
        recipientMobileNumberEditText.setText(recipientMobileNumber);
    }

    @Override
    public void setSendAmount(String value) {
        youSendCurrencyView.setAmount(value);
    }

    @Override
    public void setReceiveAmount(String value) {
        theyReceiveCurrencyView.setAmount(value);
    }

    @Override
    public void disableSendAmountInput() {
        youSendCurrencyView.disableAmountInput();
    }

    /**
     * Disables the whole receive currency view, whereas the send side calls the view's own
     * disableAmountInput.
     */
    @Override
    public void disableReceiveAmountInput() {
        theyReceiveCurrencyView.setEnabled(false);
    }

    @Override
    public String getSendAmount() {
        return youSendCurrencyView.getAmount();
    }

    @Override
    public String getReceivingAmount() {
        return theyReceiveCurrencyView.getAmount();
    }

    @Override
    public void showCalculateButton() {
        calculateBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCalculateButton() {
        calculateBtn.setVisibility(View.GONE);
    }

    /**
     * Going through the button's click handler means the presenter's request gets the same limit
     * checks as a user tap.
     */
    @Override
    public void clickCalculateButton() {
        calculateBtn.callOnClick();
    }

    @Override
    public void showPromoCode() {
        promoCodeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePromoCode() {
        promoCodeView.setVisibility(View.GONE);
    }

    @Override
    public void setTopUpAmount(String amount) {
        selectTopUpAmountTextView.setText(amount);
    }

    @Override
    public void setTopUpAmountIcon(int resId) {
        // Only the end drawable is set; zeros for the other three positions leave them empty.
        selectTopUpAmountTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
    }

    @Override
    public void showPromoErrorState() {
        promoCodeView.showErrorState();
    }

    @Override
    public void showPromoSuccessState() {
        promoCodeView.showSuccessState();
    }

    @Override
    public void showPromoLoadingState() {
        promoCodeView.showLoadingState();
    }

    @Override
    public void showPromoNeutralState() {
        promoCodeView.showNeutralState();
    }

    @Override
    public void requestPromoCodeFocus() {
        // Posts on a new Handler for the current thread, not the shared field, so
        // removeCallbacksAndMessages on the field does not cancel this 100 ms focus request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                promoCodeView.requestInputFocus();
            }
        }, 100);

    }

    @Override
    public void showRecipientCheck() {
        selectRecipientView.showCheck();
    }

    @Override
    public void hideRecipientLoading() {
        selectRecipientView.hideLoading();
    }

    @Override
    public void showRecipientLoading() {
        selectRecipientView.showLoading();
    }

    @Override
    public void setScreenTitle(int title) {
        titleTextView.setText(title);
    }

    /**
     * These intent getters return null when the caller did not put the matching extra in the
     * intent.
     */
    @Override
    public TransactionDetail getTransactionDetail() {
        return getIntent().getParcelableExtra("transaction_detail");
    }

    @Override
    public DeliveryMethod getDeliveryMethod() {
        return getIntent().getParcelableExtra("delivery_method");
    }

    @Override
    public DeliveryOperator getDeliveryOperator() {
        return getIntent().getParcelableExtra("delivery_operator");
    }

    @Override
    public Originator getOriginator() {
        return getIntent().getParcelableExtra("originator");
    }

    @Override
    public Receiver getReceiver() {
        return getIntent().getParcelableExtra("receiver");
    }

    @Override
    public void showRecipient(Recipient recipient) {
        // The recipient's mobile number is shown beside the full name.
        selectRecipientView.showRecipient(recipient.getReceiverMobile(), recipient.getReceiverName());
    }

    @Override
    public void showReceiveLoading() {
        theyReceiveCurrencyView.showLoading();
    }

    @Override
    public void hideReceiveLoading() {
        theyReceiveCurrencyView.hideLoading();
    }

    @Override
    public void showSendLoading() {
        youSendCurrencyView.showLoading();
    }

    @Override
    public void hideSendLoading() {
        youSendCurrencyView.hideLoading();
    }

    @Override
    public void hideReasonsSpinner() {
        reasonsSpinner.setVisibility(View.GONE);
    }

    @Override
    public void showReasonsSpinner() {
        reasonsSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void setReasonsSpinnerData(ArrayList<String> reasons) {
        reasonsSpinner.setSpinnerData(reasons);
    }

    @Override
    public void resetReasonsSpinner() {
        reasonsSpinner.reset();
    }

    @Override
    public void showReasonsSpinnerOptions() {
        reasonsSpinner.showOptions();
    }

    /**
     * Builds the calculation request for a top-up: the receive currency and amount come from the
     * presenter's top-up amount rather than the receive field, and the send amount is parsed from
     * the send field.
     */
    @Override
    public void showTopUpCalculationInfo() {

        CalculationInfoPayload calculationInfoPayload = new CalculationInfoPayload();
        calculationInfoPayload.setOriginatorCurrencyId(presenter.getOriginatorCurrency().getCurrencyId());
        calculationInfoPayload.setOriginatorId(presenter.getOriginator().getOriginatorId());
        calculationInfoPayload.setReceiverCurrencyId(presenter.getTopUpAmount().getCurrency().getCurrencyId());
        calculationInfoPayload.setReceiverId(presenter.getReceiver().getReceiverId());
        calculationInfoPayload.setOperatorId(presenter.getDeliveryOperator().getOperatorId());
        calculationInfoPayload.setReceivingAmount(presenter.getTopUpAmount().getValue());
        // Double.valueOf parses the field text, so "12.50" becomes 12.5; blank or non-numeric text
        // throws NumberFormatException.
        calculationInfoPayload.setSendingAmount(Double.valueOf(youSendCurrencyView.getAmount()));
        // The promo code is sent only when the presenter holds one; otherwise the payload's promo
        // field is left as constructed.
        if (presenter.getPromoCode() != null)
            calculationInfoPayload.setPromoCode(presenter.getPromoCode());

        topUpCalculationDialog =
                new DialogRateCalculationInfo(EnterMoneyActivity.this,
                        calculationInfoPayload,
                        presenter.getOriginatorCurrency().getCurrencyCode(),
                        presenter.getTopUpAmount().getCurrency().getCurrencyCode(),
                        receivingMethodTextView.getText().toString(),
                        true);

        // Agree hides this dialog, and received rate info goes straight to the presenter without
        // the clearResult call that onInfoReceived makes first.
        topUpCalculationDialog.setAgreeListener(new DialogRateCalculationInfo.AgreeListener() {
            @Override
            public void onAgreeButtonClick() {
                topUpCalculationDialog.hide();
            }
        });

        topUpCalculationDialog.setRateInfoListener(new DialogRateCalculationInfo.RateInfoListener() {
            @Override
            public void onInfoReceived(CalculationInfoResponse response) {
                presenter.showCalculationInfo(response);
            }
        });

        // Keeping the dialog in a field lets onSeeDetailsClick show it again later without
        // rebuilding the payload.
        topUpCalculationDialog.show();

    }

    @Override
    public void showTotalToPay() {
        totalToPayCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTotalToPayAmount(String amount) {
        totalToPayAmount.setText(amount);
    }

    @Override
    public void hideTotalToPayCard() {
        totalToPayCard.setVisibility(View.GONE);
    }

    @Override
    public void showDoneButton() {
        doneBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDoneButton() {
        doneBtn.setVisibility(View.GONE);
    }

    @Override
    public void showAgreeAndPay() {
        agreeAndPayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAgreeAndPayButton() {
        agreeAndPayButton.setVisibility(View.GONE);
    }

    /**
     * Unlike hideAgreeAndPayButton, INVISIBLE keeps the button's space in the layout.
     */
    @Override
    public void makeAgreeAndPayInvisible() {
        agreeAndPayButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void clickDoneButton() {
        this.doneBtn.callOnClick();
    }

    @Override
    public void openWebView(String url, int transactionId, int originatorId) {
        // The web screen gets the URL plus the transaction and originator ids as extras.
        Intent webViewIntent = new Intent(EnterMoneyActivity.this, WebViewActivity.class);
        webViewIntent.putExtra("url", url);
        webViewIntent.putExtra("transaction_id", transactionId);
        webViewIntent.putExtra("originator_id", originatorId);
        startActivity(webViewIntent);
        // finishAffinity finishes this activity and those below it with the same affinity in the
        // task, so back does not return to this screen.
        finishAffinity();
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void loadSendingCountryFlag(String url) {
        Picasso.get().load(url)
                .into(sendingToCountry.getCountryFlagImageView());
    }

    @Override
    public void setSendingCountryName(String countryName) {
        sendingToCountry.setCountryName(countryName);
    }

    @Override
    public void showSendingToCountry() {
        sendingToCountry.setVisibility(View.VISIBLE);
    }

    @Override
    public void setReasonsSpinnerTextRes(int textRes) {
        reasonsSpinner.setSelectedText(getString(textRes));
    }

    @Override
    public void setReasonsSpinnerText(String text) {
        reasonsSpinner.setSelectedText(text);
    }

    @Override
    public String getFullMobileNumber() {
        // Joins the two fields with no separator, so a country code "+1" and number "5550100" give
        // "+15550100".
        return countryCodeEditText.getText().toString()+ recipientMobileNumberEditText.getText().toString();
    }

    @Override
    public String getRecipientMobile() {
        return recipientMobileNumberEditText.getText().toString();
    }

    @Override
    public String getCountryCode() {
        return countryCodeEditText.getText().toString();
    }

    @Override
    public void showRecipientHintText(int hintText) {
        selectRecipientView.showHintText(hintText);
    }

    @Override
    public void showYouSendCurrency() {
        youSendCurrencyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void moveYouSendCurrencyToReceivingMethod() {
        // A view that still has a parent cannot be added to another, so it is removed from the
        // root first.
        rootView.removeView(youSendCurrencyView);
        // Inserts at child index 3, so the holder must already have at least three children or
        // addView throws IndexOutOfBoundsException.
        receivingMethodHolder.addView(youSendCurrencyView, 3);
    }

    @Override
    public void hideYouSendCurrency() {
        youSendCurrencyView.setVisibility(View.GONE);
    }

    @Override
    public void showTransactionProgress() {
        transactionProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTransactionProgress() {
        transactionProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorResource(int messageRes) {
        showErrorRes(messageRes);
    }

    @Override
    public void showErrorMessage(String message) {
        // Passes the message to the superclass implementation, which displays it.
        super.showErrorMessage(message);
    }

    /**
     * Only the rate dialog registers this activity as its agree listener, so this hides that
     * dialog; the top-up dialog hides itself through its own listener.
     */
    @Override
    public void onAgreeButtonClick() {
        rateCalculationDialog.hide();
    }

    /**
     * Builds the calculation request from the presenter's currencies, originator, receiver and
     * operator and from both amount fields; if either amount fails to parse, the invalid number
     * error is shown and no dialog opens.
     */
    @Override
    public void showRateCalculationInfo() {
        try {
            CalculationInfoPayload calculationInfoPayload = new CalculationInfoPayload ();
            calculationInfoPayload.setOriginatorCurrencyId(presenter.getOriginatorCurrency().getCurrencyId());
            calculationInfoPayload.setOriginatorId(presenter.getOriginator().getOriginatorId());
            calculationInfoPayload.setReceiverCurrencyId(presenter.getReceiverCurrency().getCurrencyId());
            calculationInfoPayload.setReceiverId(presenter.getReceiver().getReceiverId());
            calculationInfoPayload.setOperatorId(presenter.getDeliveryOperator().getOperatorId());
            // Unlike the top-up version, the receiving amount here is parsed from the receive
            // field.
            calculationInfoPayload.setReceivingAmount(Double.valueOf(theyReceiveCurrencyView.getAmount()));
            calculationInfoPayload.setSendingAmount(Double.valueOf(youSendCurrencyView.getAmount()));
            if (presenter.getPromoCode() != null)
                calculationInfoPayload.setPromoCode(presenter.getPromoCode());

            rateCalculationDialog= new DialogRateCalculationInfo(EnterMoneyActivity.this,
                    calculationInfoPayload,
                    presenter.getOriginatorCurrency().getCurrencyCode(),
                    presenter.getReceiverCurrency().getCurrencyCode(),
                    receivingMethodTextView.getText().toString(),
                    true);
            // Registering this activity routes agree, rate info and apply-now events to
            // onAgreeButtonClick, onInfoReceived and onApplyNowClicked.
            rateCalculationDialog.setAgreeListener(this);
            rateCalculationDialog.setRateInfoListener(this);
            rateCalculationDialog.setApplyNowListener(this);
            rateCalculationDialog.show();
        }catch (NumberFormatException e)
        {
            showErrorResource(R.string.invalid_number_error);
        }
    }

    @Override
    public void openUserInformation(CalculationInfoResponse response, int transactionId, int originatorId) {
        // The calculation response and both ids go to the user information screen as extras, and
        // finishAffinity then closes this screen and those below it with the same affinity in the
        // task.
        Intent userInformationIntent= new Intent(EnterMoneyActivity.this, UserInformationActivity.class);
        userInformationIntent.putExtra("calculation_info_response", response);
        userInformationIntent.putExtra("transaction_id", transactionId);
        userInformationIntent.putExtra("originator_id", originatorId);
        startActivity(userInformationIntent);
        finishAffinity();
    }

    @Override
    public void showMobileNumberError() {
        // Sets the field's inline error, which stays until the text changes or the error is
        // cleared.
        recipientMobileNumberEditText.setError(getString(R.string.valid_mobile_number_error));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_money);
        // Views must be bound before the presenter exists, because presenter.onCreate and init
        // both reach bound widgets.
        ButterKnife.bind(this);
        presenter = new EnterMoneyPresenterImpl(this);
        presenter.onCreate();
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears any queued delayed calculation first, so it cannot click the calculate button
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Cancels any pending delayed run, including the one that triggered this click, then checks
     * the receive amount. Example with min 10 and max 1000: 5 shows the minimum error and hides
     * the button, 1500 shows the maximum error, and 200 clears the error and calls
     * presenter.calculate.
     */
    @OnClick(R.id.btn_calculate)
    void onCalculateBtnClick() {
        handler.removeCallbacksAndMessages(null);
        try {
            if (Double.valueOf(theyReceiveCurrencyView.getAmount()) < presenter.getDeliveryOperator().getMinLimit()) {
                // The limit is cast to int only for the message, so a minimum of 10.5 is shown as
                // 10 while the comparison still uses 10.5.
                theyReceiveCurrencyView.showError(String.format(getString(R.string.min_limit_error),
                        (int) presenter.getDeliveryOperator().getMinLimit()));
                hideCalculateButton();
            } else if (Double.valueOf(theyReceiveCurrencyView.getAmount()) > presenter.getDeliveryOperator().getMaxLimit()) {
                theyReceiveCurrencyView.showError(String.format(getString(R.string.max_limit_error),
                        (int) presenter.getDeliveryOperator().getMaxLimit()));
                hideCalculateButton();
            } else {
                theyReceiveCurrencyView.clearError();
                presenter.calculate();
            }
        } catch (NumberFormatException e) {
            // Blank or non-numeric receive text fails in Double.valueOf and lands here, so the
            // user sees the invalid number error and no calculation runs.
            showErrorResource(R.string.invalid_number_error);
        }
    }

    @OnClick(R.id.til_select_topup_amount)
    void onSelectTopUpAmountClick() {

    }

    @OnClick(R.id.view_select_recipient)
    void onSelectRecipientClick() {
        openRecipientPicker();
    }

    @OnClick(R.id.btn_done)
    void onDoneBtnClick() {
        presenter.onDoneClicked();
    }

    @OnClick(R.id.btn_agree_pay)
    void onAgreeAndPayBtnClick() {
        presenter.onAgreeAndPayClicked();
    }

    @OnClick(R.id.btn_see_details)
    void onSeeDetailsClick() {
        // Shows each dialog that has been built; if both the rate and top-up dialogs exist, both
        // are shown.
        if (rateCalculationDialog != null)
            rateCalculationDialog.show();
        if (topUpCalculationDialog != null)
            topUpCalculationDialog.show();
    }

    @Override
    public void onCurrencySelected(View view, Currency currency, int position) {
        // Both currency views report here, and the view id decides whether the pick is for the
        // sending or receiving side.
        switch (view.getId()) {
            case R.id.you_send_currency_view:
                // For delivery type 4, the first send-currency event selects the intent's
                // originator_currency in the view instead of telling the presenter; without that
                // extra it goes to the presenter. The flag is set either way.
                if (presenter.getDeliveryMethod().getTypeId() == 4) {
                    if (!currencyPreselected) {
                        if (getIntent().getParcelableExtra("originator_currency") != null) {
                            youSendCurrencyView.setSelectedCurrency((Currency) getIntent().getParcelableExtra("originator_currency"));
                        } else {
                            presenter.onSendCurrencySelected(currency, position);
                        }
                        currencyPreselected = true;
                    } else {
                        presenter.onSendCurrencySelected(currency, position);
                    }

                } else {
                    presenter.onSendCurrencySelected(currency, position);
                }
                break;
            case R.id.they_receive_currency_view:
                // A receive pick always reaches the presenter first; the one-time intent values
                // are applied only after it.
                presenter.onReceiveCurrencySelected(currency, position);
                // On the first selection, apply the values passed in with the intent
                if (!currencyPreselected) {
                    if (getIntent().getParcelableExtra("originator_currency") != null) {
                        youSendCurrencyView.setSelectedCurrency((Currency) getIntent().getParcelableExtra("originator_currency"));
                    }

                    if (getIntent().getParcelableExtra("receiver_currency") != null) {
                        theyReceiveCurrencyView.setSelectedCurrency((Currency) getIntent().getParcelableExtra("receiver_currency"));
                    }

                    if (getIntent().getStringExtra("sending_amount") != null) {
                        // The sending amount is written as view text, so it can trigger the amount
                        // change callback and a delayed calculation.
                        youSendCurrencyView.setText(getIntent().getStringExtra("sending_amount"));

                    }

                    if (getIntent().getParcelableExtra("airtime_topup") != null) {
                        presenter.setAirtimeTopUp(getIntent().getParcelableExtra("airtime_topup"));
                    }
                    currencyPreselected = true;
                }
                break;
        }

        // After either branch, a receive amount above zero is checked against the operator limits
        // and, if in range, calculated at once; unlike the button, an out-of-range amount leaves
        // the calculate button visible.
        if (Double.valueOf(theyReceiveCurrencyView.getAmount()) > 0) {
            try {
                if (Double.valueOf(theyReceiveCurrencyView.getAmount()) < presenter.getDeliveryOperator().getMinLimit()) {
                    theyReceiveCurrencyView.showError(String.format(getString(R.string.min_limit_error),
                            (int) presenter.getDeliveryOperator().getMinLimit()));
                } else if (Double.valueOf(theyReceiveCurrencyView.getAmount()) > presenter.getDeliveryOperator().getMaxLimit()) {
                    theyReceiveCurrencyView.showError(String.format(getString(R.string.max_limit_error),
                            (int) presenter.getDeliveryOperator().getMaxLimit()));
                } else {
                    theyReceiveCurrencyView.clearError();
                    presenter.calculate();
                }
            } catch (NumberFormatException e) {
            }
        }

    }

    @Override
    public void setReasonsSpinnerSelection(int position) {
        // The false argument is passed to the spinner along with the position; its effect is
        // defined by CustomSpinner.
        reasonsSpinner.setSelectionPosition(position, false);
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Only the reasons spinner uses this listener, but the id check keeps other spinners from
        // reaching the presenter.
        if (view.getId() == R.id.spinner_reasons) {
            presenter.onReasonSelected(position);
        }
    }

    @Override
    public void onChanged(CharSequence text) {
        // Any promo text change cancels a pending delayed calculation, so typing a seventh
        // character or deleting one stops a run queued at six.
        handler.removeCallbacksAndMessages(null);
        // A promo code is checked once six characters are entered
        if (text.length() == 6) {
            presenter.onPromoCodeEntered(text.toString(), presenter.getOriginator().getOriginatorId(), presenter.getReceiver().getReceiverId());
            try {
                double sendingAmount = Double.valueOf(youSendCurrencyView.getAmount());
                double receivingAmount = Double.valueOf(theyReceiveCurrencyView.getAmount());

                // A recalculation is queued only when both amounts parse and are above zero, so a
                // new promo code updates an existing quote but does not start one from blank
                // fields.
                if (sendingAmount > 0 && receivingAmount > 0) {
                    handler.postDelayed(calculateRunnable, 2000);
                }
            } catch (NumberFormatException e) {

            }
        }
    }

    @Override
    public void onAmountChanged(View v, CharSequence s) {
        // Clears the previous delayed run on every keystroke, so a calculation fires only 2000 ms
        // after the last change; typing 1, 0, 0 half a second apart runs once, 2 s after the final
        // 0.
        handler.removeCallbacksAndMessages(null);

        switch (v.getId()) {
            case R.id.you_send_currency_view:
                try {
                    // A send-field change passes "recv" with the send amount, and a receive-field
                    // change passes "send" with the receive amount; unparsable text skips the
                    // presenter call.
                    presenter.onAmountEntered("recv", Double.valueOf(youSendCurrencyView.getAmount()));
                } catch (NumberFormatException e) {

                }
                break;
            case R.id.they_receive_currency_view:
                try {
                    presenter.onAmountEntered("send", Double.valueOf(theyReceiveCurrencyView.getAmount()));
                } catch (NumberFormatException e) {

                }
                break;
        }

        // Recalculate automatically once both amounts are set and typing has paused
        try {
            double sendingAmount = Double.valueOf(youSendCurrencyView.getAmount());
            double receivingAmount = Double.valueOf(theyReceiveCurrencyView.getAmount());

            // Zero, negative or unparsable amounts queue nothing, so clearing either field stops
            // automatic recalculation.
            if (sendingAmount > 0 && receivingAmount > 0) {
                handler.postDelayed(calculateRunnable, 2000);
            }
        } catch (NumberFormatException e) {

        }
    }

    @Override
    public void onApplyNowClicked() {
        // The promo view is made visible before the delayed focus request so it can take input
        // when that request runs.
        showPromoCode();
        requestPromoCodeFocus();
    }

    @Override
    public void onInfoReceived(CalculationInfoResponse response) {
        // The presenter's previous result is cleared before the new response is shown.
        presenter.clearResult();
        presenter.showCalculationInfo(response);
    }

    @Override
    public void onFocusChanged(View v, boolean hasFocus) {
        // Runs when either amount field loses focus; it re-checks only the receive amount and sets
        // or clears its error, without hiding the button or calculating. Unparsable text leaves
        // any existing error unchanged.
        if (!hasFocus) {

            try {
                if (Double.valueOf(theyReceiveCurrencyView.getAmount()) < presenter.getDeliveryOperator().getMinLimit()) {
                    theyReceiveCurrencyView.showError(String.format(getString(R.string.min_limit_error),
                            (int) presenter.getDeliveryOperator().getMinLimit()));
                } else if (Double.valueOf(theyReceiveCurrencyView.getAmount()) > presenter.getDeliveryOperator().getMaxLimit()) {
                    theyReceiveCurrencyView.showError(String.format(getString(R.string.max_limit_error),
                            (int) presenter.getDeliveryOperator().getMaxLimit()));
                } else {
                    theyReceiveCurrencyView.clearError();
                }
            } catch (NumberFormatException e) {

            }

        }
    }


}
