/*
 * Binds SelectPaymentMethodActivity's views the same way: each id is found, cast into the
 * activity's field, and clickable views get debounced listeners that call the activity's handlers.
 * Four views receive listeners: pay now, total to pay, saved cards and the back icon. unbind is
 * empty, so nothing is released.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.selrovik_custom_views.SelectOptionView;
import com.selrovik.ui.custom_views.selrovik_custom_views.TotalToPayView;

public class SelectPaymentMethodActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required, so the layout must contain all these ids or the constructor throws
     * IllegalStateException with the given description.
     */
    public SelectPaymentMethodActivity_ViewBinding(final SelectPaymentMethodActivity target, View view) {
        target.recyclerViewPaymentMethods = Utils.findRequiredViewAsType(view, R.id.recycler_view_payment_methods, "field 'recyclerViewPaymentMethods'", RecyclerView.class);
        View view2 = Utils.findRequiredView(view, R.id.btn_pay_now, "field 'payNowButton' and method 'onPayNowButtonClick'");
        target.payNowButton = Utils.castView(view2, R.id.btn_pay_now, "field 'payNowButton'", Button.class);
        // The debouncing listener keeps a double tap on Pay Now from calling onPayNowButtonClick
        // twice in the same burst.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onPayNowButtonClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar_spm, "field 'progressBar'", ProgressBar.class);
        target.checkBoxSaveCard = Utils.findRequiredViewAsType(view, R.id.checkbox_save_card, "field 'checkBoxSaveCard'", CheckBox.class);
        View view3 = Utils.findRequiredView(view, R.id.total_to_pay_view, "field 'totalToPayView' and method 'onTotalToPayViewClick'");
        target.totalToPayView = Utils.castView(view3, R.id.total_to_pay_view, "field 'totalToPayView'", TotalToPayView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onTotalToPayViewClick();
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.select_option_view_saved_cards, "field 'selectOptionView' and method 'onYourSavedCardsClick'");
        target.selectOptionView = Utils.castView(view4, R.id.select_option_view_saved_cards, "field 'selectOptionView'", SelectOptionView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                target.onYourSavedCardsClick();
            }
        });
        target.tagSelectPaymentMethod = Utils.findRequiredViewAsType(view, R.id.tag_select_payment_methods, "field 'tagSelectPaymentMethod'", TextView.class);
        target.tagYourSavedCards = Utils.findRequiredViewAsType(view, R.id.tag_your_saved_cards, "field 'tagYourSavedCards'", TextView.class);
        target.recyclerViewSavedCards = Utils.findRequiredViewAsType(view, R.id.recycler_view_saved_cards, "field 'recyclerViewSavedCards'", RecyclerView.class);
        target.tagSelectedBank = Utils.findRequiredViewAsType(view, R.id.tag_selected_bank, "field 'tagSelectedBank'", TextView.class);
        // The selected-bank item is stored as a plain View with no cast, so any view type in the
        // layout is accepted.
        target.itemSelectedBank = Utils.findRequiredView(view, R.id.item_selected_bank, "field 'itemSelectedBank'");
        // The back icon is not assigned to any field; only its click listener is attached, calling
        // onBackImageClick.
        Utils.findRequiredView(view, R.id.image_back_icon, "method 'onBackImageClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                target.onBackImageClick();
            }
        });
    }

    /**
     * Empty, so the bound fields and listeners are left as they are.
     */
    @Override
    public void unbind() {
    }
}
