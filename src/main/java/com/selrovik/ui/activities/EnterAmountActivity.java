/*
 * Lets the user enter a send or receive amount for a delivery method and operator chosen earlier,
 * converting between the two through the rate presenter. The originator, receiver, method and
 * operator arrive as Intent extras, and the presenter loads each side's currency list and writes
 * calculated amounts back through the EnterAmountView callbacks. The receive amount is checked
 * against the operator's min and max limits on focus loss, on currency change and on Done. Done,
 * whether tapped or fired by a two-second idle timer, opens a rate confirmation dialog. Agreeing
 * stores every choice in UserSession and restarts the flow at login.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.api.models.CalculationInfoPayload;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.OperatorCurrency;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.OriginatorCurrency;
import com.selrovik.api.models.Receiver;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.ui.custom_views.CurrencyEditTextView;
import com.selrovik.ui.dialogs.DialogRateCalculationInfo;
import com.squareup.picasso.Picasso;

import app.core.mvp.contract.RatePresenter;
import app.core.mvp.contract.EnterAmountView;
import app.core.mvp.presenter.RatePresenterImpl;
import app.core.session.UserSession;

import java.util.ArrayList;

public class EnterAmountActivity extends CenterTitleActionBarActivity implements EnterAmountView, CurrencyEditTextView.CurrencySelectedListener, CurrencyEditTextView.AmountChangeListener, CurrencyEditTextView.FocusChangeListener {
    @BindView(R.id.activity_enter_amount)
    RelativeLayout rootView;
    @BindView(R.id.you_send_currency_view)
    CurrencyEditTextView youSendCurrencyView;
    @BindView(R.id.they_receive_currency_view)
    CurrencyEditTextView theyReceiverCurrencyView;
    @BindView(R.id.text_receiving_method)
    TextView receivingMethodTextView;
    @BindView(R.id.btn_done)
    Button doneBtn;
    /**
     * These four are read from the launching Intent in init(), which calls methods on each without
     * a null check, so all four extras are required.
     */
    private DeliveryMethod receivingMethod = null;
    private DeliveryOperator deliveryOperator = null;
    private Receiver receiver = null;
    private Originator originator = null;
    RatePresenter ratePresenter;
    /**
     * The selected Currency objects and their codes are set only in onCurrencySelected and stay
     * null until a currency is chosen; they feed the confirmation dialog and UserSession.
     */
    private Currency sendCurrency = null;
    private Currency receiveCurrency = null;
    private String sendCurrencyName = null;
    private String receiveCurrencyName = null;
    /**
     * Runs the delayed auto-submit on the main thread; each removeCallbacksAndMessages(null) in
     * this class cancels any pending doneClickTask.
     */
    private Handler mainHandler;
    private Runnable doneClickTask;

    /**
     * Must run after setContentView, because ButterKnife.bind looks up views in the inflated
     * layout, and before the presenter loads, which reads originator and deliveryOperator.
     */
    private void init() {
        ButterKnife.bind(this);
        titleView.setText(R.string.check_rates);
        receivingMethod = getIntent().getParcelableExtra("receiving_method");
        deliveryOperator = getIntent().getParcelableExtra("delivery_operator");
        receiver = getIntent().getParcelableExtra("receiver");
        originator = getIntent().getParcelableExtra("originator");
        // Produces the label "type (operator)", so method "Cash" with operator "Post" shows "Cash
        // (Post)". The same text is later passed to the confirmation dialog.
        receivingMethodTextView.setText(receivingMethod.getTypeName() + " (" + deliveryOperator.getName() + ")");
        Picasso.get().load(originator.getCountry().getFlagUrl()).into(youSendCurrencyView.getCountryFlagImageView());
        Picasso.get().load(receiver.getCountry().getFlagUrl()).into(theyReceiverCurrencyView.getCountryFlagImageView());
        youSendCurrencyView.setAmountTextChangeListener(this);
        theyReceiverCurrencyView.setAmountTextChangeListener(this);
        youSendCurrencyView.setCurrencySelectedListener(this);
        theyReceiverCurrencyView.setCurrencySelectedListener(this);
        youSendCurrencyView.setFocusChangeListener(this);
        theyReceiverCurrencyView.setFocusChangeListener(this);
        mainHandler = new Handler(Looper.getMainLooper());
        doneClickTask = new Runnable() {
            @Override
            public void run() {
                // callOnClick goes through the button's bound listener, so an auto-submit follows
                // the same validation path as a real tap on Done.
                doneBtn.callOnClick();
            }
        };
    }

    @Override
    public void showYouSendLoading() {
        youSendCurrencyView.showLoading();
    }

    @Override
    public void hideYouSendLoading() {
        youSendCurrencyView.hideLoading();
    }

    @Override
    public void onSendCurrenciesLoaded(ArrayList<OriginatorCurrency> originatorCurrencies, ArrayList<Currency> currencies) {
        // Only the Currency list fills the spinner.
        youSendCurrencyView.setCurrencySpinnerData(currencies);
    }

    @Override
    public void onReceiveCurrenciesLoaded(ArrayList<OperatorCurrency> operatorCurrencies, ArrayList<Currency> currencies) {
        theyReceiverCurrencyView.setCurrencySpinnerData(currencies);
    }

    @Override
    public void showTheyReceiveLoading() {
        theyReceiverCurrencyView.showLoading();
    }

    @Override
    public void hideTheyReceiveLoading() {
        theyReceiverCurrencyView.hideLoading();
    }

    @Override
    public void hideDoneButton() {
        doneBtn.setVisibility(View.GONE);
    }

    @Override
    public void onCalculationStarted() {
    }

    @Override
    public void onCalculationFinished() {
    }

    /**
     * Validates the receive amount whenever either field loses focus. An empty or non-numeric
     * amount makes Double.valueOf throw, leaving any current error untouched. Example: with min 10
     * and max 500, an amount of 5 shows the min error, 600 shows the max error, and 50 clears the
     * error.
     */
    @Override
    public void onFocusChanged(View v, boolean focus) {
        if (!focus) {
            try {
                if (Double.valueOf(theyReceiverCurrencyView.getAmount()) < deliveryOperator.getMinLimit()) {
                    // The (int) cast truncates the limit for the message, so a min of 10.75 is
                    // shown as 10.
                    theyReceiverCurrencyView.showError(String.format(getString(R.string.min_limit_error),
                            (int) deliveryOperator.getMinLimit()));
                } else if (Double.valueOf(theyReceiverCurrencyView.getAmount()) > deliveryOperator.getMaxLimit()) {
                    theyReceiverCurrencyView.showError(String.format(getString(R.string.max_limit_error),
                            (int) deliveryOperator.getMaxLimit()));
                } else {
                    theyReceiverCurrencyView.clearError();
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Override
    public void onAmountChanged(View view, CharSequence text) {
        // Cancels any pending auto-submit on every edit, so the two-second timer restarts from the
        // last keystroke.
        mainHandler.removeCallbacksAndMessages(null);
        // Editing one side recalculates the other side's amount.
        switch (view.getId()) {
            case R.id.they_receive_currency_view:
                try {
                    // The receive side was edited, so the presenter is asked to compute the send
                    // amount from it; text that fails to parse skips the calculation without an
                    // error.
                    ratePresenter.calculate("send", Double.valueOf(text.toString()));
                } catch (NumberFormatException ignored) {
                }
                break;
            case R.id.you_send_currency_view:
                try {
                    ratePresenter.calculate("recv", Double.valueOf(text.toString()));
                } catch (NumberFormatException ignored) {
                }
                break;
        }
        // Both fields are reread here, so the timer is armed only when each holds a positive
        // number; an empty field throws and no auto-submit is scheduled.
        try {
            double youSendAmount = Double.valueOf(youSendCurrencyView.getAmount());
            double theyReceiveAmount = Double.valueOf(theyReceiverCurrencyView.getAmount());
            // Submit automatically once both amounts are set and typing pauses.
            if (youSendAmount > 0 && theyReceiveAmount > 0) {
                // Example: send 100 and receive 95 with no further edit for 2000 ms triggers
                // doneClickTask, while another keystroke within that window cancels it at the top
                // of this method.
                mainHandler.postDelayed(doneClickTask, 2000);
            }
        } catch (NumberFormatException ignored) {
        }
    }


    @Override
    public void showErrorResource(int stringResource) {
        showErrorRes(stringResource);
    }

    @Override
    public void showDoneButton() {
        doneBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        super.showErrorMessage(errorMessage);
    }

    @Override
    public void showErrorCode(int errorCode) {
        showErrorRes(errorCode);
    }

    @Override
    public void clearYouSendAmount() {
        youSendCurrencyView.clearAmount();
    }

    @Override
    public void setYouSendAmount(String amount) {
        youSendCurrencyView.setAmount(amount);
    }

    @Override
    public void setTheyReceiveAmount(String amount) {
        theyReceiverCurrencyView.setAmount(amount);
    }

    @Override
    public void clearTheyReceiveAmount() {
        theyReceiverCurrencyView.clearAmount();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_amount);
        init();
        // The presenter is created after init() because both currency loads use the originator and
        // operator ids read from the Intent.
        ratePresenter = new RatePresenterImpl(this);
        ratePresenter.initialize();
        ratePresenter.loadOriginatorCurrencies(originator.getOriginatorId());
        ratePresenter.loadOperatorCurrencies(deliveryOperator.getOperatorId());
    }

    @Override
    protected void onDestroy() {
        // Drops any pending doneClickTask so it cannot click Done after the activity is gone.
        mainHandler.removeCallbacksAndMessages(null);
        ratePresenter.destroy();
        super.onDestroy();
    }

    /**
     * Handles Done from both a real tap and the auto-submit timer. A zero or negative receive
     * amount does nothing, while an unparseable amount shows the invalid number error.
     */
    @OnClick(R.id.btn_done)
    void onDoneBtnClick() {
        // Cancels a pending auto-submit so that a manual tap and the timer do not both open the
        // dialog.
        mainHandler.removeCallbacksAndMessages(null);
        try {
            if (Double.valueOf(theyReceiverCurrencyView.getAmount()) > 0) {
                if (Double.valueOf(theyReceiverCurrencyView.getAmount()) < deliveryOperator.getMinLimit()) {
                    theyReceiverCurrencyView.showError(String.format(getString(R.string.min_limit_error),
                            (int) deliveryOperator.getMinLimit()));
                } else if (Double.valueOf(theyReceiverCurrencyView.getAmount()) > deliveryOperator.getMaxLimit()) {
                    theyReceiverCurrencyView.showError(String.format(getString(R.string.max_limit_error),
                            (int) deliveryOperator.getMaxLimit()));
                } else {
                    theyReceiverCurrencyView.clearError();
                    // The payload combines the currency ids held by the presenter, the party and
                    // operator ids from the Intent, and both amounts as currently shown.
                    CalculationInfoPayload calculationInfoPayload = new CalculationInfoPayload();
                    calculationInfoPayload.setOriginatorCurrencyId(ratePresenter.getOriginatorCurrencyId());
                    calculationInfoPayload.setOriginatorId(originator.getOriginatorId());
                    calculationInfoPayload.setReceiverCurrencyId(ratePresenter.getReceiverCurrencyId());
                    calculationInfoPayload.setReceiverId(receiver.getReceiverId());
                    calculationInfoPayload.setOperatorId(deliveryOperator.getOperatorId());
                    calculationInfoPayload.setReceivingAmount(Double.valueOf(theyReceiverCurrencyView.getAmount()));
                    calculationInfoPayload.setSendingAmount(Double.valueOf(youSendCurrencyView.getAmount()));
                    DialogRateCalculationInfo dialogRateCalculationInfo = new DialogRateCalculationInfo(EnterAmountActivity.this, calculationInfoPayload, sendCurrencyName, receiveCurrencyName, receivingMethodTextView.getText().toString(), false);
                    dialogRateCalculationInfo.setAgreeListener(new DialogRateCalculationInfo.AgreeListener() {
                        @Override
                        public void onAgreeButtonClick() {
                            // Persists every choice the later screens need, with the sending
                            // amount stored as the raw text of the send field.
                            UserSession userSession = new UserSession(EnterAmountActivity.this);
                            userSession.setOriginator(originator);
                            userSession.setReceiver(receiver);
                            userSession.setDeliveryMethod(receivingMethod);
                            userSession.setDeliveryOperator(deliveryOperator);
                            userSession.setSendingAmount(youSendCurrencyView.getAmount());
                            userSession.setOriginatorCurrency(sendCurrency);
                            userSession.setReceiverCurrency(receiveCurrency);
                            // Starts LoginActivity as a fresh stack, then finishAffinity closes
                            // this activity and those below it in the task, so Back does not
                            // return here.
                            EnterAmountActivity.this.startActivities(TaskStackBuilder.create(EnterAmountActivity.this).addNextIntent(new Intent(EnterAmountActivity.this, LoginActivity.class)).getIntents());
                            finishAffinity();
                        }
                    });
                    dialogRateCalculationInfo.show();
                }
            }
        } catch (NumberFormatException ignored) {
            // The string resource id is handed to showErrorCode, which passes it on to
            // showErrorRes.
            showErrorCode(R.string.invalid_number_error);
        }
    }

    /**
     * Informs the presenter of the new currency, recalculates the opposite side from the amount in
     * the view whose currency changed, records the currency for the dialog and session, then
     * reruns the limit check on a positive receive amount.
     */
    @Override
    public void onCurrencySelected(View view, Currency item, int position) {
        switch (view.getId()) {
            case R.id.they_receive_currency_view:
                ratePresenter.selectReceiverCurrency(item.getCurrencyId(), position);
                try {
                    // A changed receive currency alters the send amount needed for the same
                    // receive amount, so the send side is recomputed.
                    ratePresenter.calculate("send", Double.valueOf(theyReceiverCurrencyView.getAmount()));
                } catch (NumberFormatException ignored) {
                }
                receiveCurrencyName = item.getCurrencyCode();
                receiveCurrency = item;
                break;
            case R.id.you_send_currency_view:
                ratePresenter.selectOriginatorCurrency(item.getCurrencyId(), position);
                try {
                    // A changed send currency alters what the current send amount buys, so the
                    // receive side is recomputed.
                    ratePresenter.calculate("recv", Double.valueOf(youSendCurrencyView.getAmount()));
                } catch (NumberFormatException ignored) {
                }
                sendCurrencyName = item.getCurrencyCode();
                sendCurrency = item;
                break;
        }
        try {
            // A zero receive amount skips the limit check, so an untouched field shows no min
            // error right after a currency is picked.
            if (Double.valueOf(theyReceiverCurrencyView.getAmount()) > 0) {
                if (Double.valueOf(theyReceiverCurrencyView.getAmount()) < deliveryOperator.getMinLimit()) {
                    theyReceiverCurrencyView.showError(String.format(getString(R.string.min_limit_error),
                            (int) deliveryOperator.getMinLimit()));
                } else if (Double.valueOf(theyReceiverCurrencyView.getAmount()) > deliveryOperator.getMaxLimit()) {
                    theyReceiverCurrencyView.showError(String.format(getString(R.string.max_limit_error),
                            (int) deliveryOperator.getMaxLimit()));
                } else {
                    theyReceiverCurrencyView.clearError();
                }
            }
        } catch (NumberFormatException ignored) {
        }
    }
}
