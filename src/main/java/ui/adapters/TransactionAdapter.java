/*
 * Lists transfer history rows: receiving-country flag, formatted creation date, receiver name,
 * delivery method, sending amount with currency, and remittance state. Each row's button section
 * is hidden, and a disabling overlay is shown only when the state is exactly 'failed'. Taps reach
 * the listener only for transactions that have a state.
 */
package ui.adapters;

import app.binding.ItemTransferBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.TransactionDetail;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class TransactionAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final TransactionSelectionListener listener;
    private final ArrayList items;

    public interface TransactionSelectionListener {
        void onTransactionSelected(TransactionDetail transactionDetail);
    }

    public TransactionAdapter(Context context, ArrayList items, TransactionSelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void bindTransaction(TransactionViewHolder holder, int position) {
        holder.bind((TransactionDetail) items.get(position));
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(ItemTransferBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTransaction((TransactionViewHolder) holder, position);
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder {
        private final ItemTransferBinding binding;

        public TransactionViewHolder(ItemTransferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final TransactionDetail transactionDetail) {
            // The button section is hidden on every bind, so rows in this list never show it.
            binding.sectionButtons.setVisibility(View.GONE);
            // With no receiving country, the flag view's Glide request is cleared so a recycled
            // row drops its old flag.
            if (transactionDetail.getReceivingCountry() != null) {
                Glide.with(context).load(transactionDetail.getReceivingCountry().getFlagUrl()).placeholder(R.drawable.country_flag_placeholder).circleCrop().into(binding.imageCountryFlag);
            } else {
                Glide.with(context).clear(binding.imageCountryFlag);
            }
            // A new SimpleDateFormat is built on each bind from the date_time_format string, using
            // the device's default locale.
            binding.textDate.setText(new SimpleDateFormat(context.getString(R.string.date_time_format), Locale.getDefault()).format(transactionDetail.getDateCreated()));
            // The receiver name is built by Tools.getFullName with an empty middle part.
            binding.textReceiverName.setText(Tools.getFullName(transactionDetail.getReceiverFirstName(), "", transactionDetail.getReceiverLastName()));
            binding.textDeliveryMethod.setText(transactionDetail.getRemittanceSubTypeLabel());
            // The currency code and the amount rounded by Tools.round are passed as the two format
            // arguments of currency_code_place_holder.
            binding.textSendingCurrencyAndAmount.setText(context.getString(R.string.currency_code_place_holder, transactionDetail.getSendingCurrencyCode(), Tools.round(Double.valueOf(transactionDetail.getSendingLocalAmount()))));
            if (transactionDetail.getOrmRemittanceState() != null) {
                // The substring step upper-cases the first letter, turning 'pending' into
                // 'Pending', before the result goes to Tools.capitalize.
                binding.textRemittanceState.setText(Tools.capitalize(transactionDetail.getOrmRemittanceState().substring(0, 1).toUpperCase() + transactionDetail.getOrmRemittanceState().substring(1)));
            } else {
                // Clearing the text keeps a recycled row from showing another transaction's state.
                binding.textRemittanceState.setText("");
            }
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onItemClick(transactionDetail, view);
                }
            });
            // The comparison is exact and case-sensitive, so only 'failed' shows the overlay, and
            // a null state hides it.
            if (transactionDetail.getOrmRemittanceState() == null || !transactionDetail.getOrmRemittanceState().equals("failed")) {
                binding.viewDisable.setVisibility(View.GONE);
            } else {
                binding.viewDisable.setVisibility(View.VISIBLE);
            }
        }

        private void onItemClick(TransactionDetail transactionDetail, View view) {
            // Taps on transactions without a state are ignored.
            if (transactionDetail.getOrmRemittanceState() != null) {
                listener.onTransactionSelected(transactionDetail);
            }
        }
    }
}
