/*
 * Lets the user change their password, validating the three fields as they are typed and enabling
 * the update button only when the rules pass. Saripaar reads the annotations on the EditText
 * fields. Each text watcher calls validateTill, which checks fields in @Order order up to the
 * edited one and reports through onValidationSucceeded or onValidationFailed. A new password equal
 * to the current one is rejected both in its watcher and in the success callback. Clicking update
 * hands off to ChangePasswordPresenter.
 */
package com.selrovik.ui.activities;

import app.binding.ChangePasswordBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.ChangePasswordContract;
import com.selrovik.mvp.presenters.ChangePasswordPresenter;
import com.selrovik.remit.R;

import preferences.AccessPreferences;

import java.util.List;

/**
 * Password and its confirmation are validated using annotations
 * current and new passwords must not be same
 */
public class ChangePasswordActivity extends TransparentTitleBarActivity implements Validator.ValidationListener, ChangePasswordContract.View {

    /**
     * The annotated fields are assigned from the binding in initViews. They must be set before any
     * validation runs, since Saripaar reads these fields to find the views.
     */
    @NotEmpty
    @Order(1)
    private EditText currentPasswordEditText;

    /**
     * Requires 8 or more characters with at least one uppercase letter, one lowercase letter and
     * one digit. For example, "Abcdefg1" passes, while "abcdefg1" fails for lacking an uppercase
     * letter and shows password_instruction_msg.
     */
    @NotEmpty
    @Order(2)
    @Password(min = 8)
    @Pattern(
            regex = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,}$",
            messageResId = R.string.password_instruction_msg
    )
    private EditText newPasswordEditText;

    @ConfirmPassword
    @Order(3)
    private EditText confirmNewPasswordEditText;

    private ChangePasswordContract.Presenter presenter;
    private ChangePasswordBinding binding;
    /**
     * Created in initViews with this activity as the controller whose annotated fields it checks.
     */
    private Validator validator;

    /**
     * @param view the view that was clicked
     */
    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * called when update button is clicked
     *
     * @param view the view that was clicked
     */
    private void onUpdateClicked(View view) {
        presenter.updatePassword();
    }

    /**
     * method to initialize views
     */
    private void initViews() {
        binding.sectionTitleBar.textTitle.setText(R.string.change_password);
        binding.sectionTitleBar.textSubTitle.setVisibility(View.VISIBLE);
        binding.sectionTitleBar.textSubTitle.setText(R.string.please_create_new_password);

        currentPasswordEditText = binding.currentPasswordInput;
        newPasswordEditText = binding.newPasswordInput;
        confirmNewPasswordEditText = binding.confirmNewPasswordInput;

        disableTextActions(currentPasswordEditText);
        disableTextActions(newPasswordEditText);
        disableTextActions(confirmNewPasswordEditText);

        // initializing validator with this activity context
        validator = new Validator(this);
        validator.setValidationListener(this);

        presenter = new ChangePasswordPresenter(this, new AccessPreferences(this.getApplicationContext()));
        presenter.onViewAttached();

        binding.sectionTitleBar.imageBackIcon.setOnClickListener(view -> onBackClicked(view));
        currentPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validates only the current-password field, which is first in order.
                validator.validateTill(currentPasswordEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // since current and new passwords must be different
        newPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the new password equals the current one, for example both "Abcdefg1", the
                // error is set and validation is skipped, so neither callback changes the button
                // on that keystroke.
                if (getOldPassword().equals(getNewPassword()))
                    newPasswordEditText.setError(getString(R.string.please_enter_different_new_password));
                else {
                    validator.validateTill(newPasswordEditText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmNewPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because this field is last in order, validating up to it checks all three
                // fields, including that the confirmation matches.
                validator.validateTill(confirmNewPasswordEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.updatePasswordButton.setOnClickListener(view -> onUpdateClicked(view));
    }


    @Override
    public void disableUpdateButton() {
        binding.updatePasswordButton.setEnabled(false);
        binding.updatePasswordButton.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    @Override
    public void enableUpdateButton() {
        binding.updatePasswordButton.setEnabled(true);
        binding.updatePasswordButton.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override
    public String getNewPassword() {
        // Both getters read the field's live text on each call, so callers see what is typed at
        // that moment.
        return newPasswordEditText.getText().toString();
    }

    @Override
    public String getOldPassword() {
        return currentPasswordEditText.getText().toString();
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the onViewAttached call in initViews.
        presenter.onViewDetached();
    }

    @Override
    public void onPasswordChanged() {
        showSuccessResOptionalFinish(R.string.password_changed_msg, true);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Any failure disables the button first. Each failing EditText then shows all of its rule
        // messages, joined into Saripaar's collated message.
        disableUpdateButton();
        for (ValidationError error : errors) {
            View view = error.getView();
            if (view instanceof EditText) {
                ((EditText) view).setError(error.getCollatedErrorMessage(getApplicationContext()));
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Catches a success reached while the passwords are equal, such as from validating the
        // current-password field, and leaves the button in its present state.
        if (getOldPassword().equals(getNewPassword())) return;
        enableUpdateButton();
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
    public void showError(int messageResId) {
        showErrorRes(messageResId);
    }
}
