/*
 * Shows the remittance sub types and, when the presenter asks, a second list of additional sub
 * type labels, then starts either airtime recharge or the enter-amount screen. The activity is its
 * own listener for both adapters, so every row tap is forwarded to the presenter, which decides
 * whether to enable the continue button and which screen comes next. Each next screen has two
 * entry paths: a new transfer built from sending country config and paying country, which keeps
 * this screen on the back stack, or a repeated recent transfer, which finishes this screen after
 * starting the next one. Launch data comes only from intent extras read by the getters.
 */
package com.selrovik.ui.activities;

import app.binding.SelectRemittanceTypeBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SelectRemittanceTypeContract;
import com.selrovik.mvp.presenters.SelectRemittanceTypePresenter;
import com.selrovik.remit.R;

import java.util.ArrayList;

import ui.adapters.BranchAdapter;
import ui.adapters.RemittanceSubTypeAdapter;

import preferences.AccessPreferences;

/**
 * Implements both adapter listener interfaces so the sub type list and the additional label list
 * report taps here.
 */
public class SelectRemittanceTypeActivity extends TransparentTitleBarActivity implements SelectRemittanceTypeContract.View, RemittanceSubTypeAdapter.RemittanceSubTypeListener, BranchAdapter.BranchSelectionListener {
    private SelectRemittanceTypeContract.Presenter presenter;
    private SelectRemittanceTypeBinding binding;

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onContinueClicked(View view) {
        presenter.onContinueButtonClicked();
    }

    private void setupViews() {
        binding.sectionTitleBar.textTitle.setText(R.string.select_remittance_type);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewArs.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // Created after both layout managers are set, so any lists the presenter supplies on
        // attach can be laid out.
        presenter = new SelectRemittanceTypePresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();
        binding.sectionTitleBar.imageBackIcon.setOnClickListener(this::onBackClicked);
        // The presenter decides on continue which start method to call.
        binding.continueButton.setOnClickListener(this::onContinueClicked);
    }

    // MARK: Override methods
    @Override
    public void changeLabelTitle(int labelTitle) {
        // Takes a string resource id, not literal text.
        binding.additionalSubtypeTitle.setText(labelTitle);
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        // Getters read the launching intent and return null when an extra is absent.
        return getIntent().getParcelableExtra("recent_transfer");
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        return getIntent().getParcelableExtra("sending_country_config");
    }

    @Override
    public Country getSendingFromCountry() {
        return getIntent().getParcelableExtra("sending_from_country");
    }

