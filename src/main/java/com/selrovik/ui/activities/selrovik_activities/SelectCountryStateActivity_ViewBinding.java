/*
 * Binds SelectCountryStateActivity's views from the inflated layout. It assigns the search box,
 * clear button and list fields on the activity, and hooks the search text and both buttons to its
 * handlers. Every lookup is required, so a missing id, or a view of the wrong class, throws when
 * the activity binds.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class SelectCountryStateActivity_ViewBinding implements Unbinder {
  private TextWatcher stateSearchTextWatcher;

  public SelectCountryStateActivity_ViewBinding(final SelectCountryStateActivity target,
      View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.edit_state_search, "field 'stateSearchEditText' and method 'onStateSearchTextChanged'");
    target.stateSearchEditText = Utils.castView(view, R.id.edit_state_search, "field 'stateSearchEditText'", EditText.class);
    // Only onTextChanged forwards, and it passes the whole current text. The activity therefore
    // filters on each edit, including the edit made by clearing the box.
    stateSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onStateSearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(stateSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_search, "field 'clearSearchButton' and method 'onClearSearchButtonClick'");
    target.clearSearchButton = Utils.castView(view, R.id.btn_clear_search, "field 'clearSearchButton'", ImageButton.class);
    // Debounced, so a second click that arrives before the first one has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearchButtonClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back icon is looked up only to receive clicks, and no field holds it.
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
