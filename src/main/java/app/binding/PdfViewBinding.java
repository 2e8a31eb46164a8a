/*
 * Gives typed access to the activity_pdf_view layout: a PDFView and an embedded title bar. The
 * inflate overloads build the tree and pass its RelativeLayout root to bind. bind checks both
 * children in turn, wraps the title bar in a TitleBarLayoutBinding, and throws an exception naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remit.R;
import com.pdfview.PDFView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitleBarLayoutBinding sectionTitleBar;

  private PdfViewBinding(@NonNull RelativeLayout rootView, @NonNull PDFView pdfView,
      @NonNull TitleBarLayoutBinding sectionTitleBar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.sectionTitleBar = sectionTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, returning a detached tree.
   */
  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root. A requested attach then goes through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress, so a break reports exactly which of the two views is
    // missing.
    missingId: {
      id = R.id.pdf_view;
      PDFView pdfView = (PDFView) ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // The title bar's inner views are resolved by TitleBarLayoutBinding.bind, and only the
      // resulting binding is stored.
      TitleBarLayoutBinding binding_sectionTitleBar = TitleBarLayoutBinding.bind(sectionTitleBar);

      // The cast assumes a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new PdfViewBinding((RelativeLayout) rootView, pdfView, binding_sectionTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
