/*
 * Holds fixed references to every view of the add-recipient layout, so that code using the screen
 * never has to look views up by id itself. Both inflate overloads inflate
 * R.layout.activity_add_recipient and pass the root to bind. bind checks the twenty-eight required
 * ids in a fixed order and builds an instance only if every one is found. If any is absent, it
 * throws a NullPointerException naming the first missing id. The title bar is held as its own
 * nested binding rather than as a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.MobileNumberView;

/**
 * Instances come only from bind, because the constructor is private; each inflate overload ends in
 * bind, so every instance has passed the full set of lookups.
 */
public final class AddRecipientBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText editBankAccountNumber;

  @NonNull
  public final TextInputEditText editBankCode;

  @NonNull
  public final TextInputEditText editCity;

  @NonNull
  public final TextInputEditText editCountry;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final TextInputEditText editMiddleName;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView msgMpesa;

  @NonNull
  public final ProgressBar progressBarBankAccountNumber;

  @NonNull
  public final ProgressBar progressBarBankCode;

  @NonNull
  public final FrameLayout sectionBankAccountNumber;

  @NonNull
  public final FrameLayout sectionBankCode;

  /**
   * This id is a ScrollView in this layout but a LinearLayout in the airtime layout, so the type
   * behind section_content depends on which layout is bound.
   */
  @NonNull
  public final ScrollView sectionContent;

  @NonNull
  public final LinearLayout sectionFieldsHolder;

  /**
   * A nested binding over the included title bar view, so its children are reached through this
   * field's own members rather than through this class.
   */
  @NonNull
  public final SectionTitleBarBinding sectionTitleBar;

  /**
   * Typed as TextInputEditText despite its name, so only text-field APIs apply to it here.
   */
  @NonNull
  public final TextInputEditText spinnerSelectRelationship;

  @NonNull
  public final TextInputLayout tilBankAccountNumber;

  @NonNull
  public final TextInputLayout tilBankCode;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMiddleName;

  @NonNull
  public final TextInputLayout tilSpinnerRelationship;

  @NonNull
  public final MobileNumberView viewMobileMoneyAccountNumber;

  @NonNull
  public final MobileNumberView viewMobileNumber;

  /**
   * Called only from bind, and only after every argument has been found, so none of the public
   * fields is ever null.
   */
  private AddRecipientBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull TextInputEditText editBankAccountNumber, @NonNull TextInputEditText editBankCode,
      @NonNull TextInputEditText editCity, @NonNull TextInputEditText editCountry,
      @NonNull TextInputEditText editFirstName, @NonNull TextInputEditText editLastName,
      @NonNull TextInputEditText editMiddleName, @NonNull TextView msg, @NonNull TextView msgMpesa,
      @NonNull ProgressBar progressBarBankAccountNumber, @NonNull ProgressBar progressBarBankCode,
      @NonNull FrameLayout sectionBankAccountNumber, @NonNull FrameLayout sectionBankCode,
      @NonNull ScrollView sectionContent, @NonNull LinearLayout sectionFieldsHolder,
      @NonNull SectionTitleBarBinding sectionTitleBar,
      @NonNull TextInputEditText spinnerSelectRelationship,
      @NonNull TextInputLayout tilBankAccountNumber, @NonNull TextInputLayout tilBankCode,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCountry,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilMiddleName, @NonNull TextInputLayout tilSpinnerRelationship,
      @NonNull MobileNumberView viewMobileMoneyAccountNumber,
      @NonNull MobileNumberView viewMobileNumber) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editBankAccountNumber = editBankAccountNumber;
    this.editBankCode = editBankCode;
    this.editCity = editCity;
    this.editCountry = editCountry;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMiddleName = editMiddleName;
    this.msg = msg;
    this.msgMpesa = msgMpesa;
    this.progressBarBankAccountNumber = progressBarBankAccountNumber;
    this.progressBarBankCode = progressBarBankCode;
    this.sectionBankAccountNumber = sectionBankAccountNumber;
    this.sectionBankCode = sectionBankCode;
    this.sectionContent = sectionContent;
    this.sectionFieldsHolder = sectionFieldsHolder;
    this.sectionTitleBar = sectionTitleBar;
    this.spinnerSelectRelationship = spinnerSelectRelationship;
    this.tilBankAccountNumber = tilBankAccountNumber;
    this.tilBankCode = tilBankCode;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilMiddleName = tilMiddleName;
    this.tilSpinnerRelationship = tilSpinnerRelationship;
    this.viewMobileMoneyAccountNumber = viewMobileMoneyAccountNumber;
    this.viewMobileNumber = viewMobileNumber;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from any
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; a non-null parent still supplies the root's layout params. Attaching, when asked, is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_add_recipient, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRecipientBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming that
    // view, and views found earlier are dropped. For example, if edit_city is absent, the first
    // three lookups succeed, the fourth breaks with id equal to R.id.edit_city, and no later id is
    // tried. Java's definite-assignment rule holds because every break follows an assignment to
    // id.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null instead of throwing when no view has the id.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edit_bank_account_number;
      TextInputEditText editBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (editBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.edit_bank_code;
      TextInputEditText editBankCode = ViewBindings.findChildViewById(rootView, id);
      if (editBankCode == null) {
        break missingId;
      }

      id = R.id.edit_city;
      TextInputEditText editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_country;
      TextInputEditText editCountry = ViewBindings.findChildViewById(rootView, id);
      if (editCountry == null) {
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

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.msg_mpesa;
      TextView msgMpesa = ViewBindings.findChildViewById(rootView, id);
      if (msgMpesa == null) {
        break missingId;
      }

      id = R.id.progress_bar_bank_account_number;
      ProgressBar progressBarBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.progress_bar_bank_code;
      ProgressBar progressBarBankCode = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBankCode == null) {
        break missingId;
      }

      id = R.id.section_bank_account_number;
      FrameLayout sectionBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (sectionBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.section_bank_code;
      FrameLayout sectionBankCode = ViewBindings.findChildViewById(rootView, id);
      if (sectionBankCode == null) {
        break missingId;
      }

      id = R.id.section_content;
      ScrollView sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_fields_holder;
      LinearLayout sectionFieldsHolder = ViewBindings.findChildViewById(rootView, id);
      if (sectionFieldsHolder == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      // Looked up as a plain View because only its presence is checked here;
      // SectionTitleBarBinding.bind then wraps it, so the title bar's own lookups happen inside
      // that call.
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      SectionTitleBarBinding binding_sectionTitleBar = SectionTitleBarBinding.bind(sectionTitleBar);

      id = R.id.spinner_select_relationship;
      TextInputEditText spinnerSelectRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectRelationship == null) {
        break missingId;
      }

      id = R.id.til_bank_account_number;
      TextInputLayout tilBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.til_bank_code;
      TextInputLayout tilBankCode = ViewBindings.findChildViewById(rootView, id);
      if (tilBankCode == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_country;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.til_first_name;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.til_middle_name;
      TextInputLayout tilMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tilMiddleName == null) {
        break missingId;
      }

      id = R.id.til_spinner_relationship;
      TextInputLayout tilSpinnerRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tilSpinnerRelationship == null) {
        break missingId;
      }

      id = R.id.view_mobile_money_account_number;
      MobileNumberView viewMobileMoneyAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileMoneyAccountNumber == null) {
        break missingId;
      }

      id = R.id.view_mobile_number;
      MobileNumberView viewMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Arguments must follow the
      // constructor's parameter order exactly, since many share a type and a swapped pair would
      // still compile.
      return new AddRecipientBinding((ConstraintLayout) rootView, btnContinue,
          editBankAccountNumber, editBankCode, editCity, editCountry, editFirstName, editLastName,
          editMiddleName, msg, msgMpesa, progressBarBankAccountNumber, progressBarBankCode,
          sectionBankAccountNumber, sectionBankCode, sectionContent, sectionFieldsHolder,
          binding_sectionTitleBar, spinnerSelectRelationship, tilBankAccountNumber, tilBankCode,
          tilCity, tilCountry, tilFirstName, tilLastName, tilMiddleName, tilSpinnerRelationship,
          viewMobileMoneyAccountNumber, viewMobileNumber);
    }
    // getResourceName returns the package:type/entry form, so a missing edit_city yields a message
    // ending in ":id/edit_city". Only this exception reaches the caller; no partial binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
