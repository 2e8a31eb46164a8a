/*
 * Connects TransactionReceiptActivity's bound fields and click handlers to views found under a
 * root view. Each field is looked up by id and type-checked, and ButterKnife's Utils throws an
 * error naming the field when a view is missing or of the wrong type. The view-receipt button and
 * back icon get debouncing click listeners that call the activity's package-private handlers.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

/**
 * Class: {@link TransactionReceiptActivity} View Binder.
 */
public class TransactionReceiptActivity_ViewBinding implements Unbinder {

    /**
     * Assigns the target's package-private fields directly, which works because both classes share
     * a package. Each lookup is done under source, the root view.
     */
    public TransactionReceiptActivity_ViewBinding(final TransactionReceiptActivity target, View source) {
        target.contentSection = Utils.findRequiredViewAsType(source, R.id.section_content, "field 'contentSection'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
        target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_order_number, "field 'orderNumberTextView'", TextView.class);
        target.orderStatusTextView = Utils.findRequiredViewAsType(source, R.id.text_order_status, "field 'orderStatusTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'dateTextView'", TextView.class);
        target.paymentMethodRow = Utils.findRequiredViewAsType(source, R.id.row_payment_method, "field 'paymentMethodRow'", RelativeLayout.class);
        target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.text_payment_method, "field 'paymentMethodTextView'", TextView.class);
        target.serviceTextView = Utils.findRequiredViewAsType(source, R.id.text_service, "field 'serviceTextView'", TextView.class);
        target.taajRidRow = Utils.findRequiredViewAsType(source, R.id.row_taaj_rid, "field 'taajRidRow'", RelativeLayout.class);
        target.taajRidTextView = Utils.findRequiredViewAsType(source, R.id.text_taaj_rid, "field 'taajRidTextView'", TextView.class);
        target.theyReceiveAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_they_receive_amount, "field 'theyReceiveAmountTextView'", TextView.class);
        target.youSendAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_you_send_amount, "field 'youSendAmountTextView'", TextView.class);
        target.feeAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_fee_amount, "field 'feeAmountTextView'", TextView.class);
        target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_total_amount, "field 'totalAmountTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameTextView'", TextView.class);
        target.mobileNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_mobile_number, "field 'mobileNumberTextView'", TextView.class);
        target.cityTextView = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'cityTextView'", TextView.class);
        target.countryNameTextView = Utils.findRequiredViewAsType(source, R.id.text_country_name, "field 'countryNameTextView'", TextView.class);
        View view;
        // The button is found once, cast for the field, and given the click listener on that same
        // instance; the description names both field and method so a failed lookup reports both.
        view = Utils.findRequiredView(source, R.id.btn_view_receipt, "field 'viewReceiptButton' and method 'onViewReceiptButtonClick'");
        target.viewReceiptButton = Utils.castView(view, R.id.btn_view_receipt, "field 'viewReceiptButton'", Button.class);
        // Rapid repeat taps are dropped, so one quick double tap does not start two receipt
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewReceiptButtonClick();
            }
        });
        // The receipt progress bar is bound as a field only and gets no listener.
        target.viewReceiptProgressBar = Utils.findRequiredViewAsType(source, R.id.view_receipt_progress_bar, "field 'viewReceiptProgressBar'", ProgressBar.class);
        // The back icon has no field; it is looked up only so its click can call onBackImageClick.
        view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackImageClick();
            }
        });
    }

    @Override
    public void unbind() {
    }

}
