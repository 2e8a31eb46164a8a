/*
 * Holds fixed references to the views of the airtime recharge layout. inflate inflates
 * R.layout.activity_airtime_recharge and hands the root to bind, which checks eight required ids
 * in order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent one. The title bar is wrapped in its own nested
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CountryView;
import com.selrovik.ui.custom_views.MobileNumberView;

/**
 * The private constructor means bind is the only way to get an instance, so each field here has
 * passed its null check.
 */
public final class AirtimeRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CountryView countryViewSendingTo;

  @NonNull
  public final TextView labelSelectTopupAmount;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the list view itself is held here; its items and adapter are not set up by this class.
   */
  @NonNull
  public final RecyclerView recyclerViewTopupAmount;

  /**
   * A LinearLayout in this layout, while the add-recipient layout uses the same id for a
   * ScrollView, so the field's type is fixed by the layout being bound.
   */
  @NonNull
  public final LinearLayout sectionContent;

  @NonNull
  public final SectionTitleBarBinding sectionTitleBar;

  @NonNull
  public final MobileNumberView viewMobileNumber;

  private AirtimeRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull CountryView countryViewSendingTo, @NonNull TextView labelSelectTopupAmount,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewTopupAmount,
      @NonNull LinearLayout sectionContent, @NonNull SectionTitleBarBinding sectionTitleBar,
      @NonNull MobileNumberView viewMobileNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.countryViewSendingTo = countryViewSendingTo;
    this.labelSelectTopupAmount = labelSelectTopupAmount;
    this.progressBar = progressBar;
    this.recyclerViewTopupAmount = recyclerViewTopupAmount;
    this.sectionContent = sectionContent;
    this.sectionTitleBar = sectionTitleBar;
    this.viewMobileNumber = viewMobileNumber;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirtimeRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirtimeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root that bind expects. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_airtime_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirtimeRechargeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    // id is set before each lookup, so a null result exits the block with id naming the missing
    // view. For example, if progress_bar is absent, the first three lookups succeed and the fourth
    // breaks with id equal to R.id.progress_bar, and no later id is tried.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.country_view_sending_to;
      CountryView countryViewSendingTo = ViewBindings.findChildViewById(rootView, id);
      if (countryViewSendingTo == null) {
        break missingId;
      }

      id = R.id.label_select_topup_amount;
      TextView labelSelectTopupAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectTopupAmount == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_topup_amount;
      RecyclerView recyclerViewTopupAmount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopupAmount == null) {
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
      // The title bar's presence is checked first, and then SectionTitleBarBinding.bind takes over
      // the lookups inside it.
      SectionTitleBarBinding binding_sectionTitleBar = SectionTitleBarBinding.bind(sectionTitleBar);

      id = R.id.view_mobile_number;
      MobileNumberView viewMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast fails. Arguments follow the constructor's
      // parameter order.
      return new AirtimeRechargeBinding((ConstraintLayout) rootView, btnConfirm,
          countryViewSendingTo, labelSelectTopupAmount, progressBar, recyclerViewTopupAmount,
          sectionContent, binding_sectionTitleBar, viewMobileNumber);
    }
    // Builds the message from the full resource name of the id that broke the block, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
