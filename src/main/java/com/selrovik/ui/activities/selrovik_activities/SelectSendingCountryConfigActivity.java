/*
 * Shows a searchable list of countries and, once one is picked, sends it on to the next screen
 * chosen by the caller. The launching intent supplies the title, the search hint, the sending
 * country and a NextActivityTarget. init binds the views, creates the presenter and attaches it,
 * and the presenter reports back through onCountryFetched or onCountryFetchFailed. Typing in the
 * search box filters the adapter in place, and tapping a row goes to the presenter through
 * onCountrySelected. The presenter answers with startRemittanceActivity, which builds the outgoing
 * intent in navigateToNext, and the presenter is detached again in onDestroy.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selrovik.adapters.selrovik_adapters.CountryListAdapter;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.Nationality;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.State;
import com.selrovik.mvp.contracts.SelectCountryOrStateContract;
import com.selrovik.mvp.presenters.SelectCountryOrStatePresenter;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;

import app.core.util.LoadingUtils;
import preferences.AccessPreferences;

import java.util.ArrayList;

/**
 * Serves as both the presenter's view and the adapter's selection listener, so the same instance
 * is handed to both.
 */
public class SelectSendingCountryConfigActivity extends BaseActivity implements SelectCountryOrStateContract.View, CountryListAdapter.CountrySelectionListener {

    @BindView(R.id.text_title)
    TextView titleTextView;
    @BindView(R.id.edit_country_search)
    EditText countrySearchEditText;
    @BindView(R.id.btn_clear_search)
    ImageButton clearSearchButton;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.message)
    TextView message;

    private SelectCountryOrStateContract.Presenter presenter;
    private CountryListAdapter adapter;
    private ArrayList<Country> countries = new ArrayList<>();

    /**
     * The caller puts one of these values in the "next_activity_to_start" extra, and
     * navigateToNext reads it back with getSerializableExtra, which works because enum constants
     * are serializable.
     */
    public enum NextActivityTarget {
        SELECT_SENDING_AND_RECEIVING_COUNTRY_ACTIVITY,
        SELECT_SENDING_AND_RECEIVING_COUNTRY_SEND_MONEY_ACTIVITY
    }

    /**
     * Must run after setContentView, because binding looks up views in the inflated layout. The
     * layout manager is set here so the list can draw as soon as an adapter arrives.
     */
    private void init() {
        ButterKnife.bind(this);
        presenter = new SelectCountryOrStatePresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();
        // The title and hint extras are optional; when one is absent, the layout's own text stays.
        if(getIntent().getStringExtra("title") != null) {
            titleTextView.setText(getIntent().getStringExtra("title"));
        }
        if(getIntent().getStringExtra("search_hint") != null) {
            countrySearchEditText.setHint(getIntent().getStringExtra("search_hint"));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void onCountryFetched(ArrayList<Country> countries) {
        // Each fetch builds a new adapter that replaces any earlier one, so text already in the
        // search box is not applied to the new list until it changes again.
        adapter = new CountryListAdapter(countries, this, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCountryFetchFailed(int messageResId) {
        message.setText(messageResId);
        message.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountrySelected(Country country) {
        presenter.onPayingCountrySelected(country);
    }

    @Override
    public Country getSendingCountry() {
        return getIntent().getParcelableExtra("sending_country");
    }

    @Override
    public void hideProgressBar() {
        LoadingUtils.hideLoading();
    }

    @Override
    public void showProgressBar() {
        LoadingUtils.showLoading(this);
    }

    @OnClick(R.id.image_back_icon)
    void onBackImageClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_clear_search)
    void onClearSearchButtonClick() {
        countrySearchEditText.getText().clear();
    }

    @OnTextChanged(R.id.edit_country_search)
    void onCountrySearchTextChanged(CharSequence sequence) {
        // The clear button is visible only while there is text, so clearing the field also hides
        // it again.
        if(sequence.length() > 0) {
            clearSearchButton.setVisibility(View.VISIBLE);
        } else {
            clearSearchButton.setVisibility(View.GONE);
        }
        // Until the first fetch returns there is no adapter, so keystrokes before then only toggle
        // the clear button.
        if(adapter != null) {
            adapter.getFilter().filter(sequence);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sending_country_config);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here pairs with the onViewAttached call made in init.
        presenter.onViewDetached();
    }

    @Override
    public void showError(String messageResId) {
        showErrorMessage(messageResId);
    }

    /**
     * Picks the destination from the "next_activity_to_start" extra; with no such extra nothing is
     * started and this screen stays open. The two targets receive the chosen config under
     * different keys, "sending_country_config" or "sending_to_country", so each destination must
     * read its own key.
     */
    public void navigateToNext(Country sendingCountry, SendingCountryConfig country) {
        NextActivityTarget target = (NextActivityTarget) getIntent().getSerializableExtra("next_activity_to_start");
        if (target != null) {
            switch (target) {
                case SELECT_SENDING_AND_RECEIVING_COUNTRY_ACTIVITY: {
                    Intent intent = new Intent(SelectSendingCountryConfigActivity.this, SelectSendingAndReceivingCountryActivity.class);
                    intent.putExtra("sending_from_country", sendingCountry);
                    intent.putExtra("sending_country_config", country);
                    startActivity(intent);
                    break;
                }
                case SELECT_SENDING_AND_RECEIVING_COUNTRY_SEND_MONEY_ACTIVITY: {
                    Intent intent = new Intent(SelectSendingCountryConfigActivity.this, SelectSendingAndReceivingCountrySendMoneyActivity.class);
                    intent.putExtra("sending_from_country", sendingCountry);
                    intent.putExtra("sending_to_country", country);
                    startActivity(intent);
                    break;
                }
            }
        }
    }

    @Override
    public void startRemittanceActivity(SendingCountryConfig sendingCountryConfig) {
        // The sending country passed on is the one the caller supplied, not the row just tapped;
        // the picked config comes from the presenter.
        navigateToNext(getSendingCountry(), sendingCountryConfig);
    }

    @Override
    public void onCountryFetchFailed(String errorMessage) {
        // This string overload shows the text through the base error display, while the
        // resource-id overload writes into the inline message view instead.
        showError(errorMessage);
    }

    /** The paying countries come from the sending country's config; nothing else is listed here. */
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

    @Override
    public void showStates(ArrayList<State> states) {
    }

    @Override
    public void showNationalities(ArrayList<Nationality> nationalities) {
    }

    /** One list holds every paying country, the instant ones among them. */
    @Override
    public void showInstantPayingCountries(ArrayList<Country> instantPayingCountries) {
    }
}
