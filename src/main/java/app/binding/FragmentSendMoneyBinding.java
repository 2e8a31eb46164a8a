package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selrovik.remit.R;

/**
 * ViewBinding implementation for R.layout.fragment_send_money  This class holds a reference to the R.layout.fragment_send_money XML layout file, and a   reference to all of the views that have IDs.
 */
public final class FragmentSendMoneyBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to the <code>fragment_send_money.xml</code> layout file
   */
  @NonNull
  private final LinearLayout root;

  /**
   * A {@link TextView} view with <code>id the "btn_send_to_new_recipient"</code>.
   */
  @NonNull
  public final TextView btnSendToNewRecipient;

  /**
   * A {@link TextView} view with <code>id the "message"</code>.
   */
  @NonNull
  public final TextView message;

  /**
   * A {@link ProgressBar} view with <code>id the "progress_bar"</code>.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A {@link RecyclerView} view with <code>id the "recycler_view"</code>.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A {@link LinearLayout} view with <code>id the "section_tag_line"</code>.
   */
  @NonNull
  public final LinearLayout sectionTagLine;

  /**
   * A {@link TabLayout} view with <code>id the "tab_layout"</code>.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * A {@link TextView} view with <code>id the "text_help"</code>.
   */
  @NonNull
  public final TextView textHelp;

  /**
   * A {@link TextView} view with <code>id the "text_recently_transfer"</code>.
   */
  @NonNull
  public final TextView textRecentlyTransfer;

  /**
   * A {@link TextView} view with <code>id the "view_all_transfers"</code>.
   */
  @NonNull
  public final TextView viewAllTransfers;

  /**
   * A {@link ViewPager} view with <code>id the "viewpager"</code>.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private. bind is the only caller, and it passes this only after every view has been found, so
   * no field is ever null.
   */
  private FragmentSendMoneyBinding(@NonNull LinearLayout root,
      @NonNull TextView btnSendToNewRecipient, @NonNull TextView message,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sectionTagLine, @NonNull TabLayout tabLayout,
      @NonNull TextView textHelp, @NonNull TextView textRecentlyTransfer,
      @NonNull TextView viewAllTransfers, @NonNull ViewPager viewpager) {
    this.root = root;
    this.btnSendToNewRecipient = btnSendToNewRecipient;
    this.message = message;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sectionTagLine = sectionTagLine;
    this.tabLayout = tabLayout;
    this.textHelp = textHelp;
    this.textRecentlyTransfer = textRecentlyTransfer;
    this.viewAllTransfers = viewAllTransfers;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout params, and attaching happens in
    // the addView below. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_send_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all ten listed views under rootView and a LinearLayout root. A child of the wrong
   * class fails with ClassCastException rather than the missing-id message.
   */
  @NonNull
  public static FragmentSendMoneyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before every lookup, so after a break it holds exactly the id that was absent.
    missingId: {
      id = R.id.btn_send_to_new_recipient;
      TextView btnSendToNewRecipient = ViewBindings.findChildViewById(rootView, id);
      if (btnSendToNewRecipient == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section_tag_line;
      LinearLayout sectionTagLine = ViewBindings.findChildViewById(rootView, id);
      if (sectionTagLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.text_recently_transfer;
      TextView textRecentlyTransfer = ViewBindings.findChildViewById(rootView, id);
      if (textRecentlyTransfer == null) {
        break missingId;
      }

      id = R.id.view_all_transfers;
      TextView viewAllTransfers = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTransfers == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after all child
      // lookups succeeded.
      return new FragmentSendMoneyBinding((LinearLayout) rootView, btnSendToNewRecipient, message,
          progressBar, recyclerView, sectionTagLine, tabLayout, textHelp, textRecentlyTransfer,
          viewAllTransfers, viewpager);
    }
    // For example, with no view for recycler_view the message ends in ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
