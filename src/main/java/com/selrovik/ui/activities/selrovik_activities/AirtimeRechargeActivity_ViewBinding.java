/*
 * Connects AirtimeRechargeActivity's view fields and two click handlers to views found under a
 * given root, and undoes that on unbind. The constructor looks up each required id, casts the view
 * to the field's type and assigns it. It attaches DebouncingOnClickListener instances, which
 * ignore a click that arrives while an earlier one is still being dispatched. unbind nulls the
 * same fields, detaches the listeners and may be called only once.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.selrovik_custom_views.CountryView;
import com.selrovik.ui.custom_views.selrovik_custom_views.MobileNumberView;

public class AirtimeRechargeActivity_ViewBinding implements Unbinder {
    private AirtimeRechargeActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity holds its own reference as
     * confirmButton.
     */
    private View confirmButtonView;

    /**
     * The back icon has no field in the activity, so this reference exists only to detach its
     * click listener later.
     */
    private View backIconView;

    public AirtimeRechargeActivity_ViewBinding(final AirtimeRechargeActivity target, View source) {
        this.target = target;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'",
                TextView.class);
        target.sendingToCountryView = Utils.findRequiredViewAsType(source, R.id.country_view_sending_to,
                "field 'sendingToCountryView'", CountryView.class);
        target.mobileNumberView = Utils.findRequiredViewAsType(source, R.id.view_mobile_number, "field " +
                        "'mobileNumberView'",
                MobileNumberView.class);
        target.selectTopUpAmountLabel = Utils.findRequiredViewAsType(source, R.id
                .label_select_topup_amount, "field 'selectTopUpAmountLabel'", TextView.class);
        target.topUpAmountRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_topup_amount,
                "field 'topUpAmountRecyclerView'", RecyclerView.class);
        // One lookup serves both the confirmButton field and the click handler, which is why the
        // description names both.
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmButton' and method 'onConfirmButtonClick'");
        confirmButtonView = view;
        target.confirmButton = Utils.castView(view, R.id.btn_confirm,
                "field 'confirmButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfirmButtonClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
                ProgressBar.class);
        // The local view variable is reused for the back icon; backIconView keeps that reference
        // after view is reassigned.
        view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackImageClick();
            }
        });
    }

    @Override
    public void unbind() {
        AirtimeRechargeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.sendingToCountryView = null;
        target.mobileNumberView = null;
        target.selectTopUpAmountLabel = null;
        target.topUpAmountRecyclerView = null;
        target.confirmButton = null;
        target.progressBar = null;

        // Listeners are removed after the fields are cleared, so the detached views no longer call
        // back into the activity.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        backIconView.setOnClickListener(null);
        backIconView = null;
    }

}
