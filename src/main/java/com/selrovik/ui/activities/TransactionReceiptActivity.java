/*
 * Shows the details of one transfer that arrives in the launching Intent under
 * "transaction_detail". initViews builds a TransactionReceiptPresenter, which reads the detail
 * through getTransactionDetail and fills the screen by calling the change* and show* methods.
 * Because those callbacks write into the binding, onCreate inflates it before calling initViews.
 * Tapping the receipt icon only asks the presenter for a URL; the PDF screen opens when the
 * presenter calls startPdfViewActivity back. Progress uses AppMain's dialog, and errors use the
 * error dialog inherited from BaseActivity.
 */
package com.selrovik.ui.activities;

import app.binding.ActivityTransactionReceiptBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import preferences.AccessPreferences;

import com.selrovik.api.models.TransactionDetail;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.TransactionReceiptContract;
import com.selrovik.mvp.presenters.TransactionReceiptPresenter;
import com.selrovik.remit.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransactionReceiptActivity extends TransparentTitleBarActivity implements TransactionReceiptContract.View {

    /**
     * Inflated in onCreate before initViews runs, so the presenter can call any view method from
     * onViewAttached.
     */
    private ActivityTransactionReceiptBinding binding;

    /**
     * Created in initViews and detached in onDestroy; all user actions go through it.
     */
    private TransactionReceiptContract.Presenter presenter;

    private void initViews() {
        binding.sectionTitleBar.textTitle.setText(R.string.transfer_details);

        presenter = new TransactionReceiptPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.sectionTitleBar.btnBack.setOnClickListener(this::onBackClick);
        // The receipt icon is also the target of showViewReceiptButton and hideViewReceiptButton,
        // so the presenter decides whether it can be tapped.
        binding.sectionTitleBar.viewReceipt.setOnClickListener(this::onViewReceiptClick);
    }

    private void onBackClick(View view) {
        // Goes through the dispatcher so any registered back callbacks run before the default
        // finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onViewReceiptClick(View view) {
        presenter.getTransferReceiptUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTransactionReceiptBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the view is gone so it can stop calling back into this destroyed
        // activity.
        presenter.onViewDetached();
    }

    @Override
    public void showMessage(int messageResId) {
        // A message replaces the whole content section; nothing here makes the content visible
        // again.
        binding.sectionContent.setVisibility(View.GONE);
        binding.message.setVisibility(View.VISIBLE);
        binding.message.setText(messageResId);
    }

    @Override
    public void showMessage(String message) {
        binding.sectionContent.setVisibility(View.GONE);
        binding.message.setVisibility(View.VISIBLE);
        binding.message.setText(message);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void showError(int errorResId) {
        showErrorRes(errorResId);
    }

    @Override
    public void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    @Override
    public void showViewReceiptButton() {
        binding.sectionTitleBar.viewReceipt.setImageResource(R.drawable.ic_receipt);
        binding.sectionTitleBar.viewReceipt.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewReceiptButton() {
        binding.sectionTitleBar.viewReceipt.setVisibility(View.GONE);
    }

    @Override
    public TransactionDetail getTransactionDetail() {
        // Returns null when the extra is missing, and startPdfViewActivity dereferences the
        // result.
        return getIntent().getParcelableExtra("transaction_detail");
    }

    @Override
    public void startPdfViewActivity(String url) {
        // The PDF file name comes from the order number, so order "A123" is stored as
        // "A123_receipt.pdf".
        startActivity(new Intent(getApplicationContext(), PdfViewActivity.class)
                .putExtra("title", getString(R.string.receipt))
                .putExtra("url", url)
                .putExtra("file_uri", getTransactionDetail().getOrderNumber() + "_receipt.pdf")
        );
    }

    @Override
    public void changeOrderStatus(String status) {
        binding.textOrderStatus.setText(status);
    }

    @Override
    public void changeOrderNumber(String orderNumber) {
        binding.textOrderNumber.setText(orderNumber);
    }

    @Override
    public void changeTotalPaid(String currencySymbol, String totalPaidAmount) {
        // The resource format takes two arguments, the currency symbol then the amount; the fee,
        // tax, send and receive fields use the same format.
        binding.textTotalAmount.setText(getString(R.string.currency_code_place_holder, currencySymbol, totalPaidAmount));
    }

    @Override
    public void changeFee(String currencySymbol, String feeAmount) {
        binding.textFeeAmount.setText(getString(R.string.currency_code_place_holder, currencySymbol, feeAmount));
    }

    @Override
    public void changeTax(String currencySymbol, String taxAmount) {
        // Of the amount fields, only tax has a section that this code makes visible, and only once
        // a tax value arrives.
        binding.sectionTax.setVisibility(View.VISIBLE);
        binding.textTaxAmount.setText(getString(R.string.currency_code_place_holder, currencySymbol, taxAmount));
    }

    @Override
    public void changeYouSend(String currencySymbol, String youSendAmount) {
        binding.textYouSendAmount.setText(getString(R.string.currency_code_place_holder, currencySymbol, youSendAmount));
    }

    @Override
    public void changeTheyReceive(String currencySymbol, String theyReceiveAmount) {
        binding.textTheyReceiveAmount.setText(getString(R.string.currency_code_place_holder, currencySymbol, theyReceiveAmount));
    }

    @Override
    public void changeDate(Date date) {
        // The pattern comes from a string resource and uses the device's default locale; a new
        // formatter is built on each call.
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_time_format), Locale.getDefault());
        binding.textDate.setText(sdf.format(date));
    }

    @Override
    public void showPaymentMethod() {
        // The show* methods only reveal rows, and the matching change* methods only set their
        // text, so the presenter calls both.
        binding.rowPaymentMethod.setVisibility(View.VISIBLE);
    }

    @Override
    public void changePaymentMethod(String paymentMethod) {
        binding.textPaymentMethod.setText(paymentMethod);
    }

    @Override
    public void changeCountry(String countryName) {
        binding.textCountryName.setText(countryName);
    }

    @Override
    public void changeName(String name) {
        binding.textName.setText(name);
    }

    @Override
    public void changeCity(String city) {
        binding.textCity.setText(city);
    }

    @Override
    public void changeService(String serviceName) {
        binding.textService.setText(serviceName);
    }

    @Override
    public void changeMobile(String mobile) {
        binding.textMobileNumber.setText(mobile);
    }

    @Override
    public void showVerificationCode() {
        binding.rowVerificationCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeVerificationCode(String verificationCode) {
        binding.textVerificationCode.setText(verificationCode);
    }

    @Override
    public void showTaajRID() {
        binding.rowTaajRid.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeTaajRID(String taajRID) {
        binding.textTaajRid.setText(taajRID);
    }

}
