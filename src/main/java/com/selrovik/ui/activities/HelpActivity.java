/*
 * Shows a list of support phone numbers and a chat button, with a presenter deciding what happens
 * on each tap. onCreate inflates the layout and wires the adapter and presenter; the presenter
 * then pushes numbers back through showRecyclerView. Number taps and the chat button go to the
 * presenter, which calls back launchDialIntent or startChatWithUsWebViewActivity. onDestroy
 * detaches the presenter.
 */
package com.selrovik.ui.activities;

import app.binding.ActivityHelpBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.api.models.SupportNumber;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.HelpContract;
import com.selrovik.mvp.presenters.HelpPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;

import java.util.ArrayList;

import ui.adapters.SupportAdapter;

/**
 * This activity is for showing the list of support numbers and could be used to
 * start a chat to app support executive
 */
public class HelpActivity extends TransparentTitleBarActivity implements HelpContract.View, SupportAdapter.CallClickListener {
    /**
     * Final and given to the adapter when it is built, so its contents are replaced in place
     * rather than the field being reassigned.
     */
    private final ArrayList supportNumbers = new ArrayList<>();
    private HelpContract.Presenter presenter;
    private ActivityHelpBinding binding;
    private SupportAdapter supportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in onCreate, so it is never null here.
        presenter.onViewDetached();
    }

    @Override
    public void showError(String error) {
        showErrorMessage(error);
    }

    @Override
    public void showError(int error) {
        showErrorRes(error);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void showRecyclerView(ArrayList supportNumbers) {
        // Clearing first makes each delivery replace the shown list instead of adding to it.
        this.supportNumbers.clear();
        this.supportNumbers.addAll(supportNumbers);
        supportAdapter.notifyDataSetChanged();
    }

    @Override
    public void startChatWithUsWebViewActivity() {
        startActivity(new Intent(this, AppSupportWebViewActivity.class)
                .putExtra("activity_to_load", Constant.ContentToLoad.CHAT_WITH_US));
    }

    @Override
    public void launchDialIntent(String phoneNumber) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in, for example "tel:12345",
            // without placing the call; if nothing can handle it, the exception message is shown
            // as an error.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            startActivity(callIntent);
        } catch (Exception e) {
            showError(e.getMessage());
        }
    }

    @Override
    public void onCallClick(SupportNumber supportNumber) {
        presenter.onCallClicked(supportNumber);
    }

    private void onBackClicked(View v) {
        // Goes through the dispatcher so any registered back callbacks run, as with the system
        // back button.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onChatWithUsClicked(View v) {
        presenter.onChatWithUsButtonClicked();
    }

    private void initViews() {
        binding.sectionTitleBar.textTitle.setText(R.string.contact_us);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setNestedScrollingEnabled(false);
        supportAdapter = new SupportAdapter(this, supportNumbers, this);
        binding.recyclerView.setAdapter(supportAdapter);
        // The adapter must be in place before the presenter attaches, because the presenter may
        // call showRecyclerView right away.
        presenter = new HelpPresenter(this);
        presenter.onViewAttached();
        binding.sectionTitleBar.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnChatWithUs.setOnClickListener(this::onChatWithUsClicked);
    }
}
