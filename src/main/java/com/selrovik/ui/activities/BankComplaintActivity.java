/*
 * Complaint form for a bank: the user picks a service type and a complaint type from list dialogs,
 * chooses an issue date, writes a comment and submits. BankComplaintPresenter, created in
 * initViews, supplies the type lists and product label through the View methods, receives each
 * selection as a list position and the date as formatted text, and reads the comment, product type
 * and address when the form is sent. When it calls startSuccess, SuccessActivity opens, and once
 * that screen returns, whatever its result, this activity finishes.
 */
package com.selrovik.ui.activities;

import app.binding.BankComplaintBinding;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import preferences.AccessPreferences;

import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankComplaintContract;
import com.selrovik.mvp.presenters.BankComplaintPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import dialogs.BankDisputeTypesDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class BankComplaintActivity extends TransparentTitleBarActivity
		implements BankComplaintContract.View, DatePickerDialog.OnDateSetListener {
	
	private BankDisputeTypesDialog complaintTypeDialog;
	private BankDisputeTypesDialog serviceTypeDialog;
	private BankComplaintContract.Presenter presenter;
	private BankComplaintBinding binding;
	private DatePickerDialog datePicker;
	private SimpleDateFormat dateFormat;
	/**
	 * Shared by the picker's start date and onDateSet, so each pick overwrites year, month and day
	 * while keeping the time of day from when the screen opened.
	 */
	private Calendar calendar;
	
	ActivityResultLauncher <Intent> resultLauncher;
	/**
	 * Tag checked by the result callback; it starts at 45 and startSuccess sets it to 45 again
	 * before each launch.
	 */
	private int resultCode = 45;
	
	public BankComplaintActivity() {
		resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
				new ActivityResultCallback <ActivityResult>() {
					@Override
					public void onActivityResult(ActivityResult result) {
						// The result code from SuccessActivity is not examined, so both OK and
						// cancel close this form.
						if (resultCode == 45) {
							finish();
						}
					}
				});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = BankComplaintBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initViews();
	}
	
	private void onBackClicked(View v) {
		getOnBackPressedDispatcher().onBackPressed();
	}
	
	private void onServiceTypesClicked(View v) {
		showServiceTypes();
	}
	
	private void onComplaintTypesClicked(View v) {
		showComplaintTypes();
	}
	
	private void onDateClicked(View view) {
		// Hides the soft keyboard before the picker dialog opens so it does not stay up behind the
		// dialog.
		Tools.hideSoftKeyboard(this);
		datePicker.show();
	}
	
	private void onSubmitClicked(View v) {
		presenter.submitComplaint();
	}
	
	private void initViews() {
		binding.sectionTitleBar.textTitle.setText(R.string.submit_complaint);
		binding.sectionTitleBar.btnBack.setOnClickListener(this::onBackClicked);
		presenter = new BankComplaintPresenter(this, new AccessPreferences(getApplicationContext()));
		presenter.onViewAttached();
		binding.spinnerServiceType.setOnClickListener(this::onServiceTypesClicked);
		binding.spinnerComplaintType.setOnClickListener(this::onComplaintTypesClicked);
		calendar = Calendar.getInstance();
		dateFormat = new SimpleDateFormat(getString(R.string.date_format_reverse), Locale.getDefault());
		// Opens on today's date; this activity is its own OnDateSetListener, so confirming a date
		// calls onDateSet.
		datePicker = new DatePickerDialog(this, this,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		// Caps the picker at the current moment so an issue date in the future cannot be chosen.
		datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
		binding.editIssueDate.setOnClickListener(this::onDateClicked);
		binding.btnSubmit.setOnClickListener(this::onSubmitClicked);
	}
	
	/**
	 * The same formatted string is both shown in the field and recorded by the presenter, so the
	 * two always agree.
	 */
	public void setIssueDate(String issueDate) {
		binding.editIssueDate.setText(issueDate);
		presenter.setSelectedIssueDate(issueDate);
	}
	
	@Override
	public String getAddress() {
		return Tools.getAddress(getApplicationContext());
	}
	
	@Override
	public String getComment() {
		// requireNonNull turns a null Editable into an immediate NullPointerException instead of
		// handing null text onward.
		return Objects.requireNonNull(binding.editComment.getText()).toString();
	}
	
	@Override
	public String getProductType() {
		return Objects.requireNonNull(binding.spinnerProductType.getText()).toString();
	}
	
	@Override
	public void hideProgressBar() {
		AppMain.progressDialog(this).dismiss();
	}
	
	@Override
	public void initComplaintTypes(ArrayList disputes) {
		if (Tools.emptyList(disputes)) {
			setSelectedComplaintType("No Complaint Types Available");
		} else {
			complaintTypeDialog = new BankDisputeTypesDialog(this, disputes,
					new BankDisputeTypesDialog.DocumentTypeListener() {
						@Override
						public void onOptionSelected(int position) {
							presenter.setSelectedComplaintType(position);
						}
						
						@Override
						public void onCloseButtonClick() {
							complaintTypeDialog.dismiss();
						}
					});
		}
	}
	
	@Override
	public void initServiceTypes(ArrayList disputes) {
		if (Tools.emptyList(disputes)) {
			setSelectedServiceType("No Service Types Available");
		} else {
			serviceTypeDialog = new BankDisputeTypesDialog(this, disputes,
					new BankDisputeTypesDialog.DocumentTypeListener() {
						@Override
						public void onOptionSelected(int position) {
							presenter.setSelectedServiceType(position);
						}
						
						@Override
						public void onCloseButtonClick() {
							serviceTypeDialog.dismiss();
						}
					});
		}
	}
	
	@Override
	public boolean isTorEnabled() {
		return Tools.isTorEnabled(this);
	}
	
	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
		calendar.set(Calendar.YEAR, year);
		// DatePicker months count from zero, as Calendar.MONTH does, so the value is stored
		// unchanged.
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		// The pattern comes from the date_format_reverse string resource, formatted with the
		// device's default locale.
		setIssueDate(dateFormat.format(calendar.getTime()));
	}
	
	@Override
	public void setSelectedComplaintType(String complaintType) {
		binding.spinnerComplaintType.setText(complaintType);
	}
	
	@Override
	public void setSelectedProductType(String bank) {
		binding.spinnerProductType.setText(bank);
	}
	
	@Override
	public void setSelectedServiceType(String serviceType) {
		binding.spinnerServiceType.setText(serviceType);
	}
	
	@Override
	public void showComplaintTypes() {
		if (complaintTypeDialog != null) {
			complaintTypeDialog.show();
		}
	}
	
	@Override
	public void showError(String message) {
		showErrorMessage(message);
	}
	
	@Override
	public void showProgressBar() {
		AppMain.progressDialog(this).show();
	}
	
	@Override
	public void showServiceTypes() {
		if (serviceTypeDialog != null) {
			serviceTypeDialog.show();
		}
	}
	
	@Override
	public void startSuccess(String title, String description) {
		// Set before launching so the result callback recognises this launch and closes the form.
		resultCode = 45;
		resultLauncher.launch(new Intent(getApplicationContext(),
				SuccessActivity.class)
				.putExtra("title", title)
				.putExtra("description", description));
	}
	
	@Override
	public void showError(int messageResourceId) {
		showErrorRes(messageResourceId);
	}
}
