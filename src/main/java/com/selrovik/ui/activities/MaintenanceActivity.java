/*
 * Shows a maintenance countdown. The presenter is created and attached in initViews without being
 * stored. It can read the err extra through response() and writes day, hour, minute and second
 * strings into four text views.
 */
package com.selrovik.ui.activities;

import app.binding.MaintenanceBinding;

import android.os.Bundle;

import com.selrovik.mvp.contracts.MaintenanceContract;
import com.selrovik.mvp.presenters.MaintenancePresenter;

public class MaintenanceActivity extends TransparentTitleBarActivity implements MaintenanceContract.View {

    private MaintenanceBinding binding;

    private void initViews() {
        new MaintenancePresenter(this).onViewAttached();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MaintenanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public String response() {
        // Returns null when the launching intent carries no err extra.
        return getIntent().getStringExtra("err");
    }

    @Override
    public void setDays(String days) {
        binding.txtDays.setText(days);
    }

    @Override
    public void setHours(String hours) {
        binding.txtHours.setText(hours);
    }

    @Override
    public void setMinutes(String minutes) {
        binding.txtMinutes.setText(minutes);
    }

    @Override
    public void setSeconds(String seconds) {
        binding.txtSeconds.setText(seconds);
    }
}
