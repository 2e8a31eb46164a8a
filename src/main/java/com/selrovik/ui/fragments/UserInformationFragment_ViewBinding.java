/*
 * Connects UserInformationFragment's fields to its inflated layout and wires three click handlers.
 * Plain fields are looked up by id with a type check. The nationality drop-down, birth date field
 * and save button are each found once, cast into their field and given a click listener. Each
 * listener calls the fragment's matching method. Those methods and fields are package-private, so
 * this class must stay in the fragment's package.
 */
package com.selrovik.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomSpinner;
import com.selrovik.ui.custom_views.SelectCountryDropDownView;

public class UserInformationFragment_ViewBinding implements Unbinder {
    /**
     * Every lookup throws when its id is missing or has the wrong type, and the quoted description
     * names the field and, where present, the method.
     */
    public UserInformationFragment_ViewBinding(UserInformationFragment userInformationFragment, View view) {
        userInformationFragment.fieldsHolder = Utils.findRequiredViewAsType(view, R.id.fields_holder, "field 'fieldsHolder'", LinearLayout.class);
        userInformationFragment.mainProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar_main, "field 'mainProgressBar'", ProgressBar.class);
        userInformationFragment.message = Utils.findRequiredViewAsType(view, R.id.message, "field 'message'", TextView.class);
        // The view is fetched untyped first so that one lookup can both fill the field and receive
        // the click listener.
        View findViewById = Utils.findRequiredView(view, R.id.select_nationality, "field 'selectNationality' and method 'setSelectNationalityClick'");
        
        userInformationFragment.selectNationality = Utils.castView(findViewById, R.id.select_nationality, "field 'selectNationality'", SelectCountryDropDownView.class);
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap opens the
        // country picker once.
        findViewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userInformationFragment.setSelectNationalityClick();
            }
        });
        userInformationFragment.nationalNumberTextInputLayout = Utils.findRequiredViewAsType(view, R.id.til_national_number, "field 'nationalNumberTextInputLayout'", TextInputLayout.class);
        userInformationFragment.nationalNumberEditText = Utils.findRequiredViewAsType(view, R.id.edit_national_number, "field 'nationalNumberEditText'", EditText.class);
        userInformationFragment.streetNameEditText = Utils.findRequiredViewAsType(view, R.id.edit_street_name, "field 'streetNameEditText'", EditText.class);
        userInformationFragment.zipCodeEditText = Utils.findRequiredViewAsType(view, R.id.edit_zip_code, "field 'zipCodeEditText'", EditText.class);
        userInformationFragment.cityEditText = Utils.findRequiredViewAsType(view, R.id.edit_city, "field 'cityEditText'", EditText.class);
        userInformationFragment.stateTextInputLayout = Utils.findRequiredViewAsType(view, R.id.til_state, "field 'stateTextInputLayout'", TextInputLayout.class);
        userInformationFragment.stateEditText = Utils.findRequiredViewAsType(view, R.id.edit_state, "field 'stateEditText'", EditText.class);
        userInformationFragment.placeOfBirthEditText = Utils.findRequiredViewAsType(view, R.id.edit_place_of_birth, "field 'placeOfBirthEditText'", EditText.class);
        // Clicking the birth date field opens the date picker through onBirthDateClick.
        View findViewById2 = Utils.findRequiredView(view, R.id.edit_birth_date, "field 'birthDateEditText' and method 'onBirthDateClick'");
        
        userInformationFragment.birthDateEditText = Utils.castView(findViewById2, R.id.edit_birth_date, "field 'birthDateEditText'", EditText.class);
        findViewById2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userInformationFragment.onBirthDateClick();
            }
        });
        userInformationFragment.genderSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_gender, "field 'genderSpinner'", CustomSpinner.class);
        // A save click starts validation through onSaveBtnClick.
        View findViewById3 = Utils.findRequiredView(view, R.id.btn_save, "field 'saveBtn' and method 'onSaveBtnClick'");
        
        userInformationFragment.saveBtn = Utils.castView(findViewById3, R.id.btn_save, "field 'saveBtn'", Button.class);
        findViewById3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userInformationFragment.onSaveBtnClick();
            }
        });
        userInformationFragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * The click listeners and field references remain after unbinding, because nothing is cleared
     * here.
     */
    @Override
    public void unbind() {
    }
}
