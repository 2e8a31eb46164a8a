/*
 * Collects a one-time code: every edit of the pin field is pushed to the presenter, and the
 * Continue button shows only when exactly six characters are entered. Verify and resend clicks go
 * to the presenter, which calls back to show progress, errors and resend visibility, and to
 * navigate to login or new PIN creation.
 */
package com.selrovik.ui.activities;

import app.binding.OtpScreenBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import preferences.AccessPreferences;

import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SendOTPContract;
import com.selrovik.mvp.presenters.SendOTPresenter;
import com.selrovik.remit.R;

public class SendOTPActivity
        extends TransparentTitleBarActivity
        implements SendOTPContract.View {
    private OtpScreenBinding binding;
    private SendOTPresenter presenter;

    private void onResendClicked(View view) {
        presenter.resentOtp();
    }

    private void onVerifyClicked(View view) {
        presenter.verifyOtpLogin();
    }

    private void setupViews() {
        // Focus is requested first so the field is ready for typing as soon as the screen shows.
        binding.pin.requestFocus();
        // Created before the watcher is added, since the watcher calls setOtp on every change.
        presenter = new SendOTPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();
        binding.pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                // The presenter receives partial values too, not only complete codes.
                presenter.setOtp(value);
                // Example: typing the sixth digit shows Continue and colours the line primary;
                // deleting one back to five hides it and greys the line.
                if (s.length() == 6) {
                    binding.btnContinue.setVisibility(View.VISIBLE);
                    binding.pin.setLineColor(
                            getResources().getColor(R.color.colorPrimary, null)
                    );
                } else {
                    binding.btnContinue.setVisibility(View.GONE);
                    binding.pin.setLineColor(
                            getResources().getColor(R.color.light_grey, null)
                    );
                }
            }
        });

        binding.resendOtp.setOnClickListener(view ->
                onResendClicked(view)
        );

        binding.btnContinue.setOnClickListener(v ->
                onVerifyClicked(v)
        );
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void hideResendInfo() {
        binding.resendOtp.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OtpScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @Override
    public void setMobile(String mobile) {
        binding.textMobileNumber.setText(mobile);
    }

    @Override
    public void showError(int errorId) {
        showErrorRes(errorId);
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
    public void showResendInfo() {
        binding.resendOtp.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessMessage(String message) {
        showSuccessMessage2(message);
    }

    @Override
    public void startLogin() {
        startActivity(new Intent(
                getApplicationContext(),
                LoginActivity.class
        ));

        // finishAffinity clears this activity and those below it in the task, so back from login
        // does not reopen the OTP screen.
        finishAffinity();
    }

    @Override
    public void startNewPinActivity() {
        // Both extras are int resource ids, not strings, so the PIN screen must read them as ints.
        startActivity(new Intent(
                getApplicationContext(),
                PinActivity.class
        ).putExtra("title", R.string.create_new_pin)
                .putExtra("description", R.string.create_new_pin_sub_title));

        finishAffinity();
    }
}
