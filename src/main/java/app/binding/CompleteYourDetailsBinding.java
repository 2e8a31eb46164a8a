/*
 * Holds typed references to every view of the complete-your-details form. These are the editable
 * personal and address fields, the TextInputLayout wrapper for each of them, the continue button,
 * the address-search frame and its progress bar, a message text, the scroll container and a nested
 * title-bar binding. Construction goes through inflate or bind. bind resolves all required ids in
 * a fixed order and stops at the first absent one with a NullPointerException that names it. The
 * finished binding never changes: every field is final and is set once by the private constructor.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompleteYourDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootView0;

  @NonNull
  public final Button continueButton;

  /**
   * Bound from drop_down_select_nationality and typed as TextInputEditText like the plain text
   * fields, so the layout must use that widget class, or a subclass, for this id, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextInputEditText nationalityDropDown;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputEditText houseNumberInput;

  @NonNull
  public final TextInputEditText personalNumberInput;

  @NonNull
  public final TextInputEditText placeOfBirthInput;

  @NonNull
  public final TextInputEditText birthdateInput;

  @NonNull
  public final TextInputEditText stateRegionInput;

  @NonNull
  public final TextInputEditText streetNameInput;

  @NonNull
  public final TextInputEditText zipCodeInput;

  /**
   * Container found under fields_holder, typed as LinearLayout; the layout must declare it with
   * that class.
   */
  @NonNull
  public final LinearLayout fieldsHolder;

  /**
   * Frame found under ll_address_search; it is read as a FrameLayout even though its id starts
   * with ll, so the layout's class for that id must be FrameLayout.
   */
  @NonNull
  public final FrameLayout addressSearchLayout;

  @NonNull
  public final ProgressBar addressSearchProgress;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * Nested binding for the included title bar, created from the view under section_title_bar
   * during bind.
   */
  @NonNull
  public final TitleBarLayoutBinding sectionTitleBar;

  /**
   * The four spinner_* ids, of which this is the first, are all read as TextInputEditText and not
   * as a Spinner. Changing the widget in the layout therefore requires changing these field types
   * and the matching casts in bind together.
   */
  @NonNull
  public final TextInputEditText occupationInput;

  @NonNull
  public final TextInputEditText relationshipInput;

  @NonNull
  public final TextInputEditText residentialStatusInput;

  @NonNull
  public final TextInputEditText sourceOfFundInput;

  @NonNull
  public final TextView messageText;

  /**
   * Each til* field is the TextInputLayout wrapper matching one input above. They are looked up
   * separately from the inputs, so a layout that drops a wrapper but keeps its input still fails
   * bind.
   */
  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilHouseNumber;

  @NonNull
  public final TextInputLayout tilPersonalNumber;

  @NonNull
  public final TextInputLayout tilPlaceOfBirth;

  @NonNull
  public final TextInputLayout tilBirthdate;

  @NonNull
  public final TextInputLayout tilNationality;

  @NonNull
  public final TextInputLayout tilOccupation;

  @NonNull
  public final TextInputLayout tilRelationship;

  @NonNull
  public final TextInputLayout tilResidentialStatus;

  @NonNull
  public final TextInputLayout tilSourceOfFund;

  @NonNull
  public final TextInputLayout tilStateRegion;

  @NonNull
  public final TextInputLayout tilStreetName;

  @NonNull
  public final TextInputLayout tilZipCode;

  /**
   * Private, so instances come only from bind, after every argument has been found. Many
   * parameters share the type TextInputEditText or TextInputLayout. Argument order must therefore
   * match the call at the end of bind exactly: a swap would still compile but would put views in
   * the wrong fields.
   */
  private CompleteYourDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView0, @NonNull Button continueButton,
      @NonNull TextInputEditText nationalityDropDown, @NonNull TextInputEditText addressInput,
      @NonNull TextInputEditText cityInput, @NonNull TextInputEditText houseNumberInput,
      @NonNull TextInputEditText personalNumberInput, @NonNull TextInputEditText placeOfBirthInput,
      @NonNull TextInputEditText birthdateInput, @NonNull TextInputEditText stateRegionInput,
      @NonNull TextInputEditText streetNameInput, @NonNull TextInputEditText zipCodeInput,
      @NonNull LinearLayout fieldsHolder, @NonNull FrameLayout addressSearchLayout,
      @NonNull ProgressBar addressSearchProgress, @NonNull ScrollView contentScroll,
      @NonNull TitleBarLayoutBinding sectionTitleBar, @NonNull TextInputEditText occupationInput,
      @NonNull TextInputEditText relationshipInput,
      @NonNull TextInputEditText residentialStatusInput,
      @NonNull TextInputEditText sourceOfFundInput, @NonNull TextView messageText,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilHouseNumber, @NonNull TextInputLayout tilPersonalNumber,
      @NonNull TextInputLayout tilPlaceOfBirth, @NonNull TextInputLayout tilBirthdate,
      @NonNull TextInputLayout tilNationality, @NonNull TextInputLayout tilOccupation,
      @NonNull TextInputLayout tilRelationship, @NonNull TextInputLayout tilResidentialStatus,
      @NonNull TextInputLayout tilSourceOfFund, @NonNull TextInputLayout tilStateRegion,
      @NonNull TextInputLayout tilStreetName, @NonNull TextInputLayout tilZipCode) {
    this.rootView = rootView;
    this.rootView0 = rootView0;
    this.continueButton = continueButton;
    this.nationalityDropDown = nationalityDropDown;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.houseNumberInput = houseNumberInput;
    this.personalNumberInput = personalNumberInput;
    this.placeOfBirthInput = placeOfBirthInput;
    this.birthdateInput = birthdateInput;
    this.stateRegionInput = stateRegionInput;
    this.streetNameInput = streetNameInput;
    this.zipCodeInput = zipCodeInput;
    this.fieldsHolder = fieldsHolder;
    this.addressSearchLayout = addressSearchLayout;
    this.addressSearchProgress = addressSearchProgress;
    this.contentScroll = contentScroll;
    this.sectionTitleBar = sectionTitleBar;
    this.occupationInput = occupationInput;
    this.relationshipInput = relationshipInput;
    this.residentialStatusInput = residentialStatusInput;
    this.sourceOfFundInput = sourceOfFundInput;
    this.messageText = messageText;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilHouseNumber = tilHouseNumber;
    this.tilPersonalNumber = tilPersonalNumber;
    this.tilPlaceOfBirth = tilPlaceOfBirth;
    this.tilBirthdate = tilBirthdate;
    this.tilNationality = tilNationality;
    this.tilOccupation = tilOccupation;
    this.tilRelationship = tilRelationship;
    this.tilResidentialStatus = tilResidentialStatus;
    this.tilSourceOfFund = tilSourceOfFund;
    this.tilStateRegion = tilStateRegion;
    this.tilStreetName = tilStreetName;
    this.tilZipCode = tilZipCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteYourDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteYourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, the view bind expects; attachment, when
    // asked for, is done by addView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complete_your_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteYourDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for missing views: any break skips the constructor call
    // and leaves id set to the id that failed, which the code after the block reports.
    missingId: {
      // Casting before the lookups means a wrong root type is reported as ClassCastException ahead
      // of any missing child.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      // Lookups run in the order below, and that order decides which id is reported when several
      // are absent. For example, with both edit_city and til_zip_code missing, bind stops at
      // edit_city and the message names only that id.
      id = R.id.btn_continue;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.drop_down_select_nationality;
      TextInputEditText nationalityDropDown = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nationalityDropDown == null) {
        break missingId;
      }

      id = R.id.edit_address;
      TextInputEditText addressInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.edit_city;
      TextInputEditText cityInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.edit_house_number;
      TextInputEditText houseNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (houseNumberInput == null) {
        break missingId;
      }

      id = R.id.edit_personal_number;
      TextInputEditText personalNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (personalNumberInput == null) {
        break missingId;
      }

      id = R.id.edit_place_of_birth;
      TextInputEditText placeOfBirthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirthInput == null) {
        break missingId;
      }

      id = R.id.edit_select_birthdate;
      TextInputEditText birthdateInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (birthdateInput == null) {
        break missingId;
      }

      id = R.id.edit_state_region;
      TextInputEditText stateRegionInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (stateRegionInput == null) {
        break missingId;
      }

      id = R.id.edit_street_name;
      TextInputEditText streetNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (streetNameInput == null) {
        break missingId;
      }

      id = R.id.edit_zip_code;
      TextInputEditText zipCodeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInput == null) {
        break missingId;
      }

      id = R.id.fields_holder;
      LinearLayout fieldsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldsHolder == null) {
        break missingId;
      }

      id = R.id.ll_address_search;
      FrameLayout addressSearchLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressSearchLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_address_search;
      ProgressBar addressSearchProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (addressSearchProgress == null) {
        break missingId;
      }

      id = R.id.section_content;
      ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      // Fetched as a plain View because it is turned into a TitleBarLayoutBinding at once. That
      // nested bind runs before the spinner and til lookups, so its own checks run ahead of any
      // view missing later in this list.
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      TitleBarLayoutBinding binding_sectionTitleBar = TitleBarLayoutBinding.bind(sectionTitleBar);

      // Though the id names a spinner, the view is cast to TextInputEditText, matching the field
      // type declared above.
      id = R.id.spinner_occupation;
      TextInputEditText occupationInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (occupationInput == null) {
        break missingId;
      }

      id = R.id.spinner_relationship;
      TextInputEditText relationshipInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (relationshipInput == null) {
        break missingId;
      }

      id = R.id.spinner_residential_status;
      TextInputEditText residentialStatusInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (residentialStatusInput == null) {
        break missingId;
      }

      id = R.id.spinner_source_of_fund;
      TextInputEditText sourceOfFundInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (sourceOfFundInput == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // From here on the wrappers are looked up in the same order as their fields, after all
      // inputs, so a missing input is reported before any missing wrapper.
      id = R.id.til_address;
      TextInputLayout tilAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_house_number;
      TextInputLayout tilHouseNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilHouseNumber == null) {
        break missingId;
      }

      id = R.id.til_personal_number;
      TextInputLayout tilPersonalNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPersonalNumber == null) {
        break missingId;
      }

      id = R.id.til_place_of_birth;
      TextInputLayout tilPlaceOfBirth = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.til_select_birthdate;
      TextInputLayout tilBirthdate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilBirthdate == null) {
        break missingId;
      }

      id = R.id.til_select_nationality;
      TextInputLayout tilNationality = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilNationality == null) {
        break missingId;
      }

      id = R.id.til_spinner_occupation;
      TextInputLayout tilOccupation = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilOccupation == null) {
        break missingId;
      }

      id = R.id.til_spinner_relationship;
      TextInputLayout tilRelationship = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilRelationship == null) {
        break missingId;
      }

      id = R.id.til_spinner_residential_status;
      TextInputLayout tilResidentialStatus = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilResidentialStatus == null) {
        break missingId;
      }

      id = R.id.til_spinner_source_of_fund;
      TextInputLayout tilSourceOfFund = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilSourceOfFund == null) {
        break missingId;
      }

      id = R.id.til_state_region;
      TextInputLayout tilStateRegion = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilStateRegion == null) {
        break missingId;
      }

      id = R.id.til_street_name;
      TextInputLayout tilStreetName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilStreetName == null) {
        break missingId;
      }

      id = R.id.til_zip_code;
      TextInputLayout tilZipCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilZipCode == null) {
        break missingId;
      }

      // rootView0 is passed twice, so getRoot() and the public rootView0 field return the same
      // ConstraintLayout. The remaining arguments follow the constructor's parameter order one for
      // one.
      return new CompleteYourDetailsBinding(rootView0, rootView0, continueButton,
          nationalityDropDown, addressInput, cityInput, houseNumberInput, personalNumberInput,
          placeOfBirthInput, birthdateInput, stateRegionInput, streetNameInput, zipCodeInput,
          fieldsHolder, addressSearchLayout, addressSearchProgress, contentScroll,
          binding_sectionTitleBar, occupationInput, relationshipInput, residentialStatusInput,
          sourceOfFundInput, messageText, tilAddress, tilCity, tilHouseNumber, tilPersonalNumber,
          tilPlaceOfBirth, tilBirthdate, tilNationality, tilOccupation, tilRelationship,
          tilResidentialStatus, tilSourceOfFund, tilStateRegion, tilStreetName, tilZipCode);
    }
    // id holds the last value assigned before the break, which is the missing view's id;
    // getResourceName renders it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
