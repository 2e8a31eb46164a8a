/*
 * Lets the user pick the destination country. A presenter supplies two country lists: a two-column
 * grid of the most popular countries and a one-column list of all countries. Typing in the search
 * box filters the full list and hides the popular section. A pick from either list goes to the
 * presenter, which calls navigateToReceivingMethod to open SelectReceivingMethodActivity. When the
 * full list arrives and the session holds a saved originator with the presenter's originator id, a
 * dialog offers to resume that saved transfer, and the session is cleared whichever button is
 * pressed.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selrovik.adapters.CountryListAdapter;
import com.selrovik.api.models.Country;
import com.selrovik.remit.R;

import app.core.mvp.contract.SelectReceiverCountryPresenter;
import app.core.mvp.contract.SelectReceiverCountryView;
import app.core.mvp.presenter.SelectReceiverCountryPresenterImpl;
import app.core.session.UserSession;
import dialogs.MessageDialog;

import java.util.ArrayList;

public class SelectReceiverCountryActivity extends CenterTitleActionBarActivity implements SelectReceiverCountryView {

    private SelectReceiverCountryPresenter presenter;

    /**
     * Both adapters stay null until the presenter calls showMostPopularCountries or
     * showAllCountries, so the search handler checks them before use.
     */
    private CountryListAdapter mostPopularAdapter;
    private CountryListAdapter allCountriesAdapter;

    @BindView(R.id.edit_country_search)
    EditText countrySearchEditText;

    @BindView(R.id.most_popular_section)
    LinearLayout mostPopularSection;

    @BindView(R.id.all_countries_section)
    LinearLayout allCountriesSection;

    @BindView(R.id.recycler_view_most_popular)
    RecyclerView mostPopularRecyclerView;

    @BindView(R.id.recycler_view_all_countries)
    RecyclerView allCountriesRecyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.message)
    TextView message;

    /**
     * Runs on every text change, forwarded by the generated binding's TextWatcher.
     */
    @OnTextChanged(R.id.edit_country_search)
    void onCountrySearchTextChanged(CharSequence s) {
        // Any non-empty query hides the popular grid so only filtered results show.
        if (s.length() > 0) {
            mostPopularSection.setVisibility(View.GONE);
        } else {
            // Clearing the query restores the grid only if a popular list has been delivered and
            // holds at least one item, so an empty popular list stays hidden.
            if (mostPopularRecyclerView != null && mostPopularAdapter != null && mostPopularAdapter.getItemCount() > 0) {
                mostPopularSection.setVisibility(View.VISIBLE);
            }
        }

        if (allCountriesAdapter != null) {
            // Only the full list is filtered; the popular grid is hidden, not filtered, while a
            // query is present.
            allCountriesAdapter.getFilter().filter(s);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_receiver_country);

        ButterKnife.bind(this);

        titleView.setText(R.string.send_money);

        // The presenter gets its own UserSession; showAllCountries and showConfirmationDialog each
        // create another one to read the saved transfer.
        presenter = new SelectReceiverCountryPresenterImpl(this, new UserSession(this));
        presenter.start();

        allCountriesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Popular countries are laid out in two columns, while the full list uses a single
        // vertical column.
        mostPopularRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity is torn down.
        presenter.destroy();
    }


    @Override
    public void hideMostPopularSection() {
        mostPopularSection.setVisibility(View.GONE);
    }

    @Override
    public void showAllCountries(ArrayList<Country> countries) {
        // Each call builds a new adapter, which replaces any earlier list.
        allCountriesAdapter = new CountryListAdapter(
                countries,
                this,
                this::onAllCountrySelected, false);

        allCountriesRecyclerView.setAdapter(allCountriesAdapter);

        allCountriesSection.setVisibility(View.VISIBLE);

        // A saved transfer for the same originator can be resumed
        final UserSession session = new UserSession(this);
        // Needs presenter.getOriginator() to be non-null by this point, because it is dereferenced
        // whenever a saved originator exists.
        if (session.getOriginator() != null &&
                session.getOriginator().getOriginatorId() == presenter.getOriginator().getOriginatorId()) {
            showConfirmationDialog();
        }
    }
    /**
     * A pick from the full list goes to selectCountry, while a pick from the popular grid goes to
     * selectMostPopularCountry, so the presenter can treat the two sources differently.
     */
    private void onAllCountrySelected(int receiverCountryId) {
        presenter.selectCountry(receiverCountryId);
    }

    @Override
    public void showMostPopularCountries(ArrayList<Country> countries) {
        mostPopularAdapter = new CountryListAdapter(
                countries,
                this,
                this::onMostPopularCountrySelected, true);

        mostPopularRecyclerView.setAdapter(mostPopularAdapter);

        mostPopularSection.setVisibility(View.VISIBLE);
    }

    private void onMostPopularCountrySelected(int receiverCountryId) {
        presenter.selectMostPopularCountry(receiverCountryId);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showError(int resourceId) {
        showErrorRes(resourceId);
    }

    @Override
    public void showMessage(String message) {
        // Sets the text and shows the view; nothing in this class hides it again.
        this.message.setText(message);
        this.message.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(int resourceId) {
        this.message.setText(resourceId);
        this.message.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToReceivingMethod() {
        Intent intent = new Intent(this, SelectReceivingMethodActivity.class);
        // The keys "originator" and "receiver" must match the ones SelectReceivingMethodActivity
        // reads in its onCreate.
        intent.putExtra("originator", presenter.getOriginator());
        intent.putExtra("receiver", presenter.getReceiver());
        startActivity(intent);
    }


    /**
     * Rebuilds the transfer from the session's eight saved values. On confirm they go as extras to
     * EnterMoneyActivity, and on cancel nothing is opened. The session is cleared on both paths,
     * so the offer is not repeated.
     */
    public void showConfirmationDialog() {
        final UserSession session = new UserSession(this);
        final MessageDialog dialog = new MessageDialog(SelectReceiverCountryActivity.this);
        dialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
            @Override
            public void onConfirmButtonClick() {
                Intent intent = new Intent(SelectReceiverCountryActivity.this, EnterMoneyActivity.class);
                intent.putExtra("originator", session.getOriginator());
                intent.putExtra("receiver", session.getReceiver());
                intent.putExtra("delivery_method", session.getDeliveryMethod());
                intent.putExtra("delivery_operator", session.getDeliveryOperator());
                intent.putExtra("sending_amount", session.getSendingAmount());
                intent.putExtra("originator_currency", session.getOriginatorCurrency());
                intent.putExtra("receiver_currency", session.getReceiverCurrency());
                intent.putExtra("airtime_topup", session.getAirtimeTopUp());
                startActivity(intent);
                // The session is cleared only after every extra has been read from it into the
                // intent.
                session.clear();
            }

            @Override
            public void onCancelButtonClick() {
                session.clear();
            }
        });
        dialog.showConfirmDialog(getString(R.string.resume_transfer_title), getString(R.string.resume_transfer_message),
                getString(R.string.start_again), getString(R.string.continue_label));
    }
}
