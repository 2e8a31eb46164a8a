/*
 * Binds SelectSendingAndReceivingCountryActivity's two CountryView fields, list, progress bar and
 * message view. It sends clicks on the back icon and the Continue button to the activity's
 * handlers through debouncing listeners. Each lookup is required and type-checked, so a layout
 * that lacks one of these ids, or holds a different view class, throws when the activity binds.
 * The two clickable views are not kept in fields, and only their listeners refer to the activity.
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

public class SelectSendingAndReceivingCountryActivity_ViewBinding implements Unbinder {
  public SelectSendingAndReceivingCountryActivity_ViewBinding(final SelectSendingAndReceivingCountryActivity target,
      View source) {
    View view;
    target.sendingFromCountryView = Utils.findRequiredViewAsType(source, R.id.country_view_sending_from, "field 'sendingFromCountryView'", CountryView.class);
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
    // Continue is found here only for its click. The activity's showContinueButton finds it by id
    // again itself.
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
