/*
 * A rate calculator screen that acts as the view for SendMoneyEnterAmountPresenter. Typing in
 * either amount field tells the presenter the direction, "send" or "pay", and the new text. The
 * presenter replies by filling the other field, setting currencies and flags, toggling loading
 * indicators and errors, and filling the inline fee breakdown. Giving focus to either field hides
 * that breakdown again. The presenter reads its inputs from the paying_country and
 * sending_country_config intent extras through the getters. It is attached in init and detached in
 * onDestroy.
 */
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

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.mvp.contracts.SendMoneyEnterAmountContract;
import com.selrovik.mvp.presenters.SendMoneyEnterAmountPresenter;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.ui.activities.LoginActivity;
import com.selrovik.ui.activities.base.BaseActivity;
import com.selrovik.ui.custom_views.selrovik_custom_views.AmountAndCurrencyView;
import com.selrovik.utils.Tools;
import com.squareup.picasso.Picasso;

import app.core.util.LoadingUtils;
import dialogs.MessageDialog;
import preferences.AccessPreferences;

public class CheckRatesActivity extends BaseActivity implements SendMoneyEnterAmountContract.View, AmountAndCurrencyView.AmountTextChangeListener, AmountAndCurrencyView.FocusChangeListener {

    /**
     * Created and attached in init, detached in onDestroy; every user action on this screen goes
     * through it.
     */
    private SendMoneyEnterAmountContract.Presenter presenter;

    /**
     * The root layout doubles as a focus target, taking focus off the amount fields when the fee
     * breakdown is shown.
     */
    @BindView(R.id.activity_check_rates)
    ConstraintLayout parentLayout;

    @BindView(R.id.you_send_currency_view)
    AmountAndCurrencyView youSendAmountAndCurrencyView;

    @BindView(R.id.they_receive_currency_view)
    AmountAndCurrencyView theyReceiveAmountAndCurrencyView;

    /**
     * The inline fee breakdown is made visible only by showServiceFeeDialog. It is hidden on field
     * focus, by hideServiceFeeSection and by dismissServiceFeeDialog.
     */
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

    /**
     * Views are bound first, so the fields are set before the presenter can call any view method.
     * The change and focus listeners are registered only after onViewAttached returns.
     */
    private void init() {
        ButterKnife.bind(this);
        presenter = new SendMoneyEnterAmountPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();
        // The same listener serves both amount views; onAmountChanged tells them apart by view id.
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
        presenter.onViewDetached();
    }

    @Override
    public PayingCountry getPayingCountry() {
        // getParcelableExtra returns null when the extra is absent, so the presenter gets null if
        // the caller passed no paying country.
        return getIntent().getParcelableExtra("paying_country");
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        return getIntent().getParcelableExtra("sending_country_config");
    }

    @Override
    public void changeTheyReceiveAmount(String text) {
        theyReceiveAmountAndCurrencyView.setAmount(text);
    }

    @Override
    public void setYouSendAmount(String text) {
        youSendAmountAndCurrencyView.setAmount(text);
    }

    @Override
    public void changeYouSendAmount(String text) {
        // Same effect as setYouSendAmount; both contract methods end at the same setAmount call.
        setYouSendAmount(text);
    }

    @OnClick(R.id.btn_continue)
    void onContinueButtonClick() {
        // What Continue does is decided by the presenter; among this view's navigation methods
        // only startLoginActivity has a body.
        presenter.onDialogAgreeButtonClicked();
    }

    @Override
    public void showYouSendProgressBar() {
        youSendAmountAndCurrencyView.showLoadingDelayed();
    }

    @Override
    public void hideYouSendProgressBar() {
        youSendAmountAndCurrencyView.hideLoading();
    }

    @Override
    public void showTheyReceiveProgressBar() {
        theyReceiveAmountAndCurrencyView.showLoadingDelayed();
    }

    @Override
    public void hideTheyReceiveProgressBar() {
        theyReceiveAmountAndCurrencyView.hideLoading();
    }

    @Override
    public void changeYouSendCurrency(String currencyName, String countryFlagUrl, String countryName) {
        youSendAmountAndCurrencyView.setCurrencyName(currencyName);
        // Picasso loads the flag asynchronously into the amount view's own image view, so the
        // image may appear after the currency name.
        Picasso.get().load(countryFlagUrl).into(youSendAmountAndCurrencyView.getCountryFlagImageView());
    }

    @Override
    public void changeTheyReceiveCurrency(String currencyName, String countryFlagUrl, String countryName) {
        theyReceiveAmountAndCurrencyView.setCurrencyName(currencyName);
        Picasso.get().load(countryFlagUrl).into(theyReceiveAmountAndCurrencyView.getCountryFlagImageView());
    }

