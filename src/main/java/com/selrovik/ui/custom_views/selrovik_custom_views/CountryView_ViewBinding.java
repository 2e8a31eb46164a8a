/*
 * Binds the four CountryView child fields from its layout and clears them again on unbind.
 */
package com.selrovik.ui.custom_views.selrovik_custom_views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CountryView_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields.
   */
  private CountryView target;

  public CountryView_ViewBinding(CountryView target, View source) {
    this.target = target;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.view_country, "field 'parentLayout'", RelativeLayout.class);
    target.countryFlagImageView = Utils.findRequiredViewAsType(source, R.id.image_country_flag, "field 'countryFlagImageView'", CircleImageView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'labelTextView'", TextView.class);
    target.countryNameTextView = Utils.findRequiredViewAsType(source, R.id.text_country_name, "field 'countryNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Once these are null, the view's setters would dereference null, so the view must not be used
    // after unbinding.
    target.parentLayout = null;
    target.countryFlagImageView = null;
    target.labelTextView = null;
    target.countryNameTextView = null;
  }
}
