/*
 * Finds the back button, title and receipt icon of a section title bar among the children of an
 * inflated view. bind fails fast with a NullPointerException naming the first missing ID instead
 * of returning a partial binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for section_title_bar: a back button, a title and a receipt icon that is hidden until a
 * screen shows it. Offers only bind, for the bar included in a screen's layout.
 */
public final class SectionTitleBarBinding implements ViewBinding {
  /**
   * The root passed to bind must be a RelativeLayout, because bind casts it without a check.
   */
  private final RelativeLayout rootView;

  public final ImageView btnBack;

  public final TextView textTitle;

  public final ImageView viewReceipt;

  private SectionTitleBarBinding(RelativeLayout rootView, ImageView btnBack, TextView textTitle,
      ImageView viewReceipt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.textTitle = textTitle;
    this.viewReceipt = viewReceipt;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SectionTitleBarBinding bind(View rootView) {
    int id;
    // The lookups run in a fixed order: btn_back, then text_title, then view_receipt. The ID left
    // in id when a break jumps out is the first one absent, and any later views are not searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_receipt;
      ImageView viewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (viewReceipt == null) {
        break missingId;
      }

      return new SectionTitleBarBinding((RelativeLayout) rootView, btnBack, textTitle, viewReceipt);
    }
    // Only a break gets here, with id still holding the failed lookup's ID, which is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
