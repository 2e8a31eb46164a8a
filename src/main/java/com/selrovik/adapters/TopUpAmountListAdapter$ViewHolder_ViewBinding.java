/*
 * Finds the parent layout and the amount text of a top-up amount row and stores them in the
 * holder; a missing id or a wrong view type fails with an exception naming the field, and unbind
 * leaves both fields set.
 */
package com.selrovik.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class TopUpAmountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TopUpAmountListAdapter$ViewHolder_ViewBinding(TopUpAmountListAdapter.ViewHolder target,
      View source) {
    target.topUpAmountParentLayout = Utils.findRequiredViewAsType(source, R.id.item_top_amount_parent_layout, "field 'topUpAmountParentLayout'", RelativeLayout.class);
    target.topUpAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_topup_amount, "field 'topUpAmountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Bound views are left in place.
  }
}
