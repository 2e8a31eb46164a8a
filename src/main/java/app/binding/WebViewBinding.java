/*
 * Binds the web view layout's root and ten required children, one of them an included title bar
 * wrapped in its own binding, to typed final fields. The inflate overloads read the layout
 * resource, attach the root by hand if asked, and call bind. bind checks each id in a fixed order
 * and throws with the resource name of the first view it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

public final class WebViewBinding implements ViewBinding {
  /**
   * Root of the tree; it is cast in bind, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenBank;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout sectionBank;

  @NonNull
  public final TextView sectionESignAct;

  @NonNull
  public final TextView sectionMainStreet;

  @NonNull
  public final TextView sectionTermsDownload;

  /**
   * Nested binding built from the view under section_title_bar; the title bar's children are
   * reached through it.
   */
  @NonNull
  public final TitleBarLayoutBinding sectionTitleBar;

  @NonNull
  public final RelativeLayout sectionWeb;

  @NonNull
  public final WebView webView;

  /**
   * Private; called only by bind after every lookup has succeeded.
   */
  private WebViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOpenBank,
      @NonNull CheckBox checkboxTerms, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout sectionBank, @NonNull TextView sectionESignAct,
      @NonNull TextView sectionMainStreet, @NonNull TextView sectionTermsDownload,
      @NonNull TitleBarLayoutBinding sectionTitleBar, @NonNull RelativeLayout sectionWeb,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnOpenBank = btnOpenBank;
    this.checkboxTerms = checkboxTerms;
    this.progressBar = progressBar;
    this.sectionBank = sectionBank;
    this.sectionESignAct = sectionESignAct;
    this.sectionMainStreet = sectionMainStreet;
    this.sectionTermsDownload = sectionTermsDownload;
    this.sectionTitleBar = sectionTitleBar;
    this.sectionWeb = sectionWeb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false; the parent only supplies layout params. attachToParent is
    // handled below, and a null parent with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Records the id before each lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.btn_open_bank;
      // Searches only descendants of rootView. The result is cast to Button at this assignment, so
      // another view class under this id throws ClassCastException.
      Button btnOpenBank = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBank == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.section_bank;
      RelativeLayout sectionBank = ViewBindings.findChildViewById(rootView, id);
      if (sectionBank == null) {
        break missingId;
      }

      id = R.id.section_e_sign_act;
      TextView sectionESignAct = ViewBindings.findChildViewById(rootView, id);
      if (sectionESignAct == null) {
        break missingId;
      }

      id = R.id.section_main_street;
      TextView sectionMainStreet = ViewBindings.findChildViewById(rootView, id);
      if (sectionMainStreet == null) {
        break missingId;
      }

      id = R.id.section_terms_download;
      TextView sectionTermsDownload = ViewBindings.findChildViewById(rootView, id);
      if (sectionTermsDownload == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, and the section_web and web_view
      // lookups are then skipped.
      TitleBarLayoutBinding binding_sectionTitleBar = TitleBarLayoutBinding.bind(sectionTitleBar);

      id = R.id.section_web;
      RelativeLayout sectionWeb = ViewBindings.findChildViewById(rootView, id);
      if (sectionWeb == null) {
        break missingId;
      }

      id = R.id.web_view;
      // A missing WebView breaks out like every other lookup, so it is reported by id name and no
      // binding object is created.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout comes only after all ten children have been found.
      return new WebViewBinding((RelativeLayout) rootView, btnOpenBank, checkboxTerms, progressBar,
          sectionBank, sectionESignAct, sectionMainStreet, sectionTermsDownload,
          binding_sectionTitleBar, sectionWeb, webView);
    }
    // getResourceName converts the recorded numeric id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even if more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
