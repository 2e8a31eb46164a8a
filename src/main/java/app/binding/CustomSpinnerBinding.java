/*
 * Binds the view_custom_spinner layout into a caller-supplied parent and gives typed access to its
 * drop-down icon, progress bar, spinner and four text views. Unlike the other bindings, there is
 * no detached inflate. The layout is inflated straight into parent, and bind is then run on parent
 * itself, so the root of this binding is the caller's own view rather than a new one. bind
 * resolves seven ids in order and throws an exception naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is typed as a plain View because it is whatever view bind receives. inflate passes the
 * parent, so getRoot returns that parent.
 */
public final class CustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final ProgressBar progressBarSpinner;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textHintLabel;

  @NonNull
  public final TextView textLabel;

  private CustomSpinnerBinding(@NonNull View rootView, @NonNull ImageView dropDownIcon,
      @NonNull ProgressBar progressBarSpinner, @NonNull Spinner spinner,
      @NonNull TextView textErrorMessage, @NonNull TextView textHint,
      @NonNull TextView textHintLabel, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.dropDownIcon = dropDownIcon;
    this.progressBarSpinner = progressBarSpinner;
    this.spinner = spinner;
    this.textErrorMessage = textErrorMessage;
    this.textHint = textHint;
    this.textHintLabel = textHintLabel;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required, not optional. There is no attach flag because the two-argument inflate
   * always attaches.
   */
  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the non-null requirement at runtime, since the annotation alone does not stop a
    // null argument. The message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views into parent
    // and does not return a separate tree for binding.
    inflater.inflate(R.layout.view_custom_spinner, parent);
    // Binding runs on parent, so the lookups search all of parent's children. If parent already
    // held a view with one of these ids, that view may be found instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static CustomSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so the first null result exits with id naming that
    // view. For example, a missing text_hint leaves id equal to R.id.text_hint.
    missingId: {
      id = R.id.ic_drop_down;
      ImageView dropDownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_spinner;
      ProgressBar progressBarSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_error_message;
      TextView textErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_hint_label;
      TextView textHintLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHintLabel == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // No cast is needed for the root because the field is typed as View. Any view that has all
      // seven children can be bound.
      return new CustomSpinnerBinding(rootView, dropDownIcon, progressBarSpinner, spinner,
          textErrorMessage, textHint, textHintLabel, textLabel);
    }
    // Only a break from the block reaches here. The id is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
