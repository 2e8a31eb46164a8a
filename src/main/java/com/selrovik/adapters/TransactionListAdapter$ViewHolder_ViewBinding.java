/*
 * Wires a transaction row to its holder: it stores the foreground card, the background layout, the
 * root layout and six text views, and attaches click and long-click listeners to the root layout.
 * The click listener is debounced and calls onItemClick; the long-click listener returns
 * onItemLongClick's result, which tells Android whether the press was consumed. Every lookup needs
 * the id present with the matching view type or fails with an exception naming the field, so
 * layout edits must keep both.
 */
package com.selrovik.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class TransactionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TransactionListAdapter$ViewHolder_ViewBinding(final TransactionListAdapter.ViewHolder target,
      View source) {
    View view;
    target.foregroundView = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'foregroundView'", CardView.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'backgroundView'", RelativeLayout.class);
    // The root layout is found as a plain View first so the same object can be cast into the field
    // and also receive both listeners.
    view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView', method 'onItemClick', and method 'onItemLongClick'");
    target.rootView = Utils.castView(view, R.id.root_view, "field 'rootView'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onItemLongClick();
      }
    });
    target.createdDateTextView = Utils.findRequiredViewAsType(source, R.id.text_created_date, "field 'createdDateTextView'", TextView.class);
    target.receiverNameTextView = Utils.findRequiredViewAsType(source, R.id.text_receiver_name, "field 'receiverNameTextView'", TextView.class);
    target.transactionNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_transaction_number, "field 'transactionNumberTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionTextView'", TextView.class);
    target.deliveryMethodTextView = Utils.findRequiredViewAsType(source, R.id.text_delivery_method, "field 'deliveryMethodTextView'", TextView.class);
    target.transactionStatusTextView = Utils.findRequiredViewAsType(source, R.id.text_transaction_status, "field 'transactionStatusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Bound views are left in place.
  }
}
