/*
 * Shows the customer's profile details read-only. The presenter is attached in initViews and
 * detached in onDestroy, and it pushes each value into a change method that writes one text view.
 * The customer id goes into the title subtitle as HTML built from a string pattern, and the birth
 * date is reformatted between two resource patterns. hideNationalID and showDocument toggle whole
 * sections.
 */
package com.selrovik.ui.activities;

import app.binding.MyDetailsBinding;

import android.os.Bundle;
import android.view.View;

import androidx.core.text.HtmlCompat;

import preferences.AccessPreferences;

import com.selrovik.mvp.contracts.MyDetailsContract;
import com.selrovik.mvp.presenters.MyDetailsPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyDetailsActivity extends TransparentTitleBarActivity implements MyDetailsContract.View {
    private MyDetailsContract.Presenter presenter;
    private MyDetailsBinding binding;

    private void onBackButtonClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void initViews() {
        binding.titleBar.title.setText(R.string.my_details);
        presenter = new MyDetailsPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.titleBar.backButton.setOnClickListener(this::onBackButtonClick);
    }

    @Override
    public void changeBuildingNumber(String buildingNumber) {
        binding.buildingNumber.setText(buildingNumber);
    }

    @Override
    public void changeCity(String city) {
        binding.city.setText(city);
    }

    @Override
    public void changeCustomerId(String customerId) {
        binding.titleBar.subtitle.setVisibility(View.VISIBLE);
        // The id is placed into a string resource and parsed as HTML in legacy mode, so markup in
        // the pattern renders. The subtitle is made visible before its text is set.
        binding.titleBar.subtitle.setText(HtmlCompat.fromHtml(getString(R.string.customer_id_pattern, customerId), HtmlCompat.FROM_HTML_MODE_LEGACY));

    }

    @Override
    public void changeDateOfBirth(String dateOfBirth) {
        // When Tools.empty reports the input empty, the field keeps its layout text. Otherwise the
        // text is parsed with date_format and printed with birth_date_pattern. Both use the
        // English locale, so month names and digits do not follow the device language. Text that
        // does not match date_format ends in a RuntimeException.
        if (Tools.empty(dateOfBirth)) return;
        try {
            binding.dateOfBirth.setText(
                    new SimpleDateFormat(getString(R.string.birth_date_pattern), Locale.ENGLISH)
                            .format(new SimpleDateFormat(getString(R.string.date_format), Locale.ENGLISH).parse(dateOfBirth))
            );
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void changeDocument(String type, String id) {
        // Type and id arrive together and fill separate views inside the document section, which
        // showDocument reveals.
        binding.documentType.setText(type);
        binding.documentId.setText(id);
    }

    @Override
    public void changeEmail(String email) {
        binding.email.setText(email);
    }

    @Override
    public void changeFirstName(String firstName) {
        binding.firstName.setText(firstName);
    }

    @Override
    public void changeLastName(String lastName) {
        binding.lastName.setText(lastName);
    }

    @Override
    public void changeMiddleName(String middleName) {
        binding.middleName.setText(middleName);
    }

    @Override
    public void changeMobileNumber(String mobileNumber) {
        binding.mobileNumber.setText(mobileNumber);
    }

    @Override
    public void changeNationalId(String nationalId) {
        binding.nationalIdNumber.setText(nationalId);
    }

    @Override
    public void changePlaceOfBirth(String city) {
        binding.placeOfBirth.setText(city);
    }

    @Override
    public void changePostCode(String postCode) {
        binding.postCode.setText(postCode);
    }

    @Override
    public void changeState(String state) {
        binding.state.setText(state);
    }

    @Override
    public void changeStreet(String street) {
        binding.street.setText(street);
    }

    @Override
    public void hideNationalID() {
        // GONE rather than INVISIBLE, so the national-id section takes no space in the layout.
        binding.nationalIdSection.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @Override
    public void showDocument() {
        binding.documentSection.setVisibility(View.VISIBLE);
    }
}
