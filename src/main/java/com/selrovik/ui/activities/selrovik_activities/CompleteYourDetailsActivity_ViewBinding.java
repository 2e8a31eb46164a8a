/*
 * Binds every field of CompleteYourDetailsActivity to its view in the given root, and attaches
 * listeners that forward taps and focus changes to the activity's handler methods. Each lookup is
 * required: a missing id or a view of the wrong type throws at bind time, and the quoted
 * description names the field or method in the error. A view that carries both a field and a
 * handler is looked up once as a plain View, cast for the field, and then given its listener.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomSpinner;

public class CompleteYourDetailsActivity_ViewBinding implements Unbinder {

  /**
   * Runs once per bind. target is final so the anonymous listeners can still call back into the
   * activity after the constructor returns.
   */
  public CompleteYourDetailsActivity_ViewBinding(final CompleteYourDetailsActivity target, View source) {
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_complete_your_details, "field 'rootView'", ConstraintLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_content, "field 'contentScrollView'", ScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageTextView'", TextView.class);
    target.fieldsHolder = Utils.findRequiredViewAsType(source, R.id.fields_holder, "field 'fieldsHolder'", LinearLayout.class);
    // Reused for each view that needs a listener as well as a field, so the uncast View is still
    // at hand when the listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.drop_down_select_nationality, "field 'selectNationalityDropDownView' and method 'onSelectNationalityClick'");
    target.selectNationalityDropDownView = Utils.castView(view, R.id.drop_down_select_nationality, "field 'selectNationalityDropDownView'", CustomSpinner.class);
    // ButterKnife's DebouncingOnClickListener discards further clicks until the main thread has
    // processed the first one, which limits repeated taps on the nationality drop-down.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectNationalityClick();
      }
    });
    target.personalNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_personal_number, "field 'personalNumberTextInputLayout'", TextInputLayout.class);
    // Looked up once for both the field and the focus handler.
    view = Utils.findRequiredView(source, R.id.edit_personal_number, "field 'personalNumberEditText' and method 'onFocusChange'");
    target.personalNumberEditText = Utils.castView(view, R.id.edit_personal_number, "field 'personalNumberEditText'", EditText.class);
    // The listener passes on only the boolean, so the activity's onFocusChange sees gain and loss
    // but not which view changed.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1);
      }
    });
    target.selectBirthdateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_select_birthdate, "field 'selectBirthdateTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_select_birthdate, "field 'selectBirthdateEditText' and method 'onSelectBirthdateClick'");
    target.selectBirthdateEditText = Utils.castView(view, R.id.edit_select_birthdate, "field 'selectBirthdateEditText'", EditText.class);
    // Taps on the birthdate field reach onSelectBirthdateClick, which opens the date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBirthdateClick();
      }
    });
    // Plain field lookups with no listeners: the activity reads and writes these views, but they
    // report nothing back through this class.
    target.placeOfBirthTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_place_of_birth, "field 'placeOfBirthTextInputLayout'", TextInputLayout.class);
    target.placeOfBirthEditText = Utils.findRequiredViewAsType(source, R.id.edit_place_of_birth, "field 'placeOfBirthEditText'", EditText.class);
    target.occupationSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_occupation, "field 'occupationSpinner'", CustomSpinner.class);
    target.sourceOfFundSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_source_of_fund, "field 'sourceOfFundSpinner'", CustomSpinner.class);
    target.relationshipSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_relationship, "field 'relationshipSpinner'", CustomSpinner.class);
    target.addressInformationTextView = Utils.findRequiredViewAsType(source, R.id.label_address_information, "field 'addressInformationTextView'", TextView.class);
    target.streetNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_street_name, "field 'streetNameTextInputLayout'", TextInputLayout.class);
    target.streetNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_street_name, "field 'streetNameEditText'", EditText.class);
    target.houseNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_house_number, "field 'houseNumberTextInputLayout'", TextInputLayout.class);
    target.houseNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_house_number, "field 'houseNumberEditText'", EditText.class);
    target.zipCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_zip_code, "field 'zipCodeTextInputLayout'", TextInputLayout.class);
    target.zipCodeEditText = Utils.findRequiredViewAsType(source, R.id.edit_zip_code, "field 'zipCodeEditText'", EditText.class);
    target.cityTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_city, "field 'cityTextInputLayout'", TextInputLayout.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'cityEditText'", EditText.class);
    target.stateRegionTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_state_region, "field 'stateRegionTextInputLayout'", TextInputLayout.class);
    target.stateRegionEditText = Utils.findRequiredViewAsType(source, R.id.edit_state_region, "field 'stateRegionEditText'", EditText.class);
    // Continue reaches onContinueButtonClick, which starts validation; it is debounced like the
    // other clicks.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueButtonClick'");
    target.continueButton = Utils.castView(view, R.id.btn_continue, "field 'continueButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
    target.continueProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_continue, "field 'continueProgressBar'", ProgressBar.class);
    // The back icon has no field in the activity, so only its click listener is bound and the view
    // is never cast.
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImageClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
