/*
 * Binds SelectSendingAndReceivingCountrySendMoneyActivity's sending-to CountryView, list, progress
 * bar and message view. It routes clicks on the back icon and Continue to the activity's handlers
 * through debouncing listeners. Every lookup is required and cast-checked, so the layout must
 * contain each id with a matching view class. No sending-from view is bound, since the activity
 * declares none.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CountryView;

public class SelectSendingAndReceivingCountrySendMoneyActivity_ViewBinding implements Unbinder {
  public SelectSendingAndReceivingCountrySendMoneyActivity_ViewBinding(
      final SelectSendingAndReceivingCountrySendMoneyActivity target, View source) {
    View view;
    target.sendingToCountryView = Utils.findRequiredViewAsType(source, R.id.country_view_sending_to, "field 'sendingToCountryView'", CountryView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImageClick();
      }
    });
    // Continue is bound here only for clicks. The activity finds it by id again in order to show
    // it.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
