/*
 * Shows a searchable list of states handed in by the caller and returns the one the user taps.
 * onCreate inflates the layout and calls init, which binds the views, sets a vertical list and
 * builds the adapter from the "states" extra. Typing in the search box toggles the clear button
 * and passes the text to the adapter's filter. A tap reaches onStateSelected, which puts the state
 * in the result Intent and finishes.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selrovik.adapters.selrovik_adapters.CountryStateListAdapter;
import com.selrovik.api.models.State;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;

import java.util.ArrayList;

public class SelectCountryStateActivity extends BaseActivity implements CountryStateListAdapter.StateSelectionListener {

    @BindView(R.id.btn_clear_search)
    ImageButton clearSearchButton;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.edit_state_search)
    EditText stateSearchEditText;

    /**
     * Stays null when the caller sent no "states" extra, and the search handler checks for that
     * before filtering.
     */
    private CountryStateListAdapter allStates;

    private void init() {

        // Must run after setContentView in onCreate, because binding looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        //set recycler view type
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        loadStates();

    }

    /**
     * Hands the state back to the caller under the "selected_state" key with RESULT_OK, then
     * closes the screen so that the result is delivered.
     */
    private void returnSelectedState(State selectedState) {
        Intent intent = new Intent();
        intent.putExtra("selected_state", selectedState);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadStates() {

        ArrayList<State> cards = getIntent().getParcelableArrayListExtra("states");
        if (cards != null) {
            allStates = new CountryStateListAdapter(this, getIntent().getParcelableArrayListExtra("states"), this);
            recyclerView.setAdapter(allStates);
        }

    }

    @Override
    public void onStateSelected(State state) {
        returnSelectedState(state);
    }

    @OnClick(R.id.image_back_icon)
    void onBackImageClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_clear_search)
    void onClearSearchButtonClick() {
        this.stateSearchEditText.getText().clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country_state);
        init();
    }

    @OnTextChanged(R.id.edit_state_search)
    void onStateSearchTextChanged(CharSequence s) {
        // An empty query hides the clear button. For example, after onClearSearchButtonClick
        // empties the box, this handler runs again with length 0.
        if (s.length() > 0) {
            this.clearSearchButton.setVisibility(View.VISIBLE);
        } else {
            this.clearSearchButton.setVisibility(View.GONE);
        }
        if (allStates != null) {
            allStates.getFilter().filter(s);
        }
    }

}
