/*
 * Binds the bank account details bottom sheet layout. inflate loads
 * bottomsheet_bank_account_details and passes its root to bind. bind checks thirteen required
 * views by id, one after another, and constructs the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first id that returned null. The root is exposed as a
 * RelativeLayout through getRoot(). Several of the section fields are TextViews rather than
 * containers, so callers treat them as text views, for example to set click listeners or text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBankAccountDetailsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Each public field is final and assigned once in the constructor, so it keeps pointing at the
     * view found during bind, even if the layout is later changed at runtime.
     */
    public final ImageView iconCountry;

    public final TextView labelCustomerId;

    /**
     * sectionAccInfo is a LinearLayout container; the other section fields beside it are plain
     * TextViews.
     */
    public final LinearLayout sectionAccInfo;

    public final TextView sectionAddMoney;

    public final TextView sectionMakePayment;

    public final TextView sectionStatement;

    public final TextView textAccNo;

    public final TextView textCustomerId;

    public final TextView textName;

    public final TextView textSortNo;

    public final TextView txtAccInfo;

    public final TextView txtBalance;

    public final TextView txtBankTransfer;

    /**
     * Private and reached only from bind, after all thirteen lookups have succeeded, so no view
     * argument is null.
     */
    private BottomSheetBankAccountDetailsBinding(RelativeLayout rootView, ImageView iconCountry,
                                                 TextView labelCustomerId, LinearLayout sectionAccInfo, TextView sectionAddMoney,
                                                 TextView sectionMakePayment, TextView sectionStatement, TextView textAccNo,
                                                 TextView textCustomerId, TextView textName, TextView textSortNo, TextView txtAccInfo,
                                                 TextView txtBalance, TextView txtBankTransfer) {
        this.rootView = rootView;
        this.iconCountry = iconCountry;
        this.labelCustomerId = labelCustomerId;
        this.sectionAccInfo = sectionAccInfo;
        this.sectionAddMoney = sectionAddMoney;
        this.sectionMakePayment = sectionMakePayment;
        this.sectionStatement = sectionStatement;
        this.textAccNo = textAccNo;
        this.textCustomerId = textCustomerId;
        this.textName = textName;
        this.textSortNo = textSortNo;
        this.txtAccInfo = txtAccInfo;
        this.txtBalance = txtBalance;
        this.txtBankTransfer = txtBankTransfer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is returned detached.
     */
    public static BottomSheetBankAccountDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetBankAccountDetailsBinding inflate(LayoutInflater inflater,
                                                               ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while false defers attachment to the explicit addView.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.bottomsheet_bank_account_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetBankAccountDetailsBinding bind(View rootView) {
        // id always holds the id of the lookup being tried, so the failure message names the first
        // missing view. For example, if icon_country and label_customer_id are found but
        // section_acc_info is not, the later ten lookups never run and section_acc_info is
        // reported.
        int id;
        id = R.id.icon_country;
        ImageView iconCountry = ViewBindings.findChildViewById(rootView, id);
        if (iconCountry != null) {
            id = R.id.label_customer_id;
            TextView labelCustomerId = ViewBindings.findChildViewById(rootView, id);
            if (labelCustomerId != null) {
                id = R.id.section_acc_info;
                LinearLayout sectionAccInfo = ViewBindings.findChildViewById(rootView, id);
                if (sectionAccInfo != null) {
                    id = R.id.section_add_money;
                    TextView sectionAddMoney = ViewBindings.findChildViewById(rootView, id);
                    if (sectionAddMoney != null) {
                        id = R.id.section_make_payment;
                        TextView sectionMakePayment = ViewBindings.findChildViewById(rootView, id);
                        if (sectionMakePayment != null) {
                            id = R.id.section_statement;
                            TextView sectionStatement = ViewBindings.findChildViewById(rootView, id);
                            if (sectionStatement != null) {
                                id = R.id.text_acc_no;
                                TextView textAccNo = ViewBindings.findChildViewById(rootView, id);
                                if (textAccNo != null) {
                                    id = R.id.text_customer_id;
                                    TextView textCustomerId = ViewBindings.findChildViewById(rootView, id);
                                    if (textCustomerId != null) {
                                        id = R.id.text_name;
                                        TextView textName = ViewBindings.findChildViewById(rootView, id);
                                        if (textName != null) {
                                            id = R.id.text_sort_no;
                                            TextView textSortNo = ViewBindings.findChildViewById(rootView, id);
                                            if (textSortNo != null) {
                                                id = R.id.txt_acc_info;
                                                TextView txtAccInfo = ViewBindings.findChildViewById(rootView, id);
                                                if (txtAccInfo != null) {
                                                    id = R.id.txt_balance;
                                                    TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
                                                    if (txtBalance != null) {
                                                        id = R.id.txt_bank_transfer;
                                                        TextView txtBankTransfer = ViewBindings.findChildViewById(rootView, id);
                                                        if (txtBankTransfer != null) {
                                                            // The cast requires the layout root to be a
                                                            // RelativeLayout. It runs only after every lookup
                                                            // succeeds, so a missing view is reported before a
                                                            // wrong root type would be.
                                                            return new BottomSheetBankAccountDetailsBinding((RelativeLayout) rootView, iconCountry, labelCustomerId, sectionAccInfo, sectionAddMoney, sectionMakePayment, sectionStatement, textAccNo, textCustomerId, textName, textSortNo, txtAccInfo, txtBalance, txtBankTransfer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName converts the stored numeric id
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
