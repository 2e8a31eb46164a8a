/*
 * Lists payment methods, each with a logo, a description and a check box, and keeps one chosen
 * method. A tap on the row or the box ticks that row's box and unticks the box remembered in
 * selectedCheckBox. It then records the position and reports the method and position to the
 * PaymentMethodSelectionListener. Binding ticks a row only when its position matches the recorded
 * one and a box has been remembered, so no row is ticked before the first tap.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.selrovik_dev_api.models.PaymentMethod;
import com.selrovik.remit.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PaymentMethodListAdapter extends RecyclerView.Adapter<PaymentMethodListAdapter.ViewHolder> {

    /**
     * Box of the last chosen row; it is null until the first tap, and the bind step reads that
     * null as no choice made yet.
     */
    public CheckBox selectedCheckBox;
    /**
     * Position of the chosen method, kept so that rebinding ticks the right row.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Used by reference; the adapter does not copy the caller's list.
     */
    ArrayList<PaymentMethod> paymentMethods;
    private final Context context;
    private final PaymentMethodSelectionListener  listener;

    public PaymentMethodListAdapter(Context context, ArrayList<PaymentMethod> paymentMethods, PaymentMethodSelectionListener listener) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.listener = listener;
    }

    @Override
    public PaymentMethodListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false);
        return new PaymentMethodListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentMethodListAdapter.ViewHolder holder, int position) {
        PaymentMethod paymentMethod = paymentMethods.get(position);
        Picasso.get().load(paymentMethod.getImageUrl()).into(holder.paymentMethodLogoImageView);
        holder.paymentMethodNameTextView.setText(paymentMethod.getDescription());
        // Only the row of the chosen method is bound ticked; every other bound row starts unticked.
        boolean isSelected = selectedCheckBox != null && position == selectedPosition;
        holder.paymentMethodCheckBox.setChecked(isSelected);
        if (isSelected) {
            // Points the remembered box at this holder, so the next tap unticks the box that now
            // shows the chosen row.
            selectedCheckBox = holder.paymentMethodCheckBox;
        }
        holder.paymentMethodCheckBox.setOnClickListener(view -> onCheckBoxClicked(holder, paymentMethod, position, view));
        holder.parentLayout.setOnClickListener(view -> onItemClicked(holder, paymentMethod, position, view));
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    private void onCheckBoxClicked (ViewHolder holder, PaymentMethod paymentMethod, int position, View view) {
        // The box has already toggled itself on the tap; forcing it checked keeps a tap on the
        // chosen box from unticking it.
        holder.paymentMethodCheckBox.setChecked(true);
        // The old box is unticked only when it is a different view, so the box just ticked is not
        // cleared again.
        if (selectedCheckBox != null && !selectedCheckBox.equals(holder.paymentMethodCheckBox)) {
            selectedCheckBox.setChecked(false);
        }
        selectedCheckBox = (CheckBox) view;
        selectedPosition = position;
        listener.onPaymentMethodSelected(paymentMethod, position);
    }
    private void onItemClicked (ViewHolder holder, PaymentMethod paymentMethod, int position, View view) {
        // A row tap does not toggle the box, so it is ticked here.
        holder.paymentMethodCheckBox.setChecked(true);
        if (selectedCheckBox != null && !selectedCheckBox.equals(holder.paymentMethodCheckBox)) {
            selectedCheckBox.setChecked(false);
        }
        selectedCheckBox = holder.paymentMethodCheckBox;
        selectedPosition = position;
        listener.onPaymentMethodSelected(paymentMethod, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.payment_method_item)
        RelativeLayout parentLayout;

        @BindView(R.id.image_payment_method_logo)
        ImageView paymentMethodLogoImageView;

        @BindView(R.id.text_payment_method_name)
        TextView paymentMethodNameTextView;

        @BindView(R.id.checkbox_payment_method)
        CheckBox paymentMethodCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the chosen method and its adapter position on each tap, including a repeated tap.
     */
    public interface PaymentMethodSelectionListener {
        void onPaymentMethodSelected(PaymentMethod paymentMethod, int position);
    }
}
