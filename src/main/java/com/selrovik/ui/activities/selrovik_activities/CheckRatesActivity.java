package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.selrovik_dev_api.models.PayingCountry;
import com.selrovik.selrovik_dev_api.models.SendingCountryConfig;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.LoginActivity;
import com.selrovik.ui.custom_views.selrovik_custom_views.AmountAndCurrencyView;
import com.squareup.picasso.Picasso;

import core.common.data.ActivityContext;
import core.common.mvp.contracts.screens.CheckRatesPresenter;
import core.common.mvp.contracts.screens.CheckRatesView;
import core.common.mvp.presenters.screens.CheckRatesPresenterImpl;
import core.common.utils.LoadingUtils;

/**
 * Two-way rate calculator: editing either amount asks the presenter to recompute the other. The
 * fee breakdown appears only once details arrive, and it is hidden whenever an amount field gains
 * focus.
 */
public class CheckRatesActivity extends BaseActivity implements CheckRatesView, AmountAndCurrencyView.AmountTextChangeListener, AmountAndCurrencyView.FocusChangeListener {

    private CheckRatesPresenter presenter;

    @BindView(R.id.activity_check_rates)
    ConstraintLayout parentLayout;

    @BindView(R.id.you_send_currency_view)
    AmountAndCurrencyView youSendAmountAndCurrencyView;

    @BindView(R.id.they_receive_currency_view)
    AmountAndCurrencyView theyReceiveAmountAndCurrencyView;

    @BindView(R.id.section_service_fee)
    LinearLayout serviceFeeSection;

    @BindView(R.id.text_exchange_rate)
    TextView exchangeRateTextView;

    @BindView(R.id.text_they_receive_amount)
    TextView theyReceiveAmountTextView;

    @BindView(R.id.text_they_receive_currency_name)
    TextView theyReceiveCurrencyNameTextView;

    @BindView(R.id.text_you_send_amount)
    TextView youSendAmountTextView;

    @BindView(R.id.text_you_send_currency_name)
    TextView youSendCurrencyNameTextView;

    @BindView(R.id.text_fees_amount)
    TextView feesAmountTextView;

    @BindView(R.id.text_fees_currency_name)
    TextView feesCurrencyNameTextView;

    @BindView(R.id.text_total_amount)
    TextView totalAmountTextView;

    @BindView(R.id.text_total_currency_name)
    TextView totalCurrencyNameTextView;

    @BindView(R.id.btn_continue)
    Button continueButton;

    private void init() {
        ButterKnife.bind(this);
        presenter = new CheckRatesPresenterImpl(this, new ActivityContext(this));
        presenter.onViewCreated();
        // The same listener serves both amount views; onAmountTextChanged tells them apart by view
        // id.
        youSendAmountAndCurrencyView.setAmountTextChangeListener(this);
        theyReceiveAmountAndCurrencyView.setAmountTextChangeListener(this);

        youSendAmountAndCurrencyView.setFocusChangeListener(this);
        theyReceiveAmountAndCurrencyView.setFocusChangeListener(this);
    }

