/*
 * Gives typed access to the views of the fragment_bank_dashboard layout: the card, four buttons,
 * several text views, the list and the tooltip icon. inflate builds the view tree and passes its
 * root to bind. bind looks up sixteen child ids in a fixed order. It then either returns a binding
 * holding all of them plus the ScrollView root, or throws an exception naming the first id it
 * could not find. The binding keeps no state beyond these final references, so each instance stays
 * tied to the one tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and non-null once construction succeeds, so callers can use the
 * fields directly without null checks.
 */
public final class BankDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is reached through getRoot, which narrows the ViewBinding return
   * type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView bankCardView;

  @NonNull
  public final Button addMoneyButton;

  @NonNull
  public final Button cashOutButton;

  @NonNull
  public final Button detailButton;

  @NonNull
  public final ExtendedFloatingActionButton makePaymentButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the child whose id is root_view. It is a RelativeLayout inside the tree and is a
   * different view from the ScrollView held in rootView.
   */
  @NonNull
  public final RelativeLayout rootView2;

  @NonNull
  public final RelativeLayout sectionRecentTransfer;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textCurrentAmount;

  @NonNull
  public final ImageView tooltip;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtCardNumber;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtViewAll;

  /**
   * Private, so instances come only from bind, which has already checked that each view exists.
   * The constructor itself only copies references.
   */
  private BankDashboardBinding(@NonNull ScrollView rootView, @NonNull CardView bankCardView,
      @NonNull Button addMoneyButton, @NonNull Button cashOutButton, @NonNull Button detailButton,
      @NonNull ExtendedFloatingActionButton makePaymentButton, @NonNull TextView message,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootView2,
      @NonNull RelativeLayout sectionRecentTransfer, @NonNull TextView textAmount,
      @NonNull TextView textCurrentAmount, @NonNull ImageView tooltip, @NonNull TextView txtBank,
      @NonNull TextView txtCardNumber, @NonNull TextView txtCurrency,
      @NonNull TextView txtViewAll) {
    this.rootView = rootView;
    this.bankCardView = bankCardView;
    this.addMoneyButton = addMoneyButton;
    this.cashOutButton = cashOutButton;
    this.detailButton = detailButton;
    this.makePaymentButton = makePaymentButton;
    this.message = message;
    this.recyclerView = recyclerView;
    this.rootView2 = rootView2;
    this.sectionRecentTransfer = sectionRecentTransfer;
    this.textAmount = textAmount;
    this.textCurrentAmount = textCurrentAmount;
    this.tooltip = tooltip;
    this.txtBank = txtBank;
    this.txtCardNumber = txtCardNumber;
    this.txtCurrency = txtCurrency;
    this.txtViewAll = txtViewAll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists for this layout, so callers must always pass a parent and
   * an attach flag.
   */
  @NonNull
  public static BankDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters for the root.
    // Attaching, if requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_bank_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming exactly the
    // view that was missing. Lookups stop at the first gap: if btn_cash_out is absent, id still
    // holds R.id.btn_cash_out and the later ids are never searched.
    missingId: {
      id = R.id.bank_cardView;
      CardView bankCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (bankCardView == null) {
        break missingId;
      }

      id = R.id.btn_add_money;
      Button addMoneyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addMoneyButton == null) {
        break missingId;
      }

      id = R.id.btn_cash_out;
      Button cashOutButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cashOutButton == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      Button detailButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.btn_make_payment;
      ExtendedFloatingActionButton makePaymentButton =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (makePaymentButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_view;
      RelativeLayout rootView2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.section_recent_transfer;
      RelativeLayout sectionRecentTransfer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionRecentTransfer == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_current_amount;
      TextView textCurrentAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCurrentAmount == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ImageView tooltip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.txt_bank;
      TextView txtBank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txt_card_number;
      TextView txtCardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txt_currency;
      TextView txtCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txt_view_all;
      TextView txtViewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast assumes the root is a
      // ScrollView and throws ClassCastException otherwise, after every child lookup has already
      // run.
      return new BankDashboardBinding((ScrollView) rootView, bankCardView, addMoneyButton,
          cashOutButton, detailButton, makePaymentButton, message, recyclerView, rootView2,
          sectionRecentTransfer, textAmount, textCurrentAmount, tooltip, txtBank, txtCardNumber,
          txtCurrency, txtViewAll);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
