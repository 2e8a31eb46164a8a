/*
 * Shows a customer's transfer limits and recent totals, or an error message in their place. init
 * binds the views and starts a MyLimitsPresenterImpl with this activity as its view. The presenter
 * drives the screen through showProgress, hideProgress, one show method per value and
 * showErrorMessage. The limits section and the message share the screen, and the progress and
 * error calls switch which of them is visible.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;

import app.core.mvp.contracts.account.MyLimitsPresenter;
import app.core.mvp.contracts.account.MyLimitsView;
import app.core.mvp.presenters.account.MyLimitsPresenterImpl;
import app.core.context.ActivityContext;
import app.core.utils.LoadingUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyLimitsActivity extends BaseActivity implements MyLimitsView {
    @BindView(R.id.section_my_limits)
    LinearLayout sectionMyLimits;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.text_message)
    TextView messageTextView;
    @BindView(R.id.text_last_transfer_date)
    TextView lastTransferDateTextView;
    @BindView(R.id.text_available_transfers_for_today)
    TextView availableTransfersForTodayTextView;
    @BindView(R.id.text_available_transfers_for_this_month)
    TextView availableTransfersForThisMonthTextView;
    @BindView(R.id.text_total_amount_send_last_30_days)
    TextView totalAmountSendLast30DaysTextView;
    @BindView(R.id.text_total_amount_send_last_90_days)
    TextView totalAmountSendLast90DaysTextView;
    private MyLimitsPresenter presenter;

    private void init() {
        ButterKnife.bind(this);

        presenter = new MyLimitsPresenterImpl(this, new ActivityContext(this));
        presenter.start();
    }

    @OnClick
    void onBackImageClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_limits);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * messageId is a string resource id. The limits section is hidden and the message is shown, so
     * the error takes the content's place.
     */
    @Override
    public void showErrorMessage(int messageId) {
        messageTextView.setText(messageId);
        sectionMyLimits.setVisibility(View.GONE);
        messageTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Same as the resource overload, but takes text that is already resolved.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        messageTextView.setText(errorMessage);
        sectionMyLimits.setVisibility(View.GONE);
        messageTextView.setVisibility(View.VISIBLE);
    }

    /**
     * A new formatter is built on each call from the last_transfer_date_format resource and the
     * default locale. This overload takes a Date, while the String overload below takes text the
     * caller has already formatted.
     */
    @Override
    public void showLastTransferDate(Date lastTransferDate) {
        lastTransferDateTextView.setText(new SimpleDateFormat(getString(R.string.last_transfer_date_format),
                Locale.getDefault()).format(lastTransferDate));
    }

    @Override
    public void showLastTransferDate(String lastTransferDate) {
        lastTransferDateTextView.setText(lastTransferDate);
    }

    @Override
    public void showAvailableTransfersForToday(String availableTransfersForToday) {
        availableTransfersForTodayTextView.setText(availableTransfersForToday);
    }

    @Override
    public void showAvailableTransfersForThisMonth(String availableTransfersForThisMonth) {
        availableTransfersForThisMonthTextView.setText(availableTransfersForThisMonth);
    }

    @Override
    public void showTotalAmountSentLast30Days(String totalAmountSentLast30Days) {
        this.totalAmountSendLast30DaysTextView.setText(totalAmountSentLast30Days);
    }

    @Override
    public void showTotalAmountSentLast90Days(String totalAmountSentLast90Days) {
        this.totalAmountSendLast90DaysTextView.setText(totalAmountSentLast90Days);
    }

    /**
     * This re-shows the limits section without hiding the message. If it runs after
     * showErrorMessage, both become visible, so the error state holds only when showErrorMessage
     * comes after hideProgress.
     */
    @Override
    public void hideProgress() {
        sectionMyLimits.setVisibility(View.VISIBLE);
        LoadingUtils.hideLoading();
    }

    /**
     * Hides the section while loading; LoadingUtils.showLoading is paired with hideLoading in
     * hideProgress. The message view's visibility is left as it was.
     */
    @Override
    public void showProgress() {
        sectionMyLimits.setVisibility(View.GONE);
        LoadingUtils.showLoading(this);
    }
}
