/*
 * Amount entry for a bank payment that arrives prefilled in the launching intent under "data".
 * BankEnterAmountPresenter is created only to run onViewAttached and is not kept, so the later
 * steps run in the activity itself. Each edit checks the amount text and enables or disables the
 * pay button; pay opens the ACH terms page with the recipient's account and routing numbers, and a
 * RESULT_OK from that page runs startPay, which writes the typed amount into the payment and
 * returns it to the caller under "data".
 */
package com.selrovik.ui.activities;

import app.binding.BankEnterAmountBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.selrovik.api.models.BankPayment;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankEnterAmountContract;
import com.selrovik.mvp.presenters.BankEnterAmountPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;

public class BankEnterAmountActivity extends TransparentTitleBarActivity
		implements BankEnterAmountContract.View {
	
	private BankEnterAmountBinding binding;
	
	ActivityResultLauncher <Intent> resultLauncher;
	/**
	 * Marks the pending launch; openAchTerms is the only place that sets it, always to 1113, the
	 * value the callback expects.
	 */
	private int resultCode = 1113;
	
	public BankEnterAmountActivity() {
		resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
				new ActivityResultCallback <ActivityResult>() {
					@Override
					public void onActivityResult(ActivityResult result) {
						// A non-OK result, such as backing out of the terms page, leaves this
						// screen open with the amount unchanged.
						if (result.getResultCode() == RESULT_OK) {
							if (resultCode == 1113) {
								startPay();
							}
						}
					}
				});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = BankEnterAmountBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initViews();
	}
	
	private void onBackClicked(View v) {
		getOnBackPressedDispatcher().onBackPressed();
	}
	
	private void onPayClicked(View v) {
		openAchTerms();
	}
	
	private void initViews() {
		binding.sectionTitleBar.titleText.setText(R.string.enter_amount);
		binding.sectionTitleBar.icon.setImageResource(R.drawable.ic_logo_wallet);
		// No reference is kept, so onViewAttached is the presenter's only entry point from this
		// screen.
		new BankEnterAmountPresenter(this).onViewAttached();
		disableTextActions(binding.etAmount);
		binding.etAmount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The pay button is enabled only for plain digits with an optional decimal part. For
				// example "12.50" matches, while "12." and ".5" do not, so the button stays
				// disabled.
				if (!Tools.empty(getAmount()) && getAmount().matches("\\d+(\\.\\d+)?") && !Tools.empty(Double.parseDouble(getAmount()))) {
					showPayButton();
				} else {
					hidePayButton();
				}
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
		binding.sectionTitleBar.backButton.setOnClickListener(this::onBackClicked);
		binding.btnPay.setOnClickListener(this::onPayClicked);
	}
	
	/**
	 * Sets the tag before launching and passes the recipient's ACH account and routing numbers,
	 * read from the intent's payment, as extras.
	 */
	public void openAchTerms() {
		resultCode = 1113;
		resultLauncher.launch(new Intent(getApplicationContext(),
				AppSupportWebViewActivity.class).putExtra("activity_to_load",
				Constant.ContentToLoad.ACH_TERMS).putExtra("account_number",
				getBankPayment().getRecipientAccount().getAchAccountNumber()).putExtra("routing_number",
				getBankPayment().getRecipientAccount().getAchRoutingNumber()));
	}
	
	@Override
	public String getAmount() {
		return binding.etAmount.getText().toString();
	}
	
	@Override
	public BankPayment getBankPayment() {
		// getParcelableExtra returns null when the launching intent carried no "data" extra.
		return getIntent().getParcelableExtra("data");
	}
	
	@Override
	public void hidePayButton() {
		binding.btnPay.setEnabled(false);
		binding.btnPay.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
	}
	
	@Override
	public void hideProgressBar() {
		AppMain.progressDialog(this).dismiss();
	}
	
	@Override
	public void setAccountNumber(String accountNumber) {
		binding.textAccountNumber.setText(accountNumber);
	}
	
	@Override
	public void setFirstName(String firstName) {
		binding.textFirstName.setText(firstName);
	}
	
	@Override
	public void setLastName(String lastName) {
		binding.textLastName.setText(lastName);
	}
	
	@Override
	public void setMiddleInitial(String middleInitial) {
		binding.textMiddleName.setText(middleInitial);
	}
	
	@Override
	public void setRoutingNumber(String routingNumber) {
		binding.textRoutingNumber.setText(routingNumber);
	}
	
	@Override
	public void setToName(String name) {
		binding.textName.setText(name);
	}
	
	@Override
	public void showError(String message) {
		showErrorMessage(message);
	}
	
	@Override
	public void showPayButton() {
		binding.btnPay.setEnabled(true);
		binding.btnPay.setBackgroundResource(R.drawable.btn_oval_filled_primary);
	}
	
	@Override
	public void showProgressBar() {
		AppMain.progressDialog(this).show();
	}
	
	@Override
	public void startPay() {
		// Called from the terms-page callback after the pay button was enabled by the amount
		// check, so the text is digits with an optional decimal part; for "12.50" the payment
		// amount becomes 12.5.
		BankPayment bankPayment = getBankPayment();
		bankPayment.setAmount(Double.parseDouble(getAmount()));
		setResult(RESULT_OK, new Intent().putExtra("data",
				bankPayment));
		finish();
	}
	
	@Override
	public void showError(int messageResourceId) {
		showErrorRes(messageResourceId);
	}
}
