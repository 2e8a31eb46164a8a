/*
 * Shows a list of remittance transactions in a RecyclerView, one inflated row per
 * TransactionDetail. onCreateViewHolder inflates the row layout, and the ViewHolder binds its
 * views through ButterKnife. onBindViewHolder then fills in the flag, date, receiver name, both
 * amounts and the state, and wires the row click to the caller's listener. The date and amount
 * formatters are built once in the constructor and reused for every row. The adapter keeps the
 * caller's list reference, so both item lookups and the item count read that same list.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.selrovik_dev_api.models.TransactionDetail;
import com.selrovik.remit.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.utils.LoadingUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class TransferListAdapter extends RecyclerView.Adapter<TransferListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<TransactionDetail> transactions;
    private TransferClickListener clickListener;
    private SimpleDateFormat dateFormat;
    private DecimalFormat amountFormat;

    public TransferListAdapter(Context context, ArrayList<TransactionDetail> transactions, TransferClickListener clickListener) {
        this.context = context;
        this.transactions = transactions;
        this.clickListener = clickListener;

        // The date pattern comes from a string resource and is read with the device's default
        // locale, so month and day names follow the user's language.
        dateFormat = new SimpleDateFormat(context.getString(R.string.transfer_list_date_pattern), Locale.getDefault());
        // The pattern has no required integer digits, no grouping and at most two decimals, so
        // 1234.567 becomes "1234.57", 12.0 becomes "12" and 0.5 becomes ".5".
        amountFormat = new DecimalFormat(".##");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_transfer_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TransactionDetail transactionDetail = transactions.get(position);

        // The flag is loaded only when the transaction has a receiving country; Picasso fetches
        // the flag URL into the circular image.
        if (transactionDetail.getReceivingCountry() != null) {
            Picasso.get()
                    .load(transactionDetail.getReceivingCountry().getFlagUrl())
                    .into(holder.countryFlagImageView);
        }

        holder.createdDateTextView.setText(dateFormat.format(transactionDetail.getDateCreated()));
        holder.receiverNameTextView.setText(LoadingUtils.getFullName(
                transactionDetail.getReceiverFirstName(),
                transactionDetail.getReceiverMiddleName(),
                transactionDetail.getReceiverLastName()));
        holder.remittanceSubTypeLabelTextView.setText(transactionDetail.getRemittanceSubTypeLabel());
        // The same placeholder string combines a formatted amount with its currency code, so 250.5
        // and a code of "USD" are passed as its two format arguments.
        holder.sendingAmountTextView.setText(
                context.getString(R.string.currency_code_place_holder,
                        amountFormat.format(transactionDetail.getSendingLocalAmount()),
                        transactionDetail.getSendingCurrencyCode()));
        holder.payingAmountTextView.setText(
                context.getString(R.string.currency_code_place_holder,
                        amountFormat.format(transactionDetail.getPayingLocalAmount()),
                        transactionDetail.getPayingCurrencyCode()));

        // Upper-cases the first character with the default locale and keeps the rest as is, so
        // "pending" is shown as "Pending".
        if (transactionDetail.getOrmRemittanceState() != null) {
            holder.ormRemittanceStateTextView.setText(
                    transactionDetail.getOrmRemittanceState().substring(0, 1).toUpperCase()
                            + transactionDetail.getOrmRemittanceState().substring(1));
        } else {
            // Holders are reused across rows, so the text is cleared here or a previous row's
            // state would stay visible.
            holder.ormRemittanceStateTextView.setText(null);
        }

        // The listener is replaced on every bind, so it always captures the transaction now shown
        // in this holder.
        holder.rootView.setOnClickListener(view -> onTransactionClicked(transactionDetail, view));

        // Only the exact, case-sensitive value "failed" shows the disable overlay; every other
        // state, null included, hides it with GONE so reused rows do not keep the overlay.
        if (transactionDetail.getOrmRemittanceState() != null
                && transactionDetail.getOrmRemittanceState().equals("failed")) {
            holder.disableView.setVisibility(View.VISIBLE);
        } else {
            holder.disableView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * A click is forwarded only when the transaction has a remittance state; rows with a null
     * state do nothing when tapped.
     */
    private void onTransactionClicked(TransactionDetail transactionDetail, View view) {
        if (transactionDetail.getOrmRemittanceState() != null) {
            clickListener.onTransactionSelected(transactionDetail);
        }
    }

    /**
     * Implemented by the screen that owns the list, which receives the TransactionDetail of the
     * tapped row.
     */
    public interface TransferClickListener {
        void onTransactionSelected(TransactionDetail transactionDetail);
    }

    /**
     * Holds the views of one row; ButterKnife.bind fills the annotated fields from itemView as
     * soon as the holder is constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_disable)
        View disableView;
        @BindView(R.id.root_view)
        RelativeLayout rootView;
        @BindView(R.id.image_country_flag)
        CircleImageView countryFlagImageView;
        @BindView(R.id.text_created_date)
        TextView createdDateTextView;
        @BindView(R.id.text_receiver_name)
        TextView receiverNameTextView;
        @BindView(R.id.text_remittance_sub_type_label)
        TextView remittanceSubTypeLabelTextView;
        @BindView(R.id.text_sending_amount)
        TextView sendingAmountTextView;
        @BindView(R.id.text_paying_amount)
        TextView payingAmountTextView;
        @BindView(R.id.text_orm_remittance_state)
        TextView ormRemittanceStateTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
