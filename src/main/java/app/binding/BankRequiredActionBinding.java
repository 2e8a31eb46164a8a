/*
 * Gives typed access to the fragment_bank_required_action layout: a continue button, a wallet
 * image, several status text views and an add-bank text. inflate creates the tree and passes its
 * root to bind. bind looks up eight child ids and builds the binding, or throws an exception
 * naming the first id it cannot find. One field, sectionContent, is not looked up by id at all; it
 * is the ConstraintLayout root itself. As a result, the binding holds the same object in both
 * rootView and sectionContent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so every public field refers to a view that was present when
 * binding ran.
 */
public final class BankRequiredActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imageWallet;

  @NonNull
  public final TextView sectionAccountVerified;

  @NonNull
  public final TextView sectionAdditionalInfo;

  /**
   * Points to the same ConstraintLayout as rootView. Changes made through either field affect the
   * same view.
   */
  @NonNull
  public final ConstraintLayout sectionContent;

  @NonNull
  public final TextView sectionEmailVerified;

  @NonNull
  public final TextView sectionPrimaryDocument;

  @NonNull
  public final TextView sectionSsnProvided;

  @NonNull
  public final TextView txtAddBank;

  /**
   * The constructor takes the root and sectionContent as separate parameters even though bind
   * passes the same object for both.
   */
  private BankRequiredActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull ImageView imageWallet, @NonNull TextView sectionAccountVerified,
      @NonNull TextView sectionAdditionalInfo, @NonNull ConstraintLayout sectionContent,
      @NonNull TextView sectionEmailVerified, @NonNull TextView sectionPrimaryDocument,
      @NonNull TextView sectionSsnProvided, @NonNull TextView txtAddBank) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imageWallet = imageWallet;
    this.sectionAccountVerified = sectionAccountVerified;
    this.sectionAdditionalInfo = sectionAdditionalInfo;
    this.sectionContent = sectionContent;
    this.sectionEmailVerified = sectionEmailVerified;
    this.sectionPrimaryDocument = sectionPrimaryDocument;
    this.sectionSsnProvided = sectionSsnProvided;
    this.txtAddBank = txtAddBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form for this layout. attachToParent true needs a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static BankRequiredActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first, so the binding is built the same way whether or not the root is
    // attached afterward.
    View root = inflater.inflate(R.layout.fragment_bank_required_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankRequiredActionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Because no lookup runs for sectionContent, id keeps
    // R.id.section_additional_info across that step until section_email_verified replaces it.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.image_wallet;
      ImageView imageWallet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageWallet == null) {
        break missingId;
      }

      id = R.id.section_account_verified;
      TextView sectionAccountVerified = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionAccountVerified == null) {
        break missingId;
      }

      id = R.id.section_additional_info;
      TextView sectionAdditionalInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionAdditionalInfo == null) {
        break missingId;
      }

      // The root layout itself serves as the content section.
      ConstraintLayout sectionContent = (ConstraintLayout) rootView;

      // By this point the root has already been cast to ConstraintLayout. A root of another type
      // therefore throws ClassCastException here, before the remaining ids are checked, rather
      // than a missing-id exception.
      id = R.id.section_email_verified;
      TextView sectionEmailVerified = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionEmailVerified == null) {
        break missingId;
      }

      id = R.id.section_primary_document;
      TextView sectionPrimaryDocument = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionPrimaryDocument == null) {
        break missingId;
      }

      id = R.id.section_ssn_provided;
      TextView sectionSsnProvided = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionSsnProvided == null) {
        break missingId;
      }

      id = R.id.txt_add_bank;
      TextView txtAddBank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddBank == null) {
        break missingId;
      }

      // Passes rootView twice: once cast as the root and once as sectionContent. Both fields end
      // up referring to one view.
      return new BankRequiredActionBinding((ConstraintLayout) rootView, btnContinue, imageWallet,
          sectionAccountVerified, sectionAdditionalInfo, sectionContent, sectionEmailVerified,
          sectionPrimaryDocument, sectionSsnProvided, txtAddBank);
    }
    // Reached only by a break, with id set to the lookup that returned null. The resource name
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
