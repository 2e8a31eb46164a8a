/*
 * Runs the first step of an airtime top-up, where the user enters a mobile number and picks a
 * top-up amount. The launching Intent supplies the sending country config, the paying country, the
 * recent-transfer flag and the recent transfer. init builds a presenter that reads these through
 * the getters. User events (number editing done, amount picked, confirm, fee agreed or cancelled)
 * go to the presenter, which drives the screen back through the AirtimeRechargeView methods. On
 * success it opens AirtimeSelectRecipientAndReasonActivity with string-keyed extras, which that
 * activity reads back under the same keys. The service fee dialog is built once, reused on later
 * calls and dismissed in onDestroy.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.adapters.TopUpAmountListAdapter;
import com.selrovik.selrovik_dev_api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.CellTower;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.selrovik_dev_api.models.PayingCountry;
import com.selrovik.selrovik_dev_api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.SendingCountryConfig;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.selrovik_custom_views.CountryView;
import com.selrovik.ui.custom_views.selrovik_custom_views.MobileNumberView;
import com.selrovik.ui.dialogs.DialogTopUpServiceFee;
import com.selrovik.ui.dialogs.MessageDialog;
import com.squareup.picasso.Picasso;

import app.core.context.ActivityContext;
import app.core.mvp.contract.airtime.AirtimeRechargePresenter;
import app.core.mvp.contract.airtime.AirtimeRechargeView;
import app.core.mvp.presenter.airtime.AirtimeRechargePresenterImpl;
import app.core.util.GridSpacingItemDecoration;
import app.core.util.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for the presenter and as the listener for both the number input and the
 * amount grid, so every user action ends up as a presenter call.
 */