    @Override
    public void hideAdditionalRemitSubTypeLabels() {
        binding.additionalSubtypeLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideContinueButton() {
        // Disabling and the disabled background go together; showContinueButton reverses both, so
        // keep the pair in step.
        binding.continueButton.setEnabled(false);
        binding.continueButton.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public boolean isRecentTransfer() {
        // False when the caller did not pass the flag.
        return getIntent().getBooleanExtra("is_recent_transfer", false);
    }

    @Override
    public void onAdditionalRemittanceSubTypeSelected(AdditionalRemitSubTypeLabels additionalRemitSubTypeLabel) {
        // Reached from BranchAdapter, which is given this activity as its listener.
        presenter.onAdditionalRemittanceSubTypeSelected(additionalRemitSubTypeLabel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectRemittanceTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @Override
    public void onRemittanceSubTypeSelected(RemittanceSubType remittanceSubType) {
        // Reached from RemittanceSubTypeAdapter; the presenter reacts to the chosen sub type.
        presenter.onRemittanceSubTypeSelected(remittanceSubType);
    }

    @Override
    public void showAdditionalRemitSubTypeLabels(ArrayList<AdditionalRemitSubTypeLabels> additionalRemitSubTypeLabels) {
        // A new adapter replaces any earlier label list each time the presenter sends labels.
        binding.recyclerViewArs.setAdapter(new BranchAdapter(getApplicationContext(), additionalRemitSubTypeLabels, SelectRemittanceTypeActivity.this));
    }

    @Override
    public void showContinueButton() {
        binding.continueButton.setEnabled(true);
        binding.continueButton.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override
    public void showError(int errorResId) {
        showErrorRes(errorResId);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showRemittanceSubTypes(ArrayList<RemittanceSubType> remittanceSubTypes) {
        binding.recyclerView.setAdapter(new RemittanceSubTypeAdapter(getApplicationContext(), remittanceSubTypes, this));
    }

    @Override
    public void showRemittanceTypeError(int errorResId) {
        // Once shown, the message stays visible; no method here hides it again.
        binding.messageText.setVisibility(View.VISIBLE);
        binding.messageText.setText(errorResId);
    }

    @Override
    public void startAirtimeRechargeActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry) {
        // No finish here, so back from airtime recharge returns to this screen.
        startActivity(
                new Intent(getApplicationContext(), AirtimeRechargeActivity.class)
                        .putExtra("sending_country_config", sendingCountryConfig)
                        .putExtra("paying_country", payingCountry)
        );
    }

    @Override
    public void startSendMoneyEnterAmountActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry, AdditionalRemitSubTypeLabels selectAdditionalRemitSubType) {
        startActivity(
                new Intent(getApplicationContext(), SendMoneyEnterAmountActivity.class)
                        .putExtra("sending_country_config", sendingCountryConfig)
                        .putExtra("paying_country", payingCountry)
                        .putExtra("select_additional_rem_subtype", selectAdditionalRemitSubType)
        );
    }

    @Override
    public void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    @Override
    public void showRemittanceTypeError(String errorMessage) {
        binding.messageText.setVisibility(View.VISIBLE);
        binding.messageText.setText(errorMessage);
    }

    @Override
    public void showAdditionalRemitSubTypeLabels() {
        // This overload only reveals and focuses the section; its rows come from the list
        // overload.
        binding.additionalSubtypeLayout.setVisibility(View.VISIBLE);
        binding.additionalSubtypeLayout.requestFocus();
    }

    @Override
    public void startAirtimeRechargeActivity(RecentTransfer recentTransfer, boolean isRecentTransfer) {
        startActivity(
                new Intent(getApplicationContext(), AirtimeRechargeActivity.class)
                        .putExtra("recent_transfer", recentTransfer)
                        .putExtra("is_recent_transfer", isRecentTransfer)
        );
        // Finishing removes this screen from the back stack on the recent-transfer path.
        finish();
    }

    @Override
    public void startSendMoneyEnterAmountActivity(RecentTransfer recentTransfer, boolean isRecentTransfer) {
        // Stays null for every other sub type, so a null extra is passed to the next screen.
        AdditionalRemitSubTypeLabels additionalRemitSubTypeLabel = null;

        // Sub types 13 and 19 carry additional exchange rate details
        if (recentTransfer.getTransactionDetail().getRemittanceSubTypeId() == 13
                || recentTransfer.getTransactionDetail().getRemittanceSubTypeId() == 19) {
            additionalRemitSubTypeLabel = new AdditionalRemitSubTypeLabels();
            // Only the exchange rates and sub type id are copied from the recent transfer into the
            // label.
            additionalRemitSubTypeLabel.setExchangeRateUsd(recentTransfer.getTransactionDetail().getExchangeRateUsd());
            additionalRemitSubTypeLabel.setExchangeRatePromotion(recentTransfer.getTransactionDetail().getExchangeRatePromotion());
            additionalRemitSubTypeLabel.setRemittanceSubTypeId(recentTransfer.getTransactionDetail().getRemittanceSubTypeId());
        }

        startActivity(
                new Intent(getApplicationContext(), SendMoneyEnterAmountActivity.class)
                        .putExtra("recent_transfer", recentTransfer)
                        .putExtra("is_recent_transfer", isRecentTransfer)
                        .putExtra("select_additional_rem_subtype", additionalRemitSubTypeLabel)
        );
        finish();
    }

    @Override
    public void changeSendingToCountry(String countryCode, String countryName) {

    }
}
