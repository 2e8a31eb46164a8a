/*
 * Shows banks as rows with a logo, a name and a check box, and reports the tapped bank and its
 * position to a listener. Selection is held in two places: selectedPosition, which survives
 * recycling, and selectedCheckBox, the box view now showing it. Row clicks and box clicks both
 * move the check and update both fields. An optional starting position is kept as pending until
 * that row is first bound, and is then turned into the real selection.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.selrovik_dev_api.models.AvailableBank;
import com.selrovik.remit.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists banks as checkable rows. At most one box is meant to be checked, and selectedCheckBox
 * tracks that box view while it is bound to the selected position.
 */
public class AvailableBankListAdapter extends RecyclerView.Adapter<AvailableBankListAdapter.ViewHolder> {
    private final Context context;
    ArrayList<AvailableBank> banks;
    public CheckBox selectedCheckBox;
    private final AvailableBankSelectionListener listener;

    /**
     * Position to select when its row is first bound, or -1 for none; only the four-argument
     * constructor sets it.
     */
    private int pendingSelectPosition = -1;

    /**
     * Adapter position of the selected bank, or -1 before any selection; binding checks only the
     * row at this position.
     */
    private int selectedPosition = -1;

    public AvailableBankListAdapter(Context context, ArrayList<AvailableBank> banks, AvailableBankSelectionListener listener) {
        this.context = context;
        this.banks = banks;
        this.listener = listener;
    }
    public AvailableBankListAdapter(Context context, ArrayList<AvailableBank> banks, AvailableBankSelectionListener listener, int pendingSelectPosition) {
        this(context, banks, listener);
        this.pendingSelectPosition = pendingSelectPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final AvailableBank bank = banks.get(position);
        // The load is skipped for a null or empty URL.
        if (bank.getImageUrl() != null && !bank.getImageUrl().isEmpty()) {
            Picasso.get()
                    .load(bank.getImageUrl())
                    .into(holder.paymentMethodLogoImageView);
        }
        holder.paymentMethodNameTextView.setText(bank.getBankName());

        // The pending position is used only once. For example, if the adapter was built with 2,
        // the first bind of position 2 makes it the selection and resets pending to -1, so later
        // binds of that row follow selectedPosition only.
        if (pendingSelectPosition != -1 && pendingSelectPosition == position) {
            if (selectedCheckBox != null) {
                selectedCheckBox.setChecked(false);
            }
            holder.paymentMethodCheckBox.setChecked(true);
            selectedCheckBox = holder.paymentMethodCheckBox;
            selectedPosition = position;
            pendingSelectPosition = -1;
        }

        // Check only the selected position, and stop tracking a box recycled to another row.
        boolean isSelected = position == selectedPosition;
        // This runs on every bind because holders are reused: a box that was checked for row 0 may
        // now be showing row 7.
        holder.paymentMethodCheckBox.setChecked(isSelected);
        if (isSelected) {
            selectedCheckBox = holder.paymentMethodCheckBox;
        } else if (holder.paymentMethodCheckBox.equals(selectedCheckBox)) {
            selectedCheckBox = null;
        }

        // Listeners are set again on each bind so the lambdas capture this row's bank and
        // position, not those of the holder's previous row.
        holder.paymentMethodCheckBox.setOnClickListener(view -> onCheckBoxClicked(holder, bank, position, view));
        holder.parentLayout.setOnClickListener(view -> onRowClicked(holder, bank, position, view));
    }

    @Override
    public int getItemCount() {
        return banks.size();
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Checks this row's box, unchecks the previous box if it is a different view, then records the
     * new box and position before telling the listener.
     */
    private void onRowClicked(@NonNull ViewHolder holder, AvailableBank bank, int position, View v) {
        holder.paymentMethodCheckBox.setChecked(true);
        if (selectedCheckBox != null && !selectedCheckBox.equals(holder.paymentMethodCheckBox)) {
            selectedCheckBox.setChecked(false);
        }
        selectedCheckBox = holder.paymentMethodCheckBox;
        selectedPosition = position;
        listener.onBankSelected(bank, position);

    }

    private void onCheckBoxClicked(@NonNull ViewHolder holder, AvailableBank bank, int position, View v) {
        // A click on a CheckBox has already toggled it, so forcing true stops a second tap on the
        // selected box from clearing it.
        holder.paymentMethodCheckBox.setChecked(true);
        if (selectedCheckBox != null && !selectedCheckBox.equals(holder.paymentMethodCheckBox)) {
            selectedCheckBox.setChecked(false);
        }
        // v is the clicked check box, the same view as holder.paymentMethodCheckBox.
        selectedCheckBox = (CheckBox) v;
        selectedPosition = position;
        listener.onBankSelected(bank, position);
    }

    /**
     * Called on every row or box click, including a repeat click on the bank that is already
     * selected.
     */
    public interface AvailableBankSelectionListener {
        void onBankSelected(AvailableBank bank, int position);
    }
}
