/*
 * Connects UpdateRecipientActivity's fields to the views of an already inflated layout and sends
 * done and next button clicks to the activity. Every lookup goes through source, so the content
 * must be set before this constructor runs. Utils.findRequiredViewAsType throws an exception
 * naming the field when an id is missing or its view has another type, so the layout must contain
 * every id used here.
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

public class UpdateRecipientActivity_ViewBinding implements Unbinder {
    /**
     * target is final because the anonymous click listeners below capture it and call back into
     * the activity for as long as the buttons exist.
     */
    public UpdateRecipientActivity_ViewBinding(final UpdateRecipientActivity target, View source) {
        target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_first_name, "field 'firstNameEditText'", EditText.class);
        target.middleNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_middle_name, "field 'middleNameEditText'", EditText.class);
        target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_last_name, "field 'lastNameEditText'", EditText.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEditText'", EditText.class);
        target.receiverCountry = Utils.findRequiredViewAsType(source, R.id.receiver_country, "field 'receiverCountry'", SelectCountryDropDownView.class);
        target.cityTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_city, "field 'cityTextInputLayout'", TextInputLayout.class);
        target.cityEditText = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'cityEditText'", EditText.class);
        target.citiesSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_cities, "field 'citiesSpinner'", CustomSpinner.class);
        target.countryCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_country_code, "field 'countryCodeTextInputLayout'", TextInputLayout.class);
        target.countryCodeEditText = Utils.findRequiredViewAsType(source, R.id.edit_country_code, "field 'countryCodeEditText'", EditText.class);
        target.mobileAccountNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_mobile_account_number, "field 'mobileAccountNumberEditText'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.update_recipient_progress_bar, "field 'progressBar'", ProgressBar.class);
        View view;
        // A button is found once as a plain View and cast separately, because the same reference
        // is needed both for the field and for attaching the listener. The description names both
        // the field and the method, so an error for a missing view points at each of them.
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneBtn' and method 'onDoneBtnClick'");
        target.doneBtn = Utils.castView(view, R.id.btn_done, "field 'doneBtn'", Button.class);
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until the next frame, so a quick double tap calls onDoneBtnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneBtnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onNextBtnClick'");
        target.nextBtn = Utils.castView(view, R.id.btn_next, "field 'nextBtn'", Button.class);
        // Same debouncing as the done button, so one frame can trigger onNextBtnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextBtnClick();
            }
        });

        // This field holds the view with id til_mobile_account_number, which is separate from
        // mobileAccountNumberEditText bound above.
        target.mobileAccountNumber = Utils.findRequiredViewAsType(source, R.id.til_mobile_account_number, "field 'mobileAccountNumber'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
    }
}
