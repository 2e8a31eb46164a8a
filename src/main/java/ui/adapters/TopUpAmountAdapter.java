/*
 * Shows a row per top-up amount, each labelled with the amount and currency code through a string
 * resource, and tracks one selected row by adapter position. Binding compares selectedPosition
 * with the holder's position to choose the highlighted or plain look; a tap highlights its row at
 * once, asks the adapter to rebind the previously selected position so it reverts, records the new
 * position and tells the listener the amount and currency.
 */
package ui.adapters;

import app.binding.ItemTopAmountBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.remit.R;

import java.util.ArrayList;

public class TopUpAmountAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final TopUpAmountListener listener;
    private final ArrayList items;
    private final String currencyCode;
    /**
     * -1 means no amount is selected yet; no adapter position matches it.
     */
    private int selectedPosition = -1;

    public interface TopUpAmountListener {
        void onTopUpAmountSelected(Integer amount, String currencyCode);
    }

    public TopUpAmountAdapter(Context context, ArrayList items, String currencyCode, TopUpAmountAdapter.TopUpAmountListener listener) {
        this.context = context;
        this.items = items;
        this.currencyCode = currencyCode;
        this.listener = listener;
    }

    public void bindTopUpAmount(TopUpViewHolder holder, int position) {
        holder.bind((Integer) items.get(position));
    }

    @Override
    public TopUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopUpViewHolder(ItemTopAmountBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTopUpAmount((TopUpViewHolder) holder, position);
    }

    class TopUpViewHolder extends RecyclerView.ViewHolder {
        private final ItemTopAmountBinding binding;

        public TopUpViewHolder(ItemTopAmountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final Integer amount) {
            // The amount and currency code are passed as the two format arguments of
            // currency_code_place_holder.
            this.binding.textTopupAmount.setText(context.getString(R.string.currency_code_place_holder, new Object[]{String.valueOf(amount), currencyCode}));
            // The adapter position is compared rather than the amount, so two equal amounts at
            // different positions highlight independently.
            if (selectedPosition == getAdapterPosition()) {
                this.binding.getRoot().setBackgroundResource(R.drawable.background_item_airtime_topup_selected);
                this.binding.textTopupAmount.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                this.binding.getRoot().setBackgroundResource(R.drawable.background_item_airtime_topup);
                this.binding.textTopupAmount.setTextColor(context.getResources().getColor(R.color.light_black));
            }
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onItemClick(amount, view);
                }
            });
        }

        private void onItemClick(Integer amount, View view) {
            this.binding.getRoot().setBackgroundResource(R.drawable.background_item_airtime_topup_selected);
            this.binding.textTopupAmount.setTextColor(context.getResources().getColor(R.color.white));
            // Refresh the previously selected item so it loses its highlight
            if (selectedPosition != getAdapterPosition()) {
                // The rebind runs on a later layout pass, after selectedPosition is updated below,
                // so the old row then binds with the plain look.
                notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
            }
            // The listener is called on every tap, including a repeat tap on the selected row.
            listener.onTopUpAmountSelected(amount, currencyCode);
        }
    }
}
