/*
 * Shows a customer's personal and address details. onCreate inflates the layout, then init binds
 * the views, prepares the birth-date formatter and starts a MyDetailsPresenterImpl. The presenter
 * is given this activity as its view and fills the screen through the show methods. onDestroy ends
 * the presenter.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;

import app.core.mvp.contracts.account.MyDetailsPresenter;
import app.core.mvp.contracts.account.MyDetailsView;
import app.core.mvp.presenters.account.MyDetailsPresenterImpl;
import app.core.context.ActivityContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDetailsActivity extends BaseActivity implements MyDetailsView {
    @BindView(R.id.text_customer_id)
    TextView customerIdTextView;
    @BindView(R.id.text_mobile_number)
    TextView mobileNumberTextView;
    @BindView(R.id.text_email)
    TextView emailTextView;
    @BindView(R.id.text_first_name)
    TextView firstNameTextView;
    @BindView(R.id.text_middle_name)
    TextView middleNameTextView;
    @BindView(R.id.text_last_name)
    TextView lastNameTextView;
    @BindView(R.id.text_date_birth)
    TextView dateOfBirthTextView;
    @BindView(R.id.text_place_birth)
    TextView placeOfBirthTextView;
    @BindView(R.id.text_national_id)
    TextView nationalIdTextView;
    @BindView(R.id.text_post_code)
    TextView postCodeTextView;
    @BindView(R.id.text_building_number)
    TextView buildingNumberTextView;
    @BindView(R.id.text_street)
    TextView streetTextView;
    @BindView(R.id.text_city)
    TextView cityTextView;
    @BindView(R.id.text_state)
    TextView stateTextView;
    /**
     * Built once in init from the birth_date_pattern string resource and the device's default
     * locale, so dates follow the resource's pattern rather than a fixed one.
     */
    private SimpleDateFormat dateFormat;
    private MyDetailsPresenter presenter;

    /**
     * Order matters: views are bound and dateFormat is set before presenter.start(), so any show
     * call that start makes finds its TextViews and formatter ready. init runs from onCreate after
     * setContentView, because ButterKnife needs the inflated layout to find the views.
     */
    private void init() {
        ButterKnife.bind(this);

        dateFormat = new SimpleDateFormat(getString(R.string.birth_date_pattern), Locale.getDefault());

        presenter = new MyDetailsPresenterImpl(this, new ActivityContext(this));
        presenter.start();
    }

    @OnClick
    void onBackImageClick() {
        // Makes the back icon behave like the system back button.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_details);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is assigned in init during onCreate, so it is set by the time the activity is
        // destroyed. destroy is the counterpart to the start call made there.
        presenter.destroy();
    }

    /**
     * Each string setter writes its value straight into one TextView, and a null value shows as
     * empty text.
     */
    @Override
    public void showCustomerId(String customerId) {
        customerIdTextView.setText(customerId);
    }

    @Override
    public void showMobileNumber(String mobileNumber) {
        mobileNumberTextView.setText(mobileNumber);
    }

    @Override
    public void showEmail(String email) {
        emailTextView.setText(email);
    }

    @Override
    public void showFirstName(String firstName) {
        firstNameTextView.setText(firstName);
    }

    @Override
    public void showMiddleName(String middleName) {
        middleNameTextView.setText(middleName);
    }

    @Override
    public void showLastName(String lastName) {
        lastNameTextView.setText(lastName);
    }

    @Override
    public void showDateOfBirth(Date dateOfBirth) {
        // A null date leaves the TextView's current text untouched rather than clearing it, and
        // keeps null away from format.
        if (dateOfBirth != null) {
            dateOfBirthTextView.setText(dateFormat.format(dateOfBirth));
        }
    }

    @Override
    public void showPlaceOfBirth(String placeOfBirth) {
        placeOfBirthTextView.setText(placeOfBirth);
    }

    @Override
    public void showNationalId(String nationalId) {
        nationalIdTextView.setText(nationalId);
    }

    @Override
    public void showPostCode(String postCode) {
        postCodeTextView.setText(postCode);
    }

    @Override
    public void showBuildingNumber(String buildingNumber) {
        buildingNumberTextView.setText(buildingNumber);
    }

    @Override
    public void showStreet(String street) {
        streetTextView.setText(street);
    }

    @Override
    public void showCity(String city) {
        cityTextView.setText(city);
    }

    @Override
    public void showState(String state) {
        stateTextView.setText(state);
    }
}
