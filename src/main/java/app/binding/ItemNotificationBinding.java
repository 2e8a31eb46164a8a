/*
 * Binds the item_notification layout: a LinearLayout root holding six TextViews, two labels and
 * four values for subject, message, created date and read date. inflate requires a parent argument
 * and delegates to bind. bind resolves the ids in the order label_created, label_read,
 * text_created_date, text_message, text_read_date, text_subject, and throws NullPointerException
 * naming the first id it cannot find. All six fields are set once in the constructor and never
 * change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remit.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The label fields are looked up and required just like the value fields. A layout lacking
   * label_created fails bind even if text_created_date exists.
   */
  @NonNull
  public final TextView labelCreated;

  @NonNull
  public final TextView labelRead;

  @NonNull
  public final TextView textCreatedDate;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textReadDate;

  @NonNull
  public final TextView textSubject;

  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelCreated, @NonNull TextView labelRead,
      @NonNull TextView textCreatedDate, @NonNull TextView textMessage,
      @NonNull TextView textReadDate, @NonNull TextView textSubject) {
    this.rootView = rootView;
    this.labelCreated = labelCreated;
    this.labelRead = labelRead;
    this.textCreatedDate = textCreatedDate;
    this.textMessage = textMessage;
    this.textReadDate = textReadDate;
    this.textSubject = textSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.label_created;
      TextView labelCreated = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCreated == null) {
        break missingId;
      }

      id = R.id.label_read;
      TextView labelRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelRead == null) {
        break missingId;
      }

      id = R.id.text_created_date;
      TextView textCreatedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCreatedDate == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_read_date;
      TextView textReadDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReadDate == null) {
        break missingId;
      }

      id = R.id.text_subject;
      TextView textSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubject == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all six lookups succeed, so a wrong root type
      // shows up as ClassCastException and not as the missing-id message.
      return new ItemNotificationBinding((LinearLayout) rootView, labelCreated, labelRead,
          textCreatedDate, textMessage, textReadDate, textSubject);
    }
    // For example, if text_read_date and text_subject are both absent, id still holds
    // R.id.text_read_date, and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
