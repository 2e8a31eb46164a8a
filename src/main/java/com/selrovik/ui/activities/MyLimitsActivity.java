/*
 * Shows the customer's transfer limits. The presenter is attached in initViews and detached in
 * onDestroy, and it pushes counts, totals and the last transfer date into text views. It can
 * instead call showMessage, which swaps the whole limits section for one message. Progress is
 * shown and hidden on the presenter's request.
 */
package com.selrovik.ui.activities;

import app.binding.MyLimitsBinding;

import android.os.Bundle;
import android.view.View;

import preferences.AccessPreferences;

import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.MyLimitsContract;
import com.selrovik.mvp.presenters.MyLimitsPresenter;
import com.selrovik.remit.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyLimitsActivity extends TransparentTitleBarActivity implements MyLimitsContract.View {
    private MyLimitsBinding binding;
    private MyLimitsContract.Presenter presenter;

    private void onBackButtonClick(View view) {
        // Uses the activity's own back handling, with the same effect as the system back key.
        onBackPressed();
    }

    private void initViews() {
        binding.sectionTitleBar.textTitle.setText(R.string.my_limits);
        presenter = new MyLimitsPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.sectionTitleBar.btnBack.setOnClickListener(this::onBackButtonClick);
    }

    @Override
    public void changeAvailableTransfersForThisMonth(String value) {
        binding.textAvailableTransfersForThisMonth.setText(value);
    }

    @Override
    public void changeAvailableTransfersForToday(String value) {
        binding.textAvailableTransfersForToday.setText(value);
    }

    @Override
    public void changeLastTransferDate(Date date) {
        // The Date overload formats with the date_time_format resource in the device's default
        // locale. The String overload below shows its value as given.
        binding.textLastTransferDate.setText(new SimpleDateFormat(getString(R.string.date_time_format), Locale.getDefault()).format(date));
    }

    @Override
    public void changeLastTransferDate(String value) {
        binding.textLastTransferDate.setText(value);
    }

    @Override
    public void changeTotalAmountSendLast30Days(String value) {
        binding.textTotalAmountSend30Days.setText(value);
    }

    @Override
    public void changeTotalAmountSendLast90Days(String value) {
        binding.textTotalAmountSend90Days.setText(value);
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyLimitsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @Override
    public void showMessage(int messageRes) {
        binding.textMessage.setText(messageRes);
        // The limits section is hidden and the message shown, so the two never appear together.
        // Nothing here shows the section again.
        binding.sectionMyLimits.setVisibility(View.GONE);
        binding.textMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        binding.textMessage.setText(message);
        binding.sectionMyLimits.setVisibility(View.GONE);
        binding.textMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }
}
