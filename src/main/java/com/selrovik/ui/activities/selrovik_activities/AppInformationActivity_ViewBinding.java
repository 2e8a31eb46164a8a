/*
 * Connects AppInformationActivity to its layout. It stores the version text view in its field, and
 * gives the back icon and each of the eight section rows a click listener that calls the matching
 * handler on the target. The handlers and field are package-private, so this class must stay in
 * the activity's package.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class AppInformationActivity_ViewBinding implements Unbinder {
  public AppInformationActivity_ViewBinding(final AppInformationActivity target, View source) {
    // This is the only field binding; the section rows are looked up just to receive listeners and
    // are not kept.
    target.versionNameTextView = Utils.findRequiredViewAsType(source, R.id.text_version_name, "field 'versionNameTextView'", TextView.class);
    View view;
    // This is a required lookup: if the layout lacks this id, construction throws an
    // IllegalStateException naming 'onBackImageClick'.
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    // All these listeners share Butter Knife's debounce, so taps on two rows before the main
    // thread re-enables clicks run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_about_us, "method 'onAboutUsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_contact_us, "method 'onContactUsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_terms_and_conditions, "method 'onTermsAndConditionsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsAndConditionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_privacy_policy, "method 'onPrivacyPolicyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_complaints_policy, "method 'onComplaintsPolicyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComplaintsPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_refund_policy, "method 'onRefundPolicyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefundPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_faq, "method 'onFaqClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_how_it_works, "method 'onHowItWorksClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHowItWorksClick();
      }
    });
  }

  /**
   * Leaves the field and all nine listeners in place.
   */
  @Override
  public void unbind() {
  }
}
