/*
 * Binds the add-money bottom sheet layout. inflate loads bottomsheet_bank_add_money and passes its
 * root to bind, which requires a RecyclerView and a TextView by id. If either is missing, bind
 * throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBankAddMoneyBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView txtAddMoney;

    private BottomSheetBankAddMoneyBinding(RelativeLayout rootView, RecyclerView recyclerView,
                                           TextView txtAddMoney) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.txtAddMoney = txtAddMoney;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static BottomSheetBankAddMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetBankAddMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // parent provides layout params only; the root is attached by addView when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.bottomsheet_bank_add_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetBankAddMoneyBinding bind(View rootView) {
        int id;
        // recycler_view is checked first, so if both views are missing the message names
        // recycler_view.
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.txt_add_money;
            TextView txtAddMoney = ViewBindings.findChildViewById(rootView, id);
            if (txtAddMoney != null) {
                // The root must be a RelativeLayout, or this cast throws a ClassCastException.
                return new BottomSheetBankAddMoneyBinding((RelativeLayout) rootView, recyclerView, txtAddMoney);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
