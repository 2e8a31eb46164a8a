/*
 * Shows a searchable list of bank payments in a RecyclerView, one card per payment, and reports a
 * tapped payment to a BankPaymentListener. The list passed in is kept as payments, while
 * filteredPayments is what the adapter counts and binds; both are the same list object until a
 * filter result is published. The Filter scans payments and builds a new list, and publishResults
 * swaps filteredPayments and redraws everything. A tap paints that card with the primary
 * background and repaints the previously tapped card white, using the shared selectedCard field.
 */
package ui.adapters;

import app.binding.BankPaymentItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.api.models.BankPayment;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BankPaymentAdapter extends RecyclerView.Adapter implements Filterable {

    private final Context context;
    private final ArrayList payments;
    private final BankPaymentListener listener;

    /**
     * Card last highlighted by a tap, shared by all view holders so that a new tap can reset the
     * old one; null until the first tap.
     */
    private CardView selectedCard;
    /**
     * Rows currently shown; it starts as the same list object as payments and is replaced only in
     * publishResults.
     */
    private ArrayList filteredPayments;

    public interface BankPaymentListener {
        void onBankPaymentSelected(BankPayment payment);
    }

    public BankPaymentAdapter(Context context, ArrayList<BankPayment> payments, BankPaymentListener listener) {
        this.context = context;
        this.payments = payments;
        // Because the list object is shared, an unfiltered adapter shows changes the caller makes
        // to its list once it is notified.
        this.filteredPayments = payments;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                ArrayList result;
                // Length is checked before trimming, so a query of only spaces enters the loop and
                // trims to "", which every non-null field contains. An empty query returns the
                // original list object, not a copy.
                if (charSequence.length() > 0) {
                    ArrayList filtered = new ArrayList();
                    for (BankPayment payment : (ArrayList<BankPayment>) BankPaymentAdapter.this.payments) {
                        if ((payment.getPaymentType() != null && payment.getPaymentType().toLowerCase().contains(charSequence.toString().trim().toLowerCase()))
                                || (payment.getStatus() != null && payment.getStatus().toLowerCase().contains(charSequence.toString().trim().toLowerCase()))
                                || (payment.getRecipientName() != null && payment.getRecipientName().toLowerCase().contains(charSequence.toString().trim().toLowerCase()))) {
                            filtered.add(payment);
                        }
                    }
                    result = filtered;
                } else {
                    result = BankPaymentAdapter.this.payments;
                }

                FilterResults results = new FilterResults();
                results.values = result;

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread, so swapping the list and redrawing happen together.
                filteredPayments = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, so the positions passed to bindPayment index filteredPayments.
        return filteredPayments.size();
    }

    public void bindPayment(BankPaymentViewHolder holder, int position) {
        holder.bind((BankPayment) filteredPayments.get(position));
    }

    @Override
    public BankPaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankPaymentViewHolder(BankPaymentItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPayment((BankPaymentViewHolder) holder, position);
    }

    class BankPaymentViewHolder extends RecyclerView.ViewHolder {

        private final BankPaymentItemBinding binding;

        public BankPaymentViewHolder(BankPaymentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onPaymentClicked(BankPayment payment, View v) {
            // Repaints the old card white before marking this one, so the earlier card does not
            // stay highlighted.
            if (selectedCard != null)
                selectedCard.setBackgroundResource(R.drawable.rect_white_rounded_corners);

            binding.card.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
            selectedCard = binding.card;
            listener.onBankPaymentSelected(payment);
        }

        void bind(BankPayment payment) {

            // Every bind resets the elevation and the white background, so a recycled card that
            // was highlighted comes back looking unselected.
            binding.card.setCardElevation(1f);
            binding.card.setBackgroundResource(R.drawable.rect_white_rounded_corners);
            // The lambda captures this payment, so the listener receives the item most recently
            // bound to this holder.
            binding.getRoot().setOnClickListener((v) -> onPaymentClicked(payment, v));

            try {

                // Remittances and negative amounts get the up arrow and red text, and anything
                // else, such as a positive incoming amount, gets the down arrow and green. The
                // type check tolerates null because equalsIgnoreCase on the literal returns false
                // for null.
                if ("remittance".equalsIgnoreCase(payment.getPaymentType()) || payment.getAmount() < 0) {
                    binding.iconImage.setImageResource(R.drawable.ic_up_arrow);
                    binding.amountText.setTextColor(context.getResources().getColor(R.color.off_red, null));
                } else {
                    binding.iconImage.setImageResource(R.drawable.ic_down_arrow);
                    binding.amountText.setTextColor(context.getResources().getColor(R.color.green, null));
                }

                // Shows a fixed placeholder label when Tools.empty reports the recipient name as
                // empty.
                String name = Tools.empty(payment.getRecipientName()) ? "Recipient Name" : payment.getRecipientName();

                binding.nameText.setText(name);
                binding.statusText.setText(payment.getPaymentType());
                binding.amountText.setText(context.getString(R.string.currency_and_amount_template,
                        Tools.round(payment.getAmount()),
                        payment.getCurrency()));
                // The pattern comes from a string resource and is formatted in the device locale;
                // a new formatter is built on each bind.
                binding.dateText.setText(new SimpleDateFormat(context.getString(R.string.date_time_format), Locale.getDefault())
                        .format(payment.getDateUpdated()));

            } catch (Exception e) {
                // Any failure while filling the row, such as a date the formatter rejects, is
                // logged, and the row is left partly filled instead of the list crashing.
                e.printStackTrace();
            }
        }
    }
}
