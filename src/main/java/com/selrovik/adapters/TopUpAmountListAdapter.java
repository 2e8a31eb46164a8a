/*
 * Shows a list of top-up amounts with a currency code and tracks one selected row by its adapter
 * position in selectedPosition. Each bind styles the row as selected or not by comparing its
 * position with selectedPosition. A tap styles the tapped row at once, asks the previously
 * selected row to rebind, and passes the amount and currency code to the listener.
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

import com.selrovik.remit.R;

import java.util.ArrayList;

public class TopUpAmountListAdapter extends RecyclerView.Adapter<TopUpAmountListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Integer> amounts;
    private String currencyCode;
    private OnTopUpAmountSelectedListener selectionListener;
    /**
     * -1 means nothing is selected yet; no real position matches it, so every row first binds
     * unselected.
     */
    private int selectedPosition = -1;

    public TopUpAmountListAdapter(Context context, ArrayList<Integer> amounts, String currencyCode, OnTopUpAmountSelectedListener selectionListener) {
        this.context = context;
        this.amounts = amounts;
        this.currencyCode = currencyCode;
        this.selectionListener = selectionListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindAmount(amounts.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_top_amount,
                parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_top_amount_parent_layout)
        RelativeLayout topUpAmountParentLayout;

        @BindView(R.id.text_topup_amount)
        TextView topUpAmountTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindAmount(final Integer amount) {

            // The template gets the amount text first and the currency code second.
            topUpAmountTextView.setText(context.getString(R.string.currency_code_place_holder, String.valueOf(amount), currencyCode));

            // Checked on every bind because holders are reused; without the else branch a recycled
            // row could keep the selected style.
            if(selectedPosition == getAdapterPosition()) {
                topUpAmountParentLayout.setBackgroundResource(R.drawable.background_item_airtime_topup_selected);

                topUpAmountTextView.setTextColor(context.getResources().getColor(R.color.white));

            } else {

                topUpAmountParentLayout.setBackgroundResource(R.drawable.background_item_airtime_topup);

                topUpAmountTextView.setTextColor(context.getResources().getColor(R.color.light_black));

            }

            topUpAmountParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tapped row is styled directly instead of waiting for a rebind.
                    topUpAmountParentLayout.setBackgroundResource(R.drawable.background_item_airtime_topup_selected);
                    topUpAmountTextView.setTextColor(context.getResources().getColor(R.color.white));

                    // Example: with amounts 5, 10 and 20 and nothing selected, tapping 10 sets
                    // selectedPosition to 1. Tapping 20 then notifies row 1 and sets
                    // selectedPosition to 2, so row 1 rebinds unselected. A repeat tap on the
                    // selected row skips this block.
                    if (selectedPosition != getAdapterPosition()) {
                        notifyItemChanged(selectedPosition);
                        selectedPosition = getAdapterPosition();
                    }

                    // Called on every tap, including a repeat tap on the row already selected.
                    selectionListener.onTopUpAmountSelected(amount, currencyCode);
                }
            });
        }
    }

    public interface OnTopUpAmountSelectedListener {
        void onTopUpAmountSelected(Integer topUpAmount, String currencyCode);
    }

}
