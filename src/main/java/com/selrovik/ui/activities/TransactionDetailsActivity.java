/*
 * Receipt screen for one transaction, whose id comes from the "transaction_id" extra. The
 * presenter pushes values through the setters and decides which action buttons and progress
 * indicators are visible. The activity forwards button clicks to the presenter or opens follow-up
 * screens with the transaction and originator ids. presenter.refresh runs on every onResume, on
 * swipe-to-refresh and through refreshTransaction, so the receipt reloads whenever the user
 * returns from a follow-up screen.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.api.models.TransactionDetail;
import com.selrovik.remit.R;

import app.core.mvp.contract.TransactionDetailsPresenter;
import app.core.mvp.contract.TransactionDetailsView;
import app.core.mvp.presenter.TransactionDetailsPresenterImpl;
import app.core.util.LoadingUtils;
import dialogs.MessageDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransactionDetailsActivity extends CenterTitleActionBarActivity implements TransactionDetailsView {

	private TransactionDetailsPresenter presenter;

	@BindView(R.id.text_date_and_time) TextView dateAndTimeTextView;
	@BindView(R.id.text_you_send_amount) TextView youSendAmountTextView;
	@BindView(R.id.text_total_amount) TextView totalAmountTextView;
	@BindView(R.id.row_discount) TableRow discountRow;
	@BindView(R.id.text_discount_amount) TextView discountAmountTextView;
	@BindView(R.id.text_fee_amount) TextView feeAmountTextView;
	@BindView(R.id.text_sending_country) TextView sendingCountryTextView;
	@BindView(R.id.text_they_receive_amount) TextView theyReceiveTextView;
	@BindView(R.id.text_destination_country) TextView destinationCountryTextView;
	@BindView(R.id.text_exchange_rate) TextView exchangeRateTextView;
	@BindView(R.id.text_delivery_method) TextView deliveryMethodTextView;
	@BindView(R.id.text_account_number) TextView accountNumberTextView;
	@BindView(R.id.text_sender_name) TextView senderNameTextView;
	@BindView(R.id.text_receiver_name) TextView receiverNameTextView;
	@BindView(R.id.text_transaction_number) TextView transactionNumberTextView;
	@BindView(R.id.text_transaction_status) TextView transactionStatusTextView;
	@BindView(R.id.message) TextView messageTextView;
	@BindView(R.id.text_user_note) TextView userNoteTextView;
	@BindView(R.id.progress_bar) ProgressBar progressBar;
	@BindView(R.id.card_holder) LinearLayout cardHolder;
	@BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.btn_account_info) Button accountInfoBtn;
	@BindView(R.id.progress_bar_pay_now) ProgressBar progressBarPayNow;
	@BindView(R.id.progress_bar_transaction_hold) ProgressBar transactionHoldProgressBar;
	@BindView(R.id.btn_request_transaction_hold) Button requestTransactionHoldBtn;
	@BindView(R.id.btn_upload_document) Button uploadDocumentBtn;
	@BindView(R.id.btn_pay_now) Button payNowBtn;
	@BindView(R.id.btn_send_again) Button sendAgainBtn;
	@BindView(R.id.btn_update_profile_image) Button updateProfileImageBtn;

	/**
	 * Null until init runs; setDateAndTime relies on it.
	 */
	private SimpleDateFormat dateFormat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transaction_details);
		ButterKnife.bind(this);
		// init must follow bind, because it uses swipeRefreshLayout and shareButton.
		init();
	}

	private void init() {

		titleView.setText(R.string.receipt);

		presenter = new TransactionDetailsPresenterImpl(this);
		// dateFormat is assigned below, so nothing done synchronously inside start() may reach
		// setDateAndTime.
		presenter.start();

		swipeRefreshLayout.setOnRefreshListener(
				new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						presenter.refresh();
						// The pull spinner is cleared right after the reload is requested, not
						// when it finishes; loading is shown through showProgress instead.
						swipeRefreshLayout.setRefreshing(false);
					}
				}
		);

		// The pattern comes from a string resource and the device's default locale, so the date
		// text follows the user's language.
		dateFormat = new SimpleDateFormat(getString(R.string.transaction_detail_date_time_format), Locale.getDefault());

		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.share();
			}
		});
	}

	@Override
	public void setDateAndTime(Date value) {
		dateAndTimeTextView.setText(dateFormat.format(value));
	}

	@Override
	public void setYouSendAmount(String value) {
		youSendAmountTextView.setText(value);
	}

	@Override
	public void setTotalAmount(String value) {
		totalAmountTextView.setText(value);
	}

	@Override
	public void setDiscountAmount(String value) {
		discountAmountTextView.setText(value);
	}

	@Override
	public void showDiscountRow() {
		discountRow.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideDiscountRow() {
		discountRow.setVisibility(View.GONE);
	}

	@Override
	public void setFeeAmount(String value) {
		feeAmountTextView.setText(value);
	}

	@Override
	public void setSendingCountry(String value) {
		sendingCountryTextView.setText(value);
	}

	@Override
	public void setTheyReceive(String value) {
		theyReceiveTextView.setText(value);
	}

	@Override
	public void setDestinationCountry(String value) {
		destinationCountryTextView.setText(value);
	}

	@Override
	public void setExchangeRate(String value) {
		exchangeRateTextView.setText(value);
	}

	@Override
	public void setDeliveryMethod(String value) {
		deliveryMethodTextView.setText(value);
	}

	@Override
	public void setAccountNumber(String value) {
		accountNumberTextView.setText(value);
	}

	@Override
	public void setSenderName(String value) {
		senderNameTextView.setText(value);
	}

	@Override
	public void setReceiverName(String value) {
		receiverNameTextView.setText(value);
	}

	@Override
	public void setTransactionNumber(String value) {
		transactionNumberTextView.setText(value);
	}

	@Override
	public void setTransactionStatus(String value) {
		transactionStatusTextView.setText(value);
	}

	@Override
	public void showMessage(String value) {
		messageTextView.setText(value);
	}

	@Override
	public void showMessage(int value) {
		messageTextView.setText(value);
	}

	@Override
	public void setUserNote(String value) {
		// The two-argument fromHtml exists from API 24 on; older devices use the one-argument
		// form. Compact mode separates block elements with single line breaks.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			userNoteTextView.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT));
		} else {
			userNoteTextView.setText(Html.fromHtml(value));
		}
	}

	@Override
	public void setTransactionDetail(TransactionDetail transactionDetail) {

	}

	@Override
	public void showCardHolder() {
		cardHolder.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideCardHolder() {
		cardHolder.setVisibility(View.GONE);
	}

	@Override
	public void showProgress() {
		// Uses the shared LoadingUtils overlay for this activity, not a progress bar in the
		// layout.
		LoadingUtils.showLoading(this);
	}

	@Override
	public void hideProgress() {
		LoadingUtils.hideLoading();
	}

	@Override
	public void showError(int resId) {
		showErrorRes(resId);
	}

	@Override
	public void showError(String message) {
		showErrorMessage(message);
	}

	@Override
	public void showPayNowButton() {
		payNowBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public void showAccountInfoButton() {
		accountInfoBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public void showUploadDocumentButton() {
		uploadDocumentBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public void showRequestTransactionHoldButton() {
		requestTransactionHoldBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public void showSendAgainButton() {
		sendAgainBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public void showShareButton() {
		shareButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void hidePayNowButton() {
		payNowBtn.setVisibility(View.GONE);
	}

	@Override
	public void hideAccountInfoButton() {
		accountInfoBtn.setVisibility(View.GONE);
	}

	@Override
	public void hideUploadDocumentButton() {
		uploadDocumentBtn.setVisibility(View.GONE);
	}

	@Override
	public void hideRequestTransactionHoldButton() {
		requestTransactionHoldBtn.setVisibility(View.GONE);
	}

	@Override
	public void hideSendAgainButton() {
		sendAgainBtn.setVisibility(View.GONE);
	}

	@Override
	public void showPayNowProgress() {
		progressBarPayNow.setVisibility(View.VISIBLE);
	}

	@Override
	public void hidePayNowProgress() {
		progressBarPayNow.setVisibility(View.GONE);
	}

	@Override
	public void showTransactionHoldProgress() {
		transactionHoldProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideTransactionHoldProgress() {
		transactionHoldProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void hideActionButtons() {
		hideUpdateProfileImageButton();
		hideAccountInfoButton();
		hidePayNowButton();
		hideSendAgainButton();
		hideUploadDocumentButton();
		hideRequestTransactionHoldButton();
	}

	@Override
	public void showUpdateProfileImageButton() {
		updateProfileImageBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideUpdateProfileImageButton() {
		updateProfileImageBtn.setVisibility(View.GONE);
	}

	@Override
	public void refreshTransaction() {
		presenter.refresh();
	}

	@Override
	public void openWebView(String checkoutId, int transactionId, int originatorId) {
		Intent intent = new Intent(this, WebViewActivity.class);
		// The checkout id is sent under the "url" key.
		intent.putExtra("url", checkoutId);
		intent.putExtra("transaction_id", transactionId);
		intent.putExtra("originator_id", originatorId);
		startActivity(intent);
		// finishAffinity closes this activity and those below it in the task, so Back from the web
		// view does not return to this receipt.
		finishAffinity();
	}

	@Override
	public void openSelectIdVerification(int originatorId, int transactionId) {
		Intent intent = new Intent(this, SelectIdVerificationActivity.class);
		intent.putExtra("originator_id", originatorId);
		intent.putExtra("transaction_id", transactionId);
		startActivity(intent);
	}

	@Override
	public void openEnterMoney(TransactionDetail transactionDetail) {
		Intent intent = new Intent(this, EnterMoneyActivity.class);
		intent.putExtra("transaction_detail", transactionDetail);
		startActivity(intent);
	}

	@Override
	public int getTransactionId() {
		// Returns -1 when the extra is missing, so -1 means no transaction id.
		return getIntent().getIntExtra("transaction_id", -1);
	}

	@Override
	public void openUserDetails(int transactionId) {
		Intent intent = new Intent(this, UserDetailsActivity.class);
		intent.putExtra("transaction_id", transactionId);
		startActivity(intent);
	}

	@Override
	public void openUserInformation(int transactionId, int originatorId) {
		Intent intent = new Intent(this, UserInformationActivity.class);
		intent.putExtra("transaction_id", transactionId);
		intent.putExtra("originator_id", originatorId);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.destroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate on first display, so the receipt is loaded here each time
		// the screen becomes visible.
		presenter.refresh();
	}

	@OnClick(R.id.btn_account_info)
	void onAccountInfoBtnClick() {
		presenter.showAccountInfo();
	}

	@OnClick(R.id.btn_pay_now)
	void onPayNowBtnClick() {
		presenter.payNow();
	}

	@OnClick(R.id.btn_request_transaction_hold)
	void onRequestTransactionHoldBtnClick() {
		final MessageDialog messageDialog = new MessageDialog(this);
		// The dialog collects a reason, and only a submitted reason triggers the request.
		messageDialog.setInputListener(new MessageDialog.InputListener() {
			@Override
			public void onReasonEntered(String reason) {
				// The subject comes from a string resource whose placeholder is filled with the
				// presenter's transaction id by String.format.
				presenter.requestTransactionHold(String.format(getString(R.string.requesting_hold_for_transaction), presenter.getTransactionId()), reason);
			}
		});
		messageDialog.showHoldRequestDialog();
	}

	@OnClick(R.id.btn_upload_document)
	void onUploadDocumentBtnClick() {
		presenter.uploadDocument();
	}

	@OnClick(R.id.btn_send_again)
	void onSendAgainBtnClick() {
		presenter.sendAgain();
	}

	@OnClick(R.id.btn_send_complaint)
	void onSendComplaintBtnClick() {
		Intent intent = new Intent(this, NewComplaintActivity.class);
		// Uses the id from the intent extra, not the presenter's copy.
		intent.putExtra("transaction_id", getTransactionId());
		startActivity(intent);
	}

	@OnClick(R.id.btn_update_profile_image)
	void onUpdateProfileImageClick() {
		presenter.uploadProfileImage();
	}
}
