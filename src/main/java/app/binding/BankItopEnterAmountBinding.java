/*
 * Gives typed access to the activity_bank_itop_enter_amount layout: a pay button, an amount field,
 * a content section and an embedded title bar. The inflate overloads build the tree and pass its
 * ConstraintLayout root to bind. bind checks each required child in turn and throws an exception
 * naming the first missing id. The title bar is not stored as a raw view; bind wraps it in its own
 * TitleBarBinding, so its inner views are reached through the sectionTitleBar field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankItopEnterAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final RelativeLayout sectionContent;

  /**
   * A nested binding rather than a View. Its children are resolved by TitleBarBinding.bind when
   * this binding is built.
   */
  @NonNull
  public final TitleBarBinding sectionTitleBar;

  private BankItopEnterAmountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull EditText etAmount, @NonNull RelativeLayout sectionContent,
      @NonNull TitleBarBinding sectionTitleBar) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etAmount = etAmount;
    this.sectionContent = sectionContent;
    this.sectionTitleBar = sectionTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached tree, such as an activity's content view. It is equivalent to
   * passing a null parent and false.
   */
  @NonNull
  public static BankItopEnterAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankItopEnterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand when asked. With attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bank_itop_enter_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankItopEnterAmountBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the exception after this block names
    // the exact view that was missing.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.section_content;
      RelativeLayout sectionContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      // The title bar is fetched as a plain View because only its presence is checked here. Its
      // inner views are resolved on the next step by TitleBarBinding.bind.
      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_sectionTitleBar = TitleBarBinding.bind(sectionTitleBar);

      // The root cast requires a ConstraintLayout and throws ClassCastException for any other root
      // type.
      return new BankItopEnterAmountBinding((ConstraintLayout) rootView, btnPay, etAmount,
          sectionContent, binding_sectionTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
