/*
 * Binds the activity_bank_complaint layout to typed fields: a scrolling form with comment and
 * issue-date inputs and their layouts, three selector fields, a submit button and an included
 * title bar. inflate creates the layout, optionally attaches it to a parent, then passes the new
 * root to bind. bind finds each required view under the root in a fixed order, wraps the included
 * title bar in its own SectionTitleBarBinding, and casts the root to ScrollView to build the
 * binding. A missing view ends the lookup and raises a NullPointerException naming its resource
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;

public final class BankComplaintBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText editComment;

  @NonNull
  public final TextInputEditText editIssueDate;

  /**
   * Holds the binding object for the included title bar rather than the bar's view; the bar's
   * children are reached through it.
   */
  @NonNull
  public final SectionTitleBarBinding sectionTitleBar;

  @NonNull
  public final TextInputEditText spinnerComplaintType;

  @NonNull
  public final TextInputEditText spinnerProductType;

  @NonNull
  public final TextInputEditText spinnerServiceType;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextInputLayout tilIssueDate;

  private BankComplaintBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText editComment, @NonNull TextInputEditText editIssueDate,
      @NonNull SectionTitleBarBinding sectionTitleBar,
      @NonNull TextInputEditText spinnerComplaintType,
      @NonNull TextInputEditText spinnerProductType,
      @NonNull TextInputEditText spinnerServiceType, @NonNull TextInputLayout tilComment,
      @NonNull TextInputLayout tilIssueDate) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editComment = editComment;
    this.editIssueDate = editIssueDate;
    this.sectionTitleBar = sectionTitleBar;
    this.spinnerComplaintType = spinnerComplaintType;
    this.spinnerProductType = spinnerProductType;
    this.spinnerServiceType = spinnerServiceType;
    this.tilComment = tilComment;
    this.tilIssueDate = tilIssueDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is returned
   * unattached.
   */
  @NonNull
  public static BankComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent, but leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_bank_complaint, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankComplaintBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      TextInputEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_issue_date;
      TextInputEditText editIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (editIssueDate == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // Runs only once the title bar view was found; that view is passed to
      // SectionTitleBarBinding.bind before the lookups continue with spinner_complaint_type.
      SectionTitleBarBinding binding_sectionTitleBar = SectionTitleBarBinding.bind(sectionTitleBar);

      id = R.id.spinner_complaint_type;
      TextInputEditText spinnerComplaintType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerComplaintType == null) {
        break missingId;
      }

      id = R.id.spinner_product_type;
      TextInputEditText spinnerProductType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProductType == null) {
        break missingId;
      }

      id = R.id.spinner_service_type;
      TextInputEditText spinnerServiceType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerServiceType == null) {
        break missingId;
      }

      id = R.id.til_comment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.til_issue_date;
      TextInputLayout tilIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tilIssueDate == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root that is not a ScrollView
      // fails with ClassCastException rather than with a missing-id message.
      return new BankComplaintBinding((ScrollView) rootView, btnSubmit, editComment, editIssueDate,
          binding_sectionTitleBar, spinnerComplaintType, spinnerProductType, spinnerServiceType,
          tilComment, tilIssueDate);
    }
    // id still holds the lookup that broke out, so the message names exactly one id, the first
    // missing one in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
