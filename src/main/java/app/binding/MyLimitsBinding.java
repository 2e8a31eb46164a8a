/*
 * Holds fixed references to the views of the limits layout under its LinearLayout root, most of
 * them TextViews in label and text pairs. Both inflate overloads inflate
 * R.layout.activity_my_limits and pass the root to bind. bind checks fourteen required ids in
 * order, builds the instance only if all are found, and otherwise throws a NullPointerException
 * naming the first absent id. The title bar is wrapped in its own nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * The constructor is private, so bind is the only source of instances and every public field is
 * non-null.
 */
public final class MyLimitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelAvailableTransfersForThisMonth;

  @NonNull
  public final TextView labelAvailableTransfersForToday;

  @NonNull
  public final TextView labelLastTransferDate;

  /**
   * The field names for the 30- and 90-day views drop the word "last" that their ids contain. For
   * example, this field is bound to R.id.label_total_amount_send_last_30_days, so searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final TextView labelTotalAmountSend30Days;

  @NonNull
  public final TextView labelTotalAmountSend90Days;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A LinearLayout inside the root, distinct from the root itself, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout sectionMyLimits;

  /**
   * A nested binding over the included title bar; its children are reached through this field.
   */
  @NonNull
  public final SectionTitleBarBinding sectionTitleBar;

  @NonNull
  public final TextView textAvailableTransfersForThisMonth;

  @NonNull
  public final TextView textAvailableTransfersForToday;

  @NonNull
  public final TextView textLastTransferDate;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTotalAmountSend30Days;

  @NonNull
  public final TextView textTotalAmountSend90Days;

  private MyLimitsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelAvailableTransfersForThisMonth,
      @NonNull TextView labelAvailableTransfersForToday, @NonNull TextView labelLastTransferDate,
      @NonNull TextView labelTotalAmountSend30Days, @NonNull TextView labelTotalAmountSend90Days,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout sectionMyLimits,
      @NonNull SectionTitleBarBinding sectionTitleBar,
      @NonNull TextView textAvailableTransfersForThisMonth,
      @NonNull TextView textAvailableTransfersForToday, @NonNull TextView textLastTransferDate,
      @NonNull TextView textMessage, @NonNull TextView textTotalAmountSend30Days,
      @NonNull TextView textTotalAmountSend90Days) {
    this.rootView = rootView;
    this.labelAvailableTransfersForThisMonth = labelAvailableTransfersForThisMonth;
    this.labelAvailableTransfersForToday = labelAvailableTransfersForToday;
    this.labelLastTransferDate = labelLastTransferDate;
    this.labelTotalAmountSend30Days = labelTotalAmountSend30Days;
    this.labelTotalAmountSend90Days = labelTotalAmountSend90Days;
    this.progressBar = progressBar;
    this.sectionMyLimits = sectionMyLimits;
    this.sectionTitleBar = sectionTitleBar;
    this.textAvailableTransfersForThisMonth = textAvailableTransfersForThisMonth;
    this.textAvailableTransfersForToday = textAvailableTransfersForToday;
    this.textLastTransferDate = textLastTransferDate;
    this.textMessage = textMessage;
    this.textTotalAmountSend30Days = textTotalAmountSend30Days;
    this.textTotalAmountSend90Days = textTotalAmountSend90Days;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned for bind. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLimitsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    // id is stored before each lookup, so a null result exits with id naming that view, and
    // earlier finds are discarded. For example, if label_last_transfer_date is absent, the first
    // two lookups succeed, the third breaks, and the message names that id.
    missingId: {
      id = R.id.label_available_transfers_for_this_month;
      TextView labelAvailableTransfersForThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelAvailableTransfersForThisMonth == null) {
        break missingId;
      }

      id = R.id.label_available_transfers_for_today;
      TextView labelAvailableTransfersForToday = ViewBindings.findChildViewById(rootView, id);
      if (labelAvailableTransfersForToday == null) {
        break missingId;
      }

      id = R.id.label_last_transfer_date;
      TextView labelLastTransferDate = ViewBindings.findChildViewById(rootView, id);
      if (labelLastTransferDate == null) {
        break missingId;
      }

      // The id here includes "last", unlike the field name, and the same holds for the 90-day
      // label and both matching text views below.
      id = R.id.label_total_amount_send_last_30_days;
      TextView labelTotalAmountSend30Days = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalAmountSend30Days == null) {
        break missingId;
      }

      id = R.id.label_total_amount_send_last_90_days;
      TextView labelTotalAmountSend90Days = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalAmountSend90Days == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.section_my_limits;
      LinearLayout sectionMyLimits = ViewBindings.findChildViewById(rootView, id);
      if (sectionMyLimits == null) {
        break missingId;
      }

      // Only the title bar's presence is checked here; SectionTitleBarBinding.bind handles the
      // views inside it.
      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      SectionTitleBarBinding binding_sectionTitleBar = SectionTitleBarBinding.bind(sectionTitleBar);

      id = R.id.text_available_transfers_for_this_month;
      TextView textAvailableTransfersForThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableTransfersForThisMonth == null) {
        break missingId;
      }

      id = R.id.text_available_transfers_for_today;
      TextView textAvailableTransfersForToday = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableTransfersForToday == null) {
        break missingId;
      }

      id = R.id.text_last_transfer_date;
      TextView textLastTransferDate = ViewBindings.findChildViewById(rootView, id);
      if (textLastTransferDate == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_total_amount_send_last_30_days;
      TextView textTotalAmountSend30Days = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmountSend30Days == null) {
        break missingId;
      }

      id = R.id.text_total_amount_send_last_90_days;
      TextView textTotalAmountSend90Days = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmountSend90Days == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Arguments must match the
      // constructor's order, because nearly all are TextViews and a swap would still compile.
      return new MyLimitsBinding((LinearLayout) rootView, labelAvailableTransfersForThisMonth,
          labelAvailableTransfersForToday, labelLastTransferDate, labelTotalAmountSend30Days,
          labelTotalAmountSend90Days, progressBar, sectionMyLimits, binding_sectionTitleBar,
          textAvailableTransfersForThisMonth, textAvailableTransfersForToday, textLastTransferDate,
          textMessage, textTotalAmountSend30Days, textTotalAmountSend90Days);
    }
    // getResourceName gives the id's full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
