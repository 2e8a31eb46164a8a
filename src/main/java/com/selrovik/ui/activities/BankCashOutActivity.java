/*
 * Cash-out screen that shows a bank balance, lets the user type an amount and pick an account,
 * then hands a finished payment back to the screen that opened it. Work is split with
 * BankCashOutPresenter: the activity forwards each amount edit, account pick and button tap to it,
 * and the presenter calls back through the View methods to fill labels, toggle the button, show
 * dialogs and start the next step. The button opens the ACH terms page, a RESULT_OK from that page
 * leads to presenter.callPayment, and startPay returns the BankPayment and closes.
 */
package com.selrovik.ui.activities;

import app.binding.ActivityBankCashOutBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import preferences.AccessPreferences;

import com.selrovik.api.models.BankBalance;
import com.selrovik.api.models.BankCustomerAccount;
import com.selrovik.api.models.BankPayment;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankCashOutContract;
import com.selrovik.mvp.presenters.BankCashOutPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;

import dialogs.BankDisputeTypesDialog;

import java.util.ArrayList;

public class BankCashOutActivity extends TransparentTitleBarActivity
		implements BankCashOutContract.View {
	
	private BankCashOutContract.Presenter presenter;
	private BankDisputeTypesDialog accountDialog;
	private ActivityBankCashOutBinding binding;
	
	/**
	 * Registered in the constructor because the result API requires registration before the
	 * activity is started; the callback reads presenter, which initViews sets in onCreate, before
	 * any launch can happen.
	 */
	ActivityResultLauncher <Intent> appSupportLauncher;
	/**
	 * Tags which launch is pending; 1113 is the only value the code assigns, marking the
	 * terms-page launch made by startAppSupportWebView.
	 */
	private int pendingRequestCode = 1113;
	
	public BankCashOutActivity() {
		appSupportLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
				new ActivityResultCallback <ActivityResult>() {
					@Override
					public void onActivityResult(ActivityResult result) {
						// Backing out of the terms page yields a code other than RESULT_OK, so no
						// payment call is made.
						if (result.getResultCode() == RESULT_OK) {
							if (pendingRequestCode == 1113) {
								presenter.callPayment();
							}
						}
					}
				});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityBankCashOutBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initViews();
	}
	
	private void onBackClicked(View v) {
		getOnBackPressedDispatcher().onBackPressed();
	}
	
	private void onAccountsClicked(View v) {
		showBankAccounts();
	}
	
	private void onSupportClicked(View v) {
		presenter.callAppSupportWebView();
	}
	
	private void initViews() {
		binding.sectionTitleBar.textTitle.setText(R.string.cash_out);
		// Created before any listener below is attached, so every callback that reaches presenter
		// finds it set.
		presenter = new BankCashOutPresenter(this, new AccessPreferences(getApplicationContext()));
		presenter.onViewAttached();
		disableTextActions(binding.etAmount);
		binding.etAmount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Fires on every change, deletions included, so the presenter is asked to
				// recalculate after each keystroke.
				presenter.calculateAmount();
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
		binding.sectionTitleBar.imageBackIcon.setOnClickListener(this::onBackClicked);
		binding.spinnerSelectAccount.setOnClickListener(this::onAccountsClicked);
		// The cash-out button does not pay directly: it asks the presenter to open the support web
		// view, and payment follows from that page's result.
		binding.btnCashOut.setOnClickListener(this::onSupportClicked);
	}
	
	@Override
	public String getAmount() {
		return binding.etAmount.getText().toString();
	}
	
	@Override
	public BankBalance getBankBalance() {
		// The balance travels in the launching intent under "data"; getParcelableExtra returns
		// null when that extra is absent.
		return getIntent().getParcelableExtra("data");
	}
	
	@Override
	public void hidePayButton() {
		binding.btnCashOut.setEnabled(false);
		binding.btnCashOut.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
	}
	
	@Override
	public void hideProgressBar() {
		AppMain.progressDialog(this).dismiss();
	}
	
	@Override
	public void initAccountList(ArrayList accounts) {
		if (Tools.emptyList(accounts)) {
			setSelectedAccount("No Accounts Available");
		} else {
			accountDialog = new BankDisputeTypesDialog(this, accounts,
					new BankDisputeTypesDialog.DocumentTypeListener() {
						@Override
						public void onOptionSelected(int position) {
							presenter.setSelectedAccount(position);
						}
						
						@Override
						public void onCloseButtonClick() {
							accountDialog.dismiss();
						}
					});
		}
	}
	
	@Override
	public void setBalance(String balance) {
		binding.textWalletAmount.setText(balance);
	}
	
	@Override
	public void setCurrentBalance(String currentBalance) {
		binding.textCurrentAmount.setText(currentBalance);
	}
	
	@Override
	public void setSelectedAccount(String account) {
		binding.spinnerSelectAccount.setText(account);
	}
	
	@Override
	public void showBankAccounts() {
		if (!Tools.empty(accountDialog)) {
			accountDialog.show();
		}
	}
	
	@Override
	public void showError(String message) {
		showErrorMessage(message);
	}
	
	@Override
	public void showPayButton() {
		binding.btnCashOut.setEnabled(true);
		binding.btnCashOut.setBackgroundResource(R.drawable.btn_oval_filled_primary);
	}
	
	@Override
	public void showProgressBar() {
		AppMain.progressDialog(this).show();
	}
	
	@Override
	public void showWarning(String warning) {
		showWarningDialog(warning);
	}
	
	/**
	 * Sets the pending tag before launching so the result callback recognises this launch; the
	 * account's full name becomes the page title and its ACH account and routing numbers travel as
	 * extras.
	 */
	@Override
	public void startAppSupportWebView(BankCustomerAccount customerAccount) {
		pendingRequestCode = 1113;
		appSupportLauncher.launch(new Intent(getApplicationContext(),
				AppSupportWebViewActivity.class).putExtra("activity_to_load",
				Constant.ContentToLoad.ACH_TERMS).putExtra("title",
				customerAccount.getFullName()).putExtra("account_number",
				customerAccount.getAchAccountNumber()).putExtra("routing_number",
				customerAccount.getAchRoutingNumber()));
	}
	
	@Override
	public void startPay(BankPayment bankPayment) {
		// The caller receives the payment under "data" with RESULT_OK; finishing right away
		// delivers that result.
		setResult(RESULT_OK, new Intent().putExtra("data",
				bankPayment));
		finish();
	}
	
	@Override
	public void showError(int messageResourceId) {
		showErrorRes(messageResourceId);
	}
}