    @Override
    public void showServiceFeeDialog(String youSendCurrency, String theyReceiveCurrency, String youSendAmount, String theyReceiveAmount, String feesAmount, String totalAmount, String exchangeRate, String promotionRate, String oldFeesAmount, String taxAmount, String discount) {
        // Focus is taken off both amount fields and given to the root layout before the section is
        // made visible. Otherwise onFocusChanged hides the section whenever either field gains
        // focus.
        Tools.hideSoftKeyboard(this);
        youSendAmountAndCurrencyView.clearFocus();
        theyReceiveAmountAndCurrencyView.clearFocus();
        parentLayout.requestFocus();

        // The breakdown receives preformatted strings from the presenter; no amount is computed on
        // this screen.
        theyReceiveCurrencyNameTextView.setText(theyReceiveCurrency);
        theyReceiveAmountTextView.setText(theyReceiveAmount);

        youSendCurrencyNameTextView.setText(youSendCurrency);
        youSendAmountTextView.setText(youSendAmount);

        // The fee comes with its currency code; the total is in the sending currency.
        feesAmountTextView.setText(feesAmount);

        totalCurrencyNameTextView.setText(youSendCurrency);
        totalAmountTextView.setText(totalAmount);

        // The template gets three arguments in this order: sending currency, rate, receiving
        // currency, e.g. "GBP", "1.1650", "EUR".
        exchangeRateTextView.setText(getString(R.string.exchange_rate_template, youSendCurrency, exchangeRate, theyReceiveCurrency));
        serviceFeeSection.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showError(int errorCode) {
        showErrorRes(errorCode);
    }

    @Override
    public void onAmountChanged(View childView, CharSequence amount) {
        // These are the ids the two amount views carry, as bound in
        // CheckRatesActivity_ViewBinding; an event from any other view is ignored. The direction
        // is set before the amount so the presenter converts the right way. For example, typing 50
        // in the they-receive field sends "pay" and then "50".
        switch (childView.getId()) {
            case R.id.you_send_currency_view:
                presenter.setDirection("send");
                presenter.onAmountChanged(amount.toString());
                break;
            case R.id.they_receive_currency_view:
                presenter.setDirection("pay");
                presenter.onAmountChanged(amount.toString());
                break;
        }
    }

    @Override
    public void startLoginActivity() {
        // getIntents adds new-task and clear-task flags to the first intent, so the login screen
        // starts a fresh task in place of this one and everything below it.
        TaskStackBuilder builder = TaskStackBuilder.create(this);
        builder.addNextIntent(new Intent(this, LoginActivity.class));
        startActivities(builder.getIntents());
    }

    @Override
    public void onFocusChanged(View childView, boolean hasFocus) {
        // Only gaining focus matters; losing focus leaves the section as it is.
        if (hasFocus) {
            serviceFeeSection.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTheyReceiveAmount() {
        // Returns the field's current text, so the presenter can read the amounts outside of a
        // change event.
        return theyReceiveAmountAndCurrencyView.getAmount();
    }

    @Override
    public String getYouSendAmount() {
        return youSendAmountAndCurrencyView.getAmount();
    }

    @Override
    public void showYouSendError() {
        // Marks the you-send field with an error background until hideYouSendError restores it.
        youSendAmountAndCurrencyView.setErrorBackground();
    }

    @Override
    public void hideYouSendError() {
        youSendAmountAndCurrencyView.resetBackground();
    }

    @Override
    public void hideServiceFeeSection() {
        serviceFeeSection.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        // A screen-wide loading indicator, separate from the spinners inside the two amount views.
        LoadingUtils.showLoading(this);
    }

    @Override
    public void hideProgressBar() {
        LoadingUtils.hideLoading();
    }

    @Override
    public void showContinueButton() {
        continueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContinueButton() {
        continueButton.setVisibility(View.GONE);
    }

    @Override
    public void dismissServiceFeeDialog() {
        // The breakdown here is an inline section, not a dialog, so dismissing it only hides it.
        hideServiceFeeSection();
    }

    @Override
    public void showServiceNotificationDialog(String title, String notification) {
        // Service notices appear in a MessageDialog created for this activity on each call.
        new MessageDialog(this).showMessageDialog(title, notification);
    }

    /** The rate screen checks rates only: no recreated transfer, extra label or promo code. */
    @Override
    public boolean isRecreateTransaction() {
        return false;
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        return null;
    }

    @Override
    public AdditionalRemitSubTypeLabels getAdditionalRemitSubTypeLabels() {
        return null;
    }

    /**
     * The title view is not a bound field, so it is looked up on every call; messageId is a string
     * resource id.
     */
    @Override
    public void setHeading(int messageId) {
        ((TextView) findViewById(R.id.text_title)).setText(messageId);
    }

    @Override
    public void showPromoCodeSection() {
    }

    @Override
    public void showPromoCodeAppliedView() {
    }

    /** Continue leads a signed-out user to the login; the recipient steps belong to the send screens. */
    @Override
    public void startSelectRecipientActivity(String promoCode, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse) {
    }

    /**
     * Both recipient-and-reason overloads are empty, so a call from the presenter leaves this
     * screen unchanged.
     */
    @Override
    public void startSendMoneySelectRecipientAndReasonActivity(boolean isRecentTransfer, RecentTransfer recentTransfer, Currency sendingCurrency, Currency receivingCurrency, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse, boolean isRegistrationComplete, boolean isCardReceiverVerified, boolean comesForAddMailId, boolean isInterAccountAlreadyAdded) {
    }

    @Override
    public void startSendMoneySelectRecipientAndReasonActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry, Currency sendingCurrency, Currency receivingCurrency, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse, Recipient selectedRecipient, boolean isRegistrationComplete, boolean isCardReceiverVerified, boolean comesForAddMailId, boolean isInterAccountAlreadyAdded) {
    }
}
