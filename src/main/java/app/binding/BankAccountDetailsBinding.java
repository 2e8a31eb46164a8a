/*
 * Wraps the inflated activity_bank_account_details layout and keeps a final reference to each
 * required view, so callers reach the fields without searching the view tree again. Callers either
 * use one of the two inflate overloads, which both end in bind, or pass a root they inflated
 * themselves straight to bind. bind casts the root to ConstraintLayout, looks up each child ID in
 * a fixed order, passes the title bar's view to TitleBarBinding.bind, and only then calls the
 * private constructor. If a lookup returns null, the first such ID is reported by resource name in
 * a NullPointerException, so no partly filled binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;

/**
 * ViewBinding for layout {@code activity_bank_account_details.xml}.
 * Provides type-safe access to the views defined in the XML layout.
 */
public final class BankAccountDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also exposed as the public constraintLayout field,
   * because bind passes the cast root for both constructor arguments.
   */
  @NonNull private final ConstraintLayout rootView;

  /** Same view as the root. */
  @NonNull public final ConstraintLayout constraintLayout;

  /** XML view ID: {@code @id/btn_continue} */
  @NonNull public final Button btnContinue;

  /** XML view ID: {@code @id/edit_account_no} */
  @NonNull public final TextInputEditText editAccountNo;

  /** XML view ID: {@code @id/edit_comment} */
  @NonNull public final TextInputEditText editComment;

  /** XML view ID: {@code @id/edit_first_name} */
  @NonNull public final EditText editFirstName;

  /** XML view ID: {@code @id/edit_last_name} */
  @NonNull public final EditText editLastName;

  /** XML view ID: {@code @id/edit_middle_name} */
  @NonNull public final EditText editMiddleName;

  /** XML view ID: {@code @id/edit_routing_no} */
  @NonNull public final EditText editRoutingNo;

  /** XML view ID: {@code @id/progress_bar_continue} */
  @NonNull public final ProgressBar progressBarContinue;

  /** XML view ID: {@code @id/section_content} */
  @NonNull public final ScrollView sectionContent;

  /** XML view ID: {@code @id/section_fields_holder} */
  @NonNull public final LinearLayout sectionFieldsHolder;

  /** XML view ID: {@code @id/section_title_bar} */
  @NonNull public final TitleBarBinding sectionTitleBar;

  /** XML view ID: {@code @id/til_account_no} */
  @NonNull public final TextInputLayout tilAccountNo;

  /** XML view ID: {@code @id/til_comment} */
  @NonNull public final TextInputLayout tilComment;

  /** XML view ID: {@code @id/til_first_name} */
  @NonNull public final TextInputLayout tilFirstName;

  /** XML view ID: {@code @id/til_last_name} */
  @NonNull public final TextInputLayout tilLastName;

  /** XML view ID: {@code @id/til_middle_initial} */
  @NonNull public final TextInputLayout tilMiddleInitial;

  /** XML view ID: {@code @id/til_routing_no} */
  @NonNull public final TextInputLayout tilRoutingNo;

  private BankAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Button btnContinue,
      @NonNull TextInputEditText editAccountNo, @NonNull TextInputEditText editComment,
      @NonNull EditText editFirstName, @NonNull EditText editLastName,
      @NonNull EditText editMiddleName, @NonNull EditText editRoutingNo,
      @NonNull ProgressBar progressBarContinue, @NonNull ScrollView sectionContent,
      @NonNull LinearLayout sectionFieldsHolder, @NonNull TitleBarBinding sectionTitleBar,
      @NonNull TextInputLayout tilAccountNo, @NonNull TextInputLayout tilComment,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilMiddleInitial, @NonNull TextInputLayout tilRoutingNo) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.btnContinue = btnContinue;
    this.editAccountNo = editAccountNo;
    this.editComment = editComment;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMiddleName = editMiddleName;
    this.editRoutingNo = editRoutingNo;
    this.progressBarContinue = progressBarContinue;
    this.sectionContent = sectionContent;
    this.sectionFieldsHolder = sectionFieldsHolder;
    this.sectionTitleBar = sectionTitleBar;
    this.tilAccountNo = tilAccountNo;
    this.tilComment = tilComment;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilMiddleInitial = tilMiddleInitial;
    this.tilRoutingNo = tilRoutingNo;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; a true flag with a null parent reaches
   * parent.addView and throws NullPointerException.
   */
  @NonNull
  public static BankAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent. The parent, when given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_bank_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already holding this layout. The root must be a ConstraintLayout, or the cast
   * below throws ClassCastException before any child lookup runs.
   */
  @NonNull
  public static BankAccountDetailsBinding bind(@NonNull View rootView) {
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    // Set just before each lookup, so when a break leaves the block it still holds the ID that
    // failed.
    int id;
    // Labeled block used as the single exit for every failed lookup. Falling out of it means a
    // view was missing, while the success path returns from inside it.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so a null here means no such ID exists below the root.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edit_account_no;
      TextInputEditText editAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (editAccountNo == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      TextInputEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_middle_name;
      EditText editMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (editMiddleName == null) {
        break missingId;
      }

      id = R.id.edit_routing_no;
      EditText editRoutingNo = ViewBindings.findChildViewById(rootView, id);
      if (editRoutingNo == null) {
        break missingId;
      }

      id = R.id.progress_bar_continue;
      ProgressBar progressBarContinue = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContinue == null) {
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
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // The title bar is kept as its own binding: the raw view found under section_title_bar goes
      // to TitleBarBinding.bind, and that result, not the View, is passed to the constructor.
      TitleBarBinding binding_sectionTitleBar = TitleBarBinding.bind(sectionTitleBar);

      id = R.id.til_account_no;
      TextInputLayout tilAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountNo == null) {
        break missingId;
      }

      id = R.id.til_comment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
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

      id = R.id.til_middle_initial;
      TextInputLayout tilMiddleInitial = ViewBindings.findChildViewById(rootView, id);
      if (tilMiddleInitial == null) {
        break missingId;
      }

      id = R.id.til_routing_no;
      TextInputLayout tilRoutingNo = ViewBindings.findChildViewById(rootView, id);
      if (tilRoutingNo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast root is passed twice, once as
      // rootView and once as the public constraintLayout field.
      return new BankAccountDetailsBinding(constraintLayout, constraintLayout, btnContinue,
          editAccountNo, editComment, editFirstName, editLastName, editMiddleName, editRoutingNo,
          progressBarContinue, sectionContent, sectionFieldsHolder, binding_sectionTitleBar,
          tilAccountNo, tilComment, tilFirstName, tilLastName, tilMiddleInitial, tilRoutingNo);
    }
    // getResourceName turns the numeric ID into its qualified package:type/entry name. For
    // example, if edit_comment is the first to fail, the message ends in id/edit_comment.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so only the first missing ID is reported even when several are
    // absent; adding it back may expose the next one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
