/*
 * Shows the details of one completed transfer and opens its receipt as a PDF, acting as a passive
 * view for a TransactionReceiptPresenter. The presenter reads the TransactionDetail from the
 * intent through getTransactionDetail and writes each value through the setters, which format
 * amounts with a currency resource string and dates with a locale pattern. A view-receipt click
 * goes to the presenter, which can use getReceiptFile to place a file in the app's external files
 * directory and openReceiptPdf to pass its path to the PDF viewer screen. Messages are shown
 * either through the base activity or by replacing the whole content section with a text view.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.selrovik_dev_api.models.TransactionDetail;
import com.selrovik.remit.R;

import app.core.mvp.contract.transfer.TransactionReceiptPresenter;
import app.core.mvp.contract.transfer.TransactionReceiptView;
import app.core.mvp.presenter.transfer.TransactionReceiptPresenterImpl;
import app.core.common.ActivityContext;
import app.core.util.LoadingUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements the TransactionReceiptView callbacks by writing into bound views; it keeps no
 * transaction state beyond the presenter.
 */
public class TransactionReceiptActivity extends BaseActivity implements TransactionReceiptView {

    /**
     * Hidden by showContentMessageRes and showMessage; nothing in this class makes it visible
     * again.
     */
    @BindView(R.id.section_content)
    LinearLayout contentSection;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.message)
    TextView messageTextView;
    @BindView(R.id.text_order_number)
    TextView orderNumberTextView;
    @BindView(R.id.text_order_status)
    TextView orderStatusTextView;
    @BindView(R.id.text_date)
    TextView dateTextView;
    @BindView(R.id.row_payment_method)
    RelativeLayout paymentMethodRow;
    @BindView(R.id.text_payment_method)
    TextView paymentMethodTextView;
    @BindView(R.id.text_service)
    TextView serviceTextView;
    @BindView(R.id.row_taaj_rid)
    RelativeLayout taajRidRow;
    @BindView(R.id.text_taaj_rid)
    TextView taajRidTextView;
    @BindView(R.id.text_they_receive_amount)
    TextView theyReceiveAmountTextView;
    @BindView(R.id.text_you_send_amount)
    TextView youSendAmountTextView;
    @BindView(R.id.text_fee_amount)
    TextView feeAmountTextView;
    @BindView(R.id.text_total_amount)
    TextView totalAmountTextView;
    @BindView(R.id.text_name)
    TextView nameTextView;
    @BindView(R.id.text_mobile_number)
    TextView mobileNumberTextView;
    @BindView(R.id.text_city)
    TextView cityTextView;
    @BindView(R.id.text_country_name)
    TextView countryNameTextView;
    @BindView(R.id.btn_view_receipt)
    Button viewReceiptButton;
    @BindView(R.id.view_receipt_progress_bar)
    ProgressBar viewReceiptProgressBar;

    /**
     * Created in init() and released in onDestroy().
     */
    private TransactionReceiptPresenter presenter;

    /**
     * Views are bound before presenter.start(), so view callbacks made while starting find
     * non-null fields.
     */
    private void init() {
        ButterKnife.bind(this);

        presenter = new TransactionReceiptPresenterImpl(this, new ActivityContext(this));
        presenter.start();
    }

    /**
     * Only builds a File path: the app's external files directory, a separator, then fileName. For
     * example, receipt.pdf becomes that directory followed by /receipt.pdf. It neither creates nor
     * checks the file.
     */
    @Override
    public File getReceiptFile(String fileName) {
        return new File(String.valueOf(getExternalFilesDir(null)) + File.separator + fileName);
    }

    @Override
    public void setTheyReceiveAmount(String amount, String currency) {
        // amount and currency are passed in that order as format arguments to the
        // currency_code_place_holder string; the other amount setters follow the same pattern.
        theyReceiveAmountTextView.setText(getString(R.string.currency_code_place_holder, amount, currency));
    }

    @Override
    public void setOrderStatus(String status) {
        orderStatusTextView.setText(status);
    }

    @Override
    public void hideViewReceiptButton() {
        viewReceiptButton.setVisibility(View.GONE);
    }

    /**
     * Uses the same shared loading overlay as hideProgress, so either method closes whichever
     * overlay is showing.
     */
    @Override
    public void hideReceiptProgress() {
        LoadingUtils.hideLoading();
    }

    @Override
    public void setPaymentMethod(String name) {
        paymentMethodTextView.setText(name);
    }

    @Override
    public void setTaajRid(String rid) {
        taajRidTextView.setText(rid);
    }

    @Override
    public void setFeeAmount(String amount, String currency) {
        feeAmountTextView.setText(getString(R.string.currency_code_place_holder, amount, currency));
    }

    @OnClick(R.id.image_back_icon)
    void onBackImageClick() {
        onBackPressed();
    }

    @Override
    public void setOrderNumber(String orderNumber) {
        orderNumberTextView.setText(orderNumber);
    }

    @Override
    public void setCountryName(String countryName) {
        countryNameTextView.setText(countryName);
    }

    /**
     * Unlike showContentMessageRes, this leaves the content visible and shows the message through
     * the base activity.
     */
    @Override
    public void showMessageRes(int messageResId) {
        displayMessageRes(messageResId);
    }

    /**
     * Replaces the whole content section with the message text, so the transfer details are no
     * longer visible after this call.
     */
    @Override
    public void showContentMessageRes(int messageResId) {
        contentSection.setVisibility(View.GONE);
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(messageResId);
    }

    @Override
    public void showMessage(String message) {
        contentSection.setVisibility(View.GONE);
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(message);
    }

    @Override
    public void setTotalAmount(String amount, String currency) {
        totalAmountTextView.setText(getString(R.string.currency_code_place_holder, amount, currency));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_receipt);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        mobileNumberTextView.setText(mobileNumber);
    }

    @Override
    public void hideProgress() {
        LoadingUtils.hideLoading();
    }

    @Override
    public void setYouSendAmount(String amount, String currencyCode) {
        youSendAmountTextView.setText(getString(R.string.currency_code_place_holder, amount, currencyCode));
    }

    /**
     * The path goes under the file_uri key, which the PDF viewer screen must read.
     */
    @Override
    public void openReceiptPdf(String path) {
        Intent intent = new Intent(this, TransactionReceiptPdfViewActivity.class);
        intent.putExtra("file_uri", path);
        startActivity(intent);
    }

    @OnClick(R.id.btn_view_receipt)
    void onViewReceiptButtonClick() {
        presenter.onViewReceiptClick();
    }

    @Override
    public void showProgress() {
        LoadingUtils.showLoading(this);
    }

    /**
     * Returns null when the launching intent carries no transaction_detail extra.
     */
    @Override
    public TransactionDetail getTransactionDetail() {
        return getIntent().getParcelableExtra("transaction_detail");
    }

    @Override
    public void setCityName(String cityName) {
        cityTextView.setText(cityName);
    }

    /**
     * The reference-number row is shown only on request from the presenter.
     */
    @Override
    public void showTaajRidRow() {
        taajRidRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message){
        displayError(message);
    }

    @Override
    public void setName(String name) {
        nameTextView.setText(name);
    }

    @Override
    public void showPaymentMethodRow() {
        paymentMethodRow.setVisibility(View.VISIBLE);
    }

    /**
     * A new formatter is built on each call from the pattern in transaction_detail_date_pattern,
     * using the device's default locale for month and day names.
     */
    @Override
    public void setDate(Date date) {
        dateTextView.setText(new SimpleDateFormat(getString(R.string.transaction_detail_date_pattern), Locale.getDefault()).format(date));
    }

    @Override
    public void showViewReceiptButton() {
        viewReceiptButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shares the loading overlay used by showProgress rather than a separate receipt indicator.
     */
    @Override
    public void showReceiptProgress() {
        LoadingUtils.showLoading(this);
    }

    @Override
    public void setServiceName(String serviceName) {
        serviceTextView.setText(serviceName);
    }
}
