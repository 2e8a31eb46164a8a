package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.selrovik_activities.CustomBaseActivity;
import com.selrovik.ui.custom_views.selrovik_custom_views.CustomPinView;

import app.core.mvp.contracts.NewPinPresenter;
import app.core.mvp.contracts.NewPinView;
import app.core.mvp.presenters.NewPinPresenterImpl;
import app.core.helpers.ActivityContext;

/**
 * First step of choosing a PIN. The entered digits are passed to ConfirmPinActivity as a String
 * extra under "pin".
 */
public class NewPinActivity extends CustomBaseActivity implements NewPinView {

    @BindView
    CustomPinView pinField;
    @BindView
    ProgressBar progressBar;

    private NewPinPresenter presenter;

    private void init() {
        ButterKnife.bind(this);

        // The presenter is given an ActivityContext wrapping this activity, not the activity
        // itself.
        presenter = new NewPinPresenterImpl(this, new ActivityContext(this));
        presenter.start();

        // Focus goes straight to the PIN field so entry can start without a tap.
        pinField.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pin);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    // Once all four digits are entered, move on to confirming the PIN
    @OnTextChanged
    void onPinTextChanged(CharSequence s) {
        // Only a length of exactly 4 moves on. Shorter input waits, and longer input does nothing.
        if (s.length() == 4) {
            Intent intent = new Intent(this, ConfirmPinActivity.class);
            intent.putExtra("pin", s.toString());
            startActivity(intent);
        }
    }
}
