/*
 * ButterKnife view binding for MyAccountFragment. ButterKnife.bind creates it by reflection, and
 * its constructor finds each view by id in the inflated layout. It writes the display views into
 * the fragment's package-private fields and gives each clickable section a listener that calls the
 * matching fragment method. Utils throws when a required id is missing or the view has the wrong
 * type, so a layout that lacks any of these ids fails at bind time rather than on first use.
 * unbind does nothing, so fields and listeners stay set for the life of the views.
 */
package com.selrovik.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * target is the fragment being filled in and source is its root view. The fields are assigned
   * directly, so they must not be private in the fragment.
   */
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    // The quoted description is used only in the exception message when the id is absent or the
    // view is not a CircleImageView.
    target.profileCircleImageView = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'profileCircleImageView'", CircleImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'userNameTextView'", TextView.class);
    target.customerIdTextView = Utils.findRequiredViewAsType(source, R.id.text_customer_id, "field 'customerIdTextView'", TextView.class);
    target.lastLoginTextView = Utils.findRequiredViewAsType(source, R.id.text_last_login, "field 'lastLoginTextView'", TextView.class);
    target.versionNameTextView = Utils.findRequiredViewAsType(source, R.id.text_version_name, "field 'versionNameTextView'", TextView.class);
    // A single local is reused for every clickable lookup. Each listener captures target, not this
    // variable, so reassigning it does not affect listeners already set.
    View view;
    // The logout button is looked up once as a plain View so that the same instance serves both as
    // the field and as the click source. The description therefore names both.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'logoutButton' and method 'onLogoutButtonClick'");
    // castView checks that the view found under btn_logout is a Button and throws if it is not.
    target.logoutButton = Utils.castView(view, R.id.btn_logout, "field 'logoutButton'", Button.class);
    // DebouncingOnClickListener ignores further clicks until the next frame. A double tap then
    // cannot call logout twice or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each doClick only forwards to the fragment, so all click logic lives in
        // MyAccountFragment.
        target.onLogoutButtonClick();
      }
    });
    target.logoutProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_logout, "field 'logoutProgressBar'", ProgressBar.class);
    // Section views are looked up only to receive a listener and are stored nowhere. Removing a
    // section id from the layout makes this lookup throw.
    view = Utils.findRequiredView(source, R.id.section_upload_document, "method 'onUploadDocumentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadDocumentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_my_details, "method 'onMyDetailsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyDetailsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_my_recipients, "method 'onMyRecipientsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyRecipientsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_my_notifications, "method 'onMyNotificationsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyNotificationsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_my_limits, "method 'onMyLimitsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLimitsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_change_password, "method 'onChangePasswordClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_about_us, "method 'onAboutUsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_contact_us, "method 'onContactUsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_settings, "method 'onSettingsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_legal, "method 'onLegalClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLegalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_terms_and_conditions, "method 'onTermsAndConditionsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_privacy_policy, "method 'onPrivacyPolicyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_complaints_policy, "method 'onComplaintsPolicyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplaintsPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_refund_policy, "method 'onRefundPolicyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_faq, "method 'onFaqClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_how_it_works, "method 'onHowItWorksClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowItWorksClick();
      }
    });
  }

  /**
   * Empty, so calling it clears no fragment fields and leaves every listener attached.
   */
  @Override
  public void unbind() {
  }
}
