package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.adapters.selrovik_adapters.RemittanceTypeListAdapter;
import com.selrovik.selrovik_dev_api.models.Country;
import com.selrovik.selrovik_dev_api.models.PayingCountry;
import com.selrovik.selrovik_dev_api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.RemittanceSubType;
import com.selrovik.selrovik_dev_api.models.SendingCountryConfig;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.selrovik_custom_views.CountryView;
import com.squareup.picasso.Picasso;

import app.core.helpers.ActivityContext;
import app.core.mvp.contracts.remit.SelectSendingAndReceivingCountrySendMoneyPresenter;
import app.core.mvp.contracts.remit.SelectSendingAndReceivingCountrySendMoneyView;
import app.core.mvp.presenters.remit.SelectSendingAndReceivingCountrySendMoneyPresenterImpl;
import app.core.utils.LoadingUtils;

import java.util.ArrayList;

/**
 * Chooses a remittance subtype, then opens the amount screen or the airtime recharge screen. The
 * extras carry either the countries or a recent transfer to recreate.
 */
public class SelectSendingAndReceivingCountrySendMoneyActivity extends BaseActivity implements SelectSendingAndReceivingCountrySendMoneyView, RemittanceTypeListAdapter.OnSubTypeSelectedListener {

    @BindView
    CountryView sendingToCountryView;

    @BindView
    RecyclerView recyclerView;

    @BindView
    TextView messageTextView;

    @BindView
    ProgressBar progressBar;

    private SelectSendingAndReceivingCountrySendMoneyPresenter presenter;

    private RemittanceTypeListAdapter adapter;
    /**
     * Shared with the adapter; it is refilled in place, never reassigned.
     */
    private ArrayList<RemittanceSubType> remittanceSubTypes = new ArrayList<>();

    private void init() {

        ButterKnife.bind(this);

        adapter = new RemittanceTypeListAdapter(this, this.remittanceSubTypes, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        presenter = new SelectSendingAndReceivingCountrySendMoneyPresenterImpl(this, new ActivityContext(this));
        presenter.start();

    }

    @Override
    public void showRemittanceSubTypes(ArrayList<RemittanceSubType> remittanceSubTypes) {
        this.remittanceSubTypes.clear();
        this.remittanceSubTypes.addAll(remittanceSubTypes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSendingToCountry(String flagUrl, String countryName) {
        Picasso.get().load(flagUrl).into(sendingToCountryView.getCountryFlagImageView());
        sendingToCountryView.setCountryName(countryName);
    }

    @Override
    public void showMessage(String message) {
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(message);
    }

    @Override
    public void openSendMoneyEnterAmount(RecentTransfer recentTransfer, boolean isRecreateTransaction) {
        Intent intent = new Intent(this, SendMoneyEnterAmountActivity.class);
        intent.putExtra("recent_transfer", recentTransfer);
        intent.putExtra("is_recreate_transaction", isRecreateTransaction);
        startActivity(intent);
        finish();
    }

    @Override
    public void showMessageResource(int messageResource) {
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(messageResource);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void openAirtimeRecharge(RecentTransfer recentTransfer, boolean isRecreateTransaction) {
        // The recent-transfer path also finishes this screen, matching openSendMoneyEnterAmount.
        Intent intent = new Intent(this, AirtimeRechargeActivity.class);
        intent.putExtra("recent_transfer", recentTransfer);
        intent.putExtra("is_recreate_transaction", isRecreateTransaction);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideLoading() {
        LoadingUtils.hide();
    }

    @Override
    public void showErrorMessageResource(int messageResource) {
        // Goes through displayMessage, whereas showErrorMessage goes through displayError.
        displayMessage(messageResource);
    }

    @Override
    public void onSubTypeSelected(RemittanceSubType remittanceSubType) {
        presenter.selectRemittanceSubType(remittanceSubType);
    }

    @Override
    public void openAirtimeRechargeWithCountries(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry) {
        Intent intent = new Intent(this, AirtimeRechargeActivity.class);
        intent.putExtra("sending_country_config", sendingCountryConfig);
        intent.putExtra("paying_country", payingCountry);
        startActivity(intent);
    }

    @Override
    public void openSendMoneyEnterAmountWithCountries(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry) {
        Intent intent = new Intent(this, SendMoneyEnterAmountActivity.class);
        intent.putExtra("sending_country_config", sendingCountryConfig);
        intent.putExtra("paying_country", payingCountry);
        startActivity(intent);
    }

    @Override
    public void showErrorMessage(int messageResource) {
        displayError(messageResource);
    }

    @Override
    public void showLoading() {
        LoadingUtils.show(this);
    }

    @Override
    public Country getSendingFromCountry() {
        return this.getIntent().getParcelableExtra("sending_from_country");
    }

    @Override
    public SendingCountryConfig getSendingToCountry() {
        // Returns the SendingCountryConfig stored under "sending_to_country", or null when absent.
        return this.getIntent().getParcelableExtra("sending_to_country");
    }

    @OnClick
    void onBackImageClick() {
        onBackPressed();
    }

    @OnClick
    void onContinueButtonClick() {
        presenter.onContinueClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sending_and_receiving_country_send_money);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void showError(String errorMessage) {
        displayErrorText(errorMessage);
    }

    @Override
    public boolean isRecreateTransaction() {
        // False when the extra is absent.
        return getIntent().getBooleanExtra("is_recreate_transaction", false);
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        // Null unless the caller passed a recent transfer.
        return getIntent().getParcelableExtra("recent_transfer");
    }
}
