/*
 * Lets the user choose how to pay for a transfer: a listed payment method (narrowed to one of its
 * active banks when it has any) or a saved card. It then passes the payment on to follow-up
 * screens. The activity is the view side of a presenter pair. initViews builds the presenter,
 * which drives the show, hide and start methods here and reads transfer details that the previous
 * screen put into this activity's launch intent. Selection state lives in three index fields plus
 * selectedSavedCard. Picking a method clears the saved-card choice, and showing a saved card
 * clears the method and bank choice. Before a screen is launched for a result, pendingRequestType
 * is set, so the single result launcher knows which presenter step to run when that screen
 * returns.
 */
package com.selrovik.ui.activities;

import app.binding.SelectPaymentMethodBinding;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.AvailableBank;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.Form;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.PaymentInfo;
import com.selrovik.api.models.PaymentMethod;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.RemittancePurpose;
import com.selrovik.api.models.SavedCard;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SelectPaymentMethodContract;
import com.selrovik.mvp.presenters.SelectPaymentMethodPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;

import preferences.AccessPreferences;

import dialogs.AvailableBankDialog;
import dialogs.ConfirmTransferDialog;
import dialogs.ExchangeRateDialog;
import dialogs.MessageDialog;
import dialogs.SavedCardsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import ui.adapters.PaymentMethodAdapter;

public class SelectPaymentMethodActivity extends TransparentTitleBarActivity implements SelectPaymentMethodContract.View, PaymentMethodAdapter.PaymentMethodListener {

    /**
     * Built anew each time the chooser opens and dismissed from onSavedCardSelected.
     */
    private SavedCardsDialog savedCardsDialog;

    /**
     * Kept in a field so the dialog's own listener can dismiss it.
     */
    private ConfirmTransferDialog duplicateRemittanceDialog;

    /**
     * Built by initServiceFeeDialog but shown only later by showServiceFeeDialog. It stays null
     * until the presenter builds it.
     */
    private ExchangeRateDialog serviceFeeDialog;

    private SelectPaymentMethodBinding binding;

    /**
     * Backing list shared with paymentMethodAdapter. showPaymentMethods replaces its contents in
     * place so the adapter keeps the same list reference.
     */
    private final ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();

    /**
     * Collects cards passed to showSavedCards and hands them to the saved-cards chooser.
     */
    private final ArrayList<SavedCard> savedCards = new ArrayList<>();

    private SelectPaymentMethodContract.Presenter presenter;

    private PaymentMethodAdapter paymentMethodAdapter;

    /**
     * Adapter position of the chosen payment method, or -1 for none. It is compared in
     * onPaymentMethodSelected so that tapping the same row again does not reset the presenter's
     * choice or the chosen bank.
     */
    private int selectedPaymentMethodIndex = -1;

    /**
     * Position of the chosen card in the saved-cards chooser, or -1. It is passed to the dialog so
     * the earlier choice can be marked.
     */
    private int selectedSavedCardIndex = -1;

    /**
     * -1 means no bank has been picked. While it is -1 after a method with active banks is tapped,
     * the pay button stays disabled.
     */
    private int selectedBankIndex = -1;

    private AvailableBankDialog availableBankDialog;

    /**
     * Filled, together with disclosureMessage, by loadWebView. The disclosure dialog opens only
     * when both are non-null.
     */
    private String disclosureTitle;

    private String disclosureMessage;

    /**
     * Each launching method sets this before starting its screen: 7777 for the payment web view
     * and wallet pay, 1111 for PayID, 1000 for the payment-failed screen. It is saved in
     * onSaveInstanceState because this activity may be recreated while the launched screen is in
     * front.
     */
    private int pendingRequestType;

    /**
     * Card currently shown in the saved-card row. Tapping the row or its checkbox shows it again.
     */
    private SavedCard selectedSavedCard;

