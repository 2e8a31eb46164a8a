/*
 * Binds IdVerificationActivity's document form: the scroll view, a document-type spinner, number,
 * issuer, issue and expiry date fields with their input layouts, and front and back image
 * sections. Debounced clicks go to the activity's handlers for the spinner, both date fields,
 * selecting and deleting each side's image, updating the documents and going back. Everything is
 * found and wired in the constructor, which throws at the first id that is missing or holds a view
 * of another class.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomSpinner;

public class IdVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Assignments run in layout lookup order, so if a lookup throws, the fields set before it stay
   * set and those after it are untouched.
   */
  public IdVerificationActivity_ViewBinding(IdVerificationActivity target, View source) {
    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_id_verification, "field 'rootView'", ConstraintLayout.class);
    target.fieldsScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_fields, "field 'fieldsScrollView'", ScrollView.class);
    // The document-type spinner is both a field and a click target, and its tap reaches
    // onDocumentTypeSpinnerClick through the same debounced path as the buttons.
    view = Utils.findRequiredView(source, R.id.spinner_document_type, "field 'documentTypeSpinner' and method 'onDocumentTypeSpinnerClick'");
    target.documentTypeSpinner = Utils.castView(view, R.id.spinner_document_type, "field 'documentTypeSpinner'", CustomSpinner.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDocumentTypeSpinnerClick();
      }
    });
    target.documentNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_document_number, "field 'documentNumberTextInputLayout'", TextInputLayout.class);
    target.documentNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_document_number, "field 'documentNumberEditText'", EditText.class);
    target.issueByTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_issue_by, "field 'issueByTextInputLayout'", TextInputLayout.class);
    target.issueByEditText = Utils.findRequiredViewAsType(source, R.id.edit_issue_by, "field 'issueByEditText'", EditText.class);
    target.issueDateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_issue_date, "field 'issueDateTextInputLayout'", TextInputLayout.class);
    // The issue-date field also has a click handler, so a tap on it runs onIssueDateClick; the
    // expiry-date field below follows the same pattern with onExpiryDateClick.
    view = Utils.findRequiredView(source, R.id.edit_issue_date, "field 'issueDateEditText' and method 'onIssueDateClick'");
    target.issueDateEditText = Utils.castView(view, R.id.edit_issue_date, "field 'issueDateEditText'", EditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIssueDateClick();
      }
    });
    target.expiryDateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_expiry_date, "field 'expiryDateTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_expiry_date, "field 'expiryDateEditText' and method 'onExpiryDateClick'");
    target.expiryDateEditText = Utils.castView(view, R.id.edit_expiry_date, "field 'expiryDateEditText'", EditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpiryDateClick();
      }
    });
    // Front and back are bound alike: a section with a select button, an image section holding a
    // RoundedImageView, and a delete button wired near the end.
    target.frontDocumentSection = Utils.findRequiredViewAsType(source, R.id.section_front_document, "field 'frontDocumentSection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_select_front_image, "field 'selectFrontImageButton' and method 'onSelectFrontImageButtonClick'");
    target.selectFrontImageButton = Utils.castView(view, R.id.btn_select_front_image, "field 'selectFrontImageButton'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectFrontImageButtonClick();
      }
    });
    target.frontDocumentImageSection = Utils.findRequiredViewAsType(source, R.id.section_front_document_image, "field 'frontDocumentImageSection'", ConstraintLayout.class);
    // castView requires a RoundedImageView, or a subclass, at this id.
    target.frontDocumentImageView = Utils.findRequiredViewAsType(source, R.id.image_front_document, "field 'frontDocumentImageView'", RoundedImageView.class);
    target.backDocumentSection = Utils.findRequiredViewAsType(source, R.id.section_back_document, "field 'backDocumentSection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_select_back_image, "field 'selectBackImageButton' and method 'onSelectBackImageButtonClick'");
    target.selectBackImageButton = Utils.castView(view, R.id.btn_select_back_image, "field 'selectBackImageButton'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectBackImageButtonClick();
      }
    });
    target.backDocumentImageSection = Utils.findRequiredViewAsType(source, R.id.section_back_document_image, "field 'backDocumentImageSection'", ConstraintLayout.class);
    target.backDocumentImageView = Utils.findRequiredViewAsType(source, R.id.image_back_document, "field 'backDocumentImageView'", RoundedImageView.class);
    // Found once, stored as updateDocumentsButton, then given the onUpdateDocumentsButtonClick
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_update_documents, "field 'updateDocumentsButton' and method 'onUpdateDocumentsButtonClick'");
    target.updateDocumentsButton = Utils.castView(view, R.id.btn_update_documents, "field 'updateDocumentsButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateDocumentsButtonClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Back icon has a handler only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackImageClick();
      }
    });
    // The two delete buttons have no fields either; only their listeners hold them, calling
    // onDeleteFrontImageClick and onDeleteBackImageClick.
    view = Utils.findRequiredView(source, R.id.btn_delete_front_image, "method 'onDeleteFrontImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteFrontImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_back_image, "method 'onDeleteBackImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteBackImageClick();
      }
    });
  }

  /**
   * Has no effect, so the form fields and listeners stay attached after it returns.
   */
  @Override
  public void unbind() {
    // Bindings are not released.
  }
}
