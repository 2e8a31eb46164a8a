/*
 * Shows a searchable list for picking a country or a nationality, then either returns the pick to
 * the caller or opens the next screen. A presenter built in init supplies the data through the
 * view callbacks. onCountryFetched installs a country adapter, and showNationalities installs a
 * nationality adapter; getNationalities exposes the "nationalities" extra. Typing in the search
 * box filters whichever adapters are installed. Picks arrive through two onCountrySelected
 * overloads, one per adapter listener. The presenter is attached in init and detached in
 * onDestroy.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selrovik.adapters.selrovik_adapters.CountryListAdapter;
import com.selrovik.adapters.selrovik_adapters.NationalityListAdapter;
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

public class NewSelectCountryActivity extends BaseActivity implements SelectCountryOrStateContract.View,CountryListAdapter.CountrySelectionListener,NationalityListAdapter.CountrySelectionListener {

    /**
     * Value carried by the "next_activity_to_start" extra; when present, a country pick opens
     * another screen instead of returning a result.
     */
    public enum NextActivityType {
        SELECT_SENDING_COUNTRY_CONFIG_ACTIVITY
    }

    @BindView(R.id.edit_country_search)
    EditText countrySearchEditText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_clear_search)
    ImageButton clearSearchButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.text_title)
    TextView titleTextView;
    private ArrayList<Country> countries=new ArrayList<>();
    private ArrayList<Nationality> nationalities=new ArrayList<>();
    /**
     * Each adapter is null until its list arrives, which is why the search handler checks both
     * before filtering.
     */
    private CountryListAdapter countryAdapter;
    private NationalityListAdapter nationalityAdapter;
    private SelectCountryOrStateContract.Presenter presenter;


    /**
     * Called from onCreate after setContentView, so the layout exists when ButterKnife binds it.
     * Binding comes first because every later step here uses a bound view.
     */
    private void init() {
        ButterKnife.bind(this);
        // FLAG_LAYOUT_NO_LIMITS lets the window's content extend beyond the screen's decor areas.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        presenter = new SelectCountryOrStatePresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();
        // The "title" and "search_hint" extras are optional; without them the texts set in the
        // layout stay.
        if (getIntent().getStringExtra("title") != null) {
            titleTextView.setText(getIntent().getStringExtra("title"));
        }
        if (getIntent().getStringExtra("search_hint") != null) {
            countrySearchEditText.setHint(getIntent().getStringExtra("search_hint"));
        }
        // A RecyclerView shows nothing without a layout manager; this one lays items out in a
        // single top-to-bottom column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    public void onCountrySelected(Country selectedCountry) {
        // An absent extra reads as null and takes the else branch, which returns the pick with
        // RESULT_OK.
        NextActivityType nextActivityType = (NextActivityType) (getIntent().getSerializableExtra("next_activity_to_start"));
        if (nextActivityType != null) {
            switch (nextActivityType) {
                case SELECT_SENDING_COUNTRY_CONFIG_ACTIVITY:
                    // This activity is not finished here, so Back from the next screen returns to
                    // this list.
                    Intent intent1 = new Intent(this, SelectSendingCountryConfigActivity.class);
                    intent1.putExtra("title", getString(R.string.sending_to));
                    intent1.putExtra("sending_country", selectedCountry);
                    intent1.putExtra("next_activity_to_start", SelectSendingCountryConfigActivity.NextActivityTarget.SELECT_SENDING_AND_RECEIVING_COUNTRY_ACTIVITY);
                    startActivity(intent1);
                    break;
            }
        } else {
            // The intent only carries the result; the screen that started this one for a result
            // receives "selected_country".
            Intent intent = new Intent();
            intent.putExtra("selected_country", selectedCountry);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * A new adapter replaces any earlier one on each call. Text already in the search box is not
     * reapplied to it until the text changes again.
     */
    @Override
    public void onCountryFetched(ArrayList<Country> countries){
        countryAdapter =new CountryListAdapter(countries,this,this);
        recyclerView.setAdapter(countryAdapter);
    }

    /**
     * Nationality picks always return a result and finish, whatever the "next_activity_to_start"
     * extra holds.
     */
    @Override
    public void onCountrySelected(Nationality selectedCountry) {
        Intent intent = new Intent();
        intent.putExtra("selected_nationality", selectedCountry);
        setResult(RESULT_OK, intent);
        finish();
    }
    /**
     * Returns null when the extra is absent.
     */
    @Override
    public ArrayList<Nationality> getNationalities(){
        return getIntent().getParcelableArrayListExtra("nationalities");
    }

    @Override
    public void showNationalities(ArrayList<Nationality> nationalities){
        nationalityAdapter =new NationalityListAdapter(nationalities,this,this);
        recyclerView.setAdapter(nationalityAdapter);
    }

    @OnClick(R.id.image_back_icon)
    void onBackImageClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_clear_search)
    void onClearSearchButtonClick() {
        // Clearing fires the text watcher with an empty sequence, which hides this button and
        // resets both filters through onCountrySearchTextChanged.
        countrySearchEditText.getText().clear();
    }

    @OnTextChanged(R.id.edit_country_search)
    void onCountrySearchTextChanged(CharSequence seq) {
        // Example: typing "In" shows the clear button and filters each installed adapter with
        // "In". Deleting back to "" hides the button and filters with the empty sequence.
        if (seq.length() > 0) {
            clearSearchButton.setVisibility(View.VISIBLE);
        } else {
            clearSearchButton.setVisibility(View.GONE);
        }
        if (countryAdapter != null) {
            countryAdapter.getFilter().filter(seq);
        }
        if (nationalityAdapter != null) {
            nationalityAdapter.getFilter().filter(seq);
        }
    }

    @Override
    public void showError(String error) {
        showErrorMessage(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_select_country);
        init();
    }

    /**
     * This overrides Activity.onDestroy; detaching stops the presenter from reaching this view
     * once it is gone.
     */
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    /**
     * Loading uses the LoadingUtils overlay rather than the bound progressBar.
     */
    @Override
    public void hideProgressBar() {
        LoadingUtils.hideLoading();
    }

    @Override
    public void showProgressBar() {
        LoadingUtils.showLoading(this);
    }

    /**
     * Here the int is a string resource id, shown inline in the message view. The String overload
     * on 180 goes through showError to the base class instead.
     */
    @Override
    public void onCountryFetchFailed(int messageId) {
        message.setText(messageId);
        message.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountryFetchFailed(String errorMessage) {
        showError(errorMessage);
    }

    /** The list comes from the server or from the "nationalities" extra; this screen is handed no countries or states. */
    @Override
    public ArrayList<Country> getCountries() {
        return null;
    }

    @Override
    public ArrayList<State> getStates() {
        return null;
    }

    @Override
    public Country getSendingCountry() {
        return null;
    }

    @Override
    public void showStates(ArrayList<State> states) {
    }

    @Override
    public void showInstantPayingCountries(ArrayList<Country> instantPayingCountries) {
    }

    @Override
    public void startRemittanceActivity(SendingCountryConfig sendingCountryConfig) {
    }
}
