/*
 * Generic status screen: shows a greeting built with the app name, optionally replaces title,
 * subtitle and button text from intent extras, and on button press returns RESULT_OK to the caller
 * and finishes.
 */
package com.selrovik.ui.activities;

import app.binding.StatusScreenBinding;

import android.os.Bundle;
import android.view.View;

import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

public class SuccessActivity extends TransparentTitleBarActivity {
    private StatusScreenBinding binding;

    private void onButtonClicked(View view) {
        // A caller that launched this for a result sees RESULT_OK; leaving by back instead keeps
        // the default cancelled result.
        setResult(RESULT_OK);
        finish();
    }

    private void setupViews() {
        binding.textGreeting.setText(
                getString(
                        R.string.thank_you_for_choosing,
                        getString(R.string.app_name)
                )
        );

        // Each text is replaced only when its extra passes the Tools.empty check; otherwise the
        // layout's default text stays.
        if (!Tools.empty(getHeading()))
            binding.textTitle.setText(getHeading());

        if (!Tools.empty(getDescription()))
            binding.textSubtitle.setText(getDescription());

        if (!Tools.empty(getButtonName()))
            binding.btnContinue.setText(getButtonName());

        binding.btnContinue.setOnClickListener(view ->
                onButtonClicked(view)
        );
    }

    public String getButtonName() {
        return getIntent().getStringExtra("button_name");
    }

    public String getDescription() {
        return getIntent().getStringExtra("description");
    }

    /**
     * The heading is read from the "title" key.
     */
    public String getHeading() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StatusScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }
}
