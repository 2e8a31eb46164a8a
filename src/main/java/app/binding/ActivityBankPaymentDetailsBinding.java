package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * ViewBinding implementation for R.layout.activity_bank_payment_details  This class holds a reference to the R.layout.activity_bank_payment_details XML layout file, and a   reference to all of the views that have IDs.
 */
public final class ActivityBankPaymentDetailsBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to the <code>activity_bank_payment_details.xml</code> layout file
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A {@link Button} view with <code>id the "btn_dispute"</code>.
   */
  @NonNull
  public final Button btnDispute;

  /**
   * A {@link TextView} view with <code>id the "label_comment"</code>.
   */
  @NonNull
  public final TextView labelComment;

  /**
   * A {@link TextView} view with <code>id the "label_dispute"</code>.
   */
  @NonNull
  public final TextView labelDispute;

  /**
   * A {@link TextView} view with <code>id the "label_payment_id"</code>.
   */
  @NonNull
  public final TextView labelPaymentId;

  /**
   * A {@link TextView} view with <code>id the "message"</code>.
   */
  @NonNull
  public final TextView message;

  /**
   * A {@link ProgressBar} view with <code>id the "progress_bar"</code>.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A {@link RelativeLayout} view with <code>id the "row_payment_method"</code>.
   */
  @NonNull
  public final RelativeLayout rowPaymentMethod;

  /**
   * A {@link RelativeLayout} row holding the partner reference id.
   */
  @NonNull
  public final RelativeLayout rowPartnerRid;

  /**
   * A {@link RelativeLayout} view with <code>id the "row_verification_code"</code>.
   */
  @NonNull
  public final RelativeLayout rowVerificationCode;

  /**
   * A {@link RelativeLayout} view with <code>id the "section_comment"</code>.
   */
  @NonNull
  public final RelativeLayout sectionComment;

  /**
   * A {@link LinearLayout} view with <code>id the "section_content"</code>.
   */
  @NonNull
  public final LinearLayout sectionContent;

  /**
   * A {@link LinearLayout} view with <code>id the "section_cus_details"</code>.
   */
  @NonNull
  public final LinearLayout sectionCusDetails;

  /**
   * A {@link LinearLayout} view with <code>id the "section_dispute"</code>.
   */
  @NonNull
  public final LinearLayout sectionDispute;

  /**
   * A view with <code>id the "section_title_bar"</code>.
   */
  @NonNull
  public final SectionTitleBarBinding sectionTitleBar;

  /**
   * A {@link TextView} view with <code>id the "text_amount"</code>.
   */
  @NonNull
  public final TextView textAmount;

  /**
   * A {@link TextView} view with <code>id the "text_comment"</code>.
   */
  @NonNull
  public final TextView textComment;

  /**
   * A {@link TextView} view with <code>id the "text_date_created"</code>.
   */
  @NonNull
  public final TextView textDateCreated;

  /**
   * A {@link TextView} view with <code>id the "text_date_updated"</code>.
   */
  @NonNull
  public final TextView textDateUpdated;

  /**
   * A {@link TextView} view with <code>id the "text_first_name"</code>.
   */
  @NonNull
  public final TextView textFirstName;

  /**
   * A {@link TextView} view with <code>id the "text_last_name"</code>.
   */
  @NonNull
  public final TextView textLastName;

  /**
   * A {@link TextView} view with <code>id the "text_middle_name"</code>.
   */
  @NonNull
  public final TextView textMiddleName;

  /**
   * A {@link TextView} view with <code>id the "text_payment_id"</code>.
   */
  @NonNull
  public final TextView textPaymentId;

  /**
   * A {@link TextView} view with <code>id the "text_payment_method"</code>.
   */
  @NonNull
  public final TextView textPaymentMethod;

  /**
   * A {@link TextView} view with <code>id the "text_status"</code>.
   */
  @NonNull
  public final TextView textStatus;

  /**
   * A {@link TextView} showing the partner reference id.
   */
  @NonNull
  public final TextView textPartnerRid;

  /**
   * A {@link TextView} view with <code>id the "text_verification_code"</code>.
   */
  @NonNull
  public final TextView textVerificationCode;

  /**
   * Private. bind passes every argument only after finding it, so all public fields stay non-null
   * for the life of the binding.
   */
  private ActivityBankPaymentDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull Button btnDispute, @NonNull TextView labelComment, @NonNull TextView labelDispute,
      @NonNull TextView labelPaymentId, @NonNull TextView message, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rowPaymentMethod, @NonNull RelativeLayout rowPartnerRid,
      @NonNull RelativeLayout rowVerificationCode, @NonNull RelativeLayout sectionComment,
      @NonNull LinearLayout sectionContent, @NonNull LinearLayout sectionCusDetails,
      @NonNull LinearLayout sectionDispute, @NonNull SectionTitleBarBinding sectionTitleBar,
      @NonNull TextView textAmount, @NonNull TextView textComment,
      @NonNull TextView textDateCreated, @NonNull TextView textDateUpdated,
      @NonNull TextView textFirstName, @NonNull TextView textLastName,
      @NonNull TextView textMiddleName, @NonNull TextView textPaymentId,
      @NonNull TextView textPaymentMethod, @NonNull TextView textStatus,
      @NonNull TextView textPartnerRid, @NonNull TextView textVerificationCode) {
    this.root = root;
    this.btnDispute = btnDispute;
    this.labelComment = labelComment;
    this.labelDispute = labelDispute;
    this.labelPaymentId = labelPaymentId;
    this.message = message;
    this.progressBar = progressBar;
    this.rowPaymentMethod = rowPaymentMethod;
    this.rowPartnerRid = rowPartnerRid;
    this.rowVerificationCode = rowVerificationCode;
    this.sectionComment = sectionComment;
    this.sectionContent = sectionContent;
    this.sectionCusDetails = sectionCusDetails;
    this.sectionDispute = sectionDispute;
    this.sectionTitleBar = sectionTitleBar;
    this.textAmount = textAmount;
    this.textComment = textComment;
    this.textDateCreated = textDateCreated;
    this.textDateUpdated = textDateUpdated;
    this.textFirstName = textFirstName;
    this.textLastName = textLastName;
    this.textMiddleName = textMiddleName;
    this.textPaymentId = textPaymentId;
    this.textPaymentMethod = textPaymentMethod;
    this.textStatus = textStatus;
    this.textPartnerRid = textPartnerRid;
    this.textVerificationCode = textVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * No parent is given, so the root gets no layout params from a container until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityBankPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout params, and the addView below does
    // the attaching. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_bank_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs all twenty-six listed views under rootView, including the included title bar, and a
   * ConstraintLayout root. A child of the wrong class throws ClassCastException instead of the
   * missing-id message.
   */
  @NonNull
  public static ActivityBankPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that was not
    // found. Keep that order when adding views.
    missingId: {
      id = R.id.btn_dispute;
      Button btnDispute = ViewBindings.findChildViewById(rootView, id);
      if (btnDispute == null) {
        break missingId;
      }

      id = R.id.label_comment;
      TextView labelComment = ViewBindings.findChildViewById(rootView, id);
      if (labelComment == null) {
        break missingId;
      }

      id = R.id.label_dispute;
      TextView labelDispute = ViewBindings.findChildViewById(rootView, id);
      if (labelDispute == null) {
        break missingId;
      }

      id = R.id.label_payment_id;
      TextView labelPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentId == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_payment_method;
      RelativeLayout rowPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentMethod == null) {
        break missingId;
      }

      // The field name rowPartnerRid does not match the layout id looked up here. Renaming one
      // does not rename the other, so keep this id in step with the layout.
      id = R.id.row_taaj_rid;
      RelativeLayout rowPartnerRid = ViewBindings.findChildViewById(rootView, id);
      if (rowPartnerRid == null) {
        break missingId;
      }

      id = R.id.row_verification_code;
      RelativeLayout rowVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (rowVerificationCode == null) {
        break missingId;
      }

      id = R.id.section_comment;
      RelativeLayout sectionComment = ViewBindings.findChildViewById(rootView, id);
      if (sectionComment == null) {
        break missingId;
      }

      id = R.id.section_content;
      LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_cus_details;
      LinearLayout sectionCusDetails = ViewBindings.findChildViewById(rootView, id);
      if (sectionCusDetails == null) {
        break missingId;
      }

      id = R.id.section_dispute;
      LinearLayout sectionDispute = ViewBindings.findChildViewById(rootView, id);
      if (sectionDispute == null) {
        break missingId;
      }

      // The title bar is an included layout. It is found as a plain View and bound by its own
      // binding, which throws for ids missing inside it.
      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      SectionTitleBarBinding binding_sectionTitleBar = SectionTitleBarBinding.bind(sectionTitleBar);

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_comment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.text_date_created;
      TextView textDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (textDateCreated == null) {
        break missingId;
      }

      id = R.id.text_date_updated;
      TextView textDateUpdated = ViewBindings.findChildViewById(rootView, id);
      if (textDateUpdated == null) {
        break missingId;
      }

      id = R.id.text_first_name;
      TextView textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = R.id.text_last_name;
      TextView textLastName = ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      id = R.id.text_middle_name;
      TextView textMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (textMiddleName == null) {
        break missingId;
      }

      id = R.id.text_payment_id;
      TextView textPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentId == null) {
        break missingId;
      }

      id = R.id.text_payment_method;
      TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Same mismatch as the row above: textPartnerRid is filled from the id named here, not from
      // an id derived from the field name.
      id = R.id.text_taaj_rid;
      TextView textPartnerRid = ViewBindings.findChildViewById(rootView, id);
      if (textPartnerRid == null) {
        break missingId;
      }

      id = R.id.text_verification_code;
      TextView textVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (textVerificationCode == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many parameters share the
      // TextView type, so a swap still compiles and silently puts the wrong view in a field. A
      // non-ConstraintLayout root throws ClassCastException at the cast.
      return new ActivityBankPaymentDetailsBinding((ConstraintLayout) rootView, btnDispute,
          labelComment, labelDispute, labelPaymentId, message, progressBar, rowPaymentMethod,
          rowPartnerRid, rowVerificationCode, sectionComment, sectionContent, sectionCusDetails,
          sectionDispute, binding_sectionTitleBar, textAmount, textComment, textDateCreated,
          textDateUpdated, textFirstName, textLastName, textMiddleName, textPaymentId,
          textPaymentMethod, textStatus, textPartnerRid, textVerificationCode);
    }
    // Reached only through a break. For example, if text_status is absent the message reads
    // "Missing required view with ID: <package>:id/text_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
