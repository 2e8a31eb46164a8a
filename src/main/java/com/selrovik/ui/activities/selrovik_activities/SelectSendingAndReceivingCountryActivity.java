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
import com.selrovik.selrovik_dev_api.models.Country;
import com.selrovik.selrovik_dev_api.models.PayingCountry;
import com.selrovik.selrovik_dev_api.models.RemittanceSubType;
import com.selrovik.selrovik_dev_api.models.SendingCountryConfig;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.LoginActivity;
import com.selrovik.ui.custom_views.selrovik_custom_views.CountryView;
import com.squareup.picasso.Picasso;

import app.core.helpers.ActivityContext;
import app.core.mvp.contracts.remit.SelectSendingAndReceivingCountryPresenter;
import app.core.mvp.contracts.remit.SelectSendingAndReceivingCountryView;
import app.core.mvp.presenters.remit.SelectSendingAndReceivingCountryPresenterImpl;
import app.core.utils.LoadingUtils;

import java.util.ArrayList;

/**
 * Picks a remittance subtype using the "sending_from_country" and "sending_country_config" extras,
 * then continues through the presenter to CheckRatesActivity.
 */
public class SelectSendingAndReceivingCountryActivity extends BaseActivity implements SelectSendingAndReceivingCountryView, RemittanceTypeListAdapter.OnSubTypeSelectedListener {

    @BindView
    CountryView sendingFromCountryView;

    @BindView
    CountryView sendingToCountryView;

    @BindView
    RecyclerView recyclerView;

    @BindView
    TextView messageTextView;

    @BindView
    ProgressBar progressBar;

    private SelectSendingAndReceivingCountryPresenter presenter;

    private RemittanceTypeListAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is refilled in place rather than replaced.
     */
    private ArrayList<RemittanceSubType> remittanceSubTypes = new ArrayList<>();

    private void init() {

        ButterKnife.bind(this);

        // The adapter is built on the empty list before the presenter starts, so subtypes may
        // arrive any time afterwards.
        adapter = new RemittanceTypeListAdapter(this, this.remittanceSubTypes, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        presenter = new SelectSendingAndReceivingCountryPresenterImpl(this, new ActivityContext(this));
        presenter.start();

    }

    @Override
    public void showRemittanceSubTypes(ArrayList<RemittanceSubType> remittanceSubTypes) {
        // Clear then addAll keeps the adapter's reference valid; notifyDataSetChanged then redraws
        // every row.
        this.remittanceSubTypes.clear();
        this.remittanceSubTypes.addAll(remittanceSubTypes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSendingToCountry(String flagUrl, String countryName) {
        // Picasso loads the flag asynchronously, while the name is set at once.
        Picasso.get().load(flagUrl).into(sendingToCountryView.getCountryFlagImageView());
        sendingToCountryView.setCountryName(countryName);
    }

    @Override
    public void showMessage(String message) {
        // Neither message method hides the list, and nothing here hides the message again.
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(message);
    }

    @Override
    public void showMessageResource(int messageResource) {
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(messageResource);
    }

    @Override
    public void showSendingFromCountry(String flagUrl, String countryName) {
        Picasso.get().load(flagUrl).into(sendingFromCountryView.getCountryFlagImageView());
        sendingFromCountryView.setCountryName(countryName);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.hide();
    }

    @Override
    public void onSubTypeSelected(RemittanceSubType remittanceSubType) {
        presenter.selectRemittanceSubType(remittanceSubType);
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
    public void openCheckRates(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry) {
        // CheckRatesActivity opens on top without finishing this screen, so back returns here.
        Intent intent = new Intent(this, CheckRatesActivity.class);
        intent.putExtra("sending_country_config", sendingCountryConfig);
        intent.putExtra("paying_country", payingCountry);
        startActivity(intent);
    }

    @Override
    public Country getSendingFromCountry() {
        // Null when the caller did not pass this extra.
        return this.getIntent().getParcelableExtra("sending_from_country");
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        return this.getIntent().getParcelableExtra("sending_country_config");
    }

    @Override
    public void navigateToLogin() {
        // LoginActivity is started from the built intents; this screen is not finished here.
        startActivities(TaskStackBuilder.k(this)
                .d(new Intent(this, LoginActivity.class))
                .getIntents());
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
        setContentView(R.layout.activity_select_sending_and_receiving_country);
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

}
