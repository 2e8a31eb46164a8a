/*
 * Lets the user pick a recipient from a searchable list, or add a new one, and hands the choice
 * back to the activity that started it as a RESULT_OK result. The presenter is created in
 * setupViews with this activity as its view, and it drives the screen through the contract
 * callbacks: showRecyclerView or showMessage fill the screen, sendSelectedRecipient returns a
 * picked recipient, and startAddRecipientActivity opens the add flow. The getters only read extras
 * from the launching intent, so whatever the presenter needs about the transfer must be put there
 * by the caller. Typing in the search box filters whichever adapter showRecyclerView last created.
 */
package com.selrovik.ui.activities;

import app.binding.SelectRecipientBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SelectRecipientContract;
import com.selrovik.mvp.presenters.SelectRecipientPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;
import com.selrovik.utils.WrapLinearLayoutManager;

import preferences.AccessPreferences;

import java.util.ArrayList;
import java.util.Objects;

import ui.adapters.RecipientAdapter2;

public class SelectRecipientActivity extends TransparentTitleBarActivity implements SelectRecipientContract.View {
    private SelectRecipientPresenter presenter;
    private SelectRecipientBinding binding;
    private RecipientAdapter2 recipientAdapter;
    /**
     * Marker written by startAddRecipientActivity just before launching; the launcher callback
     * acts only when it equals 5645, so while it still holds its initial 0 any result is ignored.
     */
    private int addRecipientRequestCode;

    /**
     * Registered as a field initializer so registration happens while the activity is being
     * constructed, before it reaches STARTED, which registerForActivityResult requires.
     */
    ActivityResultLauncher addRecipientLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A recipient added in AddRecipientActivity is passed straight back to the caller
                    if (result.getResultCode() == RESULT_OK) {
                        // When the marker matches and data is present, the whole intent from
                        // AddRecipientActivity becomes this screen's result unchanged; RESULT_OK
                        // with null data leaves this screen open.
                        if (addRecipientRequestCode == 5645) {
                            if (result.getData() != null) {
                                finishWithResult(result.getData());
                            }
                        }
                    }
                }
            }
    );

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onClearSearchClicked(View view) {
        // requireNonNull throws if the field reports null text; clearing fires onTextChanged with
        // empty text, which hides the clear button and runs the filter with an empty query.
        Objects.requireNonNull(binding.editSearch.getText()).clear();
    }

    private void onAddRecipientClicked(View view) {
        presenter.onClickAddRecipient();
    }

    private void onRecipientSelected(Recipient selectedRecipient) {
        presenter.setSelectedRecipient(selectedRecipient);
    }

    /**
     * Both exits share this path: the result is set before finish so the caller receives it.
     */
    private void finishWithResult(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    // MARK: Override methods
    @Override
    public AdditionalRemitSubTypeLabels getAdditionalRemitSubTypeLabels() {
        // Each getter reads the launching intent and returns null when the caller did not supply
        // that extra.
        return getIntent().getParcelableExtra("select_additional_rem_subtype");
    }

    @Override
    public CalculateAmountAndFeesResponse getCalculateAmountAndFeesResponse() {
        return getIntent().getParcelableExtra("calculate_amount_and_fee_response");
    }

    @Override
    public PayingCountry getPayingCountry() {
        return getIntent().getParcelableExtra("paying_country");
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        return getIntent().getParcelableExtra("recent_transfer");
    }

    @Override
    public String getRecipientMMTAccountNumber() {
        return getIntent().getStringExtra("recipient_mmt_account_number");
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public boolean isRecentTransfer() {
        // Defaults to false when the caller did not pass the flag.
        return getIntent().getBooleanExtra("is_recent_transfer", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectRecipientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs after setContentView because setupViews uses the inflated binding views.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter only exists once setupViews has run in onCreate; detaching here tells it
        // this view is going away.
        presenter.onViewDetached();
    }

    @Override
    public void sendSelectedRecipient(Recipient selectedRecipient) {
        // The caller reads the pick from the "selected_recipient" extra.
        finishWithResult(new Intent().putExtra("selected_recipient", selectedRecipient));
    }

    @Override
    public void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    @Override
    public void showMessage(String message) {
        // List and message swap visibility so only one of them shows at a time.
        binding.recyclerView.setVisibility(View.GONE);
        binding.message.setVisibility(View.VISIBLE);
        binding.message.setText(message);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showRecyclerView(ArrayList<Recipient> recipients) {
        binding.message.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Each call builds a fresh adapter and stores it in the field the search watcher filters,
        // so filtering always targets the latest list.
        recipientAdapter = new RecipientAdapter2(recipients, getApplicationContext(), this::onRecipientSelected);
        binding.recyclerView.setAdapter(recipientAdapter);
    }

    @Override
    public void startAddRecipientActivity(int countryId) {
        // Set before launching so the callback recognises the returning result.
        addRecipientRequestCode = 5645;
        addRecipientLauncher.launch(
                new Intent(getApplicationContext(), AddRecipientActivity.class)
                        .putExtra("sending_country_id", countryId)
                        .putExtra("paying_country", getPayingCountry())
                        .putExtra("receiver_amount", Tools.round(getCalculateAmountAndFeesResponse().getPayAmountUSD()))
                        .putExtra("select_additional_rem_subtype", getAdditionalRemitSubTypeLabels())
        );
    }

    // MARK: Private methods
    private void setupViews() {
        binding.sectionTitleBar.textTitle.setText(R.string.select_recipient);

        // The layout manager is set before the presenter is created and attached, so any adapter
        // it supplies can be laid out.
        binding.recyclerView.setLayoutManager(new WrapLinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        presenter = new SelectRecipientPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();
        binding.sectionTitleBar.imageBackIcon.setOnClickListener(this::onBackClicked);
        binding.btnClearSearch.setOnClickListener(this::onClearSearchClicked);
        binding.sectionTitleBar.iconRight.setImageResource(R.drawable.ic_add_user);
        binding.sectionTitleBar.iconRight.setVisibility(View.VISIBLE);
        binding.sectionTitleBar.iconRight.setOnClickListener(this::onAddRecipientClicked);

        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while there is text to clear.
                if (s.length() > 0) {
                    binding.btnClearSearch.setVisibility(View.VISIBLE);
                } else {
                    binding.btnClearSearch.setVisibility(View.GONE);
                }

                // The adapter field stays unset until showRecyclerView runs; this check decides
                // whether there is an adapter to pass the query to.
                if (!Tools.empty(recipientAdapter)) {
                    recipientAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showError(int errorResId) {
        // The resource-id overloads below mirror the string versions above.
        showErrorRes(errorResId);
    }

    @Override
    public void showMessage(int messageResId) {
        binding.recyclerView.setVisibility(View.GONE);
        binding.message.setVisibility(View.VISIBLE);
        binding.message.setText(messageResId);
    }
}
