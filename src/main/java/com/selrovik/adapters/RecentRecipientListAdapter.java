/*
 * Lists recent transfers as tappable rows showing the receiver's flag, full name, delivery method,
 * and the sent and paid amounts with their currencies. Binding first blanks every text view, then
 * fills each one from the transfer's country and transaction detail inside one try block. A
 * failure partway therefore leaves the later fields empty rather than showing text from a transfer
 * bound earlier to the same holder. A tap on the row hands the bound RecentTransfer to the
 * OnRecipientClickListener given at construction.
 */
package com.selrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.api.models.RecentTransfer;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RecentRecipientListAdapter extends RecyclerView.Adapter<RecentRecipientListAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is held by reference, and item count and binding read it directly, so any
     * change to it needs a notify call on this adapter before the list shows it.
     */
    private ArrayList<RecentTransfer> recentTransfers;
    private OnRecipientClickListener clickListener;

    public RecentRecipientListAdapter(Context context, ArrayList<RecentTransfer> recentTransfers, OnRecipientClickListener clickListener) {
        this.context = context;
        this.recentTransfers = recentTransfers;
        this.clickListener = clickListener;
    }

    /**
     * The clicked view is not used; only the transfer reaches the listener.
     */
    private void onTransferClicked(RecentTransfer recentTransfer, View v) {
  
        clickListener.onRecipientClick(recentTransfer);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        RecentTransfer recentTransfer = recentTransfers.get(position);

        // A new listener is set on every bind so the click reports the transfer now at this
        // position, not one from an earlier use of the recycled holder.
        holder.rootView.setOnClickListener(v -> onTransferClicked(recentTransfer, v));

        if (holder.receiverNameTextView != null) {
            holder.receiverNameTextView.setText(null);
        }
        if (holder.deliveryMethodTextView != null) {
            holder.deliveryMethodTextView.setText(null);
        }
        if (holder.sendingCurrencyAndAmountTextView != null) {
            holder.sendingCurrencyAndAmountTextView.setText(null);
        }
        if (holder.receivingCurrencyAndAmountTextView != null) {
            holder.receivingCurrencyAndAmountTextView.setText(null);
        }

        // Any exception here, such as a missing country or transaction detail, is printed and ends
        // binding at that step. The remaining text fields then stay blank.
        try {
            if (holder.countryFlagImageView != null) {
                // Picasso loads the flag URL into the image asynchronously; a null receiver
                // country throws here and so skips every text field below.
                Picasso.get().load(recentTransfer.getReceiverCountry().getFlagUrl()).into(holder.countryFlagImageView);
            }

            if (holder.receiverNameTextView != null) {
                // Tools.getFullName receives the first, middle and last name in that order.
                holder.receiverNameTextView.setText(Tools.getFullName(recentTransfer.getTransactionDetail().getReceiverFirstName(),
                        recentTransfer.getTransactionDetail().getReceiverMiddleName(), recentTransfer.getTransactionDetail().getReceiverLastName()));
            }

            if (holder.deliveryMethodTextView != null) {
                holder.deliveryMethodTextView.setText(recentTransfer.getTransactionDetail().getRemittanceSubTypeLabel());
            }

            if (holder.sendingCurrencyAndAmountTextView != null) {
                // The template gets the sending currency code first and the amount, turned to text
                // with String.valueOf, second.
                holder.sendingCurrencyAndAmountTextView.setText(context.getString(R.string.currency_and_amount_template,
                        recentTransfer.getTransactionDetail().getSendingCurrencyCode(),
                        String.valueOf(recentTransfer.getTransactionDetail().getSendingLocalAmount())
                ));
            }

            if (holder.receivingCurrencyAndAmountTextView != null) {
                // Same template for the paying side, filled from the paying currency code and
                // paying local amount.
                holder.receivingCurrencyAndAmountTextView.setText(context.getString(R.string.currency_and_amount_template,
                        recentTransfer.getTransactionDetail().getPayingCurrencyCode(),
                        String.valueOf(recentTransfer.getTransactionDetail().getPayingLocalAmount())
                ));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecentRecipientListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_recent_recipients_list,
                parent, false);

        RecentRecipientListAdapter.ViewHolder viewHolder = new RecentRecipientListAdapter.ViewHolder(v);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return recentTransfers.size();
    }

    /**
     * Static, so it holds no reference to the adapter; all data reaches it through
     * onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        RelativeLayout rootView;

        @BindView(R.id.image_country_flag)
        CircleImageView countryFlagImageView;

        @BindView(R.id.text_receiver_name)
        TextView receiverNameTextView;

        @BindView(R.id.text_delivery_method)
        TextView deliveryMethodTextView;

        @BindView(R.id.text_sending_currency_and_amount)
        TextView sendingCurrencyAndAmountTextView;

        @BindView(R.id.text_receiving_currency_and_amount)
        TextView receivingCurrencyAndAmountTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecipientClickListener {
        void onRecipientClick(RecentTransfer recentTransfer);
    }
}
