/*
 * Binds a RelativeLayout-rooted screen to typed references for its chat button, icons, progress
 * bar, sections and text views. Callers either call inflate, which inflates
 * R.layout.activity_contact_us and passes the root to bind, or call bind on a view tree they
 * already hold. bind looks up each required child by id in a fixed order. It either builds one
 * instance holding all of them or throws on the first id it cannot find, so a constructed instance
 * never holds a null view. getRoot returns the view the tree was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

public final class ContactUsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnChatWithUs;

  @NonNull
  public final ImageView imageBackIcon;

  @NonNull
  public final ImageView imageEmail;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sectionContent;

  @NonNull
  public final RelativeLayout sectionEmail;

  @NonNull
  public final RelativeLayout sectionLocation;

  @NonNull
  public final RelativeLayout sectionPhone;

  @NonNull
  public final RelativeLayout sectionTitleBar;

  @NonNull
  public final TextView textCall;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references and performs no checks of its own.
   */
  private ContactUsBinding(@NonNull RelativeLayout root, @NonNull Button btnChatWithUs,
      @NonNull ImageView imageBackIcon, @NonNull ImageView imageEmail,
      @NonNull ImageView imageLocation, @NonNull ImageView imagePhone,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout sectionContent,
      @NonNull RelativeLayout sectionEmail, @NonNull RelativeLayout sectionLocation,
      @NonNull RelativeLayout sectionPhone, @NonNull RelativeLayout sectionTitleBar,
      @NonNull TextView textCall, @NonNull TextView textEmail, @NonNull TextView textLocation,
      @NonNull TextView textPhone, @NonNull TextView textTitle) {
    this.root = root;
    this.btnChatWithUs = btnChatWithUs;
    this.imageBackIcon = imageBackIcon;
    this.imageEmail = imageEmail;
    this.imageLocation = imageLocation;
    this.imagePhone = imagePhone;
    this.progressBar = progressBar;
    this.sectionContent = sectionContent;
    this.sectionEmail = sectionEmail;
    this.sectionLocation = sectionLocation;
    this.sectionPhone = sectionPhone;
    this.sectionTitleBar = sectionTitleBar;
    this.textCall = textCall;
    this.textEmail = textEmail;
    this.textLocation = textLocation;
    this.textPhone = textPhone;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the inflater has no parent to derive layout params from and the root is
   * never attached.
   */
  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent. Any attaching is done by hand below. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches below rootView. A null
   * result breaks out of the labeled block with id still holding the id that failed.
   */
  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // The lookups run in the order written. If several views are missing, only the first is
    // reported: with both image_email and text_call absent, the message names image_email.
    missingId: {
      id = R.id.btn_chat_with_us;
      Button btnChatWithUs = ViewBindings.findChildViewById(rootView, id);
      if (btnChatWithUs == null) {
        break missingId;
      }

      id = R.id.image_back_icon;
      ImageView imageBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBackIcon == null) {
        break missingId;
      }

      id = R.id.image_email;
      ImageView imageEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.image_location;
      ImageView imageLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.image_phone;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.section_content;
      LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_email;
      RelativeLayout sectionEmail = ViewBindings.findChildViewById(rootView, id);
      if (sectionEmail == null) {
        break missingId;
      }

      id = R.id.section_location;
      RelativeLayout sectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (sectionLocation == null) {
        break missingId;
      }

      id = R.id.section_phone;
      RelativeLayout sectionPhone = ViewBindings.findChildViewById(rootView, id);
      if (sectionPhone == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      RelativeLayout sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }

      id = R.id.text_call;
      TextView textCall = ViewBindings.findChildViewById(rootView, id);
      if (textCall == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast without a check. A rootView that is not a RelativeLayout throws
      // ClassCastException here even after every lookup has succeeded.
      return new ContactUsBinding((RelativeLayout) rootView, btnChatWithUs, imageBackIcon,
          imageEmail, imageLocation, imagePhone, progressBar, sectionContent, sectionEmail,
          sectionLocation, sectionPhone, sectionTitleBar, textCall, textEmail, textLocation,
          textPhone, textTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so a caller that does not catch it fails at inflate or bind
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
