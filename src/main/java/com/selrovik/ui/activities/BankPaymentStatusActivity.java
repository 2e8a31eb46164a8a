/*
 * Shows the outcome of a bank payment from intent extras and always hands RESULT_OK back to its
 * caller, whether the user taps continue or goes back. Payment id, state and creation date come
 * from a Parcelable under data, while the account number and amount are plain string extras.
 */
package com.selrovik.ui.activities;

import app.binding.BankPaymentStatusBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.selrovik.api.models.BankPaymentStatus;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class BankPaymentStatusActivity extends TransparentTitleBarActivity {
    private BankPaymentStatusBinding binding;

    private void finishWithResult(){
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void onContinueClick(View view){
        finishWithResult();
    }

    private void initViews(){
        // The button keeps its layout label unless is_continue_tag is true.
        if(getIntent().getBooleanExtra("is_continue_tag", false)){
            binding.btnContinue.setText(R.string.continue_label);
        }
        BankPaymentStatus paymentStatus = getIntent().getParcelableExtra("data");
        // Without payment data, the id, status and date fields keep their layout values.
        if(!Tools.empty(paymentStatus)) {
            binding.textPaymentId.setText(paymentStatus.getBankPaymentId());
            binding.textStatus.setText(paymentStatus.getBankPaymentState());

            try {
                // The creation date is parsed as yyyy-MM-dd and reformatted with date_time_format;
                // a string in another form raises ParseException, which is rethrown as an
                // unchecked RuntimeException and stops the activity.
                binding.textDate.setText(new SimpleDateFormat(getString(R.string.date_time_format), Locale.getDefault()).format(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(paymentStatus.getDateCreated())));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }

        if(Tools.empty(getAccountNumber())){
            binding.sectionAccNo.setVisibility(View.GONE);
        }else{
            binding.sectionAccNo.setVisibility(View.VISIBLE);
            binding.textAccountNumber.setText(getAccountNumber());
        }
        // The amount extra is shown as given with a fixed USD suffix; if the extra is missing, the
        // text reads null USD.
        binding.textAmount.setText(getAmount() + " USD");
        binding.btnContinue.setOnClickListener(this::onContinueClick);
    }

    public String getAccountNumber(){
        return getIntent().getStringExtra("account_number");
    }

    public String getAmount(){
        return getIntent().getStringExtra("amount");
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit as continue, so the caller receives RESULT_OK either
        // way.
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = BankPaymentStatusBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initViews();
    }
}
