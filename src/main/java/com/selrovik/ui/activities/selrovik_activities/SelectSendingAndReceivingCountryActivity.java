/*
 * Lets the user pick a remittance sub type for a transfer from the sending-from country passed in
 * the launching Intent. init builds the list over a shared ArrayList, shows the sending-from flag
 * and name, then creates and attaches SelectRemittanceTypePresenter. The contract's view methods,
 * such as showRemittanceSubTypes, changeSendingToCountry and the error and loading calls, are how
 * the screen is updated. Taps on a sub type and on Continue go to the presenter. A money transfer
 * then opens CheckRatesActivity, while an airtime top-up is stored in AccessPreferences and the
 * user is sent to login.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.adapters.selrovik_adapters.RemittanceTypeListAdapter;
import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.mvp.contracts.SelectRemittanceTypeContract;
import com.selrovik.mvp.presenters.SelectRemittanceTypePresenter;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.LoginActivity;
import com.selrovik.ui.activities.base.BaseActivity;
import com.selrovik.ui.custom_views.CountryView;
import com.squareup.picasso.Picasso;

import app.core.util.LoadingUtils;
import preferences.AccessPreferences;

import java.util.ArrayList;

public class SelectSendingAndReceivingCountryActivity extends BaseActivity implements SelectRemittanceTypeContract.View, RemittanceTypeListAdapter.OnSubTypeSelectedListener {

    @BindView(R.id.country_view_sending_from)
    CountryView sendingFromCountryView;

    @BindView(R.id.country_view_sending_to)
    CountryView sendingToCountryView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.message)
    TextView messageTextView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private SelectRemittanceTypeContract.Presenter presenter;

    private RemittanceTypeListAdapter adapter;
    /**
     * The adapter holds this same list object, so showRemittanceSubTypes refills it in place.
     * Reassigning the field would leave the adapter on the old list.
     */
    private ArrayList<RemittanceSubType> remittanceSubTypes = new ArrayList<>();

    private void init() {

        ButterKnife.bind(this);

        // Built before the presenter is attached, so the adapter exists for any sub types
        // delivered during attachment.
        adapter = new RemittanceTypeListAdapter(this, this.remittanceSubTypes, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The launching Intent must carry a "sending_from_country" extra here, because both calls
        // dereference the result.
        showSendingFromCountry(getSendingFromCountry().getFlagUrl(), getSendingFromCountry().getCountryName());
        // Created after the views are bound and the list is set, so view calls made during
        // attachment find them ready.
        presenter = new SelectRemittanceTypePresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

    }

    @Override
    public void showRemittanceSubTypes(ArrayList<RemittanceSubType> remittanceSubTypes) {
        // Example: with three old items and two new ones, clear followed by addAll leaves exactly
        // the two new ones, and notifyDataSetChanged redraws every row.
        this.remittanceSubTypes.clear();
        this.remittanceSubTypes.addAll(remittanceSubTypes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void changeSendingToCountry(String flagUrl, String countryName) {
        // Picasso loads the flag asynchronously and sets it into the CountryView's image view when
        // it arrives. The name is set at once.
        Picasso.get().load(flagUrl).into(sendingToCountryView.getCountryFlagImageView());
        sendingToCountryView.setCountryName(countryName);
    }

    @Override
    public void showRemittanceTypeError(String message) {
        // The message view is shown, and the list keeps its current visibility.
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(message);
    }

    @Override
    public void showRemittanceTypeError(int messageResource) {
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(messageResource);
    }

    /**
     * Public, and not one of the contract overrides. init calls it with the launching Intent's
     * country.
     */
    public void showSendingFromCountry(String flagUrl, String countryName) {
        Picasso.get().load(flagUrl).into(sendingFromCountryView.getCountryFlagImageView());
        sendingFromCountryView.setCountryName(countryName);
    }

    @Override
    public void hideProgressBar() {
        // The loading overlay comes from LoadingUtils, and the bound progressBar is not used for
        // it.
        LoadingUtils.hideLoading();
    }

    @Override
    public void onSubTypeSelected(RemittanceSubType remittanceSubType) {
        // Passes the tapped row straight to the presenter. This screen keeps no selection of its
        // own.
        presenter.onRemittanceSubTypeSelected(remittanceSubType);
    }

    @Override
    public void showError(int messageResource) {
        showErrorRes(messageResource);
    }

    @Override
    public void showProgressBar() {
        LoadingUtils.showLoading(this);
    }

    @Override
    public void startSendMoneyEnterAmountActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry, AdditionalRemitSubTypeLabels additionalRemitSubTypeLabel) {
        // CheckRatesActivity receives the config under "sending_country_config" and the paying
        // country under "paying_country". This screen is not finished, so it stays on the back
        // stack.
        Intent intent = new Intent(this, CheckRatesActivity.class);
        intent.putExtra("sending_country_config", sendingCountryConfig);
        intent.putExtra("paying_country", payingCountry);
        startActivity(intent);
    }

    @Override
    public Country getSendingFromCountry() {
        // Null when the launching Intent has no such extra.
        return this.getIntent().getParcelableExtra("sending_from_country");
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        return this.getIntent().getParcelableExtra("sending_country_config");
    }

    public void navigateToLogin() {
        // Builds a one-Intent stack holding LoginActivity and starts it. This activity is not
        // finished.
        startActivities(TaskStackBuilder.create(this)
                .addNextIntent(new Intent(this, LoginActivity.class))
                .getIntents());
    }

    @OnClick(R.id.image_back_icon)
    void onBackImageClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_continue)
    void onContinueButtonClick() {
        presenter.onContinueButtonClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sending_and_receiving_country);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @Override
    public void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    /**
     * A top-up has no rate to check: the config and country are kept for the dashboard, which
     * opens the top-up after the login.
     */
    @Override
    public void startAirtimeRechargeActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry) {
        // Saved before navigating, so the values are already in preferences when the login screen
        // starts.
        AccessPreferences preferences = new AccessPreferences(getApplicationContext());
        preferences.saveSendingCountryConfig(sendingCountryConfig);
        preferences.savePayingCountry(payingCountry);
        navigateToLogin();
    }

    /** Rates are checked for a new transfer only. */
    @Override
    public boolean isRecentTransfer() {
        return false;
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        // Always null, in line with isRecentTransfer returning false.
        return null;
    }

    @Override
    public void startSendMoneyEnterAmountActivity(RecentTransfer recentTransfer, boolean isRecentTransfer) {
    }

    @Override
    public void startAirtimeRechargeActivity(RecentTransfer recentTransfer, boolean isRecentTransfer) {
    }

    /**
     * This screen lists the sub types only and has no list of their wallets or banks, so the
     * label step neither shows one nor hides Continue; the rate is the currency's own.
     */
    @Override
    public void showAdditionalRemitSubTypeLabels(ArrayList<AdditionalRemitSubTypeLabels> additionalRemitSubTypeLabels) {
    }

    @Override
    public void showAdditionalRemitSubTypeLabels() {
    }

    @Override
    public void hideAdditionalRemitSubTypeLabels() {
    }

    @Override
    public void changeLabelTitle(int labelTitle) {
    }

    @Override
    public void showContinueButton() {
        // Looked up by id on each call, because no field is bound to the Continue button.
        findViewById(R.id.btn_continue).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContinueButton() {
    }
}
