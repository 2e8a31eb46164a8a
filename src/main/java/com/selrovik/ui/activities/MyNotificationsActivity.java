/*
 * Shows the user's notifications as a vertical list. The presenter is attached in initViews and
 * detached in onDestroy. It either hands over a list for showRecyclerView to wrap in an adapter,
 * or calls showMessage to replace the list with text, and it shows or hides progress around its
 * work.
 */
package com.selrovik.ui.activities;

import app.binding.MyNotificationsBinding;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import preferences.AccessPreferences;

import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.MyNotificationsContract;
import com.selrovik.mvp.presenters.MyNotificationsPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import ui.adapters.NotificationAdapter;

public class MyNotificationsActivity extends TransparentTitleBarActivity implements MyNotificationsContract.View {
    private MyNotificationsBinding binding;
    private MyNotificationsContract.Presenter presenter;

    private void onBackButtonClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void initViews() {
        binding.sectionTitleBar.textTitle.setText(R.string.my_notifications);
        // A vertical, non-reversed layout manager is set before the presenter can supply data, so
        // an adapter set later lays out at once.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        presenter = new MyNotificationsPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.sectionTitleBar.btnBack.setOnClickListener(this::onBackButtonClick);
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @Override
    public void showMessage(int messageRes) {
        binding.message.setText(messageRes);
        // The list is hidden whenever a message shows, so an empty result and a message never
        // share the screen.
        binding.recyclerView.setVisibility(View.GONE);
        binding.message.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        binding.message.setText(message);
        binding.recyclerView.setVisibility(View.GONE);
        binding.message.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showRecyclerView(ArrayList notifications) {
        // When Tools.emptyList reports the list empty, no adapter is set and the recycler view
        // keeps its current state.
        if (Tools.emptyList(notifications)) return;
        binding.recyclerView.setAdapter(new NotificationAdapter(getApplicationContext(), notifications));
    }
}
