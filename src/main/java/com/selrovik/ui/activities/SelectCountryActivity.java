/*
 * Country picker. onCreate reads the extras, creates the presenter and starts the fetch that
 * matches the list type. The presenter's onCountryFetched fills the originator and receiver lists
 * and then builds the adapter over the countries, while search input filters that adapter. A tap
 * on a row calls onCountryPicked, which builds the result intent from the entries at that position
 * in the lists. The lists, the adapter and selectedPosition are shared between these callbacks,
 * and the adapter stays null until the first fetch succeeds.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selrovik.adapters.CountryListAdapter;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.Nationality;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.State;
import com.selrovik.mvp.contracts.SelectCountryOrStateContract;
import com.selrovik.mvp.presenters.SelectCountryOrStatePresenter;
import com.selrovik.remit.R;

import app.common.listeners.CountryPickListener;
import app.core.util.RemittanceLookups;
import preferences.AccessPreferences;

import java.util.ArrayList;

/**
 * Lists countries and returns the chosen one to the caller as an activity result. The
 * "country_list_type" extra decides which list is loaded. Other extras can set the titles and the
 * search hint. The sending countries are the originators, and the paying countries of an
 * originator's corridors its receivers.
 */
public class SelectCountryActivity extends CenterTitleActionBarActivity implements SelectCountryOrStateContract.View, CountryPickListener {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.edit_country_search)
    EditText countrySearch;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.frame_selected_country)
    FrameLayout selectedCountryLayout;

    @BindView(R.id.edit_selected_country)
    EditText selectedCountry;

    @BindView(R.id.image_flag)
    ImageView selectedFlag;

    @BindView(R.id.text_title)
    TextView titleTextView;

    /**
     * These three lists are read at the same position in onCountryPicked, so each entry must line
     * up with the country at that index.
     */
    ArrayList<Country> countries = new ArrayList<>();
    ArrayList<Originator> originators = new ArrayList<>();
    ArrayList<Receiver> receivers = new ArrayList<>();
    SelectCountryOrStatePresenter presenter;
    CountryListAdapter adapter;
    /**
     * -1 means no row is selected; onClearBtnClick resets it to this value.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        ButterKnife.bind(this);

        // Without an "activity_title" extra the bar shows the default title; the inner title and
        // the search hint keep their layout values when their extras are absent.
        if (getIntent().getStringExtra("activity_title") != null)
            titleView.setText(getIntent().getStringExtra("activity_title"));
        else
            titleView.setText(getString(R.string.default_title));
        if (getIntent().getStringExtra("title") != null)
            titleTextView.setText(getIntent().getStringExtra("title"));
        if (getIntent().getStringExtra("search_hint") != null)
            countrySearch.setHint(getIntent().getStringExtra("search_hint"));

        presenter = new SelectCountryOrStatePresenter(this, new AccessPreferences(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Enum valueOf throws if the "country_list_type" extra is missing (null) or does not
        // exactly match a constant name, so every caller must pass one of All, Originator or
        // Receiver.
        switch (CountryListType.valueOf(getIntent().getStringExtra("country_list_type"))) {

            case All:
                presenter.fetchAllCountries();
                break;
            case Originator:
                presenter.fetchCountries();
                break;
            case Receiver:
                // The paying countries of the "originator_id" extra's sending country.
                presenter.prepareSendingCountryConfigPayload();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching tells the presenter that this view is gone before any late fetch result
        // arrives.
        presenter.onViewDetached();
    }

    @OnClick(R.id.image_clear_btn)
    void onClearBtnClick() {

        // Clearing hides the selected-country frame, restores an empty search box and drops both
        // this screen's selection and the adapter's.
        selectedCountryLayout.setVisibility(View.GONE);
        countrySearch.setVisibility(View.VISIBLE);
        countrySearch.getText().clear();
        selectedPosition = -1;
        adapter.clearSelection();
    }

    /**
     * Each fetch replaces the list and builds a fresh adapter, so any earlier filter or selection
     * is gone.
     */
    public void showCountries(ArrayList<Country> countries) {

        this.countries = countries;

        adapter = new CountryListAdapter(countries, this, this, false);
        recyclerView.setAdapter(adapter);
    }

    public void setOriginators(ArrayList<Originator> originators) {

        this.originators = originators;
    }

    public void setReceivers(ArrayList<Receiver> receivers) {

        this.receivers = receivers;
    }

    public void showMessage(int stringID) {

        message.setText(stringID);
        message.setVisibility(View.VISIBLE);
    }

    public void showMessageText(String messageText) {

        message.setText(messageText);
        message.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {

        progressBar.setVisibility(View.GONE);
    }

    public void showProgress() {

        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountryPicked(int position) {

        // A position of -1 falls through to the info message instead of returning a result.
        this.selectedPosition = position;

        if (this.selectedPosition != -1) {

            Intent intent = new Intent();
            // The list type is parsed again from the intent rather than stored, so it follows the
            // same valueOf rules as in onCreate.
            CountryListType countryListType = CountryListType.valueOf(getIntent().getStringExtra("country_list_type"));

            // An All list adds no id; Originator and Receiver lists add the id from their lists at
            // the same index.
            switch (countryListType) {

                case Originator:

                    intent.putExtra("originator_id",
                            originators.get(selectedPosition).getOriginatorId());
                    break;
                case Receiver:

                    intent.putExtra("receiver_id",
                            receivers.get(selectedPosition).getReceiverId());
                    break;
            }
            // For example, picking position 2 in an Originator list returns originators.get(2)'s
            // id together with the id, name, flag, calling code, phone length limits and
            // requirement flags of countries.get(2).
            intent.putExtra("country_id", countries.get(selectedPosition).getCountryId());
            intent.putExtra("country_name", countries.get(selectedPosition).getCountryName());
            intent.putExtra("country_flag", countries.get(selectedPosition).getFlagUrl());
            intent.putExtra("country_code", countries.get(selectedPosition).getPayingCountryCallingCode());
            intent.putExtra("min_phone_length", countries.get(selectedPosition).getMobileMinLength());
            intent.putExtra("max_phone_length", countries.get(selectedPosition).getMobileMaxLength());
            intent.putExtra("require_state", countries.get(selectedPosition).isRequireState());
            intent.putExtra("require_personal_id", countries.get(selectedPosition).isRequirePersonalId());

            // The caller reads these extras in its onActivityResult when the result is RESULT_OK.
            setResult(RESULT_OK, intent);
            finish();

        } else
            showInfoRes(R.string.select_country_error);
    }

    @Override
    public ArrayList<Country> getCountries() {
        return null;
    }

    @Override
    public ArrayList<State> getStates() {
        return null;
    }

    @Override
    public ArrayList<Nationality> getNationalities() {
        return null;
    }

    /**
     * The originator whose paying countries a Receiver list shows.
     */
    @Override
    public Country getSendingCountry() {
        // Only the id is set, holding the "originator_id" extra (or -1 when it is absent) in the
        // country-id slot.
        Country country = new Country();
        country.setCountryId(getIntent().getIntExtra("originator_id", -1));
        return country;
    }

    /**
     * The originators and receivers stand parallel to the countries, as onCountryPicked reads them.
     */
    @Override
    public void onCountryFetched(ArrayList<Country> countries) {
        // Both lists are filled before showCountries builds the adapter, so they are ready by the
        // time a row can be tapped.
        setOriginators(RemittanceLookups.originators(countries));
        setReceivers(RemittanceLookups.receivers(getIntent().getIntExtra("originator_id", -1), countries));
        showCountries(countries);
    }

    @Override
    public void onCountryFetchFailed(String errorMessage) {
        // Fetch errors appear in the message view; the list and the progress bar are left as they
        // are.
        showMessageText(errorMessage);
    }

    @Override
    public void onCountryFetchFailed(int errorCode) {
        showMessage(errorCode);
    }

    @Override
    public void showError(String error) {
        showMessageText(error);
    }

    @Override
    public void showProgressBar() {
        showProgress();
    }

    @Override
    public void hideProgressBar() {
        hideProgress();
    }

    // This picker shows one list: the instant-pay subset, states and nationalities have no place
    // in it, and the chosen country goes back to the caller rather than on to a next screen.
    @Override
    public void showInstantPayingCountries(ArrayList<Country> instantPayingCountries) {
    }

    @Override
    public void showStates(ArrayList<State> states) {
    }

    @Override
    public void showNationalities(ArrayList<Nationality> nationalities) {
    }

    @Override
    public void startRemittanceActivity(SendingCountryConfig sendingCountryConfig) {
    }

    /**
     * The constant names are the exact strings that callers must put in the "country_list_type"
     * extra, with matching case.
     */
    public enum CountryListType {

        All,
        Originator,
        Receiver
    }

    @OnTextChanged(R.id.edit_country_search)
    void onCountrySearchTextChanged(CharSequence input) {

        // The adapter stays null until the first list arrives, so typing before then does nothing;
        // after that each edit runs the adapter's filter on the full search text.
        if (adapter != null)
            adapter.getFilter().filter(input);
    }
}