public class AirtimeRechargeActivity extends BaseActivity implements AirtimeRechargeView, MobileNumberView.MobileNumberViewListener,
        TopUpAmountListAdapter.OnTopUpAmountSelectedListener {
    @BindView(R.id.view_mobile_number)
    MobileNumberView mobileNumberView;
    @BindView(R.id.label_select_topup_amount)
    TextView selectTopUpAmountLabel;
    @BindView(R.id.recycler_view_topup_amount)
    RecyclerView topUpAmountRecyclerView;
    @BindView(R.id.btn_confirm)
    Button confirmButton;
    /**
     * Replaced with a new adapter on each showTopUpAmounts call rather than updated in place.
     */
    private TopUpAmountListAdapter adapter;
    private AirtimeRechargePresenter presenter;
    @BindView(R.id.country_view_sending_to)
    CountryView sendingToCountryView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Built on the first showServiceFee call and kept afterwards, so one dialog and its listener
     * serve every fee prompt on this screen.
     */
    private DialogTopUpServiceFee serviceFeeDialog;
    @BindView(R.id.text_title)
    TextView titleTextView;

    /**
     * Binding has to come first because the listener and RecyclerView setup below use fields that
     * are null until ButterKnife fills them. The presenter is started last, so any callback it
     * makes on start finds bound views.
     */
    private void init(){
        ButterKnife.bind(this);
        mobileNumberView.setMobileNumberViewListener(this);
        // Two-column vertical grid. The spacing decoration below repeats the span count 2, so the
        // two values must change together or the spacing will not line up with the columns.
        topUpAmountRecyclerView.setLayoutManager(new GridLayoutManager(this,2,
                RecyclerView.VERTICAL,false));
        topUpAmountRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                getResources().getDimensionPixelSize(R.dimen
                ._11sdp), false));
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to the list do not trigger a re-measure of the whole view.
        topUpAmountRecyclerView.setHasFixedSize(true);
        presenter = new AirtimeRechargePresenterImpl(this, new ActivityContext(this));
        presenter.start();
    }

    @OnClick(R.id.image_back_icon)
    void onBackImageClick(){
        onBackPressed();
    }

    /**
     * The activity does no checking of its own; deciding whether confirm can proceed is left to
     * the presenter.
     */
    @OnClick(R.id.btn_confirm)
    void onConfirmButtonClick(){
        presenter.onConfirmClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, because ButterKnife.bind looks up views in the layout set here.
        setContentView(R.layout.activity_airtime_recharge);
        init();
    }

    @Override
    public void showLoading() {
        LoadingUtils.showLoader(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.hideLoader();
    }

    @Override
    public void showError(String message) {
        displayError(message);
    }

    @Override
    public void showErrorRes(int messageRes) {
        displayErrorRes(messageRes);
    }

    @Override
    public void requestLocationPermission(){
        try {
            // The request is made only when both permissions are denied. For example, if coarse is
            // granted and fine is denied, the second check is false and no prompt appears.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this,new String[]{
                        android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.ACCESS_COARSE_LOCATION
                },101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        // Passes a null title, so only the message is supplied to the error dialog.
        new MessageDialog(this).showError(null,message);
    }

    @Override
    public void setCountryCode(String countryCode) {
        mobileNumberView.setCountryCode(countryCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter is told after the framework's own teardown.
        // Dismissing the dialog here keeps a visible dialog from outliving its window when the
        // activity goes away.
        presenter.onDestroy();
        if (serviceFeeDialog!=null){
            serviceFeeDialog.dismiss();
        }
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        // Returns null when the activity was launched without this extra, for example on the
        // recent-transfer path.
        return getIntent().getParcelableExtra("sending_country_config");
    }

    @Override
    public PayingCountry getPayingCountry() {
        return getIntent().getParcelableExtra("paying_country");
    }

    @Override
    public void showSendingCountry(String countryFlagUrl, String countryName) {
        // Picasso loads the flag image asynchronously; the country name is set at once without
        // waiting for the image.
        Picasso.get().load(countryFlagUrl).into(sendingToCountryView.getCountryFlagImageView());
        sendingToCountryView.setCountryName(countryName);
    }

    @Override
    public void clearMobileNumberError() {
        mobileNumberView.clearError();
    }

    @Override
    public void clearMobileNumber() {
        mobileNumberView.clear();
    }

    @Override
    public String getCountryCode() {
        return mobileNumberView.getCountryCode();
    }

    @Override
    public void showTopUpAmounts(ArrayList<Integer> topupAmounts, String suffixCurrency) {
        // The grid is made visible before its adapter is set, so an empty list still shows an
        // empty grid area.
        topUpAmountRecyclerView.setVisibility(View.VISIBLE);
        adapter = new TopUpAmountListAdapter(this, topupAmounts,
                suffixCurrency, this);
        topUpAmountRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getMobileNumber() {
        return mobileNumberView.getMobileNumber();
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        mobileNumberView.setMobileNumber(mobileNumber);
    }

    @Override
    public void showConfirmButton() {
        confirmButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void goToSelectRecipient(SendingCountryConfig sendingCountryConfig,
                                    PayingCountry payingCountry, Currency sendingCurrency,
                                    Currency receivingCurrency,
                                    CalculateAmountAndFeesResponse calculateAmountAndFeesResponse,
                                    String recipientMobileNumber) {
        // These keys must match the ones AirtimeSelectRecipientAndReasonActivity passes to
        // getParcelableExtra and getStringExtra, or that screen receives nulls.
        Intent i = new Intent(this, AirtimeSelectRecipientAndReasonActivity.class);
        i.putExtra("sending_country_config", sendingCountryConfig);
        i.putExtra("paying_country", payingCountry);
        i.putExtra("sending_currency", sendingCurrency);
        i.putExtra("receiving_currency", receivingCurrency);
        i.putExtra("calculate_amount_and_fee_response", calculateAmountAndFeesResponse);
        i.putExtra("recipient_mobile_number", recipientMobileNumber);
        startActivity(i);
    }

    @Override
    public void showServiceFee(String serviceFeeTitle, String serviceFeeText, String rateDescriptionLine1,
                               String rateDescriptionLine2, String rateDescriptionLine3,
                               String termsAndConditions) {
        // The first call creates the dialog and wires its listener. Later calls only replace the
        // texts, keeping the same listener and the same dialog instance.
        if (serviceFeeDialog == null){
            serviceFeeDialog = new DialogTopUpServiceFee(this, serviceFeeTitle, serviceFeeText,
                    rateDescriptionLine1, rateDescriptionLine2, rateDescriptionLine3,
                    termsAndConditions);
            // Not cancelable, so back or an outside touch cannot close it and the presenter always
            // hears either cancel or agree.
            serviceFeeDialog.setCancelable(false);
            serviceFeeDialog.setListener(new
                                                 DialogTopUpServiceFee.TopUpServiceFeeListener() {
                @Override
                public void onCancelClicked() {
                    presenter.onServiceFeeCancelled();
                }

                @Override
                public void onAgreeButtonClick() {
                    presenter.onServiceFeeAgreed();
                }
            });
        } else {
            serviceFeeDialog.updateDetails(serviceFeeTitle, serviceFeeText,
                    rateDescriptionLine1, rateDescriptionLine2, rateDescriptionLine3,
                    termsAndConditions);
        }
        // Skips showing while the activity is finishing, because showing a dialog on a finishing
        // activity can fail with a bad window token.
        if (!isFinishing()){
            serviceFeeDialog.show();
        }
    }

    @Override
    public void onTopUpAmountSelected(Integer amount, String currencySuffix) {
        presenter.onTopUpAmountSelected(amount, currencySuffix);
    }

    @Override
    public void onEditorDone() {
        presenter.onEditorDone();
    }

    @Override
    public void showTopUpAmountLabel() {
        selectTopUpAmountLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessageDialog(String title, String message) {
        new MessageDialog(this).showMessage(title, message);
    }

    @Override
    public boolean isRecreateTransaction() {
        // Defaults to false when the extra is absent, which selects the normal path that uses the
        // country config and paying country.
        return getIntent().getBooleanExtra("is_recreate_transaction", false);
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        return getIntent().getParcelableExtra("recent_transfer");
    }

    @Override
    public void goToSelectRecipientFromRecent(boolean isRecreateTransaction,
                                              RecentTransfer recentTransfer,
                                              Currency sendingCurrency, Currency receivingCurrency,
                                              CalculateAmountAndFeesResponse calculateAmountAndFeesResponse,
                                              String recipientMobileNumber) {
        // The recent-transfer path sends the recent transfer and the recreate flag instead of the
        // country config and paying country. It then finishes this screen, so back from the next
        // screen skips it.
        Intent i = new Intent(this, AirtimeSelectRecipientAndReasonActivity.class);
        i.putExtra("is_recreate_transaction", isRecreateTransaction);
        i.putExtra("recent_transfer", recentTransfer);
        i.putExtra("sending_currency", sendingCurrency);
        i.putExtra("receiving_currency", receivingCurrency);
        i.putExtra("calculate_amount_and_fee_response", calculateAmountAndFeesResponse);
        i.putExtra("recipient_mobile_number", recipientMobileNumber);
        startActivity(i);
        finish();
    }

    @Override
    public List<CellTower> getCellTowers() {
        // Cell tower reading is handed to LoadingUtils with this activity as the context.
        return LoadingUtils.readCellTowers(this);
    }

    @Override
    public void showTitle(int titleRes) {
        titleTextView.setText(titleRes);
    }

    @Override
    public void dismissServiceFeeDialog() {
        // Dismisses only when the dialog exists and is visible, so the call is harmless before
        // showServiceFee has ever run.
        if (serviceFeeDialog!=null && serviceFeeDialog.isShowing()){
            serviceFeeDialog.dismiss();
        }
    }

}
