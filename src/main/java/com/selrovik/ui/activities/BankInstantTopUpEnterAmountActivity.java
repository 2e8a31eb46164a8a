/*
 * Instant top-up amount screen: the user types a dollar amount, accepts the debit terms, and then
 * completes a payment page. One launcher drives both steps, with pendingRequestCode recording
 * which one is out; it is saved in onSaveInstanceState and restored in onCreate so a recreated
 * activity still routes the result. Pay opens the terms (1113); RESULT_OK there opens
 * PaymentWebViewActivity with the amount (8888); RESULT_OK from that returns its result data, with
 * the amount added, to this screen's caller and finishes.
 */
package com.selrovik.ui.activities;

import app.binding.BankItopEnterAmountBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;

public class BankInstantTopUpEnterAmountActivity extends TransparentTitleBarActivity {

    private BankItopEnterAmountBinding binding;
    ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Zero until a step is launched or a saved value is restored; 0 matches neither branch of the
     * callback, so a result arriving then is ignored.
     */
    private int pendingRequestCode;
    

    public BankInstantTopUpEnterAmountActivity() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            // A null result intent is passed through as is, so the caller gets
                            // RESULT_OK with no data and no amount.
                            if (pendingRequestCode == 8888) {
                                Intent paymentResult = result.getData();
                                if (paymentResult != null) {
                                    paymentResult.putExtra("amount", getAmount());
                                }
                                setResult(RESULT_OK, paymentResult);
                                finish();
                            }
                            // Checked after the 8888 branch, which does not change the tag, so one
                            // result triggers at most one of the two steps.
                            if (pendingRequestCode == 1113) {
                                launchPaymentWebView();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this the tag would be 0 after recreation and the result of a launch in flight
        // would be dropped.
        outState.putInt("request_code", pendingRequestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pendingRequestCode = savedInstanceState.getInt("request_code", 0);
        }
        binding = BankItopEnterAmountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void onBackClicked(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onPayClicked(View v) {
        openDebitTerms();
    }

    private void launchPaymentWebView() {
        pendingRequestCode = 8888;
        resultLauncher.launch(new Intent(getApplicationContext(),
                PaymentWebViewActivity.class).putExtra("amount", getAmount()));
    }

    private void initViews() {
        binding.sectionTitleBar.textTitle.setText(R.string.instant_top);
        binding.sectionTitleBar.textSubTitle.setText(R.string.using_a_deb);
        binding.sectionTitleBar.textSubTitle.setVisibility(View.VISIBLE);
        binding.sectionTitleBar.iconLogo.setImageResource(R.drawable.ic_logo_wallet);
        binding.sectionTitleBar.imageBackIcon.setOnClickListener(this::onBackClicked);
        binding.btnPay.setOnClickListener(this::onPayClicked);
        binding.etAmount.requestFocus();
        disableTextActions(binding.etAmount);
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence c, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence c, int start, int before, int count) {
                // Keep the "$" prefix and turn a leading "." into "0."
                if (!c.toString().startsWith("$")) {

                    // setText re-enters onTextChanged with the prefixed text, which then passes
                    // this test; typing "5" into an empty field gives "$5", the nested call sees
                    // amount "5" and enables the button, and this outer call then reads the same
                    // "5".
                    setAmountText("$" + c);
                    // setText leaves the cursor at the start, so it is moved to the end and
                    // further typing lands after the inserted prefix.
                    Selection.setSelection(binding.etAmount.getText(), binding.etAmount.getText().length());
                }
                if (c.toString().startsWith("$.")) {
                    // Typing "." right after the sign becomes "$0.", whose amount "0." fails the
                    // check below, so the button stays disabled until a digit follows.
                    setAmountText("$0.");
                    Selection.setSelection(binding.etAmount.getText(), binding.etAmount.getText().length());
                }
                // getAmount strips the "$", so the pattern sees only the number.
                if (!Tools.empty(getAmount()) && getAmount().matches("\\d+(\\.\\d+)?") && !Tools.empty(Double.parseDouble(getAmount()))) {
                    showPayButton();
                } else {
                    hidePayButton();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Because setText fires the watcher again, calls from inside onTextChanged rely on the new
     * text already starting with "$" to stop the re-entry.
     */
    public void setAmountText(String text) {
        binding.etAmount.setText(text);
        binding.etAmount.requestFocus();
    }

    public void openDebitTerms() {
        pendingRequestCode = 1113;
        resultLauncher.launch(new Intent(getApplicationContext(),
                AppSupportWebViewActivity.class).putExtra("activity_to_load",
                Constant.ContentToLoad.DEBIT_TERMS));
    }

    public String getAmount() {
        // replace removes every "$" character, not just the prefix, so "$1$2" reads as "12".
        return binding.etAmount.getText().toString().replace("$", "");
    }

    public void hidePayButton() {
        binding.btnPay.setEnabled(false);
        binding.btnPay.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    public void showPayButton() {
        binding.btnPay.setEnabled(true);
        binding.btnPay.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }
}
