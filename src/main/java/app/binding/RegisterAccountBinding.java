package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.MobileNumberView;

/**
 * ViewBinding implementation for R.layout.activity_register_account  This class holds a reference to the R.layout.activity_register_account XML layout file, and a   reference to all of the views that have IDs.
 */
public final class RegisterAccountBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to the <code>activity_register_account.xml</code> layout file
   */
  @NonNull
  private final ScrollView root;

  /**
   * A {@link LinearLayout} view with <code>id the "activity_register_account"</code>.
   */
  @NonNull
  public final LinearLayout activityRegisterAccount;

  /**
   * A {@link Button} view with <code>id the "btn_register"</code>.
   */
  @NonNull
  public final Button btnRegister;

  /**
   * A {@link MobileNumberView} view with <code>id the "confirm_mobile_number_view"</code>.
   */
  @NonNull
  public final MobileNumberView confirmMobileNumberView;

  /**
   * A {@link TextInputEditText} view with <code>id the "customer_spinner_country_states"</code>.
   */
  @NonNull
  public final TextInputEditText customerSpinnerCountryStates;

  /**
   * A {@link TextInputEditText} view with <code>id the "edit_choose_password"</code>.
   */
  @NonNull
  public final TextInputEditText editChoosePassword;

  /**
   * A {@link TextInputEditText} view with <code>id the "edit_email"</code>.
   */
  @NonNull
  public final TextInputEditText editEmail;

  /**
   * A {@link TextInputEditText} view with <code>id the "edit_first_name"</code>.
   */
  @NonNull
  public final TextInputEditText editFirstName;

  /**
   * A {@link TextInputEditText} view with <code>id the "edit_last_name"</code>.
   */
  @NonNull
  public final TextInputEditText editLastName;

  /**
   * A {@link TextInputEditText} view with <code>id the "edit_middle_name"</code>.
   */
  @NonNull
  public final TextInputEditText editMiddleName;

  /**
   * A {@link TextInputEditText} view with <code>id the "edit_referral_code"</code>.
   */
  @NonNull
  public final TextInputEditText editReferralCode;

  /**
   * A {@link ProgressBar} view with <code>id the "email_progress_bar"</code>.
   */
  @NonNull
  public final ProgressBar emailProgressBar;

  /**
   * A {@link MobileNumberView} view with <code>id the "mobile_number_view"</code>.
   */
  @NonNull
  public final MobileNumberView mobileNumberView;

  /**
   * A {@link ProgressBar} view with <code>id the "register_progress_bar"</code>.
   */
  @NonNull
  public final ProgressBar registerProgressBar;

  /**
   * A view with <code>id the "section_title_bar"</code>.
   */
  @NonNull
  public final SectionTitleBarBinding2 sectionTitleBar;

  /**
   * A {@link TextInputEditText} view with <code>id the "sending_country_drop_down"</code>.
   */
  @NonNull
  public final TextInputEditText sendingCountryDropDown;

  /**
   * A {@link TextView} view with <code>id the "text_login"</code>.
   */
  @NonNull
  public final TextView textLogin;

  /**
   * A {@link CheckBox} view with <code>id the "text_terms_and_conditions"</code>.
   */
  @NonNull
  public final CheckBox textTermsAndConditions;

  /**
   * A {@link TextInputLayout} view with <code>id the "til_states"</code>.
   */
  @NonNull
  public final TextInputLayout tilStates;

  /**
   * Private, so an instance can only come from bind, which has already found every view. That
   * keeps each public field non-null for the life of the binding.
   */
  private RegisterAccountBinding(@NonNull ScrollView root,
      @NonNull LinearLayout activityRegisterAccount, @NonNull Button btnRegister,
      @NonNull MobileNumberView confirmMobileNumberView,
      @NonNull TextInputEditText customerSpinnerCountryStates,
      @NonNull TextInputEditText editChoosePassword, @NonNull TextInputEditText editEmail,
      @NonNull TextInputEditText editFirstName, @NonNull TextInputEditText editLastName,
      @NonNull TextInputEditText editMiddleName, @NonNull TextInputEditText editReferralCode,
      @NonNull ProgressBar emailProgressBar, @NonNull MobileNumberView mobileNumberView,
      @NonNull ProgressBar registerProgressBar, @NonNull SectionTitleBarBinding2 sectionTitleBar,
      @NonNull TextInputEditText sendingCountryDropDown, @NonNull TextView textLogin,
      @NonNull CheckBox textTermsAndConditions, @NonNull TextInputLayout tilStates) {
    this.root = root;
    this.activityRegisterAccount = activityRegisterAccount;
    this.btnRegister = btnRegister;
    this.confirmMobileNumberView = confirmMobileNumberView;
    this.customerSpinnerCountryStates = customerSpinnerCountryStates;
    this.editChoosePassword = editChoosePassword;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMiddleName = editMiddleName;
    this.editReferralCode = editReferralCode;
    this.emailProgressBar = emailProgressBar;
    this.mobileNumberView = mobileNumberView;
    this.registerProgressBar = registerProgressBar;
    this.sectionTitleBar = sectionTitleBar;
    this.sendingCountryDropDown = sendingCountryDropDown;
    this.textLogin = textLogin;
    this.textTermsAndConditions = textTermsAndConditions;
    this.tilStates = tilStates;
  }

  /**
   * The ScrollView that bind received. Every other field was found beneath it, so this is the view
   * to attach or set as content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container. The caller has to add
   * getRoot() somewhere itself.
   */
  @NonNull
  public static RegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies layout params, and attaching is
    // done by the addView below. Passing attachToParent true with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_register_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached. A layout that lacks a required id
    // therefore fails here, with the exception from bind.
    return bind(root);
  }

  /**
   * Binds a hierarchy that is already inflated. Every listed view must exist under rootView with
   * the class declared here, and the root must be a ScrollView. A view of the wrong class fails
   * with ClassCastException instead of the missing-id message.
   */
  @NonNull
  public static RegisterAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // id is reassigned just before each lookup, so when a break leaves this block it still holds
    // the id that was not found. Keep each assignment ahead of its lookup, or the message will
    // name the wrong view.
    missingId: {
      id = R.id.activity_register_account;
      LinearLayout activityRegisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterAccount == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.confirm_mobile_number_view;
      MobileNumberView confirmMobileNumberView = ViewBindings.findChildViewById(rootView, id);
      if (confirmMobileNumberView == null) {
        break missingId;
      }

      id = R.id.customer_spinner_country_states;
      TextInputEditText customerSpinnerCountryStates = ViewBindings.findChildViewById(rootView, id);
      if (customerSpinnerCountryStates == null) {
        break missingId;
      }

      id = R.id.edit_choose_password;
      TextInputEditText editChoosePassword = ViewBindings.findChildViewById(rootView, id);
      if (editChoosePassword == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      TextInputEditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      TextInputEditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_middle_name;
      TextInputEditText editMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (editMiddleName == null) {
        break missingId;
      }

      id = R.id.edit_referral_code;
      TextInputEditText editReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (editReferralCode == null) {
        break missingId;
      }

      id = R.id.email_progress_bar;
      ProgressBar emailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (emailProgressBar == null) {
        break missingId;
      }

      id = R.id.mobile_number_view;
      MobileNumberView mobileNumberView = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberView == null) {
        break missingId;
      }

      id = R.id.register_progress_bar;
      ProgressBar registerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (registerProgressBar == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      // The title bar is an included layout. It is found here as a plain View and handed to its
      // own binding, whose bind throws for any id missing inside it.
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      SectionTitleBarBinding2 binding_sectionTitleBar = SectionTitleBarBinding2.bind(sectionTitleBar);

      id = R.id.sending_country_drop_down;
      TextInputEditText sendingCountryDropDown = ViewBindings.findChildViewById(rootView, id);
      if (sendingCountryDropDown == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.text_terms_and_conditions;
      CheckBox textTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (textTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.til_states;
      TextInputLayout tilStates = ViewBindings.findChildViewById(rootView, id);
      if (tilStates == null) {
        break missingId;
      }

      // The cast runs only after every child lookup has passed. A root of another type throws
      // ClassCastException here.
      return new RegisterAccountBinding((ScrollView) rootView, activityRegisterAccount, btnRegister,
          confirmMobileNumberView, customerSpinnerCountryStates, editChoosePassword, editEmail,
          editFirstName, editLastName, editMiddleName, editReferralCode, emailProgressBar,
          mobileNumberView, registerProgressBar, binding_sectionTitleBar, sendingCountryDropDown,
          textLogin, textTermsAndConditions, tilStates);
    }
    // Reached only through a break. For example, if btn_register is absent the message reads
    // "Missing required view with ID: <package>:id/btn_register".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
