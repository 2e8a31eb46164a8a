/*
 * Runs the screen where a user enters an amount to send or to be received, passes every edit to a
 * presenter, and shows the fee breakdown and promo code controls the presenter requests. onCreate
 * inflates the view binding first, then initViews creates and attaches the presenter, so every
 * presenter callback can write into the two amount/currency views and the fee section. Typing in
 * either amount view clears any promo code, sets the direction to "send" or "pay", and forwards
 * the text. Continuing leads either to recipient selection, whose result returns through a
 * launcher into the presenter, or to the recipient-and-reason screen with the computed fee
 * response and four sender block flags as extras.
 */
package com.selrovik.ui.activities;

import app.binding.SendMoneyEnterAmountBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import preferences.AccessPreferences;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SendMoneyEnterAmountContract;
import com.selrovik.mvp.presenters.SendMoneyEnterAmountPresenter;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.AmountAndCurrencyView;
import com.selrovik.utils.Tools;

import dialogs.MessageDialog;

import java.util.Objects;

/**
 * Serves both as the presenter's view and as the text-change listener of both amount views, so
 * edits in either field reach onAmountTextChanged.
 */
public class SendMoneyEnterAmountActivity extends TransparentTitleBarActivity
    implements SendMoneyEnterAmountContract.View, AmountAndCurrencyView.AmountTextChangeListener {
  /**
   * Assigned in onCreate before initViews runs, so the presenter never reaches the views before
   * they exist.
   */
  private SendMoneyEnterAmountBinding binding;
  /**
   * Created and attached in initViews, detached in onDestroy.
   */
  private SendMoneyEnterAmountContract.Presenter presenter;

  /**
   * Registered as a field initializer because AndroidX requires result launchers to be registered
   * before the activity is started.
   */
  ActivityResultLauncher<Intent> selectRecipientLauncher =
      registerForActivityResult(
          new StartActivityForResult(),
          result -> {
            // Only a successful result with data is used; a cancelled recipient screen leaves the
            // presenter's recipient as it was.
            if (result.getResultCode() == Activity.RESULT_OK && !Tools.empty(result.getData())) {
              Intent data = result.getData();
              Recipient selectRecipient = data.getParcelableExtra("selected_recipient");
              presenter.setSelectedRecipient(selectRecipient);
            }
          });

  private String getPromoCodeText() {
    // requireNonNull turns a missing Editable into an immediate NullPointerException rather than a
    // later failure.
    return Objects.requireNonNull(binding.editPromo.getText()).toString();
  }

  private void onBackClicked(View view) {
    getOnBackPressedDispatcher().onBackPressed();
  }

  private void onContinueClicked(View view) {
    // The continue button delegates entirely to the presenter; this screen does no amount checks
    // of its own.
    presenter.onDialogAgreeButtonClicked();
  }

  /**
   * Each tap on the promotion label flips the promo entry area between shown and gone.
   */
  private void toggleDetailsVisibility(View view) {
    if (binding.layoutPromotion.getVisibility() == View.GONE) {
      binding.layoutPromotion.setVisibility(View.VISIBLE);
    } else {
      binding.layoutPromotion.setVisibility(View.GONE);
    }
  }

  private void applyPromoCode(View view) {
    // The code is stored in the presenter before the emptiness check, so an empty entry still
    // replaces an earlier code, shows an error, and skips the fee request.
    presenter.setPromoCode(getPromoCodeText());
    if (Tools.empty(getPromoCodeText())) {
      showError(R.string.empty_promotion);
      return;
    }

    presenter.getPromoCodeDiscountFee();
  }

  /**
   * Clears the code in the presenter and in the UI, then requests fees again so the breakdown goes
   * back to undiscounted amounts.
   */
  private void removePromoCode(View view) {
    presenter.setPromoCode(null);
    resetPromoCodeSection();
    presenter.getPromoCodeDiscountFee();
  }

  private void initViews() {
    // The send field gets first focus; both fields report their edits to this activity.
    binding.youSendCurrencyView.requestAmountFocus();
    binding.youSendCurrencyView.setAmountTextChangeListener(this);
    binding.theyReceiveCurrencyView.setAmountTextChangeListener(this);

    Tools.adjustScrollViewForKeyboard(binding.getRoot(), binding.scroll);

    // The presenter is built only once the binding exists, since onViewAttached may call back into
    // view methods right away.
    presenter = new SendMoneyEnterAmountPresenter(this, new AccessPreferences(getApplicationContext()));
    presenter.onViewAttached();

    // Back goes through the dispatcher so any registered back callbacks still run.
    binding.sectionTitleBar.btnBack.setOnClickListener(v -> onBackClicked(v));
    binding.btnContinue.setOnClickListener(v -> onContinueClicked(v));
  }

  public void clearPromoCodeInput() {
    Objects.requireNonNull(binding.editPromo.getText()).clear();
  }

  /**
   * Returns the fee section to its no-promo look: divider and struck-through fee hidden, promo
   * label shown, fee colour reset, input cleared at once.
   */
  public void resetPromoCodeSection() {
    binding.lineDivider.setVisibility(View.GONE);
    binding.textDiscountFeesAmount.setVisibility(View.GONE);
    binding.textPromotionCode.setVisibility(View.VISIBLE);
    binding.sectionPromoApplied.setVisibility(View.GONE);
    binding.textFeesAmount.setTextColor(
        ContextCompat.getColor(binding.getRoot().getContext(), R.color.light_black));
    Objects.requireNonNull(binding.editPromo.getText()).clear();
  }

  public void showPromoCodeApplied() {
    // The discount text was filled by showServiceFeeDialog; a strikethrough over its full length
    // marks it as the replaced amount.
    SpannableString discountFee = new SpannableString(binding.textDiscountFeesAmount.getText());
    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
    if (binding.textDiscountFeesAmount.getText().length() > 0) {
      discountFee.setSpan(
          strikethroughSpan, 0, binding.textDiscountFeesAmount.getText().length(), 33);
    }
    // The current fee turns green to show the discount took effect.
    binding.textFeesAmount.setTextColor(getColor(R.color.light_green));
    binding.textDiscountFeesAmount.setText(discountFee);
    binding.textDiscountFeesAmount.setVisibility(View.VISIBLE);
    binding.lineDivider.setVisibility(View.VISIBLE);
    binding.layoutPromotion.setVisibility(View.GONE);
    binding.textPromotionCode.setVisibility(View.GONE);
    // The label is built from the still-filled input, e.g. SAVE10 shows as "SAVE10" with quotes;
    // the input itself is cleared 2000 ms later.
    binding.promoCode.setText("\"" + getPromoCodeText() + "\"");
    binding.sectionPromoApplied.setVisibility(View.VISIBLE);
    // The Handler is bound to the calling thread's looper, so the delayed clear runs back on that
    // thread.
    new Handler().postDelayed(() -> clearPromoCodeInput(), 2000);
  }

  @Override
  public void changeTheyReceiveAmount(String amount) {
    binding.theyReceiveCurrencyView.setAmount(amount);
  }

  /**
   * The receive view's country label slot shows the minimum amount, while the send view's shows
   * the available funds.
   */
  @Override
  public void changeTheyReceiveCurrency(String currencyCode, String flagUrl, String minAmount) {
    binding.theyReceiveCurrencyView.setCurrencyName(currencyCode);
    binding.theyReceiveCurrencyView.setCountryLabel(minAmount);
    // Glide loads the flag image from its URL into the view's flag image.
    Glide.with(this).load(flagUrl).into(binding.theyReceiveCurrencyView.getCountryFlagImageView());
  }

  @Override
  public void changeYouSendAmount(String amount) {
    binding.youSendCurrencyView.setAmount(amount);
  }

  @Override
  public void changeYouSendCurrency(String currencyCode, String flagUrl, String availableFund) {
    binding.youSendCurrencyView.setCurrencyName(currencyCode);
    binding.youSendCurrencyView.setCountryLabel(availableFund);
    Glide.with(this).load(flagUrl).into(binding.youSendCurrencyView.getCountryFlagImageView());
  }

  /**
   * Does the same as hideServiceFeeSection: the fee section is an inline layout, not a separate
   * dialog.
   */
  @Override
  public void dismissServiceFeeDialog() {
    binding.sectionServiceFee.setVisibility(View.GONE);
  }

  @Override
  public AdditionalRemitSubTypeLabels getAdditionalRemitSubTypeLabels() {
    // These getters read the starting intent on every call and return null when it lacks the key.
    return getIntent().getParcelableExtra("select_additional_rem_subtype");
  }

  @Override
  public PayingCountry getPayingCountry() {
    return getIntent().getParcelableExtra("paying_country");
  }

  @Override
  public RecentTransfer getRecentTransfer() {
    return getIntent().getParcelableExtra("recent_transfer");
  }

  @Override
  public SendingCountryConfig getSendingCountryConfig() {
    return getIntent().getParcelableExtra("sending_country_config");
  }

  @Override
  public String getTheyReceiveAmount() {
    return binding.theyReceiveCurrencyView.getAmount();
  }

  @Override
  public String getYouSendAmount() {
    return binding.youSendCurrencyView.getAmount();
  }

  /**
   * The button stays on screen; it is disabled and given the disabled drawable, and
   * showContinueButton reverses both.
   */
  @Override
  public void hideContinueButton() {
    binding.btnContinue.setEnabled(false);
    binding.btnContinue.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
  }

  @Override
  public void hideProgressBar() {
    AppMain.progressDialog(this).dismiss();
  }

  @Override
  public void hideServiceFeeSection() {
    binding.sectionServiceFee.setVisibility(View.GONE);
  }

  @Override
  public void hideTheyReceiveProgressBar() {
    binding.theyReceiveCurrencyView.hideLoadingState();
  }

  @Override
  public void hideYouSendError() {
    binding.youSendCurrencyView.updateBackground();
  }

  @Override
  public void hideYouSendProgressBar() {
    binding.youSendCurrencyView.hideLoadingState();
  }

  /**
   * Defaults to false when the starting intent carries no flag.
   */
  @Override
  public boolean isRecreateTransaction() {
    return getIntent().getBooleanExtra("is_recent_transfer", false);
  }

  @Override
  public void onAmountTextChanged(View view, CharSequence sequence) {
    // Every edit in either field drops the promo code first, so a discount never carries over to a
    // new amount.
    presenter.setPromoCode(null);
    // The send view sets direction "send" and the receive view "pay"; any other view id leaves the
    // direction unchanged but the text is still forwarded.
    switch (view.getId()) {
      case R.id.you_send_currency_view:
        presenter.setDirection("send");
        break;
      case R.id.they_receive_currency_view:
        presenter.setDirection("pay");
        break;
    }
    presenter.onAmountChanged(sequence.toString());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = SendMoneyEnterAmountBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // The binding must be the content view before initViews, which touches its children and starts
    // the presenter.
    initViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaching lets the presenter stop calling into this activity after it is destroyed.
    presenter.onViewDetached();
  }

  @Override
  public void setHeading(int headingId) {
    binding.sectionTitleBar.textTitle.setText(headingId);
  }

  @Override
  public void setYouSendAmount(String amount) {
    binding.youSendCurrencyView.setText(amount);
  }

  @Override
  public void showContinueButton() {
    binding.btnContinue.setEnabled(true);
    binding.btnContinue.setBackgroundResource(R.drawable.btn_oval_filled_primary);
  }

  @Override
  public void showError(int stringId) {
    showErrorRes(stringId);
  }

  @Override
  public void showProgressBar() {
    AppMain.progressDialog(this).show();
  }

  @Override
  public void showPromoCodeAppliedView() {
    showPromoCodeApplied();
  }

  @Override
  public void showPromoCodeSection() {
    binding.textPromotionCode.setVisibility(View.VISIBLE);
  }

  @Override
  public void showServiceFeeDialog(
      String youSendCurrencyName,
      String theyReceiveCurrencyName,
      String youSendAmount,
      String theyReceiveAmount,
      String feeAmount,
      String totalAmount,
      String exchangeRate,
      String finalPromoFees,
      String discountFeesAmount,
      String customerFeesTax,
      String gstApplyPercent) {

    // Hiding the keyboard and moving focus to the root leaves neither amount field focused while
    // the breakdown is visible.
    Tools.hideSoftKeyboard(this);
    binding.youSendCurrencyView.clearFocus();
    binding.theyReceiveCurrencyView.clearFocus();
    binding.constraintRoot.requestFocus();
    binding.textTheyReceiveCurrencyName.setText(theyReceiveCurrencyName);
    binding.textTheyReceiveAmount.setText(theyReceiveAmount);
    binding.textYouSendCurrencyName.setText(youSendCurrencyName);
    binding.textYouSendAmount.setText(youSendAmount);
    binding.textFeesAmount.setText(feeAmount);
    // This holds the fee that showPromoCodeApplied later strikes through when a code is accepted.
    binding.textDiscountFeesAmount.setText(discountFeesAmount);
    // The tax row is hidden when the tax value is empty and shown otherwise.
    binding.sectionTax.setVisibility(Tools.empty(customerFeesTax) ? View.GONE : View.VISIBLE);
    binding.textTaxCurrencyName.setText(youSendCurrencyName);
    binding.textTaxAmount.setText(customerFeesTax);
    binding.textTotalCurrencyName.setText(youSendCurrencyName);
    binding.textTotalAmount.setText(totalAmount);
    // The template is filled with the send currency, the rate, then the receive currency, in that
    // order.
    binding.textExchangeRate.setText(
        getString(
            R.string.exchange_rate_template,
            youSendCurrencyName,
            exchangeRate,
            theyReceiveCurrencyName));
    // The exchange-rate promotion line is shown only when a promotion value is supplied.
    if (finalPromoFees != null) {
      binding.textExchangeRatePromo.setVisibility(View.VISIBLE);
      binding.textExchangeRatePromo.setText(
          "Promotion of " + finalPromoFees + " ETB applied on exchange rate");
    } else {
      binding.textExchangeRatePromo.setText("");
      binding.textExchangeRatePromo.setVisibility(View.GONE);
    }
    // Setting these listeners replaces earlier ones, so showing the breakdown again does not stack
    // duplicate handlers.
    binding.textPromotionCode.setOnClickListener(v -> toggleDetailsVisibility(v));
    binding.btnApply.setOnClickListener(v -> applyPromoCode(v));
    binding.btnCancelPromoCode.setOnClickListener(v -> removePromoCode(v));
    // The section is made visible only after all its fields are filled.
    binding.sectionServiceFee.setVisibility(View.VISIBLE);
  }

  @Override
  public void showServiceNotificationDialog(String recentTransfer, String serviceList) {
    new MessageDialog(this).showMessageDialog(recentTransfer, serviceList);
  }

  @Override
  public void showTheyReceiveProgressBar() {
    binding.theyReceiveCurrencyView.showLoadingDelayed();
  }

  @Override
  public void showYouSendError() {
    binding.youSendCurrencyView.showErrorBorder();
  }

  @Override
  public void showYouSendProgressBar() {
    binding.youSendCurrencyView.showLoadingDelayed();
  }

  @Override
  public void startLoginActivity() {
    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
  }

  @Override
  public void startSelectRecipientActivity(
      String recipientMmtAccount, CalculateAmountAndFeesResponse response) {
    Intent intent = new Intent(getApplicationContext(), SelectRecipientActivity.class);
    // The account number extra is added only when the presenter supplied a non-empty value.
    if (!Tools.empty(recipientMmtAccount))
      intent.putExtra("recipient_mmt_account_number", recipientMmtAccount);

    intent.putExtra("paying_country", getPayingCountry());
    intent.putExtra("paying_country", getPayingCountry());
    intent.putExtra("calculate_amount_and_fee_response", response);
    intent.putExtra("select_additional_rem_subtype", getAdditionalRemitSubTypeLabels());
    // The chosen recipient comes back through selectRecipientLauncher, not through
    // onActivityResult.
    selectRecipientLauncher.launch(intent);
  }

  /**
   * Used for a new transfer: passes the sending config, paying country and chosen recipient, with
   * the four sender block flags under fixed keys.
   */
  @Override
  public void startSendMoneySelectRecipientAndReasonActivity(
      SendingCountryConfig sendingCountryConfig,
      PayingCountry payingCountry,
      Currency sendingCurrency,
      Currency receivingCurrency,
      CalculateAmountAndFeesResponse calculateAmountAndFeesResponse,
      Recipient selectedRecipient,
      boolean isSenderMobileNumberShouldBlock,
      boolean isSenderNameShouldBlock,
      boolean isSenderNameMobileNumberShouldBlock,
      boolean isSenderNameCountryShouldBlock) {
    // The additional sub-type labels are read from this screen's own intent and passed unchanged.
    startActivity(
        new Intent(getApplicationContext(), SendMoneySelectRecipientAndReasonActivity.class)
            .putExtra("sending_country_config", sendingCountryConfig)
            .putExtra("paying_country", payingCountry)
            .putExtra("sending_currency", sendingCurrency)
            .putExtra("receiving_currency", receivingCurrency)
            .putExtra("calculate_amount_and_fee_response", calculateAmountAndFeesResponse)
            .putExtra("selected_recipient", selectedRecipient)
            .putExtra("s_mobile_block_listed", isSenderMobileNumberShouldBlock)
            .putExtra("s_name_block_listed", isSenderNameShouldBlock)
            .putExtra("s_name_mobile_block_listed", isSenderNameMobileNumberShouldBlock)
            .putExtra("s_name_country_block_listed", isSenderNameCountryShouldBlock)
            .putExtra("select_additional_rem_subtype", getAdditionalRemitSubTypeLabels()));
  }

  @Override
  public void showError(String errorMessage) {
    showErrorMessage(errorMessage);
  }

  /**
   * Used when repeating a recent transfer: passes the recent transfer and its flag instead of the
   * sending config, paying country and recipient.
   */
  @Override
  public void startSendMoneySelectRecipientAndReasonActivity(
      boolean isRecentTransfer,
      RecentTransfer recentTransfer,
      Currency sendingCurrency,
      Currency receivingCurrency,
      CalculateAmountAndFeesResponse calculateAmountAndFeesResponse,
      boolean isSenderMobileNumberShouldBlock,
      boolean isSenderNameShouldBlock,
      boolean isSenderNameMobileNumberShouldBlock,
      boolean isSenderNameCountryShouldBlock) {

    startActivity(
        new Intent(getApplicationContext(), SendMoneySelectRecipientAndReasonActivity.class)
            .putExtra("is_recent_transfer", isRecentTransfer)
            .putExtra("recent_transfer", recentTransfer)
            .putExtra("sending_currency", sendingCurrency)
            .putExtra("receiving_currency", receivingCurrency)
            .putExtra("calculate_amount_and_fee_response", calculateAmountAndFeesResponse)
            .putExtra("s_mobile_block_listed", isSenderMobileNumberShouldBlock)
            .putExtra("s_name_block_listed", isSenderNameShouldBlock)
            .putExtra("s_name_mobile_block_listed", isSenderNameMobileNumberShouldBlock)
            .putExtra("s_name_country_block_listed", isSenderNameCountryShouldBlock)
            .putExtra("select_additional_rem_subtype", getAdditionalRemitSubTypeLabels()));
  }
}
