/*
 * Binds the add recipient layout to AddRecipientActivity: it stores the target, fills each view
 * field by id, and attaches listeners for the two spinners, the continue button, the back icon and
 * focus changes on the bank account number. Click handlers use debounced listeners, while the
 * focus handler uses a plain OnFocusChangeListener that passes on the new focus state. Unlike the
 * other bindings here, unbind clears the stored target and sets each bound field of the activity
 * to null, and a second call returns early.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomSpinner;
import com.selrovik.ui.custom_views.selrovik_custom_views.MobileNumberView;

public class AddRecipientActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the activity; the first unbind sets it to null, which makes
     * later calls do nothing.
     */
    private AddRecipientActivity target;

    public AddRecipientActivity_ViewBinding(final AddRecipientActivity target, View view) {
        this.target = target;
        // Each required lookup throws when the id is missing or the view has another type, and the
        // description string names the field in the message.
        target.rootView = Utils.findRequiredViewAsType(view, R.id.activity_add_recipient, "field 'rootView'", ConstraintLayout.class);
        target.contentScrollView = Utils.findRequiredViewAsType(view, R.id.scrollview_content, "field 'contentScrollView'", ScrollView.class);
        target.fieldsHolderSection = Utils.findRequiredViewAsType(view, R.id.section_fields_holder, "field 'fieldsHolderSection'", LinearLayout.class);
        // The spinner is found once as a View, cast for the field, and the same object gets the
        // click listener that calls onSelectRecipientSpinnerClick.
        View view2 = Utils.findRequiredView(view, R.id.spinner_select_recipient, "field 'selectRecipientSpinner' and method 'onSelectRecipientSpinnerClick'");
        target.selectRecipientSpinner = Utils.castView(view2, R.id.spinner_select_recipient, "field 'selectRecipientSpinner'", CustomSpinner.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onSelectRecipientSpinnerClick();
            }
        });
        target.mobileMoneyAccountNumberView = Utils.findRequiredViewAsType(view, R.id.view_mobile_money_account_number, "field 'mobileMoneyAccountNumberView'", MobileNumberView.class);
        target.bankAccountNumberSection = Utils.findRequiredViewAsType(view, R.id.section_bank_account_number, "field 'bankAccountNumberSection'", FrameLayout.class);
        target.bankAccountNumberTextInputLayout = Utils.findRequiredViewAsType(view, R.id.til_bank_account_number, "field 'bankAccountNumberTextInputLayout'", TextInputLayout.class);
        View view3 = Utils.findRequiredView(view, R.id.edit_bank_account_number, "field 'bankAccountNumberEditText' and method 'onBankAccountFocusChange'");
        target.bankAccountNumberEditText = Utils.castView(view3, R.id.edit_bank_account_number, "field 'bankAccountNumberEditText'", EditText.class);
        // Focus changes use a plain listener, not a debounced one, so every gain and loss of focus
        // reaches onBankAccountFocusChange, with p2 true on gain and false on loss.
        view3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p1, boolean p2) {
                target.onBankAccountFocusChange(p2);
            }
        });
        target.bankAccountNumberProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar_bank_account_number, "field 'bankAccountNumberProgressBar'", ProgressBar.class);
        target.firstNameTextInputLayout = Utils.findRequiredViewAsType(view, R.id.til_first_name, "field 'firstNameTextInputLayout'", TextInputLayout.class);
        target.firstNameEditText = Utils.findRequiredViewAsType(view, R.id.edit_first_name, "field 'firstNameEditText'", EditText.class);
        target.middleNameTextInputLayout = Utils.findRequiredViewAsType(view, R.id.til_middle_name, "field 'middleNameTextInputLayout'", TextInputLayout.class);
        target.middleNameEditText = Utils.findRequiredViewAsType(view, R.id.edit_middle_name, "field 'middleNameEditText'", EditText.class);
        target.lastNameTextInputLayout = Utils.findRequiredViewAsType(view, R.id.til_last_name, "field 'lastNameTextInputLayout'", TextInputLayout.class);
        target.lastNameEditText = Utils.findRequiredViewAsType(view, R.id.edit_last_name, "field 'lastNameEditText'", EditText.class);
        target.cityTextInputLayout = Utils.findRequiredViewAsType(view, R.id.til_city, "field 'cityTextInputLayout'", TextInputLayout.class);
        target.cityEditText = Utils.findRequiredViewAsType(view, R.id.edit_city, "field 'cityEditText'", EditText.class);
        target.countryTextInputLayout = Utils.findRequiredViewAsType(view, R.id.til_country, "field 'countryTextInputLayout'", TextInputLayout.class);
        target.countryEditText = Utils.findRequiredViewAsType(view, R.id.edit_country, "field 'countryEditText'", EditText.class);
        target.mobileNumberView = Utils.findRequiredViewAsType(view, R.id.view_mobile_number, "field 'mobileNumberView'", MobileNumberView.class);
        View view4 = Utils.findRequiredView(view, R.id.spinner_select_relationship, "field 'selectRelationshipSpinner' and method 'onSelectRelationshipSpinnerClick'");
        target.selectRelationshipSpinner = Utils.castView(view4, R.id.spinner_select_relationship, "field 'selectRelationshipSpinner'", CustomSpinner.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onSelectRelationshipSpinnerClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        View view5 = Utils.findRequiredView(view, R.id.btn_continue, "field 'continueButton' and method 'onContinueButtonClick'");
        target.continueButton = Utils.castView(view5, R.id.btn_continue, "field 'continueButton'", Button.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onContinueButtonClick();
            }
        });
        target.continueProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar_continue, "field 'continueProgressBar'", ProgressBar.class);
        // The back icon has no field; only its click listener is set, so unbind has nothing to
        // clear for it.
        Utils.findRequiredView(view, R.id.image_back_icon, "method 'onBackImageClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onBackImageClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the field to a local lets the method clear this.target first and still null out
        // the activity's fields.
        AddRecipientActivity target = this.target;
        // Second and later calls stop here, because the first call cleared the target.
        if (target == null) return;
        this.target = null;
        // The listeners set in the constructor stay on the views; only the activity's field
        // references are cleared.
        target.rootView = null;
        target.contentScrollView = null;
        target.fieldsHolderSection = null;
        target.selectRecipientSpinner = null;
        target.mobileMoneyAccountNumberView = null;
        target.bankAccountNumberSection = null;
        target.bankAccountNumberTextInputLayout = null;
        target.bankAccountNumberEditText = null;
        target.bankAccountNumberProgressBar = null;
        target.firstNameTextInputLayout = null;
        target.firstNameEditText = null;
        target.middleNameTextInputLayout = null;
        target.middleNameEditText = null;
        target.lastNameTextInputLayout = null;
        target.lastNameEditText = null;
        target.cityTextInputLayout = null;
        target.cityEditText = null;
        target.countryTextInputLayout = null;
        target.countryEditText = null;
        target.mobileNumberView = null;
        target.selectRelationshipSpinner = null;
        target.progressBar = null;
        target.continueButton = null;
        target.continueProgressBar = null;
    }
}
