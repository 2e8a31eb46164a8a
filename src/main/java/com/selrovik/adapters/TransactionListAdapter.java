/*
 * Lists transactions and supports multi-selection through SelectableAdapter, whose selected
 * positions drive the row highlight and getSelectedItems. A plain tap opens a transaction through
 * the listener. A long press, or a tap while selection mode is on, toggles selection only for rows
 * whose status code is "collected"; any other row triggers onNonCollectableSelected instead.
 * onSelectionChanged turns selection mode on while any item is selected and off when none are, and
 * tells the listener each time.
 */
package com.selrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.selrovik.api.models.TransactionListItem;
import com.selrovik.remit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class TransactionListAdapter extends SelectableAdapter<TransactionListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<TransactionListItem> transactions;
    private OnTransactionActionListener actionListener;
    /**
     * Built once in the constructor with the device's default locale: day of month on one line and
     * the short month name on the next.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Set only in onSelectionChanged; it decides whether a tap opens a transaction or toggles its
     * selection.
     */
    private boolean selectionMode = false;

    public TransactionListAdapter(Context context, ArrayList<TransactionListItem> transactions
            , OnTransactionActionListener actionListener) {
        this.context = context;
        this.transactions = transactions;
        this.actionListener = actionListener;

        dateFormat = new SimpleDateFormat("dd\nMMM", Locale.getDefault());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TransactionListItem transactionListItem = transactions.get(position);

        holder.createdDateTextView.setText(dateFormat.format(transactionListItem.getCreatedAt()));

        holder.receiverNameTextView.setText(transactionListItem.getReceiverName());

        // With no transaction number the view is cleared, so a recycled row shows no text that
        // belongs to another transaction.
        if (transactionListItem.getTranNumber() != null) {
            holder.transactionNumberTextView.setText(transactionListItem.getTranNumber());
        } else {
            holder.transactionNumberTextView.setText(null);
        }

        holder.descriptionTextView.setText(transactionListItem.getDescription());

        holder.deliveryMethodTextView.setText(transactionListItem.getDeliveryMethod());

        holder.transactionStatusTextView.setText(transactionListItem.getStatusName());

        // The highlight follows the selection kept by SelectableAdapter, alpha_brown when selected
        // and transparent otherwise, so a row shows a change only once it is rebound.
        holder.rootView.setBackgroundResource(isSelected(position) ? R.color.alpha_brown : android.R.color.transparent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_transaction_list,
                parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Every call with a count above zero reports started, not just the first, and a count of zero
     * reports cleared. For example, a count of 2 calls onSelectionStarted and sets selectionMode
     * true, while a count of 0 calls onSelectionCleared and sets it false.
     */
    @Override
    public void onSelectionChanged() {

        if (getSelectedItemCount() > 0) {
            actionListener.onSelectionStarted();
            selectionMode = true;
        } else {
            actionListener.onSelectionCleared();
            selectionMode = false;
        }
    }

    /**
     * Removes the item from the list shared with the caller and notifies only that position so the
     * removal animates; later items shift down by one position.
     */
    public void removeItem(int position) {
        transactions.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns null, not an empty list, when nothing is selected, so callers must check for null;
     * items follow the order of getSelectedPositions.
     */
    public ArrayList<TransactionListItem> getSelectedItems() {

        ArrayList<TransactionListItem> selectedTransactions = new ArrayList<>();

        for (int position : getSelectedPositions()) {
            selectedTransactions.add(transactions.get(position));
        }

        return selectedTransactions.isEmpty() ? null : selectedTransactions;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_foreground)
        public CardView foregroundView;

        @BindView(R.id.view_background)
        public RelativeLayout backgroundView;

        @BindView(R.id.root_view)
        LinearLayout rootView;

        @BindView(R.id.text_created_date)
        TextView createdDateTextView;

        @BindView(R.id.text_receiver_name)
        TextView receiverNameTextView;

        @BindView(R.id.text_transaction_number)
        TextView transactionNumberTextView;

        @BindView(R.id.text_description)
        TextView descriptionTextView;

        @BindView(R.id.text_delivery_method)
        TextView deliveryMethodTextView;

        @BindView(R.id.text_transaction_status)
        TextView transactionStatusTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * In selection mode the status code must be non-null and exactly "collected", compared
         * case-sensitively, for the row to toggle.
         */
        @OnClick(R.id.root_view)
        void onItemClick() {

            if (selectionMode) {
                String statusCode = transactions.get(getAdapterPosition()).getStatusCode();
                if (!statusCode.equals("collected")) {
                    actionListener.onNonCollectableSelected();
                } else {
                    toggleSelection(getAdapterPosition());
                }
            } else {
                actionListener.onTransactionClicked(transactions.get(getAdapterPosition()));
            }

        }

        /**
         * Acts the same whether or not selection mode is on, so a long press is how selection
         * starts; returning true consumes the press so no click follows it.
         */
        @OnLongClick(R.id.root_view)
        boolean onItemLongClick() {

            String statusCode = transactions.get(getAdapterPosition()).getStatusCode();
            if (!statusCode.equals("collected")) {
                actionListener.onNonCollectableSelected();
            } else {
                toggleSelection(getAdapterPosition());
            }

            return true;
        }

    }

    /**
     * Callbacks for the hosting screen; onNonCollectableSelected is the only response when a row
     * whose status is not "collected" is picked for selection.
     */
    public interface OnTransactionActionListener {
        void onSelectionCleared();
        void onTransactionClicked(TransactionListItem transactionListItem);
        void onSelectionStarted();
        void onNonCollectableSelected();
    }

}
