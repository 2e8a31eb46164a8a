/*
 * Holds typed references to the views of the account screen layout, so callers can reach each
 * child without doing their own id lookups. Callers either call inflate, which builds
 * R.layout.activity_account and hands the new view to bind, or call bind directly on a view they
 * already have. bind looks up every required child id in a fixed order and returns a new instance
 * only when all of them are found; otherwise it throws before any instance exists. All fields are
 * final and set once in the private constructor, so a binding keeps pointing at the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to ScrollView, so a layout whose root has another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView iconAcc;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final ImageView iconHelp;

  @NonNull
  public final ImageView iconLegal;

  @NonNull
  public final ImageView iconWallet;

  @NonNull
  public final RelativeLayout sectionAccounts;

  @NonNull
  public final RelativeLayout sectionApp;

  @NonNull
  public final RelativeLayout sectionHelp;

  @NonNull
  public final RelativeLayout sectionLegal;

  @NonNull
  public final RelativeLayout sectionWallet;

  @NonNull
  public final TextView textAccTitle;

  @NonNull
  public final TextView textAppTitle;

  @NonNull
  public final TextView textAppVersion;

  @NonNull
  public final TextView textHelpTitle;

  @NonNull
  public final TextView textLegalTitle;

  @NonNull
  public final TextView textWalletTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private AccountBinding(@NonNull ScrollView rootView, @NonNull Button btnLogout,
      @NonNull ImageView iconAcc, @NonNull ImageView iconApp, @NonNull ImageView iconHelp,
      @NonNull ImageView iconLegal, @NonNull ImageView iconWallet,
      @NonNull RelativeLayout sectionAccounts, @NonNull RelativeLayout sectionApp,
      @NonNull RelativeLayout sectionHelp, @NonNull RelativeLayout sectionLegal,
      @NonNull RelativeLayout sectionWallet, @NonNull TextView textAccTitle,
      @NonNull TextView textAppTitle, @NonNull TextView textAppVersion,
      @NonNull TextView textHelpTitle, @NonNull TextView textLegalTitle,
      @NonNull TextView textWalletTitle) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.iconAcc = iconAcc;
    this.iconApp = iconApp;
    this.iconHelp = iconHelp;
    this.iconLegal = iconLegal;
    this.iconWallet = iconWallet;
    this.sectionAccounts = sectionAccounts;
    this.sectionApp = sectionApp;
    this.sectionHelp = sectionHelp;
    this.sectionLegal = sectionLegal;
    this.sectionWallet = sectionWallet;
    this.textAccTitle = textAccTitle;
    this.textAppTitle = textAppTitle;
    this.textAppVersion = textAppVersion;
    this.textHelpTitle = textHelpTitle;
    this.textLegalTitle = textLegalTitle;
    this.textWalletTitle = textWalletTitle;
  }

  /**
   * Returns the top view that bind received, typed as ScrollView; this is the view a caller places
   * on screen, and every public field is a descendant of it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the return value as the layout's own top view; with true,
    // LayoutInflater returns the parent instead, and bind would search the wrong view. Passing
    // parent still lets it supply layout parameters.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the parent gains just the one inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, such as one inflated elsewhere; the
   * lookups search the views beneath rootView, and the root itself must be a ScrollView.
   */
  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id holding the id that was not found, which skips the
    // return and reaches the throw below. Lookups stop at the first miss, so the exception names
    // only that id even if later ones are also missing.
    missingId: {
      id = R.id.btn_logout;
      // The cast assumes that the view with this id is a Button; a view of another type throws
      // ClassCastException instead of reaching the null check.
      Button btnLogout = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.icon_acc;
      ImageView iconAcc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconAcc == null) {
        break missingId;
      }

      id = R.id.icon_app;
      ImageView iconApp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.icon_help;
      ImageView iconHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconHelp == null) {
        break missingId;
      }

      id = R.id.icon_legal;
      ImageView iconLegal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLegal == null) {
        break missingId;
      }

      id = R.id.icon_wallet;
      ImageView iconWallet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconWallet == null) {
        break missingId;
      }

      id = R.id.section_accounts;
      RelativeLayout sectionAccounts = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionAccounts == null) {
        break missingId;
      }

      id = R.id.section_app;
      RelativeLayout sectionApp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionApp == null) {
        break missingId;
      }

      id = R.id.section_help;
      RelativeLayout sectionHelp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionHelp == null) {
        break missingId;
      }

      id = R.id.section_legal;
      RelativeLayout sectionLegal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionLegal == null) {
        break missingId;
      }

      id = R.id.section_wallet;
      RelativeLayout sectionWallet = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionWallet == null) {
        break missingId;
      }

      id = R.id.text_acc_title;
      TextView textAccTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAccTitle == null) {
        break missingId;
      }

      id = R.id.text_app_title;
      TextView textAppTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAppTitle == null) {
        break missingId;
      }

      id = R.id.text_app_version;
      TextView textAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }

      id = R.id.text_help_title;
      TextView textHelpTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHelpTitle == null) {
        break missingId;
      }

      id = R.id.text_legal_title;
      TextView textLegalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLegalTitle == null) {
        break missingId;
      }

      id = R.id.text_wallet_title;
      TextView textWalletTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWalletTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view, which is what allows every field
      // to be annotated @NonNull.
      return new AccountBinding((ScrollView) rootView, btnLogout, iconAcc, iconApp, iconHelp,
          iconLegal, iconWallet, sectionAccounts, sectionApp, sectionHelp, sectionLegal,
          sectionWallet, textAccTitle, textAppTitle, textAppVersion, textHelpTitle, textLegalTitle,
          textWalletTitle);
    }
    // getResourceName turns the numeric id back into its full name, in the form package:id/entry.
    // Example: if btn_logout is found but icon_acc is not, id still holds R.id.icon_acc, and the
    // message ends with :id/icon_acc.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; callers that catch it get the resource
    // name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
