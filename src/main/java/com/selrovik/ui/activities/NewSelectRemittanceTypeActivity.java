/*
 * Runs the remittance-type selection screen as the view half of a presenter pair. The presenter is
 * created in setupViews and reads the intent extras through the getters here. It then calls back
 * to say which list to render, how to label it, and where to go next. The subtype grid, the option
 * list and the additional-subtype list all share one RecyclerView, so the last show call decides
 * what is on screen. Going one level deeper relaunches this same activity with new extras.
 * Choosing a paying country runs through the result launcher.
 */
package com.selrovik.ui.activities;

import app.binding.ActivityNewSelectRemittanceTypeBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.TaskStackBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import preferences.AccessPreferences;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.Option;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.NewSelectRemittanceTypeContract;
import com.selrovik.mvp.presenters.NewSelectRemittanceTypePresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;
import com.selrovik.utils.WrapGridLayoutManager;
import com.selrovik.utils.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

import ui.adapters.BranchAdapter;
import ui.adapters.OptionAdapter;
import ui.adapters.RemittanceSubTypeAdapter2;

public class NewSelectRemittanceTypeActivity
    extends TransparentTitleBarActivity
    implements NewSelectRemittanceTypeContract.View
{

    private ActivityNewSelectRemittanceTypeBinding binding;

    private NewSelectRemittanceTypeContract.Presenter presenter;

    private BranchAdapter subTypeLabelAdapter;

    private RemittanceSubTypeAdapter2 remittanceSubTypeAdapter;

    // Identifies which screen the launcher was last started for.
    private int pendingRequestCode;

    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * the result API requires. The callback switches on pendingRequestCode to tell which launch
     * the result belongs to.
     */
    ActivityResultLauncher
        < Intent > activityResultLauncher =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback< ActivityResult >() {

                @Override public void onActivityResult(ActivityResult result) {
                    switch (pendingRequestCode) {
                        case 345:

                            // A confirmed result with data hands the chosen country to the
                            // presenter. A cancelled or empty result closes this screen, because
                            // it cannot continue without a paying country.
                            if ((result.getResultCode() == RESULT_OK) && !Tools.empty(
                                result.getData())) {
                                presenter.setSelectedCountry((Country) result.getData()
                                    .getParcelableExtra(
                                        "selected_country"));
                            } else {
                                finish();
                            }
                            break;
                    }
                }
            });

    @Override protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        binding = ActivityNewSelectRemittanceTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override protected void onDestroy() {super.onDestroy();}


    @Override public int getRemittanceTypeID() {
        // Returns -1 when the launching intent carried no "id" extra.
        return getIntent().getIntExtra("id", -1);
    }

    private void setupViews() {

        // Only the secondary list gets a layout manager here. The main recyclerView gets a new one
        // in each show method.
        binding.recyclerViewArs.setLayoutManager(new WrapLinearLayoutManager(
            getApplicationContext(),
            RecyclerView.VERTICAL,
            false));

        Tools.adjustScrollViewForKeyboard(
            binding.getRoot(),
            binding.scroll);

        // The presenter is created and attached only after the layout is inflated, because its
        // callbacks touch binding views straight away. The listeners below are added afterwards
        // because they call into the presenter.
        presenter =
            new NewSelectRemittanceTypePresenter(
                this,
                new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.sectionTitleBar.btnBack.setOnClickListener(this::onBackClick);
        binding.btnClearSearch.setOnClickListener(this::clearSearchText);
        binding.editSearch.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every edit clears the presenter's chosen subtype, so a choice the filter may
                // hide cannot still drive Continue.
                presenter.onRemittanceSubTypeSelected(null);
                if (s.length() > 0) {
                    binding.btnClearSearch.setVisibility(View.VISIBLE);
                } else {
                    binding.btnClearSearch.setVisibility(View.GONE);
                }
                // Either adapter is null until the matching show method has run, so the filter
                // only reaches lists that have been built. Selection is reset after filtering so
                // that a selected row cannot survive a change of the visible list.
                if (remittanceSubTypeAdapter != null) {
                    remittanceSubTypeAdapter.getFilter().filter(s);
                    remittanceSubTypeAdapter.refreshIfSelected(false);
                }
                if (subTypeLabelAdapter != null) {
                    subTypeLabelAdapter.getFilter().filter(s);
                    subTypeLabelAdapter.clearSelection(false);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        binding.btnContinue.setOnClickListener(this::onContinueClick);
    }

    @Override public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override public void hideProgressBar() {AppMain.progressDialog(this).dismiss();}

    @Override public void showScreen() {binding.getRoot().setVisibility(View.VISIBLE);}

    @Override public void showRemittanceSubTypes(ArrayList remLabelsList) {

        // Two-column grid for subtypes. The adapter is kept in a field so the search watcher can
        // filter it later.
        binding.recyclerView.setLayoutManager(new WrapGridLayoutManager(
            getApplicationContext(),
            2,
            RecyclerView.VERTICAL,
            false));

        remittanceSubTypeAdapter = new RemittanceSubTypeAdapter2(
            getApplicationContext(),
            remLabelsList,
            this::onRemittanceSubTypeSelected2);

        binding.recyclerView.setAdapter(remittanceSubTypeAdapter);
    }

    @Override public void hideAdditionalRemitSubTypeLabels() {
        binding.layoutAdditionalSubtype.setVisibility(View.GONE);
    }

    @Override public void showContinueButton() {
        // Enabled state and background drawable are changed together so the button never looks
        // active while disabled, or the other way round.
        binding.btnContinue.setEnabled(true);
        binding.btnContinue.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override public void hideContinueButton() {
        binding.btnContinue.setEnabled(false);
        binding.btnContinue.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    @Override public void changeAdditionalTypesLabel(int stringResource) {
        binding.txtAdditionalSubtypeTitle.setText(stringResource);
    }

    @Override public void changeTypesLabel(int stringResource) {binding.labelTitle.setText(
        stringResource);}

    @Override public void changeTitle(String title) {binding.sectionTitleBar.textTitle.setText(title);}

    @Override public void showSearchBar() {binding.sectionSearch.setVisibility(View.VISIBLE);}

    @Override public void showList(ArrayList data) {

        // Options use a single-column list and are not kept in a field, so search text does not
        // filter them.
        binding.recyclerView.setLayoutManager(new WrapLinearLayoutManager(
            getApplicationContext(),
            RecyclerView.VERTICAL,
            false));

        binding.recyclerView.setAdapter(new OptionAdapter(
            getApplicationContext(),
            data,
            this::onOptionSelected2));
    }

    @Override
    public Country getSendingCountry() {
        // Like the other extra getters, this returns null when the extra is absent. An instance
        // started by startSubTypeActivity has no paying country or additional subtypes.
        return getIntent().getParcelableExtra("sending_country");
    }

    @Override public PayingCountry getPayingCountry() {
        return getIntent().getParcelableExtra("paying_country");
    }

    @Override public ArrayList getAdditionalSubTypes() {
        return getIntent().getParcelableArrayListExtra(
            "additional_rem_subtypes");
    }

    @Override public void showAdditionalRemitSubTypeLabels(ArrayList list) {

        // Replaces any grid or option adapter on the shared recyclerView. The BranchAdapter is
        // kept so search can filter it and clear its selection.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(
            getApplicationContext(),
            RecyclerView.VERTICAL,
            false));

        subTypeLabelAdapter = new BranchAdapter(
            getApplicationContext(),
            list,
            this::onAdditionalSubTypeSelected);

        binding.recyclerView.setAdapter(subTypeLabelAdapter);
    }

    @Override public void showError(int error) {showErrorRes(error);}

    /**
     * This no-argument overload only reveals the additional-subtype section and moves focus to it.
     * The list itself comes from the overload that takes a list.
     */
    @Override public void showAdditionalRemitSubTypeLabels() {
        binding.layoutAdditionalSubtype.setVisibility(View.VISIBLE);
        binding.layoutAdditionalSubtype.requestFocus();
    }

    @Override public void startAirtimeRechargeActivity(SendingCountryConfig sendingCountryConfig,
        PayingCountry payingCountry) {
        startActivity(new Intent(
            getApplicationContext(),
            AirtimeRechargeActivity.class)
            .putExtra(
                "sending_country_config",
                sendingCountryConfig)
            .putExtra("paying_country", payingCountry));
    }

    @Override public void startSendMoneyEnterAmountActivity(
        SendingCountryConfig sendingCountryObj,
        PayingCountry receivingCountryObj,
        AdditionalRemitSubTypeLabels additionalRemitSubTypeObj) {
        // For type id 2 this screen is closed before moving on, so Back from the amount screen
        // skips it. Other ids leave it on the back stack.
        if (getRemittanceTypeID() == 2) {
            finish();
        }
        startActivity(new Intent(
            getApplicationContext(),
            SendMoneyEnterAmountActivity.class)
            .putExtra(
                "sending_country_config",
                sendingCountryObj)
            .putExtra("paying_country", receivingCountryObj)
            .putExtra(
                "select_additional_rem_subtype",
                additionalRemitSubTypeObj));

    }

    @Override public void startLoginActivity() {
        // Builds a stack holding only the login screen. This activity is not finished here.
        startActivities(
            TaskStackBuilder.create(getApplicationContext())
                .addNextIntent(new Intent(
                    getApplicationContext(),
                    LoginActivity.class))
                .getIntents());
    }

    @Override public void startSubTypeActivity(int remTypeID) {
        // Opens a fresh instance of this screen for the chosen type, passing on only the sending
        // country. The new instance's presenter sees null for the paying country and additional
        // subtypes.
        startActivity(new Intent(
            getApplicationContext(),
            NewSelectRemittanceTypeActivity.class)
            .putExtra("sending_country", getSendingCountry())
            .putExtra("id", remTypeID));
    }

    @Override public void startAdditionalSubTypes(ArrayList remLabelsList, PayingCountry argHawala) {
        // Opens a fresh instance that carries the subtype list, the chosen paying country and the
        // current type id. Its getAdditionalSubTypes then returns that list.
        startActivity(new Intent(
            getApplicationContext(),
            NewSelectRemittanceTypeActivity.class)
            .putExtra("additional_rem_subtypes", remLabelsList)
            .putExtra("sending_country", getSendingCountry())
            .putExtra("paying_country", argHawala)
            .putExtra("id", getRemittanceTypeID()));
    }

    @Override public void startSelectPayingCountries(ArrayList remLabelsList) {

        // Set before launching so the result callback takes the 345 branch when the country picker
        // returns.
        pendingRequestCode = 345;
        activityResultLauncher.launch(new Intent(
            getApplicationContext(),
            SelectCountryOrStateActivity.class)
            .putExtra("title", getString(R.string.sending_to))
            .putParcelableArrayListExtra("data", remLabelsList));
    }

    @Override public void showError(String error) {showErrorMessage(error);}

    /**
     * Goes through the dispatcher so any registered back callbacks run, as with the system Back
     * key.
     */
    private void onBackClick(View view) {getOnBackPressedDispatcher().onBackPressed();}

    private void clearSearchText(View view) {
        // Clearing the text triggers the watcher with an empty string. That hides the clear
        // button, resets both filters and clears the presenter's selection.
        Objects.requireNonNull(binding.editSearch.getText()).clear();
    }

    private void onContinueClick(View view) {presenter.onClickContinue();}

    private void onOptionSelected2(Option option) {presenter.onOptionSelected(option);}

    private void onRemittanceSubTypeSelected2(
        RemittanceSubType remittanceSubType) {
        presenter.onRemittanceSubTypeSelected(remittanceSubType);
    }

    private void onAdditionalSubTypeSelected(
        AdditionalRemitSubTypeLabels additionalRemitSubTypeLabelsObj) {
        presenter.onAdditionalRemittanceSubTypeSelected(additionalRemitSubTypeLabelsObj);
    }

}
