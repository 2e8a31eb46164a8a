/*
 * Binds SelectRecipientActivity's search box, clear button, list, progress bar and message view,
 * and hooks the search text, the clear button and the back icon to its handlers. It keeps the
 * target and each view that got a listener, so unbind can undo the work. unbind clears the
 * activity's view fields, removes the text watcher and drops the click listeners.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class SelectRecipientActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private SelectRecipientActivity target;

  /**
   * Kept so that unbind can remove the watcher from the same view it was added to.
   */
  private View viewSearch;

  private TextWatcher recipientSearchTextWatcher;

  private View viewClear;

  private View viewBack;

  public SelectRecipientActivity_ViewBinding(final SelectRecipientActivity target, View source) {
    this.target = target;

    View view;
    // Both the field and the handler depend on this view. If it is absent, the lookup throws
    // before any field is set.
    view = Utils.findRequiredView(source, R.id.edit_recipient_search, "field 'recipientSearchEditText' and method 'onRecipientSearchTextChanged'");
    target.recipientSearchEditText = Utils.castView(view, R.id.edit_recipient_search, "field 'recipientSearchEditText'", EditText.class);
    recipientSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onRecipientSearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(recipientSearchTextWatcher);
    viewSearch = view;
    view = Utils.findRequiredView(source, R.id.btn_clear_search, "field 'clearSearchButton' and method 'onClearSearchButtonClick'");
    target.clearSearchButton = Utils.castView(view, R.id.btn_clear_search, "field 'clearSearchButton'", ImageButton.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearchButtonClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectRecipientActivity target = this.target;
    // Example: a second unbind finds target already null and throws IllegalStateException instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views.
    target.recipientSearchEditText = null;
    target.clearSearchButton = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.messageTextView = null;

    ((TextView) viewSearch).removeTextChangedListener(recipientSearchTextWatcher);
    recipientSearchTextWatcher = null;
    viewSearch = null;
    // Clearing the listeners drops the anonymous classes that hold the activity.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
