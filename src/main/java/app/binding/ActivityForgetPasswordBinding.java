/*
 * Binds the activity_forget_password layout, whose root is itself a ScrollView holding a send
 * button, an email input, help text and a nested title bar. bind resolves the ids in order, wraps
 * the title bar view in a SectionTitleBarBinding2, and throws NullPointerException naming the
 * first id it cannot find. inflate only creates the views and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.selrovik.remit.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextInputEditText editEmail;

  /**
   * Always the same object as rootView, since bind takes it from the root by cast instead of
   * looking it up.
   */
  @NonNull
  public final ScrollView sectionContent;

  @NonNull
  public final SectionTitleBarBinding2 sectionTitleBar;

  @NonNull
  public final TextView textHelp;

  private ActivityForgetPasswordBinding(@NonNull ScrollView rootView, @NonNull Button btnSend,
      @NonNull TextInputEditText editEmail, @NonNull ScrollView sectionContent,
      @NonNull SectionTitleBarBinding2 sectionTitleBar, @NonNull TextView textHelp) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editEmail = editEmail;
    this.sectionContent = sectionContent;
    this.sectionTitleBar = sectionTitleBar;
    this.textHelp = textHelp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      // No lookup here: findChildViewById skips the root and only searches below it, and this view
      // is the root. It is cast directly and can never be reported missing. A root that is not a
      // ScrollView throws ClassCastException here.
      ScrollView sectionContent = (ScrollView) rootView;

      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // The nested binding is built before text_help is checked. So a missing title bar is
      // reported ahead of a missing help text, and a missing help text discards the finished
      // nested binding.
      SectionTitleBarBinding2 binding_sectionTitleBar = SectionTitleBarBinding2.bind(sectionTitleBar);

      id = R.id.text_help;
      TextView textHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((ScrollView) rootView, btnSend, editEmail,
          sectionContent, binding_sectionTitleBar, textHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
