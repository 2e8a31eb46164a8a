/*
 * Connects UserInformationActivity's fields to views of the inflated layout. It also attaches the
 * click handlers for the nationality dropdown, the birth date field and the save button. Every
 * lookup on source throws an exception naming the field when its id is missing or its view has the
 * wrong type, so the activity's layout must contain all these ids. Clicks go through
 * DebouncingOnClickListener, which ignores clicks on any debounced view until the next frame after
 * one is handled.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomSpinner;
import com.selrovik.ui.custom_views.SelectCountryDropDownView;

public class UserInformationActivity_ViewBinding implements Unbinder {

    /**
     * target is final because the anonymous listeners keep a reference to it and call back into
     * the activity.
     */
    public UserInformationActivity_ViewBinding(final UserInformationActivity target, View source) {
        View view;
        // A view that carries both a field and a click method is found once as a plain View. It is
        // then cast for the field and given a listener on the same reference.
        view = Utils.findRequiredView(source, R.id.select_nationality, "field 'selectNationality' and method 'setSelectNationalityClick'");
        target.selectNationality = Utils.castView(view, R.id.select_nationality, "field 'selectNationality'", SelectCountryDropDownView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setSelectNationalityClick();
            }
        });

        target.nationalNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_national_number, "field 'nationalNumberTextInputLayout'", TextInputLayout.class);
        target.nationalNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_national_number, "field 'nationalNumberEditText'", EditText.class);
        target.streetNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_street_name, "field 'streetNameEditText'", EditText.class);
        target.zipCodeEditText = Utils.findRequiredViewAsType(source, R.id.edit_zip_code, "field 'zipCodeEditText'", EditText.class);
        target.cityEditText = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'cityEditText'", EditText.class);
        target.stateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_state, "field 'stateTextInputLayout'", TextInputLayout.class);
        target.stateEditText = Utils.findRequiredViewAsType(source, R.id.edit_state, "field 'stateEditText'", EditText.class);
        target.placeOfBirthEditText = Utils.findRequiredViewAsType(source, R.id.edit_place_of_birth, "field 'placeOfBirthEditText'", EditText.class);
        target.countryCodeEditText = Utils.findRequiredViewAsType(source, R.id.edit_country_code, "field 'countryCodeEditText'", EditText.class);
        target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_mobile_number, "field 'mobileNumberEditText'", EditText.class);

        // Tapping the birth date field calls onBirthDateClick, which shows the activity's
        // DatePickerDialog.
        view = Utils.findRequiredView(source, R.id.edit_birth_date, "field 'birthDateEditText' and method 'onBirthDateClick'");
        target.birthDateEditText = Utils.castView(view, R.id.edit_birth_date, "field 'birthDateEditText'", EditText.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBirthDateClick();
            }
        });

        // The gender spinner and the progress bar get no click handlers; the activity reads or
        // toggles them directly.
        target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_gender, "field 'genderSpinner'", CustomSpinner.class);

        view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'onSaveAndProceedBtnClick'");
        target.saveBtn = Utils.castView(view, R.id.btn_save, "field 'saveBtn'", Button.class);
        // A save tap only starts validation. Debouncing keeps a double tap from calling validate
        // twice in the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveAndProceedBtnClick();
            }
        });

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
