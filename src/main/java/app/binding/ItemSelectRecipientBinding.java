/*
 * Binds the views of one item_select_recipient row: a flag image, two text views and the row's
 * RelativeLayout root, which also serves as the container field. inflate creates the row and
 * passes it to bind. bind resolves each child in order and fails at the first missing id;
 * otherwise it returns a binding whose fields all point into that row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectRecipientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCountryFlag;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView textMobileNumber;

  @NonNull
  public final TextView textRecipientName;

  private ItemSelectRecipientBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCountryFlag, @NonNull RelativeLayout container,
      @NonNull TextView textMobileNumber, @NonNull TextView textRecipientName) {
    this.rootView = rootView;
    this.imageCountryFlag = imageCountryFlag;
    this.container = container;
    this.textMobileNumber = textMobileNumber;
    this.textRecipientName = textRecipientName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null; addView is called on it unchecked.
   */
  @NonNull
  public static ItemSelectRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row itself, which bind must receive; the row is attached
    // afterwards only if asked.
    View root = inflater.inflate(R.layout.item_select_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRecipientBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image_country_flag;
      ImageView imageCountryFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCountryFlag == null) {
        break missingId;
      }

      // No lookup is needed here: container is rootView itself, so it always exists and is the
      // same object as getRoot.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.text_mobile_number;
      TextView textMobileNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMobileNumber == null) {
        break missingId;
      }

      // text_recipient_name is also an id in the duplicate remittance sheet; since the search is
      // limited to rootView's subtree, it resolves to this row's view.
      id = R.id.text_recipient_name;
      TextView textRecipientName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRecipientName == null) {
        break missingId;
      }

      return new ItemSelectRecipientBinding((RelativeLayout) rootView, imageCountryFlag, container,
          textMobileNumber, textRecipientName);
    }
    // Example: if the flag image and mobile number are found but text_recipient_name is not, id
    // holds R.id.text_recipient_name and the message ends with :id/text_recipient_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
