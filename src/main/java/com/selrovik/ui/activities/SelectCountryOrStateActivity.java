/*
 * Shows one searchable list of countries, nationalities or states, and turns a tap into either a
 * result for the caller or the next step of choosing sending and receiving countries. initViews
 * sets up the recycler view, search box and tabs and attaches the presenter. The intent-backed
 * getters expose the inputs. The show and onCountryFetched callbacks each install a matching
 * adapter on the single recycler view. Search text goes to the filter of every adapter created so
 * far. Selections finish with RESULT_OK and an extra, except country picks driven by
 * next_activity_to_start, which open another screen or go to the presenter.
 */
package com.selrovik.ui.activities;

import app.binding.SelectCountryOrStateBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.Nationality;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.State;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SelectCountryOrStateContract;
import com.selrovik.mvp.presenters.SelectCountryOrStatePresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;
import com.selrovik.utils.WrapLinearLayoutManager;

import preferences.AccessPreferences;

import java.util.ArrayList;
import java.util.Objects;

import ui.adapters.CountryAdapter;
import ui.adapters.StateAdapter;
import ui.adapters.NationalityAdapter;

public class SelectCountryOrStateActivity extends TransparentTitleBarActivity
        implements SelectCountryOrStateContract.View,
        CountryAdapter.CountryListener,
        NationalityAdapter.NationalitySelectionListener,
        StateAdapter.StateListener {

    private SelectCountryOrStateBinding binding;
    private CountryAdapter countryAdapter;
    /**
     * Full country list, kept only when onCountryFetched receives a non-empty list; every tab
     * after the first shows it.
     */
    private ArrayList countries;
    /**
     * Countries shown on the first tab; stored even when empty or null, in which case choosing
     * that tab changes nothing.
     */
    private ArrayList instantPayingCountries;
    private NationalityAdapter nationalityAdapter;
    private SelectCountryOrStateContract.Presenter presenter;
    private StateAdapter stateAdapter;

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onClearClicked(View view) {
        // Clearing fires the search watcher with empty text, which hides this button and resets
        // every adapter's filter; requireNonNull throws if the field has no Editable.
        Objects.requireNonNull(binding.searchEdit.getText()).clear();
    }

    /**
     * Null or empty lists are ignored, leaving the current adapter in place. Each call builds a
     * new CountryAdapter, and this method does not reapply the current search text to it.
     */
    private void showCountries(ArrayList countries) {
        if (Tools.emptyList(countries))
            return;

        // Drops view holders cached from the previous adapter before a different adapter is set.
        binding.recyclerView.getRecycledViewPool().clear();
        countryAdapter = new CountryAdapter(countries, getApplicationContext(), this);
        binding.recyclerView.setAdapter(countryAdapter);
    }

    private void initViews() {
        Tools.adjustScrollViewForKeyboard(binding.getRoot(), binding.scrollView);

        String title = getIntent().getStringExtra("title");

        // Without a non-empty title extra, the title bar keeps the text from its layout.
        if (!Tools.empty(title))
            binding.titleBar.textTitle.setText(getIntent().getStringExtra("title"));

        binding.recyclerView.setLayoutManager(new WrapLinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        presenter = new SelectCountryOrStatePresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.titleBar.imageBackIcon.setOnClickListener(this::onBackClicked);
        binding.clearSearchButton.setOnClickListener(this::onClearClicked);

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "a" shows the clear button, and deleting back to "" hides it.
                if (s.length() > 0)
                    binding.clearSearchButton.setVisibility(View.VISIBLE);
                else
                    binding.clearSearchButton.setVisibility(View.GONE);

                // Each non-null adapter is filtered, including ones no longer attached to the
                // recycler view.
                if (countryAdapter != null)
                    countryAdapter.getFilter().filter(s);

                if (nationalityAdapter != null)
                    nationalityAdapter.getFilter().filter(s);

                if (stateAdapter != null)
                    stateAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows instant-paying countries and any later tab shows the full list;
                // selecting tab 1 before onCountryFetched has stored a list passes null, which
                // showCountries ignores.
                ArrayList countries = tab.getPosition() > 0
                        ? SelectCountryOrStateActivity.this.countries
                        : SelectCountryOrStateActivity.this.instantPayingCountries;

                showCountries(countries);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public ArrayList getCountries() {
        // These getters read the starting intent, and each returns null when its extra is absent.
        return getIntent().getParcelableArrayListExtra("data");
    }

    @Override
    public ArrayList getNationalities() {
        return getIntent().getParcelableArrayListExtra("nationalities");
    }

    @Override
    public Country getSendingCountry() {
        return getIntent().getParcelableExtra("sending_country");
    }

    @Override
    public ArrayList getStates() {
        return getIntent().getParcelableArrayListExtra("states");
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void onCountryFetchFailed(int message) {
        // The resource-id overload and the String overload below both show the message in the same
        // text view.
        binding.message.setText(message);
        binding.message.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountryFetchFailed(String message) {
        binding.message.setText(message);
        binding.message.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountryFetched(ArrayList countries) {
        if (Tools.emptyList(countries))
            return;

        this.countries = countries;
        showCountries(countries);
    }

    @Override
    public void onCountrySelected(Country country) {
        // When Tools.empty reports no next_activity_to_start, the chosen country goes back to the
        // caller; otherwise the marker picks the next step, and this screen stays open.
        Constant.NextActivityToStart nextActivity = (Constant.NextActivityToStart) getIntent().getSerializableExtra("next_activity_to_start");

        if (Tools.empty(nextActivity)) {
            setResult(RESULT_OK, new Intent().putExtra("selected_country", country));
            finish();
        } else if (nextActivity == Constant.NextActivityToStart.SELECT_SENDING_FROM) {
            // New-flow countries go straight to NewSelectRemittanceTypeActivity. Other countries
            // reopen this activity, titled for the receiving side and marked SELECT_SENDING_TO, so
            // the next pick there reaches the presenter.
            if (country.isNewSendMoneyFlow()) {
                startActivity(new Intent(getApplicationContext(), NewSelectRemittanceTypeActivity.class)
                        .putExtra("sending_country", country));
            } else {
                startActivity(new Intent(getApplicationContext(), SelectCountryOrStateActivity.class)
                        .putExtra("title", getString(R.string.sending_to))
                        .putExtra("sending_country", country)
                        .putExtra("next_activity_to_start", Constant.NextActivityToStart.SELECT_SENDING_TO));
            }
        } else if (nextActivity == Constant.NextActivityToStart.SELECT_SENDING_TO) {
            // In the receiving step, the chosen country goes to the presenter instead of finishing
            // this screen.
            presenter.onPayingCountrySelected(country);
        }
    }

    @Override
    public void onCountryStateSelected(State state) {
        setResult(RESULT_OK, new Intent().putExtra("selected_state", state));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectCountryOrStateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @Override
    public void onNationalitySelected(Nationality nationality) {
        setResult(RESULT_OK, new Intent().putExtra("selected_nationality", nationality));
        finish();
    }

    @Override
    public void showError(String msg) {
        showErrorMessage(msg);
    }

    @Override
    public void showInstantPayingCountries(ArrayList countries) {
        // Stored before the emptiness check so the first tab reflects this latest call; the
        // section becomes visible only for a non-empty list.
        instantPayingCountries = countries;

        if (Tools.emptyList(countries))
            return;

        showCountries(countries);
        binding.instantCountriesSection.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNationalities(ArrayList nationalities) {
        if (Tools.emptyList(nationalities))
            return;

        // Takes over the shared recycler view; the search watcher filters this adapter from now on
        // because it is no longer null.
        nationalityAdapter = new NationalityAdapter(nationalities, getApplicationContext(), this);
        binding.recyclerView.setAdapter(nationalityAdapter);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showStates(ArrayList states) {
        if (Tools.emptyList(states))
            return;

        stateAdapter = new StateAdapter(getApplicationContext(), states, this);
        binding.recyclerView.setAdapter(stateAdapter);
    }

    @Override
    public void startRemittanceActivity(SendingCountryConfig countryConfigs) {
        // The sending country comes from the sending_country extra, which the SELECT_SENDING_FROM
        // branch sets when it reopens this activity.
        startActivity(new Intent(getApplicationContext(), SelectRemittanceTypeActivity.class)
                .putExtra("sending_from_country", getSendingCountry())
                .putExtra("sending_country_config", countryConfigs));
    }
}
