/*
 * Binds the country picker's title, search box, list, progress bar, message and selected-country
 * views into SelectCountryActivity. It forwards every text change in the search box to
 * onCountrySearchTextChanged through a watcher kept in a field, and routes debounced clicks on the
 * clear icon to onClearBtnClick. Each lookup fails with its description text if the id is missing
 * from the inflated layout.
 */
package com.selrovik.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class SelectCountryActivity_ViewBinding implements Unbinder {
  private TextWatcher countrySearchTextWatcher;

  public SelectCountryActivity_ViewBinding(final SelectCountryActivity target, View source) {
    // Holds the search box view, which receives both the field assignment and the watcher.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_country_search, "field 'countrySearch' and method 'onCountrySearchTextChanged'");
    target.countrySearch = Utils.castView(view, R.id.edit_country_search, "field 'countrySearch'", EditText.class);
    // Only onTextChanged forwards anything, and it passes the whole current text so the activity
    // can filter on it directly.
    countrySearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCountrySearchTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(countrySearchTextWatcher);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.selectedCountryLayout = Utils.findRequiredViewAsType(source, R.id.frame_selected_country, "field 'selectedCountryLayout'", FrameLayout.class);
    target.selectedCountry = Utils.findRequiredViewAsType(source, R.id.edit_selected_country, "field 'selectedCountry'", EditText.class);
    target.selectedFlag = Utils.findRequiredViewAsType(source, R.id.image_flag, "field 'selectedFlag'", ImageView.class);
    // The clear icon is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.image_clear_btn, "method 'onClearBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Only the watcher reference held by the binding is cleared; the views assigned on the target
    // keep their references.
    countrySearchTextWatcher = null;
  }
}
