/*
 * Confirmation screen shown after identity verification. Its single button returns RESULT_OK to
 * the caller and closes the screen, and an optional "is_continue_tag" extra relabels the button as
 * continue.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;

public class IdVerificationSuccessActivity extends BaseActivity {
    @BindView(R.id.btn_back_to_account)
    Button backToAccountButton;

    @OnClick(R.id.btn_back_to_account)
    void onBackToAccountButtonClick() {
        // The result is set before finish so the launching activity receives RESULT_OK when this
        // screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_verification_success);
        ButterKnife.bind(this);

        // A missing extra defaults to false, which keeps the label from the layout.
        boolean isContinue = getIntent().getBooleanExtra("is_continue_tag", false);
        if(isContinue){
            backToAccountButton.setText(R.string.continue_label);
        }
    }
}
