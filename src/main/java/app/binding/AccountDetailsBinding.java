/*
 * Wraps the inflated R.layout.activity_account_details screen in an object whose final fields hold
 * its child views, so callers reach each view without repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by ID in a fixed order and
 * builds the instance only when all are found; otherwise it throws, naming the first ID it could
 * not find. The title bar is held as a nested SectionTitleBarBinding rather than a bare view, and
 * getRoot hands back the ScrollView root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * Instances come only from bind through the private constructor, so each view field of an existing
 * binding refers to a view that bind found under the root.
 */
public final class AccountDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ScrollView only when the binding is built; getRoot returns
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final LinearLayout accounts;

  @NonNull
  public final LinearLayout app;

  /**
   * Held as a RelativeLayout, the only section_ view here of that type; the others are TextView or
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout appVersion;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView complaints;

  @NonNull
  public final TextView complaintsPolicy;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout legal;

  @NonNull
  public final TextView myDetails;

  @NonNull
  public final TextView myLimits;

  @NonNull
  public final TextView myNotifications;

  @NonNull
  public final TextView myRecipients;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView refundPolicy;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView termsAndConditions;

  /**
   * Wraps the view with ID section_title_bar in its own binding, so code reaches the title bar's
   * children through this object rather than through a raw view.
   */
  @NonNull
  public final SectionTitleBarBinding titleBar;

  @NonNull
  public final TextView uploadDocument;

  @NonNull
  public final LinearLayout wallet;

  @NonNull
  public final TextView walletESignAct;

  @NonNull
  public final TextView walletErn;

  @NonNull
  public final TextView walletPrivacy;

  @NonNull
  public final TextView walletTerms;

  /**
   * Found by txt_version_name, the only ID in this class without the section_ prefix, so a search
   * for section_ IDs will not turn it up.
   */
  @NonNull
  public final TextView versionName;

  /**
   * Stores each argument as given and checks nothing itself; bind is its only caller and has
   * already stopped on any missing view.
   */
  private AccountDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView aboutUs,
      @NonNull LinearLayout accounts, @NonNull LinearLayout app,
      @NonNull RelativeLayout appVersion, @NonNull TextView changePassword,
      @NonNull TextView complaints, @NonNull TextView complaintsPolicy,
      @NonNull TextView contactUs, @NonNull TextView deleteAccount, @NonNull LinearLayout help,
      @NonNull LinearLayout legal, @NonNull TextView myDetails, @NonNull TextView myLimits,
      @NonNull TextView myNotifications, @NonNull TextView myRecipients,
      @NonNull TextView privacyPolicy, @NonNull TextView refundPolicy, @NonNull TextView settings,
      @NonNull TextView statement, @NonNull TextView termsAndConditions,
      @NonNull SectionTitleBarBinding titleBar, @NonNull TextView uploadDocument,
      @NonNull LinearLayout wallet, @NonNull TextView walletESignAct, @NonNull TextView walletErn,
      @NonNull TextView walletPrivacy, @NonNull TextView walletTerms, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.accounts = accounts;
    this.app = app;
    this.appVersion = appVersion;
    this.changePassword = changePassword;
    this.complaints = complaints;
    this.complaintsPolicy = complaintsPolicy;
    this.contactUs = contactUs;
    this.deleteAccount = deleteAccount;
    this.help = help;
    this.legal = legal;
    this.myDetails = myDetails;
    this.myLimits = myLimits;
    this.myNotifications = myNotifications;
    this.myRecipients = myRecipients;
    this.privacyPolicy = privacyPolicy;
    this.refundPolicy = refundPolicy;
    this.settings = settings;
    this.statement = statement;
    this.termsAndConditions = termsAndConditions;
    this.titleBar = titleBar;
    this.uploadDocument = uploadDocument;
    this.wallet = wallet;
    this.walletESignAct = walletESignAct;
    this.walletErn = walletErn;
    this.walletPrivacy = walletPrivacy;
    this.walletTerms = walletTerms;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes have no
    // parent to build layout params from until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the false keeps it
    // detached; attaching is done by the addView below instead, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks any required ID fails the same
    // way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static AccountDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id on the view that was
    // not found, and reaching the return means none was missing. For example, if section_about_us
    // and section_accounts are present but section_app is absent, the third check breaks with id
    // equal to R.id.section_app and no later ID is looked up.
    missingId: {
      id = R.id.section_about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.section_accounts;
      LinearLayout accounts = ViewBindings.findChildViewById(rootView, id);
      if (accounts == null) {
        break missingId;
      }

      id = R.id.section_app;
      LinearLayout app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.section_app_version;
      RelativeLayout appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.section_change_password;
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.section_complaints;
      TextView complaints = ViewBindings.findChildViewById(rootView, id);
      if (complaints == null) {
        break missingId;
      }

      id = R.id.section_complaints_policy;
      TextView complaintsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (complaintsPolicy == null) {
        break missingId;
      }

      id = R.id.section_contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.section_delete_account;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.section_help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.section_legal;
      LinearLayout legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.section_my_details;
      TextView myDetails = ViewBindings.findChildViewById(rootView, id);
      if (myDetails == null) {
        break missingId;
      }

      id = R.id.section_my_limits;
      TextView myLimits = ViewBindings.findChildViewById(rootView, id);
      if (myLimits == null) {
        break missingId;
      }

      id = R.id.section_my_notifications;
      TextView myNotifications = ViewBindings.findChildViewById(rootView, id);
      if (myNotifications == null) {
        break missingId;
      }

      id = R.id.section_my_recipients;
      TextView myRecipients = ViewBindings.findChildViewById(rootView, id);
      if (myRecipients == null) {
        break missingId;
      }

      id = R.id.section_privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.section_refund_policy;
      TextView refundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicy == null) {
        break missingId;
      }

      id = R.id.section_settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.section_statement;
      TextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.section_terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the found view is wrapped here; the wrapped binding, not the raw view, is what the
      // constructor receives for titleBar.
      SectionTitleBarBinding binding_titleBar = SectionTitleBarBinding.bind(titleBar);

      id = R.id.section_upload_document;
      TextView uploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocument == null) {
        break missingId;
      }

      id = R.id.section_wallet;
      LinearLayout wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.section_wallet_e_sign_act;
      TextView walletESignAct = ViewBindings.findChildViewById(rootView, id);
      if (walletESignAct == null) {
        break missingId;
      }

      id = R.id.section_wallet_ern;
      TextView walletErn = ViewBindings.findChildViewById(rootView, id);
      if (walletErn == null) {
        break missingId;
      }

      id = R.id.section_wallet_privacy;
      TextView walletPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (walletPrivacy == null) {
        break missingId;
      }

      id = R.id.section_wallet_terms;
      TextView walletTerms = ViewBindings.findChildViewById(rootView, id);
      if (walletTerms == null) {
        break missingId;
      }

      id = R.id.txt_version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded, so a root of another type that still
      // holds all the IDs fails here with ClassCastException rather than with the missing-view
      // exception.
      return new AccountDetailsBinding((ScrollView) rootView, aboutUs, accounts, app, appVersion,
          changePassword, complaints, complaintsPolicy, contactUs, deleteAccount, help, legal,
          myDetails, myLimits, myNotifications, myRecipients, privacyPolicy, refundPolicy, settings,
          statement, termsAndConditions, binding_titleBar, uploadDocument, wallet, walletESignAct,
          walletErn, walletPrivacy, walletTerms, versionName);
    }
    // getResourceName returns the full package:type/entry name for the failed ID, so the message
    // names the layout ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
