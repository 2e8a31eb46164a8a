/*
 * Connects a TransactionFilterPopupWindow to its inflated menu. It assigns the four check-icon
 * fields, then gives each of the four section views a click listener that calls the matching
 * handler on the target. ButterKnife builds this class from the bind call in the popup's setup.
 */
package com.selrovik.ui.custom_views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class TransactionFilterPopupWindow_ViewBinding implements Unbinder {
  public TransactionFilterPopupWindow_ViewBinding(TransactionFilterPopupWindow target,
      View source) {
    // Each lookup throws if the id is missing from the menu layout or the view is not an
    // ImageView.
    target.allTransactionsCheckImageView = Utils.findRequiredViewAsType(source, R.id.image_check_all_transactions, "field 'allTransactionsCheckImageView'", ImageView.class);
    target.completedCheckImageView = Utils.findRequiredViewAsType(source, R.id.image_check_completed, "field 'completedCheckImageView'", ImageView.class);
    target.actionNeededCheckImageView = Utils.findRequiredViewAsType(source, R.id.image_check_action_needed, "field 'actionNeededCheckImageView'", ImageView.class);
    target.processingCheckImageView = Utils.findRequiredViewAsType(source, R.id.image_check_processing, "field 'processingCheckImageView'", ImageView.class);
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, and the handler it
    // calls also dismisses the popup.
    Utils.findRequiredView(source, R.id.section_all_transactions, "method 'onAllTransactionsClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllTransactionsClick();
      }
    });
    Utils.findRequiredView(source, R.id.section_completed, "method 'onCompletedClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompletedClick();
      }
    });
    Utils.findRequiredView(source, R.id.section_action_needed, "method 'onActionNeededSelected'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionNeededSelected();
      }
    });
    Utils.findRequiredView(source, R.id.section_processing, "method 'onProcessingSelected'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProcessingSelected();
      }
    });
  }

  /**
   * Leaves the listeners attached and the fields set.
   */
  @Override
  public void unbind() {
  }
}
