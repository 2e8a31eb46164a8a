/*
 * Shows one bank payment passed in by the list screen and lets the user open a dispute for it. The
 * activity is the passive view half of a presenter pair. onCreate builds the binding and the
 * presenter, and onResume asks the presenter to fill the screen through the setter methods. The
 * dispute button is routed through the presenter, which calls back into callDisputeReport. When
 * the dispute screen launched from there returns RESULT_OK, this screen closes as well.
 */
package com.selrovik.ui.activities;

import app.binding.ActivityBankPaymentDetailsBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import preferences.AccessPreferences;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.selrovik.api.models.BankPayment;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankPaymentDetailsContract;
import com.selrovik.mvp.presenters.BankPaymentDetailsPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BankPaymentDetailsActivity extends TransparentTitleBarActivity implements BankPaymentDetailsContract.View {
    private ActivityBankPaymentDetailsBinding binding;
    private BankPaymentDetailsContract.Presenter presenter;

    private void onBackClick(View view){
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onDisputeClick(View view){
        presenter.clickDisputeReport();
    }

    private void initViews(){
        binding.sectionTitleBar.textTitle.setText(R.string.payment_details);
        // Created here, during onCreate, so it exists before onResume calls onViewAttached;
        // creating it any later would leave presenter null at that call.
        presenter = new BankPaymentDetailsPresenter(this, new AccessPreferences(getApplicationContext()));
        binding.sectionTitleBar.btnBack.setOnClickListener(this::onBackClick);
        binding.btnDispute.setOnClickListener(this::onDisputeClick);
    }

    @Override
    public void callDisputeReport(String payment_id, String payment_code, String code) {
        // The flag is set just before the launch and checked in the result callback, so a
        // RESULT_OK only closes this screen when this value was stored.
        disputeRequestFlag = 45;
        // The extra keys pay_id, payment_code and code are the ones BankPaymentDisputeActivity
        // reads back in getPaymentId, getPaymentCode and getDisputeCode.
        disputeLauncher.launch(new Intent(getApplicationContext(), BankPaymentDisputeActivity.class)
                .putExtra("pay_id", payment_id).putExtra("payment_code", payment_code).putExtra("code", code));
    }

    @Override
    public BankPayment getBankPayment() {
        // Reads the Parcelable that BankPaymentListActivity puts under data; the result is null if
        // the screen was started without that extra.
        return getIntent().getParcelableExtra("data");
    }

    @Override
    public void hideCommentSection() {
        binding.sectionComment.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    /**
     * Stays 0 until callDisputeReport runs, so a result arriving without a launch from this screen
     * does not finish it.
     */
    private int disputeRequestFlag;

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> disputeLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback <ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            handleDisputeResult(result);
        }

        // Closes the details screen once the dispute screen reports success.
        private void handleDisputeResult(ActivityResult result) {
            if(result.getResultCode() == Activity.RESULT_OK){
                if(disputeRequestFlag == 45){
                    finish();
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityBankPaymentDetailsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the dispute screen when that screen did
        // not finish this one, so the presenter repopulates the view each time.
        presenter.onViewAttached();
    }

    @Override
    public void setAmount(Double amount, String currency) {
        // The rounded amount and the currency are slotted into the currency_and_amount_template
        // string resource.
        binding.textAmount.setText(getString(R.string.currency_and_amount_template, Tools.round(amount), currency));
    }

    @Override
    public void setComment(String comment) {
        binding.textComment.setText(comment);
    }

    @Override
    public void setDateCreated(Date dateCreated) {
        binding.textDateCreated.setText(new SimpleDateFormat(getString(R.string.date_time_format), Locale.getDefault()).format(dateCreated));
    }

    @Override
    public void setDateUpdated(Date dateUpdated) {
        binding.textDateUpdated.setText(new SimpleDateFormat(getString(R.string.date_time_format), Locale.getDefault()).format(dateUpdated));
    }

    @Override
    public void setDisputeBtnTitle(int title) {
        binding.btnDispute.setText(title);
    }

    @Override
    public void setFirstName(String fname) {
        binding.textFirstName.setText(fname);
    }

    @Override
    public void setLastName(String lname) {
        binding.textLastName.setText(lname);
    }

    @Override
    public void setMiddleName(String mname) {
        binding.textMiddleName.setText(mname);
    }

    @Override
    public void setPaymentId(String paymentId) {
        binding.textPaymentId.setText(paymentId);
    }

    @Override
    public void setStatus(String status) {
        binding.textStatus.setText(status);
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showError(int message) {
        showErrorRes(message);
    }
}
