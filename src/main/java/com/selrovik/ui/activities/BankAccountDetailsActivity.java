/*
 * Collects the recipient's bank account and routing number, name parts and a memo, and hands them
 * as an ACH BankPayment to BankEnterAmountActivity. A Saripaar Validator checks the annotated
 * fields, and each keystroke validates up to that field in @Order order. The continue button is
 * enabled or disabled by the validation callbacks. Name fields are prefilled from the stored
 * customer. When the amount screen returns RESULT_OK with data, that data becomes this screen's
 * result and the screen closes.
 */
package com.selrovik.ui.activities;

import app.binding.BankAccountDetailsBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.selrovik.api.models.BankPayment;
import com.selrovik.api.models.BankRecipientAccount;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankAccountDetailsContract;
import com.selrovik.remit.R;

import preferences.AccessPreferences;

import java.util.List;
import java.util.Objects;

public class BankAccountDetailsActivity extends TransparentTitleBarActivity implements BankAccountDetailsContract.View, Validator.ValidationListener {

    @NotEmpty
    @Order(1)
    private EditText accountNoEt;
    @NotEmpty
    @Order(2)
    private EditText routingNoEt;
    @NotEmpty
    @Order(3)
    private EditText firstNameEt;
    @Order(4)
    private EditText middleNameEt;
    @NotEmpty
    @Order(5)
    private EditText lastNameEt;
    @NotEmpty
    @Order(6)
    private EditText comment;
    private Validator validator;

    private BankAccountDetailsBinding binding;
    /**
     * 9999 is the only value ever set; the result callback checks it before accepting a result.
     */
    private int resultRequestCode = 9999;

    private void onBackClicked(@NonNull View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onContinueClicked(@NonNull View view) {
        // Moves on without validating again; it relies on the button having been enabled by
        // onValidationSucceeded.
        startBankEnterAmountActivity();
    }

    @Override
    public void showError(int resourceId) {
        showErrorRes(resourceId);
    }

    @Override
    public void showError(@NonNull String errorMessage) {
        showErrorMessage(errorMessage);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void showContinueButton() {
        binding.btnContinue.setEnabled(true);
        binding.btnContinue.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override
    public void hideContinueButton() {
        binding.btnContinue.setEnabled(false);
        binding.btnContinue.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    private void initViews() {
        binding.sectionTitleBar.textTitle.setText(R.string.account_details);
        binding.sectionTitleBar.iconLogo.setImageResource(R.drawable.ic_logo_wallet);
        // The fields are assigned from the binding before the Validator is created, so the
        // annotated views it inspects are not null.
        accountNoEt = binding.editAccountNo;
        routingNoEt = binding.editRoutingNo;
        firstNameEt = binding.editFirstName;
        middleNameEt = binding.editMiddleName;
        lastNameEt = binding.editLastName;
        comment = binding.editComment;
        disableTextActions(this.accountNoEt);
        disableTextActions(this.routingNoEt);
        disableTextActions(this.firstNameEt);
        disableTextActions(this.middleNameEt);
        disableTextActions(this.lastNameEt);
        disableTextActions(this.comment);
        AccessPreferences sessionManager = new AccessPreferences(getApplicationContext());
        // Requires a stored customer, since getCustomer is dereferenced directly. The text
        // watchers are added only afterwards, so this prefill does not trigger validation.
        firstNameEt.setText(sessionManager.getCustomer().getFirstName());
        middleNameEt.setText(sessionManager.getCustomer().getMiddleName());
        lastNameEt.setText(sessionManager.getCustomer().getLastName());
        validator = new Validator(this);
        validator.setValidationListener(this);
        accountNoEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // validateTill checks every rule up to and including this field in @Order order.
                // Typing in the routing number also rechecks the account number, while success
                // here covers only the fields up to the one edited; typing in the comment field
                // (order 6) covers all six.
                validator.validateTill(accountNoEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        routingNoEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validator.validateTill(routingNoEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        firstNameEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validator.validateTill(firstNameEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        middleNameEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validator.validateTill(middleNameEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        lastNameEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validator.validateTill(lastNameEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        comment.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validator.validateTill(comment);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.sectionTitleBar.imageBackIcon.setOnClickListener(this::onBackClicked);
        binding.btnContinue.setOnClickListener(this::onContinueClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BankAccountDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onValidationFailed(List errors) {
        // Any failure disables the button and puts the collated messages for each failing rule on
        // its EditText.
        hideContinueButton();
        for (Object error : errors) {
            ValidationError validationError = (ValidationError) error;
            View view = validationError.getView();
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                String message = validationError.getCollatedErrorMessage(getApplicationContext());
                editText.setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        showContinueButton();
    }

    @Override
    public void startBankEnterAmountActivity() {
        // The account and routing numbers go into the recipient account; the names and memo go
        // onto the payment, with fixed ACH, USA and USD values.
        BankRecipientAccount recipientAccount = new BankRecipientAccount();
        recipientAccount.setAchAccountNumber(getAccountNumber());
        recipientAccount.setAchRoutingNumber(getRoutingNumber());
        BankPayment bankPayment = new BankPayment();
        bankPayment.setRecipientAccount(recipientAccount);
        bankPayment.setFirstName(getFirstName());
        // The whole middle name text is passed as the middle initial.
        bankPayment.setMiddleInitial(getMiddleName());
        bankPayment.setLastName(getLastName());
        bankPayment.setMemo(getComment());
        bankPayment.setPaymentType("ACH");
        bankPayment.setCountry("USA");
        bankPayment.setCurrency("USD");
        // Set just before launching so the result callback accepts only this request.
        resultRequestCode = 9999;
        enterAmountLauncher.launch(new Intent(getApplicationContext(), BankEnterAmountActivity.class)
                .putExtra("data", bankPayment));
    }

    @Override
    public String getAccountNumber() {
        return binding.editAccountNo.getText().toString().trim();
    }

    @Override
    public String getComment() {
        // Throws NullPointerException if the comment field returns null text instead of giving an
        // empty string.
        return Objects.requireNonNull(binding.editComment.getText()).toString().trim();
    }

    @Override
    public String getFirstName() {
        return binding.editFirstName.getText().toString().trim();
    }

    @Override
    public String getLastName() {
        return binding.editLastName.getText().toString().trim();
    }

    @Override
    public String getMiddleName() {
        return binding.editMiddleName.getText().toString().trim();
    }

    @Override
    public String getRoutingNumber() {
        return binding.editRoutingNo.getText().toString().trim();
    }

    // Passes the result of the amount screen back to the caller
    ActivityResultLauncher<Intent> enterAmountLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<>() {

        @Override
        public void onActivityResult(ActivityResult result) {
            // A RESULT_OK without a data Intent is ignored, leaving this screen open; any other
            // result code is ignored as well.
            if (resultRequestCode == 9999 && result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        }
    });
}
