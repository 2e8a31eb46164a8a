/*
 * Binds the views of R.layout.activity_my_details under a ScrollView root: two RelativeLayout
 * sections, a title bar wrapped as a DetailsTitleBarBinding, and fifteen TextViews. Callers get an
 * instance from either inflate method or by passing an inflated root to bind, which looks up each
 * ID in order, wraps the title bar view, and either builds the binding or throws, naming the first
 * ID it could not find. Several field names differ from their IDs, so match fields to the layout
 * by the IDs used in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * Fields are filled once by the private constructor from bind's lookups and never reassigned.
 */
public final class MyDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout documentSection;

  /**
   * Found by section_national_id; with documentSection, from section_document, it is one of the
   * two RelativeLayout sections here.
   */
  @NonNull
  public final RelativeLayout nationalIdSection;

  /**
   * Built from the view with ID section_title_bar, the same ID AccountDetailsBinding binds, but
   * wrapped here with DetailsTitleBarBinding instead.
   */
  @NonNull
  public final DetailsTitleBarBinding titleBar;

  @NonNull
  public final TextView buildingNumber;

  @NonNull
  public final TextView city;

  /**
   * Found by text_date_birth; placeOfBirth likewise comes from text_place_birth.
   */
  @NonNull
  public final TextView dateOfBirth;

  /**
   * Found by text_document, while documentId comes from text_document_id.
   */
  @NonNull
  public final TextView documentType;

  @NonNull
  public final TextView documentId;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView middleName;

  @NonNull
  public final TextView mobileNumber;

  /**
   * Found by text_national_id, the same stem as nationalIdSection's section_national_id.
   */
  @NonNull
  public final TextView nationalIdNumber;

  @NonNull
  public final TextView placeOfBirth;

  @NonNull
  public final TextView postCode;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView street;

  private MyDetailsBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout documentSection, @NonNull RelativeLayout nationalIdSection,
      @NonNull DetailsTitleBarBinding titleBar, @NonNull TextView buildingNumber,
      @NonNull TextView city, @NonNull TextView dateOfBirth, @NonNull TextView documentType,
      @NonNull TextView documentId, @NonNull TextView email, @NonNull TextView firstName,
      @NonNull TextView lastName, @NonNull TextView middleName, @NonNull TextView mobileNumber,
      @NonNull TextView nationalIdNumber, @NonNull TextView placeOfBirth,
      @NonNull TextView postCode, @NonNull TextView state, @NonNull TextView street) {
    this.rootView = rootView;
    this.documentSection = documentSection;
    this.nationalIdSection = nationalIdSection;
    this.titleBar = titleBar;
    this.buildingNumber = buildingNumber;
    this.city = city;
    this.dateOfBirth = dateOfBirth;
    this.documentType = documentType;
    this.documentId = documentId;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.middleName = middleName;
    this.mobileNumber = mobileNumber;
    this.nationalIdNumber = nationalIdNumber;
    this.placeOfBirth = placeOfBirth;
    this.postCode = postCode;
    this.state = state;
    this.street = street;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a parent and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while the false defers
    // attaching to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // If section_document and section_national_id exist but section_title_bar does not, the third
    // check breaks with id equal to R.id.section_title_bar before DetailsTitleBarBinding.bind is
    // ever called.
    missingId: {
      id = R.id.section_document;
      RelativeLayout documentSection = ViewBindings.findChildViewById(rootView, id);
      if (documentSection == null) {
        break missingId;
      }

      id = R.id.section_national_id;
      RelativeLayout nationalIdSection = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdSection == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped right after its lookup and before the text views are searched, so
      // the constructor receives the wrapped binding in place of the raw view.
      DetailsTitleBarBinding binding_titleBar = DetailsTitleBarBinding.bind(titleBar);

      id = R.id.text_building_number;
      TextView buildingNumber = ViewBindings.findChildViewById(rootView, id);
      if (buildingNumber == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.text_date_birth;
      TextView dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.text_document;
      TextView documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.text_document_id;
      TextView documentId = ViewBindings.findChildViewById(rootView, id);
      if (documentId == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.text_first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.text_last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.text_middle_name;
      TextView middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.text_mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.text_national_id;
      TextView nationalIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdNumber == null) {
        break missingId;
      }

      id = R.id.text_place_birth;
      TextView placeOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirth == null) {
        break missingId;
      }

      id = R.id.text_post_code;
      TextView postCode = ViewBindings.findChildViewById(rootView, id);
      if (postCode == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.text_street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      // The ScrollView cast runs only once every lookup passed, so a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new MyDetailsBinding((ScrollView) rootView, documentSection, nationalIdSection,
          binding_titleBar, buildingNumber, city, dateOfBirth, documentType, documentId, email,
          firstName, lastName, middleName, mobileNumber, nationalIdNumber, placeOfBirth, postCode,
          state, street);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName expands it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
