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
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.remit.R;

import app.common.listeners.CountryPickListener;
import app.common.mvp.contracts.SelectCountryPresenter;
import app.common.mvp.contracts.SelectCountryView;
import app.common.mvp.presenters.SelectCountryPresenterImpl;

import java.util.ArrayList;

/**
 * Lists countries and returns the chosen one to the caller as an activity result. The
 * "country_list_type" extra decides which list is loaded. Other extras can set the titles and the
 * search hint.
 */
public class SelectCountryActivity extends CenterTitleActionBarActivity implements SelectCountryView, CountryPickListener {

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

    ArrayList<Country> countries = new ArrayList<>();
    ArrayList<Originator> originators = new ArrayList<>();
    ArrayList<Receiver> receivers = new ArrayList<>();
    SelectCountryPresenter presenter;
    CountryListAdapter adapter;
    /**
     * -1 means no country is selected.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        ButterKnife.bind(this);

        // The action bar title falls back to a default. The heading and search hint keep the
        // layout's text when their extras are absent.
        if (getIntent().getStringExtra("activity_title") != null)
            titleView.setText(getIntent().getStringExtra("activity_title"));
        else
            titleView.setText(getString(R.string.default_title));
        if (getIntent().getStringExtra("title") != null)
            titleTextView.setText(getIntent().getStringExtra("title"));
        if (getIntent().getStringExtra("search_hint") != null)
            countrySearch.setHint(getIntent().getStringExtra("search_hint"));

        presenter = new SelectCountryPresenterImpl(this);
        presenter.onViewCreated();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The caller must pass "country_list_type" as the exact name of a CountryListType
        // constant, such as "Receiver". A missing extra throws NullPointerException, and any other
        // string throws IllegalArgumentException.
        switch (CountryListType.valueOf(getIntent().getStringExtra("country_list_type"))) {

            case All:
                presenter.loadAllCountries();
                break;
            case Originator:
                presenter.loadOriginatorCountries();
                break;
            case Receiver:
                // Without an "originator_id" extra, -1 is passed to the presenter.
                presenter.loadReceiverCountries(getIntent().getIntExtra("originator_id", -1));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDestroyed();
    }

    /**
     * Returns to search mode: the search box is shown empty and the selection is forgotten.
     */
    @OnClick(R.id.image_clear_btn)
    void onClearBtnClick() {

        selectedCountryLayout.setVisibility(View.GONE);
        countrySearch.setVisibility(View.VISIBLE);
        countrySearch.getText().clear();
        selectedPosition = -1;
        adapter.clearSelection();
    }

    @Override
    public void showCountries(ArrayList<Country> countries) {

        // Replaces the list that onCountrySelected indexes into and builds a new adapter for it,
        // so positions always refer to the latest list.
        this.countries = countries;

        adapter = new CountryListAdapter(countries, this, this, false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setOriginators(ArrayList<Originator> originators) {

        this.originators = originators;
    }

    @Override
    public void setReceivers(ArrayList<Receiver> receivers) {

        this.receivers = receivers;
    }

    @Override
    public void showMessage(int stringID) {

        message.setText(stringID);
        message.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessageText(String messageText) {

        message.setText(messageText);
        message.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {

        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * position indexes countries. For Originator or Receiver lists it also indexes originators or
     * receivers, so those lists must stay parallel to countries. An All list returns no originator
     * or receiver id.
     */
    @Override
    public void onCountrySelected(int position) {

        this.selectedPosition = position;

        if (this.selectedPosition != -1) {

            Intent intent = new Intent();
            CountryListType countryListType = CountryListType.valueOf(getIntent().getStringExtra("country_list_type"));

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
            // Every result carries these country details, whatever the list type.
            intent.putExtra("country_id", countries.get(selectedPosition).getId());
            intent.putExtra("country_name", countries.get(selectedPosition).getName());
            intent.putExtra("country_flag", countries.get(selectedPosition).getFlag_image());
            intent.putExtra("country_code", countries.get(selectedPosition).getPhone_code());
            intent.putExtra("min_phone_length", countries.get(selectedPosition).getMinPhoneLength());
            intent.putExtra("max_phone_length", countries.get(selectedPosition).getMaxPhoneLength());
            intent.putExtra("require_state", countries.get(selectedPosition).isRequireState());
            intent.putExtra("require_personal_id", countries.get(selectedPosition).isRequirePersonalId());

            // RESULT_OK is returned only when a real position was picked. A position of -1 shows
            // an error and keeps the screen open.
            setResult(RESULT_OK, intent);
            finish();

        } else
            displayMessage(R.string.select_country_error);
    }

    public enum CountryListType {

        All,
        Originator,
        Receiver
    }

    /**
     * Text edits can arrive before showCountries creates the adapter; those edits are ignored.
     */
    @OnTextChanged(R.id.edit_country_search)
    void onCountrySearchTextChanged(CharSequence input) {

        if (adapter != null)
            adapter.getFilter().filter(input);
    }
}
