/*
 * Binds the fragment_bank layout, a wallet image, an add-bank text and an open-bank button inside
 * a content section, to typed fields. inflate creates the layout under an optional parent and
 * attaches it only on request before calling bind. bind finds the four required views in order and
 * casts the root to ConstraintLayout. A missing view raises a NullPointerException that names its
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

public final class BankFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenBank;

  @NonNull
  public final ImageView imageWallet;

  @NonNull
  public final RelativeLayout sectionContent;

  @NonNull
  public final TextView txtAddBank;

  private BankFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOpenBank,
      @NonNull ImageView imageWallet, @NonNull RelativeLayout sectionContent,
      @NonNull TextView txtAddBank) {
    this.rootView = rootView;
    this.btnOpenBank = btnOpenBank;
    this.imageWallet = imageWallet;
    this.sectionContent = sectionContent;
    this.txtAddBank = txtAddBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only shapes the root's layout params; attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run btn_open_bank, image_wallet, section_content, txt_add_bank; the first one
    // returning null breaks out, and the code after the block reports that id.
    missingId: {
      id = R.id.btn_open_bank;
      Button btnOpenBank = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBank == null) {
        break missingId;
      }

      id = R.id.image_wallet;
      ImageView imageWallet = ViewBindings.findChildViewById(rootView, id);
      if (imageWallet == null) {
        break missingId;
      }

      id = R.id.section_content;
      RelativeLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.txt_add_bank;
      TextView txtAddBank = ViewBindings.findChildViewById(rootView, id);
      if (txtAddBank == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root of another class fails with ClassCastException,
      // not a missing-id message.
      return new BankFragmentBinding((ConstraintLayout) rootView, btnOpenBank, imageWallet,
          sectionContent, txtAddBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
