/*
 * Connects SelectSendingCountryConfigActivity's fields and handlers to the views under a given
 * root. Each required view is looked up by id and cast to its field's type. The search field gets
 * a text watcher that passes the new text to onCountrySearchTextChanged, and the clear and back
 * buttons get click listeners that call their matching methods. A lookup fails when an id is
 * missing or the view has another type, and the description string names the field or method
 * involved.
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

public class SelectSendingCountryConfigActivity_ViewBinding implements Unbinder {
  private TextWatcher textWatcher;

  public SelectSendingCountryConfigActivity_ViewBinding(final SelectSendingCountryConfigActivity target, View source) {
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_country_search, "field 'countrySearchEditText' and method 'onCountrySearchTextChanged'");
    target.countrySearchEditText = Utils.castView(view, R.id.edit_country_search, "field 'countrySearchEditText'", EditText.class);
    // Only onTextChanged forwards anything. Its first argument is the whole current text, so the
    // filter always sees the full query and not just the change.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCountrySearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_search, "field 'clearSearchButton' and method 'onClearSearchButtonClick'");
    target.clearSearchButton = Utils.castView(view, R.id.btn_clear_search, "field 'clearSearchButton'", ImageButton.class);
    // A debouncing listener ignores a second click that comes in before the first one has been
    // handled, so a quick double tap clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearchButtonClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // The back icon has a click handler but no field, so it is looked up and never cast or stored.
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImageClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
