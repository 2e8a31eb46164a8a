/*
 * Inflates the success layout and binds its views in onCreate; onContinueButtonClick is the only
 * place a result is set.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;

/**
 * Tells the user the account is registered; continue reports RESULT_OK to the caller and closes.
 */
public class RegisterAccountSuccessActivity extends BaseActivity {

    void onContinueButtonClick() {
        // The result must be set before finish so that it is the one delivered to the caller.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_account_success);
        // Must follow setContentView, because ButterKnife looks its views up in the layout just
        // set.
        ButterKnife.bind(this);
    }
}
