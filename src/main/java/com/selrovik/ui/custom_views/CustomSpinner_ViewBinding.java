/*
 * Fills CustomSpinner's spinner, icon, progress and text fields from source, and passes each
 * spinner selection's position to spinnerItemSelected. A missing id or a wrong view type makes a
 * lookup fail with the quoted description. unbind does nothing.
 */
package com.selrovik.ui.custom_views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class CustomSpinner_ViewBinding implements Unbinder {
  public CustomSpinner_ViewBinding(CustomSpinner target, View source) {
    // The spinner is fetched as a plain View first because it needs both the field cast and the
    // selection listener.
    View view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'spinnerItemSelected'");
    target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.spinnerItemSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.dropDownIcon = Utils.findRequiredViewAsType(source, R.id.ic_drop_down, "field 'dropDownIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_spinner, "field 'progressBar'", ProgressBar.class);
    target.errorMessageTextView = Utils.findRequiredViewAsType(source, R.id.text_error_message, "field 'errorMessageTextView'", TextView.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'hintTextView'", TextView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'labelTextView'", TextView.class);
    target.hintLabelTextView = Utils.findRequiredViewAsType(source, R.id.text_hint_label, "field 'hintLabelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