    @OnClick(R.id.image_back_icon)
    void onBackImageClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_rates);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDestroyed();
    }

    @Override
    public PayingCountry getPayingCountry() {
        // Returns null if the caller did not pass this extra. The value is read from the intent on
        // every call.
        return getIntent().getParcelableExtra("paying_country");
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        return getIntent().getParcelableExtra("sending_country_config");
    }

    @Override
    public void setTheyReceiveAmount(String text) {
        theyReceiveAmountAndCurrencyView.setAmount(text);
    }

    @Override
    public void setYouSendAmount(String text) {
        youSendAmountAndCurrencyView.setAmount(text);
    }

    @OnClick(R.id.btn_continue)
    void onContinueButtonClick() {
        presenter.onContinueClick();
    }

    @Override
    public void showYouSendLoading() {
        youSendAmountAndCurrencyView.showLoadingDelayed();
    }

    @Override
    public void hideYouSendLoading() {
        youSendAmountAndCurrencyView.hideLoading();
    }

    @Override
    public void showTheyReceiveLoading() {
        theyReceiveAmountAndCurrencyView.showLoadingDelayed();
    }

    @Override
    public void hideTheyReceiveLoading() {
        theyReceiveAmountAndCurrencyView.hideLoading();
    }

    @Override
    public void setYouSendCurrency(String currencyName, String countryFlagUrl) {
        youSendAmountAndCurrencyView.setCurrencyName(currencyName);
        // The flag loads asynchronously, so it may appear after the currency name.
        Picasso.get().load(countryFlagUrl).into(youSendAmountAndCurrencyView.getCountryFlagImageView());
    }

    @Override
    public void setTheyReceiveCurrency(String currencyName, String countryFlagUrl) {
        theyReceiveAmountAndCurrencyView.setCurrencyName(currencyName);
        Picasso.get().load(countryFlagUrl).into(theyReceiveAmountAndCurrencyView.getCountryFlagImageView());
    }

    @Override
    public void showRateDetails(String youSendCurrency, String theyReceiveCurrency, String youSendAmount, String theyReceiveAmount, String feesAmount, String totalAmount, String exchangeRate) {
        // The keyboard is hidden and focus is moved off both amount fields onto the parent layout,
        // so no amount field holds focus when the section is shown. A later focus gain hides it
        // again through onFocusChanged.
        LoadingUtils.hideKeyboard(this);
        youSendAmountAndCurrencyView.clearFocus();
        theyReceiveAmountAndCurrencyView.clearFocus();
        parentLayout.requestFocus();

        theyReceiveCurrencyNameTextView.setText(theyReceiveCurrency);
        theyReceiveAmountTextView.setText(theyReceiveAmount);

        youSendCurrencyNameTextView.setText(youSendCurrency);
        youSendAmountTextView.setText(youSendAmount);

        // Fees and total are both expressed in the sending currency.
        feesCurrencyNameTextView.setText(youSendCurrency);
        feesAmountTextView.setText(feesAmount);

        totalCurrencyNameTextView.setText(youSendCurrency);
        totalAmountTextView.setText(totalAmount);

        // The template arguments are, in order, the sending currency, the rate and the receiving
        // currency.
        exchangeRateTextView.setText(getString(R.string.exchange_rate_template, youSendCurrency, exchangeRate, theyReceiveCurrency));
        serviceFeeSection.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showError(int errorCode) {
        showErrorResource(errorCode);
    }

    @Override
    public void onAmountTextChanged(View childView, CharSequence amount) {
        // These ids must match the two amount views in activity_check_rates; any other id is
        // ignored.
        switch (childView.getId()) {
            case R.id.you_send_currency_view:
                presenter.onYouSendAmountChanged(amount.toString());
                break;
            case R.id.they_receive_currency_view:
                presenter.onTheyReceiveAmountChanged(amount.toString());
                break;
        }
    }

    @Override
    public void openLogin() {
        // TaskStackBuilder marks its first intent to clear the current task, so login becomes the
        // only activity and back does not return here.
        TaskStackBuilder builder = TaskStackBuilder.create(this);
        builder.addNextIntent(new Intent(this, LoginActivity.class));
        startActivities(builder.getIntents());
    }

    @Override
    public void onFocusChanged(View childView, boolean hasFocus) {
        // Losing focus leaves the section as it is. Only gaining focus hides it, so figures from
        // the last calculation are not shown while an amount is being edited.
        if (hasFocus) {
            serviceFeeSection.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTheyReceiveAmount() {
        return theyReceiveAmountAndCurrencyView.getAmount();
    }

    @Override
    public String getYouSendAmount() {
        return youSendAmountAndCurrencyView.getAmount();
    }

    @Override
    public void showYouSendAmountError() {
        youSendAmountAndCurrencyView.setErrorBackground();
    }

    @Override
    public void clearYouSendAmountError() {
        youSendAmountAndCurrencyView.resetBackground();
    }

    @Override
    public void hideServiceFeeSection() {
        serviceFeeSection.setVisibility(View.GONE);
    }
}
