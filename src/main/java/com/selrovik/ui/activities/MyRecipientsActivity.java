/*
 * Lists the customer's recipients with a search box. The presenter, attached in initViews,
 * supplies the list to showRecyclerView, which keeps the adapter for the search watcher to filter
 * on each keystroke. The clear button shows only while the box has text. Clearing the box fires
 * the watcher again with empty text, which hides the button and filters with an empty query.
 */
package com.selrovik.ui.activities;

import app.binding.SelectRecipientBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.MyRecipientContract;
import com.selrovik.mvp.presenters.MyRecipientPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import preferences.AccessPreferences;

import java.util.ArrayList;
import java.util.Objects;

import ui.adapters.RecipientAdapter;

public class MyRecipientsActivity extends TransparentTitleBarActivity implements MyRecipientContract.View {
    private SelectRecipientBinding binding;
    private MyRecipientContract.Presenter presenter;
    /**
     * Unset until showRecyclerView runs. The watcher skips filtering while Tools.empty reports it
     * empty, so typing before data arrives only toggles the clear button.
     */
    private RecipientAdapter adapter;

    private void onBackButtonClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onClearSearchClick(View view) {
        // requireNonNull turns a null Editable into an exception instead of a silent no-op.
        // Clearing fires onTextChanged, which hides this button.
        Objects.requireNonNull(binding.editSearch.getText()).clear();
    }

    private void initViews() {
        binding.sectionTitleBar.textTitle.setText(R.string.recipient_list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        presenter = new MyRecipientPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.sectionTitleBar.imageBackIcon.setOnClickListener(this::onBackButtonClick);
        binding.btnClearSearch.setOnClickListener(this::onClearSearchClick);
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One or more characters shows the clear button; zero hides it.
                if (s.length() > 0) binding.btnClearSearch.setVisibility(View.VISIBLE);
                else binding.btnClearSearch.setVisibility(View.GONE);

                // Android's Filter runs asynchronously, so the list updates through the adapter
                // after this call returns.
                if (!Tools.empty(adapter)) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectRecipientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @Override
    public void showMessage(String message) {
        binding.recyclerView.setVisibility(View.GONE);
        binding.message.setVisibility(View.VISIBLE);
        binding.message.setText(message);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showRecyclerView(ArrayList recipients) {
        // A new adapter replaces any earlier one and becomes the one later searches filter. Text
        // already in the search box is not applied to the new list until the next keystroke.
        adapter = new RecipientAdapter(this, recipients);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(int messageRes) {
        // The list is hidden before the message shows, so only one of them is visible at a time.
        binding.recyclerView.setVisibility(View.GONE);
        binding.message.setVisibility(View.VISIBLE);
        binding.message.setText(messageRes);
    }
}
