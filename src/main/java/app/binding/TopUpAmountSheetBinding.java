/*
 * Keeps final references to the views of the bottomsheet_select_top_up_amount layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which looks up six child IDs in a fixed
 * order and constructs the binding only when every one is found. The first missing ID is reported
 * by resource name in a NullPointerException. The root is cast to LinearLayout only at
 * construction, so a root of another type fails after all lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * ViewBinding for layout {@code bottomsheet_select_top_up_amount.xml}.
 * Provides type-safe access to the views defined in the XML layout.
 */
public final class TopUpAmountSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is non-null once bind has returned.
   */
  @NonNull private final LinearLayout rootView;

  /** XML view ID: {@code @id/btn_apply} */
  @NonNull public final Button btnApply;

  /** XML view ID: {@code @id/btn_close} */
  @NonNull public final Button btnClose;

  /** XML view ID: {@code @id/label_select_topup_amount} */
  @NonNull public final TextView labelSelectTopupAmount;

  /** XML view ID: {@code @id/recycler_view_topup_amount} */
  @NonNull public final RecyclerView recyclerViewTopupAmount;

  /** XML view ID: {@code @id/section_close_apply} */
  @NonNull public final LinearLayout sectionCloseApply;

  /** XML view ID: {@code @id/section_service_fee} */
  @NonNull public final LinearLayout sectionServiceFee;

  /**
   * Reached only from bind, after all six lookups return non-null views.
   */
  private TopUpAmountSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnClose, @NonNull TextView labelSelectTopupAmount,
      @NonNull RecyclerView recyclerViewTopupAmount, @NonNull LinearLayout sectionCloseApply,
      @NonNull LinearLayout sectionServiceFee) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.labelSelectTopupAmount = labelSelectTopupAmount;
    this.recyclerViewTopupAmount = recyclerViewTopupAmount;
    this.sectionCloseApply = sectionCloseApply;
    this.sectionServiceFee = sectionServiceFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpAmountSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static TopUpAmountSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.bottomsheet_select_top_up_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpAmountSheetBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that failed.
    int id;
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.label_select_topup_amount;
      TextView labelSelectTopupAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectTopupAmount == null) {
        break missingId;
      }

      id = R.id.recycler_view_topup_amount;
      // The RecyclerView is only located here; nothing in this class configures it.
      RecyclerView recyclerViewTopupAmount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopupAmount == null) {
        break missingId;
      }

      id = R.id.section_close_apply;
      LinearLayout sectionCloseApply = ViewBindings.findChildViewById(rootView, id);
      if (sectionCloseApply == null) {
        break missingId;
      }

      id = R.id.section_service_fee;
      LinearLayout sectionServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (sectionServiceFee == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a LinearLayout throws
      // ClassCastException after every lookup has passed.
      return new TopUpAmountSheetBinding((LinearLayout) rootView, btnApply, btnClose,
          labelSelectTopupAmount, recyclerViewTopupAmount, sectionCloseApply, sectionServiceFee);
    }
    // getResourceName gives the qualified name; for example, if section_service_fee is the only
    // view absent, the message ends in id/section_service_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
