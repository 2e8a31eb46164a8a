/*
 * Fills an option row holder's three view fields by finding each view by resource ID in the row
 * and checking its type. ButterKnife.bind, in the holder's constructor, locates this class by
 * name.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class OptionsListAdapter$ViewHolder_ViewBinding implements Unbinder {

  public OptionsListAdapter$ViewHolder_ViewBinding(OptionsListAdapter.ViewHolder target, View source) {
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.select_option_item, "field 'parentLayout'", RelativeLayout.class);
    target.selectOptionTextView = Utils.findRequiredViewAsType(source, R.id.text_select_option, "field 'selectOptionTextView'", TextView.class);
    target.selectOptionCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_select_option, "field 'selectOptionCheckBox'", CheckBox.class);
  }
  /**
   * Does nothing, so the holder's view references stay set.
   */
  @Override
  public void unbind() {}
}
