/*
 * Assigns the seven SelectOptionView child fields from its inflated layout. ButterKnife creates
 * this class when the view binds itself in init.
 */
package com.selrovik.ui.custom_views.selrovik_custom_views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class SelectOptionView_ViewBinding implements Unbinder {
  public SelectOptionView_ViewBinding(SelectOptionView target, View source) {
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // mismatched layout fails at creation.
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'hintTextView'", TextView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'labelTextView'", TextView.class);
    target.selectedOptionTextView = Utils.findRequiredViewAsType(source, R.id.text_selected_option, "field 'selectedOptionTextView'", TextView.class);
    target.secondarySelectedOptionTextView = Utils.findRequiredViewAsType(source, R.id.text_secondary_selected_option, "field 'secondarySelectedOptionTextView'", TextView.class);
    target.dashTextView = Utils.findRequiredViewAsType(source, R.id.text_dash, "field 'dashTextView'", TextView.class);
    target.forwardImage = Utils.findRequiredViewAsType(source, R.id.image_ic_forward, "field 'forwardImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Leaves all seven fields set.
   */
  @Override
  public void unbind() {
  }
}