    // Handles the result according to which screen was launched (7777, 1111 or 1000)
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityForResult(), result -> {

        // Results other than RESULT_OK are ignored, and pendingRequestType keeps its value.
        if (result.getResultCode() == RESULT_OK) {

            if (pendingRequestType == 7777) {

                Intent data = result.getData();

                if (data != null) {

                    // When the returning screen named content to load, the "data" extra is read as
                    // a string and used to fetch payment details. Otherwise the same key is read
                    // as a calculation response and payment is started again with it.
                    Constant.ContentToLoad contentToLoad = (Constant.ContentToLoad) data.getSerializableExtra("activity_to_load");

                    if (contentToLoad != null) {

                        presenter.getPaymentDetails(data.getStringExtra("data"), contentToLoad);

                        // Returning here stops the string-based "data" extra from also reaching
                        // initiatePayment below.
                        return;
                    }
                    presenter.initiatePayment((CalculateAmountAndFeesResponse) data.getParcelableExtra("data"));
                }

            }

            if (pendingRequestType == 1111) {

                Intent data = result.getData();

                if (data != null) {

                    // A PayID result passes only the content-to-load extra on to the presenter.
                    presenter.getPayIDPaymentDetails((Constant.ContentToLoad) data.getSerializableExtra("activity_to_load"));

                }

            }

            if (pendingRequestType == 1000) {
                // An OK result from the payment-failed screen reloads the payment methods.
                presenter.getPaymentMethods();
            }
        }

    });

    private void onBackButtonClicked(View view) {

        // Going through the dispatcher lets any registered back callbacks run, just as for a
        // system back press.
        getOnBackPressedDispatcher().onBackPressed();

    }

    private void onPayNowClicked(View view) {

        presenter.onPayNowButtonClicked();

    }

    private void onDisclosureClicked(View view) {

        showDisclosureDialog();

    }

    private void onTotalToPayClicked2(View view) {

        presenter.onTotalToPayClicked();

    }

    private void onSavedCardsClicked(View view) {

        // initSavedCardsDialog opens nothing when there is one card or none.
        initSavedCardsDialog(savedCards);
    }

    private void onSelectedSavedCardClicked(View view) {

        showSavedCard(selectedSavedCard);
    }

    private void onSavedCardTagClicked(View view) {

        showSavedCard(selectedSavedCard);

    }

    private void onAvailableBankSelected(AvailableBank item, int position) {

        // The presenter records the bank and the pay button is enabled before the dialog closes.
        // The position is kept so the next bank dialog can preselect it.
        presenter.setSelectedAvailableBank(item);

        showPayButton();

        selectedBankIndex = position;

        availableBankDialog.dismiss();
    }

    private void onSavedCardSelected(SavedCard savedCard, int position) {

        // showSavedCard resets the method and bank indices, and the card's position is kept for
        // the next chooser.
        showSavedCard(savedCard);

        selectedSavedCardIndex = position;

        savedCardsDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restoring the type lets a result that arrives after recreation reach the right
            // branch of resultLauncher.
            pendingRequestType = savedInstanceState.getInt("pending_request_type");
        }

        binding = SelectPaymentMethodBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // initViews needs the inflated binding, and it also creates the presenter, so presenter is
        // null until this runs.
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        outState.putInt("pending_request_type", pendingRequestType);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Detaching lets the presenter stop calling back into this destroyed view.
        presenter.onViewDetached();
    }

    @Override
    public void changeSelectedBankItem(AvailableBank availableBank) {

        // The logo is loaded only for a non-empty URL. With an empty URL the image view keeps
        // whatever it showed before.
        if (!Tools.empty(availableBank.getImageUrl())) {

            Glide.with(this).load(availableBank.getImageUrl()).into((ImageView) binding.selectedBank.getRoot().findViewById(R.id.image_payment_method_logo));

        }

        ((TextView) binding.selectedBank.getRoot().findViewById(R.id.text_payment_method_name)).setText(availableBank.getBankName());

        // Switches the bank row to the highlighted background once a bank is set.
        binding.selectedBank.container.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
    }

    @Override
    public void changeTotalToPayAmount(String totalToPay) {

        binding.totalToPayView.setAmount(totalToPay);

    }

    @Override
    public void checkSaveCard(boolean check) {
        binding.savedCard.checkbox.setChecked(check);
    }

    @Override
    public AdditionalRemitSubTypeLabels getAdditionalRemitSubTypeLabels() {

        // This and the getters below read transfer data from the launch intent. A missing
        // parcelable or string extra gives null, and a missing boolean extra gives false.
        return getIntent().getParcelableExtra("select_additional_rem_subtype");
    }

    @Override
    public CalculateAmountAndFeesResponse getCalculateAmountAndFeesResponse() {

        return getIntent().getParcelableExtra("calculate_amount_and_fee_response");
    }

    @Override
    public PayingCountry getPayingCountry() {

        return getIntent().getParcelableExtra("paying_country");
    }

    @Override
    public String getReceiverSanctionedCheckResult() {

        return getIntent().getStringExtra("receiver_sanctioned_check_result");
    }

    @Override
    public Currency getReceivingCurrency() {

        return getIntent().getParcelableExtra("receiving_currency");
    }

    @Override
    public Recipient getSelectedRecipient() {
        return getIntent().getParcelableExtra("selected_recipient");
    }

    @Override
    public RemittancePurpose getSelectedRemittancePurpose() {

        return getIntent().getParcelableExtra("selected_remittance_purpose");
    }

    @Override
    public String getSenderSanctionedCheckResult() {

        return getIntent().getStringExtra("sender_sanctioned_check_result");
    }

    @Override
    public Currency getSendingCurrency() {

        return getIntent().getParcelableExtra("sending_currency");
    }

    @Override
    public void hidePayButton() {

        binding.btnPayNow.setEnabled(false);

        // The background drawable is swapped explicitly so the disabled state is visible, not just
        // non-clickable.
        binding.btnPayNow.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    @Override
    public void hideProgressBar() {

        AppMain.progressDialog(this).dismiss();

    }

    @Override
    public void hideSaveCardCheckbox() {

        binding.checkboxSaveCard.setVisibility(View.GONE);
    }

    @Override
    public void hideSelectedBankItem() {

        binding.selectedBank.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void hideSelectedBankTag() {

        binding.tagSelectedBank.setVisibility(View.GONE);

    }

    @Override
    public void initAvailableBankDialog(ArrayList<AvailableBank> availableBanks) {

        // A new dialog is built on each call, and selectedBankIndex lets it mark the bank chosen
        // before.
        availableBankDialog = new AvailableBankDialog(this, availableBanks, this::onAvailableBankSelected, selectedBankIndex);

        availableBankDialog.show();

    }

    @Override
    public void initSavedCardsDialog(ArrayList<SavedCard> savedCards) {

        // With zero or one card nothing opens, because showSavedCards already shows a single card
        // directly.
        if (savedCards.size() <= 1) return;

        savedCardsDialog = new SavedCardsDialog(this, savedCards, this::onSavedCardSelected, selectedSavedCardIndex);

        savedCardsDialog.show();
    }

    @Override
    public void initServiceFeeDialog(String customerFee, String countryDisplayText, String customerFeePercent, String bankFee, String bankFeePercent, String otherFee, String otherFeePercent, String amountToPay, String title, String message) {

        // The exchange-rate dialog is reused to show the fee breakdown, with header and footer
        // hidden. Nothing is shown until showServiceFeeDialog.
        serviceFeeDialog = new ExchangeRateDialog(this, customerFee, countryDisplayText, customerFeePercent, bankFee, bankFeePercent, otherFee, otherFeePercent, amountToPay, title, message);

        serviceFeeDialog.setShowHeader(false);
        serviceFeeDialog.setShowFooter(false);

        // Only the close button acts; agreeing does nothing in this dialog.
        serviceFeeDialog.setListener(new ExchangeRateDialog.ExchangeRateListener() {
            @Override
            public void onAgreeButtonClick() {

            }

            @Override
            public void onCloseButtonClick() {

                serviceFeeDialog.dismiss();

            }
        });
    }

    @Override
    public boolean isReceiverSanctioned() {

        return getIntent().getBooleanExtra("is_receiver_sanctioned", false);
    }

    @Override
    public Boolean isSaveCardChecked() {
        // Reads the standalone save-card checkbox, not the checkbox inside the saved-card row that
        // checkSaveCard sets.
        return binding.checkboxSaveCard.isChecked();
    }

    @Override
    public boolean isSenderSanctioned() {

        return getIntent().getBooleanExtra("is_sender_sanctioned", false);
    }

    @Override
    public void loadWebView(String title, String message) {

        // Only stores the disclosure text and reveals its button; no web content is loaded here.
        disclosureTitle = title;

        disclosureMessage = message;

        binding.btnDisclosure.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPaymentMethodSelected(PaymentMethod paymentMethod, int position) {

        // Any method tap drops the saved-card choice and unticks the saved-card row, even when the
        // same row is tapped again.
        selectedSavedCardIndex = -1;

        checkSaveCard(false);

        // A new position resets the bank choice. For example, tapping row 2 while
        // selectedPaymentMethodIndex is already 2 keeps the previously chosen bank and leaves the
        // pay button as it was.
        if (selectedPaymentMethodIndex != position) {

            showPayButton();

            presenter.setSelectedPaymentMethod(paymentMethod);

            selectedBankIndex = -1;

            selectedPaymentMethodIndex = position;
        }

        if (Tools.emptyList(paymentMethod.getAvailableBanks())) return;

        final ArrayList<AvailableBank> availableBanks = new ArrayList<>();

        // Only banks with getIsActive() above zero are offered, in ascending display order. For
        // example, banks with orders 3, 1 and 2, where order 2 is inactive, are shown as 1 then 3.
        for (AvailableBank availableBank : paymentMethod.getAvailableBanks()) {

            if (availableBank.getIsActive() > 0) {

                availableBanks.add(availableBank);

            }
        }

        // If no bank is active, no dialog opens and the pay button keeps the state set above.
        if (Tools.emptyList(availableBanks)) return;

        availableBanks.sort(Comparator.comparingInt(AvailableBank::getDisplayOrder));

        initAvailableBankDialog(availableBanks);

        // Pay stays disabled until a bank is picked from the dialog. When the same method is
        // tapped again with a bank already chosen, the index is not -1, so pay stays enabled.
        if (selectedBankIndex == -1) {
            hidePayButton();
        }

    }

    @Override
    public boolean receiverMobileBlackListed() {

        return getIntent().getBooleanExtra("r_mobile_block_listed", false);
    }

    @Override
    public boolean receiverNameBlackListed() {

        return getIntent().getBooleanExtra("r_name_block_listed", false);
    }

    @Override
    public boolean receiverNameCountryBlackListed() {

        return getIntent().getBooleanExtra("r_name_country_block_listed", false);
    }

    @Override
    public boolean receiverNameMobileBlackListed() {

        return getIntent().getBooleanExtra("r_name_mobile_block_listed", false);
    }

    @Override
    public boolean senderMobileBlackListed() {

        return getIntent().getBooleanExtra("s_mobile_block_listed", false);
    }

    @Override
    public boolean senderNameBlackListed() {

        return getIntent().getBooleanExtra("s_name_block_listed", false);
    }

    @Override
    public boolean senderNameCountryBlackListed() {

        return getIntent().getBooleanExtra("s_name_country_block_listed", false);
    }

    @Override
    public boolean senderNameMobileBlackListed() {

        return getIntent().getBooleanExtra("s_name_mobile_block_listed", false);
    }

    @Override
    public void showDisclosureDialog() {

        // Nothing opens until loadWebView has supplied both title and message.
        if (disclosureTitle == null || disclosureMessage == null) return;

        final MessageDialog messageDialog = new MessageDialog(this);

        messageDialog.showTermsDialogDetailed(disclosureTitle, disclosureMessage, "OK I UNDERSTAND");

    }

    @Override
    public void showDuplicateRemittanceDialog(String amount, String recipientName, String countryDisplayText, Date transferDate, String transferPurpose, String paymentMethodName, String paymentMethod, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse) {

        // The transfer date is formatted with the app's date-time pattern in the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.date_time_format), Locale.getDefault());

        String formattedDate = simpleDateFormat.format(transferDate);

        duplicateRemittanceDialog = new ConfirmTransferDialog(this, amount, recipientName, countryDisplayText, formattedDate, transferPurpose, paymentMethodName, paymentMethod);

        duplicateRemittanceDialog.setListener(new ConfirmTransferDialog.ConfirmationListener() {
            @Override
            public void onCancelButtonClick() {

                duplicateRemittanceDialog.dismiss();

            }

            @Override
            public void onProceedButtonClick() {

                // Proceeding asks the presenter to continue with the payment type check, then
                // closes the dialog.
                presenter.checkPaymentType();

                duplicateRemittanceDialog.dismiss();

            }
        });

        duplicateRemittanceDialog.show();
    }

    @Override
    public void showError(int errorMessageRes) {

        showErrorRes(errorMessageRes);
    }

    @Override
    public void showPayButton() {

        binding.btnPayNow.setEnabled(true);

        binding.btnPayNow.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override
    public void showPaymentMethodTag() {
        binding.tagSelectPaymentMethods.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPaymentMethods(ArrayList<PaymentMethod> items) {

        // Clearing and refilling the shared list, then notifying, redraws the whole list in place.
        paymentMethods.clear();

        paymentMethods.addAll(items);

        paymentMethodAdapter.notifyDataSetChanged();

    }

    @Override
    public void showProgressBar() {

        AppMain.progressDialog(this).show();

    }

    @Override
    public void showSaveCardCheckbox() {
        binding.checkboxSaveCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSavedCard(SavedCard savedCard) {

        selectedSavedCard = savedCard;

        binding.savedCard.getRoot().setVisibility(View.VISIBLE);

        if (!Tools.empty(savedCard.getImageUrl())) {

            Glide.with(this).load(savedCard.getImageUrl()).into(binding.savedCard.imgLogo);

        }

        // Groups the card number in fours. "1234567812345678" becomes "1234 5678 1234 5678 " and
        // is trimmed. A 15-character "123456789012345" gives "1234 5678 9012 345".
        binding.savedCard.title.setText(savedCard.getCardNumber().replaceAll("(.{4})", "$1 ").trim());

        checkSaveCard(true);

        presenter.setSelectedSavedCard(savedCard);

        // The adapter is redrawn, and both indices go to -1, so the next method tap counts as a
        // new selection and resets the presenter's choice.
        paymentMethodAdapter.notifyDataSetChanged();

        selectedBankIndex = -1;

        selectedPaymentMethodIndex = -1;

    }

    @Override
    public void showSavedCardTag() {
        binding.tagYourSavedCards.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSavedCards(ArrayList<SavedCard> savedCards) {

        // New cards are appended to those already collected.
        this.savedCards.addAll(savedCards);

        showSavedCardTag();

        // Exactly one card is shown at once. With more, the user picks one through the tag, which
        // opens the chooser.
        if (savedCards.size() == 1) {
            showSavedCard(savedCards.get(0));
        }
    }

    @Override
    public void showSelectedBankItem() {
        binding.selectedBank.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectedBankTag() {
        binding.tagSelectedBank.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServiceFeeDialog() {

        // Null until initServiceFeeDialog has built it, in which case the call does nothing.
        if (serviceFeeDialog != null) {

            serviceFeeDialog.show();

        }

    }

    @Override
    public void startIdVerificationActivity(String orderNumber, String amount, String currency, String paymentMethodName) {

        Intent dashboardIntent = new Intent(getApplicationContext(), DashboardActivity.class);

        Intent paymentUnderProcessIntent = new Intent(getApplicationContext(), PaymentUnderProcessActivity.class).putExtra("order_number", orderNumber).putExtra("amount", amount).putExtra("currency", currency).putExtra("payment_method", paymentMethodName);

        Intent idVerificationIntent = new Intent(getApplicationContext(), IdVerificationActivity.class);

        // Builds a back stack of dashboard, payment-under-process and ID verification, with ID
        // verification on top. finishAffinity then closes this activity and those below it in its
        // affinity.
        startActivities(TaskStackBuilder.create(getApplicationContext()).addNextIntent(dashboardIntent).addNextIntent(paymentUnderProcessIntent).addNextIntent(idVerificationIntent).getIntents());

        finishAffinity();

    }

    @Override
    public void startPayIdPaymentActivity(PaymentInfo paymentInfo, String paymentMethodName) {

        pendingRequestType = 1111;

        Intent intent = new Intent(this, PayIDPaymentActivity.class);

        intent.putExtra("order_number", paymentInfo.getOrderNumber()).putExtra("amount", paymentInfo.getAmount()).putExtra("currency", paymentMethodName).putExtra("pay_id", paymentInfo.getPayID()).putExtra("payment_ref_no", paymentInfo.getPaymentRefNo());

        resultLauncher.launch(intent);
    }

    @Override
    public void startPaymentFailedActivity(String orderNumber, String amount, String currency, String paymentMethodName) {

        pendingRequestType = 1000;

        Intent intent = new Intent(getApplicationContext(), PaymentFailedActivity.class).putExtra("order_number", orderNumber).putExtra("amount", amount).putExtra("currency", currency).putExtra("payment_method", paymentMethodName);

        resultLauncher.launch(intent);
    }

    @Override
    public void startPaymentUnderProcessActivity(String orderNumber, String amount, String currency, String paymentMethodName) {

        // Any exception while starting the new stack is only printed, and this activity stays
        // open.
        try {

            Intent dashboardIntent = new Intent(getApplicationContext(), DashboardActivity.class);

            Intent paymentUnderProcessIntent = new Intent(getApplicationContext(), PaymentUnderProcessActivity.class).putExtra("order_number", orderNumber).putExtra("amount", amount).putExtra("currency", currency).putExtra("payment_method", paymentMethodName);

            // Same stack as startIdVerificationActivity but without the ID verification screen.
            startActivities(TaskStackBuilder.create(getApplicationContext()).addNextIntent(dashboardIntent).addNextIntent(paymentUnderProcessIntent).getIntents());

            finishAffinity();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void startPaymentWebViewActivity(String url, String amount, String currency, String paymentMethodName, Form form, boolean skipReview, String returnUrl) {

        // Shares type 7777 with wallet pay, so both results follow the same branch in
        // resultLauncher.
        pendingRequestType = 7777;

        Intent intent = new Intent(getApplicationContext(), PaymentWebViewActivity.class);

        // The skipReview flag travels under the "enabled" key.
        intent.putExtra("url", url).putExtra("amount", amount).putExtra("currency", currency).putExtra("payment_method", paymentMethodName).putExtra("form", form).putExtra("enabled", skipReview).putExtra("return_url", returnUrl);

        resultLauncher.launch(intent);

    }

    @Override
    public void startWalletPay(PayingCountry payingCountry, Currency sendingCurrency, Currency receivingCurrency, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse) {

        // Wallet pay returns through the same 7777 branch as the payment web view.
        pendingRequestType = 7777;

        Intent intent = new Intent(getApplicationContext(), BankWalletPayActivity.class);

        intent.putExtra("paying_country", payingCountry).putExtra("sending_currency", sendingCurrency).putExtra("receiving_currency", receivingCurrency).putExtra("calculate_amount_and_fee_response", calculateAmountAndFeesResponse);

        resultLauncher.launch(intent);
    }

    @Override
    public void showError(String errorMessage) {

        showErrorMessage(errorMessage);
    }

    private void initViews() {

        binding.sectionTitleBar.textTitle.setText(R.string.select_payment_method);

        binding.recyclerViewPaymentMethods.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter holds the shared paymentMethods list, and it must exist before the presenter
        // attaches, since showPaymentMethods calls notifyDataSetChanged on it.
        paymentMethodAdapter = new PaymentMethodAdapter(getApplicationContext(), paymentMethods, this);

        binding.recyclerViewPaymentMethods.setAdapter(paymentMethodAdapter);

        // The presenter is created only here, after the adapter, and is then attached to this
        // view.
        presenter = new SelectPaymentMethodPresenter(this, new AccessPreferences(getApplicationContext()));

        presenter.onViewAttached();

        binding.sectionTitleBar.imageBackIcon.setOnClickListener(this::onBackButtonClicked);

        binding.btnPayNow.setOnClickListener(this::onPayNowClicked);

        binding.btnDisclosure.setOnClickListener(this::onDisclosureClicked);

        binding.totalToPayView.setOnClickListener(this::onTotalToPayClicked2);

        binding.tagYourSavedCards.setOnClickListener(this::onSavedCardsClicked);

        // Both the row's checkbox and the row itself show the current saved card again.
        binding.savedCard.checkbox.setOnClickListener(this::onSelectedSavedCardClicked);

        binding.savedCard.getRoot().setOnClickListener(this::onSavedCardTagClicked);

    }

}
