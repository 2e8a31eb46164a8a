/*
 * Lets the user pick a remittance sub type for a money transfer, either a new one or one repeated
 * from a recent transfer. Only the sending-to country is shown. init binds the list over a shared
 * ArrayList and attaches SelectRemittanceTypePresenter. The launching Intent's values are exposed
 * through getSendingFromCountry, getSendingCountryConfig, isRecentTransfer and getRecentTransfer.
 * Taps on a sub type and on Continue go to the presenter, and the start methods open
 * SendMoneyEnterAmountActivity or AirtimeRechargeActivity. The recent-transfer variants finish
 * this screen, while the config-and-country variants leave it on the back stack.
 */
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
import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.mvp.contracts.SelectRemittanceTypeContract;
import com.selrovik.mvp.presenters.SelectRemittanceTypePresenter;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.AirtimeRechargeActivity;
import com.selrovik.ui.activities.SendMoneyEnterAmountActivity;
import com.selrovik.ui.activities.base.BaseActivity;
import com.selrovik.ui.custom_views.CountryView;
import com.squareup.picasso.Picasso;

import app.core.util.LoadingUtils;
import preferences.AccessPreferences;

import java.util.ArrayList;

public class SelectSendingAndReceivingCountrySendMoneyActivity extends BaseActivity implements SelectRemittanceTypeContract.View, RemittanceTypeListAdapter.OnSubTypeSelectedListener {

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
     * Shared with the adapter, so it must be refilled in place. showRemittanceSubTypes clears and
     * re-adds items rather than reassigning the list.
     */
    private ArrayList<RemittanceSubType> remittanceSubTypes = new ArrayList<>();

    private void init() {

        ButterKnife.bind(this);

        // Set up before the presenter is attached, so the list is ready for any sub types sent
        // while attaching.
        adapter = new RemittanceTypeListAdapter(this, this.remittanceSubTypes, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Attached once in init and detached in onDestroy. Both calls use the same presenter
        // instance.
        presenter = new SelectRemittanceTypePresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

    }

    @Override
    public void showRemittanceSubTypes(ArrayList<RemittanceSubType> remittanceSubTypes) {
        // Example: calling this twice with the same five items still leaves five, because the old
        // contents are cleared first.
        this.remittanceSubTypes.clear();
        this.remittanceSubTypes.addAll(remittanceSubTypes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void changeSendingToCountry(String flagUrl, String countryName) {
        // Picasso fetches the flag asynchronously, while the country name is set at once.
        Picasso.get().load(flagUrl).into(sendingToCountryView.getCountryFlagImageView());
        sendingToCountryView.setCountryName(countryName);
    }

    @Override
    public void showRemittanceTypeError(String message) {
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(message);
    }

    @Override
    public void startSendMoneyEnterAmountActivity(RecentTransfer recentTransfer, boolean isRecreateTransaction) {
        // Opens the amount step for a repeated transfer and closes this screen, so pressing back
        // from there skips the sub-type list.
        Intent intent = new Intent(this, SendMoneyEnterAmountActivity.class);
        intent.putExtra("recent_transfer", recentTransfer);
        intent.putExtra("is_recent_transfer", isRecreateTransaction);
        startActivity(intent);
        finish();
    }

    @Override
    public void showRemittanceTypeError(int messageResource) {
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(messageResource);
    }

    /**
     * Public helper outside the contract that finishes the activity.
     */
    public void closeScreen() {
        finish();
    }

    @Override
    public void startAirtimeRechargeActivity(RecentTransfer recentTransfer, boolean isRecreateTransaction) {
        // The recent-transfer path also finishes this screen, matching startSendMoneyEnterAmountActivity.
        Intent intent = new Intent(this, AirtimeRechargeActivity.class);
        intent.putExtra("recent_transfer", recentTransfer);
        intent.putExtra("is_recent_transfer", isRecreateTransaction);
        startActivity(intent);
        // Finishing after starting means pressing back from the top-up does not return here.
        finish();
    }

    @Override
    public void hideProgressBar() {
        // Hides the overlay that showProgressBar put up through LoadingUtils. The bound
        // progressBar is not touched.
        LoadingUtils.hideLoading();
    }

    public void showErrorMessageResource(int messageResource) {
        // Goes through showInfoRes, whereas showError goes through showErrorRes.
        showInfoRes(messageResource);
    }

    @Override
    public void onSubTypeSelected(RemittanceSubType remittanceSubType) {
        // The row's sub type goes straight to the presenter, and no selection is kept here.
        presenter.onRemittanceSubTypeSelected(remittanceSubType);
    }

    @Override
    public void startAirtimeRechargeActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry) {
        // New-transfer path: the config goes under "sending_country_config" and the country under
        // "paying_country". This screen stays open beneath the top-up.
        Intent intent = new Intent(this, AirtimeRechargeActivity.class);
        intent.putExtra("sending_country_config", sendingCountryConfig);
        intent.putExtra("paying_country", payingCountry);
        startActivity(intent);
    }

    @Override
    public void startSendMoneyEnterAmountActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry, AdditionalRemitSubTypeLabels additionalRemitSubTypeLabel) {
        // Uses the same extras as the top-up path. Unlike the recent-transfer variant, this one
        // does not finish, so pressing back returns to the sub-type list.
        Intent intent = new Intent(this, SendMoneyEnterAmountActivity.class);
        intent.putExtra("sending_country_config", sendingCountryConfig);
        intent.putExtra("paying_country", payingCountry);
        startActivity(intent);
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
    public Country getSendingFromCountry() {
        // Null if the launching Intent has no "sending_from_country" extra.
        return this.getIntent().getParcelableExtra("sending_from_country");
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        // Reads the config from the "sending_to_country" extra, so the caller must put a
        // SendingCountryConfig under that key.
        return this.getIntent().getParcelableExtra("sending_to_country");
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
        setContentView(R.layout.activity_select_sending_and_receiving_country_send_money);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after the superclass teardown. presenter is non-null here only because init ran
        // in onCreate.
        presenter.onViewDetached();
    }

    @Override
    public void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    @Override
    public boolean isRecentTransfer() {
        // Defaults to false, so an Intent without the extra is treated as a new transfer.
        return getIntent().getBooleanExtra("is_recreate_transaction", false);
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        // Null when the launching Intent has no "recent_transfer" extra.
        return getIntent().getParcelableExtra("recent_transfer");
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
        // Found by id on each call because no field is bound to Continue. hideContinueButton
        // leaves the button as it is.
        findViewById(R.id.btn_continue).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContinueButton() {
    }
}
