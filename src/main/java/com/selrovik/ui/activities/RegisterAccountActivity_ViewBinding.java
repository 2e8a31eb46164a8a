/*
 * Binds the registration screen's views into the fields of RegisterAccountActivity and routes
 * their events to its handler methods. The constructor finds each view by id in `source`, casts it
 * to the field's type and assigns it on `target`. Views that also carry a handler get a listener
 * on that same view object: debounced clicks for the two spinners, the register button, the back
 * icon and the login text, focus changes and a text watcher for email, and a text watcher for the
 * referral code. The two watchers are kept in fields so that unbind can clear them. The layout
 * must already be inflated into `source` before construction, and the target's fields and handlers
 * must be reachable from this package.
 */
package com.selrovik.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomSpinner;
import com.selrovik.ui.custom_views.selrovik_custom_views.MobileNumberView;

public class RegisterAccountActivity_ViewBinding implements Unbinder {
  private TextWatcher emailTextWatcher;

  private TextWatcher referralCodeTextWatcher;

  public RegisterAccountActivity_ViewBinding(final RegisterAccountActivity target, View source) {
    // Holds the view found for an id that needs both a field and a listener, so that the cast and
    // the listener apply to the same instance.
    View view;
    // findRequiredView fails with this description text when the id is missing from the layout, so
    // every id used here must exist in the inflated view tree.
    view = Utils.findRequiredView(source, R.id.sending_country_drop_down, "field 'sendingCountrySpinner' and method 'onSelectCountryDropDownClick'");
    target.sendingCountrySpinner = Utils.castView(view, R.id.sending_country_drop_down, "field 'sendingCountrySpinner'", CustomSpinner.class);
    // DebouncingOnClickListener ignores further clicks until the pending one has been dispatched,
    // which keeps a double tap from opening the country dropdown twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCountryDropDownClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_spinner_country_states, "field 'countryStatesSpinner' and method 'onSelectStateSpinnerClick'");
    target.countryStatesSpinner = Utils.castView(view, R.id.customer_spinner_country_states, "field 'countryStatesSpinner'", CustomSpinner.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectStateSpinnerClick();
      }
    });
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_first_name, "field 'firstNameEditText'", EditText.class);
    target.middleNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_middle_name, "field 'middleNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_last_name, "field 'lastNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_email, "field 'emailEditText', method 'onEmailFocusChanged', and method 'onEmailTextChanged'");
    target.emailEditText = Utils.castView(view, R.id.edit_email, "field 'emailEditText'", EditText.class);
    // Only the hasFocus flag is forwarded to the activity; the view argument is dropped.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEmailFocusChanged(hasFocus);
      }
    });
    // Only onTextChanged forwards anything, and it passes the whole current text `s`, not the
    // changed range, on every edit; the before and after callbacks stay empty.
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEmailTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.emailProgressBar = Utils.findRequiredViewAsType(source, R.id.email_progress_bar, "field 'emailProgressBar'", ProgressBar.class);
    target.mobileNumberView = Utils.findRequiredViewAsType(source, R.id.mobile_number_view, "field 'mobileNumberView'", MobileNumberView.class);
    target.choosePasswordEditText = Utils.findRequiredViewAsType(source, R.id.edit_choose_password, "field 'choosePasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_referral_code, "field 'referralCodeEditText' and method 'onReferralCodeTextChanged'");
    target.referralCodeEditText = Utils.castView(view, R.id.edit_referral_code, "field 'referralCodeEditText'", EditText.class);
    // Built the same way as the email watcher: the activity receives the full referral code text
    // after each change.
    referralCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onReferralCodeTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(referralCodeTextWatcher);
    target.registerProgressBar = Utils.findRequiredViewAsType(source, R.id.register_progress_bar, "field 'registerProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'registerBtn' and method 'onRegisterBtnClick'");
    target.registerBtn = Utils.castView(view, R.id.btn_register, "field 'registerBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterBtnClick();
      }
    });
    target.termsAndConditionsTextView = Utils.findRequiredViewAsType(source, R.id.text_terms_and_conditions, "field 'termsAndConditionsTextView'", TextView.class);
    // The back icon and the login text are bound only as click targets, so the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login, "method 'onLoginBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing these fields releases only the binding's own watcher references; the view fields
    // set on the target are left as they are.
    emailTextWatcher = null;
    referralCodeTextWatcher = null;
  }
}
