/*
 * Shows the dispute screen for a bank payment. It either files a new dispute or, when the payment
 * already carries a dispute code, displays that dispute and returns to the caller. The presenter
 * is created and attached in initViews during onCreate. It reads the payment id, payment code and
 * dispute code from the intent through this view's getters and decides what is shown or hidden.
 * Dispute types arrive through initBankDisputeTypes, which builds a dialog whose selection goes
 * back to the presenter. Returning with RESULT_OK is what makes the details screen close itself.
 */
package com.selrovik.ui.activities;

import app.binding.BankPaymentDisputeBinding;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankPaymentDisputeContract;
import com.selrovik.mvp.presenters.BankPaymentDisputePresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;

import preferences.AccessPreferences;

import dialogs.BankDisputeTypesDialog;
import dialogs.MessageDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class BankPaymentDisputeActivity extends TransparentTitleBarActivity implements BankPaymentDisputeContract.View {
    private BankPaymentDisputeBinding binding;
    private BankDisputeTypesDialog disputeTypesDialog;
    private BankPaymentDisputeContract.Presenter presenter;
    /**
     * Holds the dispute code from the intent or from setDisputeCode; it stays null until
     * getDisputeCode or setDisputeCode has run, and onSubmitClick branches on it.
     */
    private String disputeCode;

    private void onBackClick(View view){
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onSelectDisputeTypeClick(View view){
        showBankDisputeTypes();
    }

    // With a dispute code already present there is nothing to report; just return to the caller.
    private void onSubmitClick(View view){
        // When Tools.empty reports no code, the presenter files a new report; otherwise only the
        // result is set and no request is made.
        if(Tools.empty(disputeCode)){
            presenter.reportBankPaymentDispute();
        }else {
            // RESULT_OK here is what makes BankPaymentDetailsActivity finish when control returns
            // to it.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void initViews(){
        presenter = new BankPaymentDisputePresenter(this, new AccessPreferences(getApplicationContext()));
        // Attached inside onCreate, unlike the details screen, which attaches in onResume, so here
        // it runs once per creation rather than on each resume.
        presenter.onViewAttached();
        binding.titleBar.imageBackIcon.setOnClickListener(this::onBackClick);
        binding.spinnerSelectDisputeType.setOnClickListener(this::onSelectDisputeTypeClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void changeButtonTitle(int titleRes) {
        binding.submitButton.setText(titleRes);
    }

    @Override
    public void changeSelectDisputeTypeText(String title) {
        binding.spinnerSelectDisputeType.setText(title);
    }

    @Override
    public void changeTitle(int titleRes) {
        binding.titleBar.textTitle.setText(titleRes);
    }

    @Override
    public String getAddress() {
        return Tools.getAddress(getApplicationContext());
    }

    @Override
    public String getComment() {
        // requireNonNull makes a null Editable throw NullPointerException rather than yield an
        // empty comment.
        return Objects.requireNonNull(binding.commentEdit.getText()).toString();
    }

    @Override
    public String getDisputeCode() {
        // Besides returning the intent value, this call stores it in disputeCode, so the submit
        // branch depends on this getter or setDisputeCode having been called first.
        disputeCode = getIntent().getStringExtra("code");
        return disputeCode;
    }

    @Override
    public String getPaymentCode() {
        return getIntent().getStringExtra("payment_code");
    }

    @Override
    public String getPaymentId() {
        return getIntent().getStringExtra("pay_id");
    }

    @Override
    public void hideAmount() {
        binding.sectionAmount.setVisibility(View.GONE);
    }

    @Override
    public void hideComment() {
        binding.sectionComment.setVisibility(View.GONE);
    }

    @Override
    public void hideCurrencyType() {
        binding.sectionCurrencyType.setVisibility(View.GONE);
    }

    @Override
    public void hideDateCreated() {
        binding.sectionDateCreated.setVisibility(View.GONE);
    }

    @Override
    public void hideDateUpdated() {
        binding.sectionDateUpdated.setVisibility(View.GONE);
    }

    @Override
    public void hideDisputeReport() {
        binding.sectionDisputeReport.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void initBankDisputeTypes(ArrayList disputeTypes) {

        // The dialog is built here and kept in the field; showBankDisputeTypes does nothing until
        // this has run.
        disputeTypesDialog = new BankDisputeTypesDialog(this, disputeTypes, new BankDisputeTypesDialog.DocumentTypeListener() {
            @Override
            public void onCloseButtonClick() {
                disputeTypesDialog.dismiss();
            }

            @Override
            public void onOptionSelected(int optionId) {
                // Only forwards the chosen id; this listener does not dismiss the dialog on
                // selection.
                presenter.setSelectedDisputeType(optionId);
            }
        });
    }

    @Override
    public void initForLocation() {
        Dexter.withContext(getApplicationContext()).withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                // Location is fetched only when both coarse and fine permissions are granted; a
                // partial grant falls through to the permanent-denial check.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {

                    // Repeats the grant check with ContextCompat before touching the location
                    // client, and returns only if neither permission is held.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    } else {
                        // The success listener is tied to this activity, so it is removed when the
                        // activity stops; getLastLocation can deliver null, which is stored as is.
                        AppMain.getFusedLocationProviderClient().getLastLocation().addOnSuccessListener(BankPaymentDisputeActivity.this, location -> storeLocation(location));
                    }
                }

                // Checked separately from the grant branch, so a permanently denied permission
                // brings up the permission message dialog in the same callback.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    MessageDialog errorDialog = new MessageDialog(BankPaymentDisputeActivity.this);
                    errorDialog.showPermissionDialog(getString(R.string.location_permission_message));
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continues the request straight away without showing any rationale UI.
                permissionToken.continuePermissionRequest();
            }

            private void storeLocation(Location location) {
                // Writes to a static field on Constant, so the last known location stays visible
                // to other code after this callback returns.
                Constant.location = location;
            }
        }).check();
    }

    @Override
    public boolean isTorEnabled() {
        return Tools.isTorEnabled(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = BankPaymentDisputeBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initViews();
    }

    @Override
    public void setAmount(Double amount) {
        binding.textAmount.setText(Tools.round(amount));
    }

    @Override
    public void setComment(String comment) {
        binding.textComment.setText(comment);
    }

    @Override
    public void setCurrencyType(String currencyType) {
        binding.textCurrencyType.setText(currencyType);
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
    public void setDisputeCode(String disputeCode) {
        this.disputeCode = disputeCode;
        // Keeps the field in step with the displayed code, which switches onSubmitClick to the
        // return-only path.
        binding.textDisputeCode.setText(disputeCode);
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
    public void showBankDisputeTypes() {
        // Guards against a tap arriving before initBankDisputeTypes has created the dialog.
        if(!Tools.empty(disputeTypesDialog)) {
            disputeTypesDialog.show();
        }
    }

    @Override
    public void showButton() {
        binding.submitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDisputeReport() {
        binding.sectionDisputeReport.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDisputeStatus() {
        binding.sectionDisputeStatus.setVisibility(View.VISIBLE);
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
