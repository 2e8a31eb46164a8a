/*
 * Binds the select-payment-method layout to typed fields. Plain views are held directly, while
 * three included sub-layouts are held as their own binding objects. The inflate overloads read the
 * layout and call bind. bind casts the root, finds each required child by id in a fixed order, and
 * builds nested bindings for the included parts from the views it finds. The first missing id
 * stops the process and is reported by its resource name. All fields share the single tree that
 * getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.TotalToPayView;

public final class SelectPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast in bind; it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final Button btnDisclosure;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final CheckBox checkboxSaveCard;

  /**
   * A binding for the included view found under item_saved_card, not a raw View; its children are
   * reached through this object.
   */
  @NonNull
  public final ItemSavedCardBinding savedCard;

  /**
   * Binding for the view found under item_selected_bank, so the field name and the layout id
   * differ.
   */
  @NonNull
  public final ItemPaymentMethodBinding selectedBank;

  @NonNull
  public final RecyclerView recyclerViewPaymentMethods;

  @NonNull
  public final LinearLayout sectionContent;

  /**
   * A nested binding for the title bar, built from the view found under section_title_bar.
   */
  @NonNull
  public final TitleBarLayoutBinding sectionTitleBar;

  @NonNull
  public final TextView tagSelectPaymentMethods;

  @NonNull
  public final TextView tagSelectedBank;

  @NonNull
  public final TextView tagYourSavedCards;

  /**
   * A custom view class from this app. Its lookup only checks that the view exists and casts it;
   * nothing else is set up here.
   */
  @NonNull
  public final TotalToPayView totalToPayView;

  /**
   * Private, so instances come only from bind, after every view and nested binding has been
   * obtained.
   */
  private SelectPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull Button btnDisclosure,
      @NonNull Button btnPayNow, @NonNull CheckBox checkboxSaveCard,
      @NonNull ItemSavedCardBinding savedCard, @NonNull ItemPaymentMethodBinding selectedBank,
      @NonNull RecyclerView recyclerViewPaymentMethods, @NonNull LinearLayout sectionContent,
      @NonNull TitleBarLayoutBinding sectionTitleBar, @NonNull TextView tagSelectPaymentMethods,
      @NonNull TextView tagSelectedBank, @NonNull TextView tagYourSavedCards,
      @NonNull TotalToPayView totalToPayView) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.btnDisclosure = btnDisclosure;
    this.btnPayNow = btnPayNow;
    this.checkboxSaveCard = checkboxSaveCard;
    this.savedCard = savedCard;
    this.selectedBank = selectedBank;
    this.recyclerViewPaymentMethods = recyclerViewPaymentMethods;
    this.sectionContent = sectionContent;
    this.sectionTitleBar = sectionTitleBar;
    this.tagSelectPaymentMethods = tagSelectPaymentMethods;
    this.tagSelectedBank = tagSelectedBank;
    this.tagYourSavedCards = tagYourSavedCards;
    this.totalToPayView = totalToPayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: nothing is attached, and the root gets no container layout params.
   */
  @NonNull
  public static SelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false, with the parent used only for layout params. attachToParent is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentMethodBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so once a break leaves the block, id names the view that was
    // missing.
    int id;
    missingId: {
      // Any root that is not a ConstraintLayout fails at this cast before the child checks.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.btn_disclosure;
      Button btnDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (btnDisclosure == null) {
        break missingId;
      }

      id = R.id.btn_pay_now;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.checkbox_save_card;
      CheckBox checkboxSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSaveCard == null) {
        break missingId;
      }

      id = R.id.item_saved_card;
      // The included view is fetched as a plain View so it can be handed to the nested binding
      // next.
      View savedCard = ViewBindings.findChildViewById(rootView, id);
      if (savedCard == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception thrown inside the nested bind is not
      // caught here and leaves this method directly.
      ItemSavedCardBinding binding_savedCard = ItemSavedCardBinding.bind(savedCard);

      id = R.id.item_selected_bank;
      View selectedBank = ViewBindings.findChildViewById(rootView, id);
      if (selectedBank == null) {
        break missingId;
      }
      // Binds the included selected-bank view; this happens before the remaining lookups, so a
      // failure here stops them.
      ItemPaymentMethodBinding binding_selectedBank = ItemPaymentMethodBinding.bind(selectedBank);

      id = R.id.recycler_view_payment_methods;
      RecyclerView recyclerViewPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentMethods == null) {
        break missingId;
      }

      id = R.id.section_content;
      LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // Turns the title bar view into its nested binding before the later tag and total lookups.
      TitleBarLayoutBinding binding_sectionTitleBar = TitleBarLayoutBinding.bind(sectionTitleBar);

      id = R.id.tag_select_payment_methods;
      TextView tagSelectPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tag_selected_bank;
      TextView tagSelectedBank = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectedBank == null) {
        break missingId;
      }

      id = R.id.tag_your_saved_cards;
      TextView tagYourSavedCards = ViewBindings.findChildViewById(rootView, id);
      if (tagYourSavedCards == null) {
        break missingId;
      }

      id = R.id.total_to_pay_view;
      // The result is cast to TotalToPayView at this assignment, so a view of another class under
      // this id throws ClassCastException.
      TotalToPayView totalToPayView = ViewBindings.findChildViewById(rootView, id);
      if (totalToPayView == null) {
        break missingId;
      }

      // The nested bindings, not the raw included views, are passed on and kept in the fields.
      return new SelectPaymentMethodBinding((ConstraintLayout) rootView, contentRoot, btnDisclosure,
          btnPayNow, checkboxSaveCard, binding_savedCard, binding_selectedBank,
          recyclerViewPaymentMethods, sectionContent, binding_sectionTitleBar,
          tagSelectPaymentMethods, tagSelectedBank, tagYourSavedCards, totalToPayView);
    }
    // getResourceName turns the numeric id recorded before the failed lookup into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
