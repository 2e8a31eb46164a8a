/*
 * Binds a list of strings to rows that each hold a text and a check box, and keeps at most one row
 * ticked. Binding sets each box from selectedPosition and keeps selectedCheckBox pointing only at
 * a box that currently shows the selected row. Click handlers then untick that box directly
 * instead of rebinding rows. An optional preselected position is applied when that row is bound
 * and is then forgotten.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.remit.R;

import java.util.ArrayList;

/**
 * Single-choice list of strings. The selection is kept as the CheckBox view last ticked and its
 * position; the listener receives the row position.
 */
public class OptionsListAdapter extends RecyclerView.Adapter<OptionsListAdapter.ViewHolder> {

    private OptionSelectionListener listener;
    private Context context;
    private ArrayList<String> options;
    /**
     * -1 means no preselection is pending; it is reset to -1 once applied in onBindViewHolder.
     */
    private int preselectedPosition = -1;
    /**
     * Check box of the selected row while that row is bound to a holder; null otherwise, or when
     * nothing is selected.
     */
    private CheckBox selectedCheckBox;
    private int selectedPosition = -1;

    public OptionsListAdapter(Context context, ArrayList<String> options, OptionSelectionListener optionSelectionListener) {
        this.context = context;
        this.options = options;
        this.listener = optionSelectionListener;
    }

    public OptionsListAdapter(Context context, ArrayList<String> options, OptionSelectionListener optionSelectionListener, int preselectedPosition) {
        this(context, options, optionSelectionListener);
        this.preselectedPosition = preselectedPosition;
    }

    /**
     * Only records the position; it shows when that row is next bound, because no rebind is
     * requested here.
     */
    public void setPreselectedPosition(int preselectedPosition) {
        this.preselectedPosition = preselectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String option = options.get(position);
        holder.selectOptionTextView.setText(option);
        boolean isSelected = position == selectedPosition;
        holder.selectOptionCheckBox.setChecked(isSelected);
        if (isSelected) {
            selectedCheckBox = holder.selectOptionCheckBox;
        } else if (holder.selectOptionCheckBox.equals(selectedCheckBox)) {
            selectedCheckBox = null;
        }
        // The preselected option is checked once, on its first bind
        if (preselectedPosition != -1 && preselectedPosition == position) {
            // Unticks the box of any earlier choice, so the preselection replaces it.
            if (selectedCheckBox != null) {
                selectedCheckBox.setChecked(false);
            }
            holder.selectOptionCheckBox.setChecked(true);
            selectedCheckBox = holder.selectOptionCheckBox;
            selectedPosition = position;
            preselectedPosition = -1;
        }
        // Both lambdas capture the position passed to this bind call.
        holder.selectOptionCheckBox.setOnClickListener(view -> onCheckBoxClicked(holder, position, view));
        holder.parentLayout.setOnClickListener(view -> onItemClicked(holder, position, view));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    private void onCheckBoxClicked(ViewHolder holder, int position, View view) {
        // Clicking the current choice keeps it ticked and reports it again.
        if (selectedCheckBox != null && selectedCheckBox.equals(holder.selectOptionCheckBox)) {
            // A CheckBox toggles itself before its click listener runs, so a tap on the ticked box
            // would untick it; the box is set checked again here.
            holder.selectOptionCheckBox.setChecked(true);
            listener.onOptionSelected(position);
            return;
        }
        // For a new choice the tapped box has already ticked itself, so only the previous box
        // needs unticking.
        if (selectedCheckBox != null) {
            selectedCheckBox.setChecked(false);
        }
        selectedCheckBox = (CheckBox) view;
        selectedPosition = position;
        listener.onOptionSelected(position);
    }

    private void onItemClicked(ViewHolder holder, int position, View view) {
        // A row tap does not toggle the box, so tapping the already selected row only reports it
        // again.
        if (selectedCheckBox != null && selectedCheckBox.equals(holder.selectOptionCheckBox)) {
            listener.onOptionSelected(position);
            return;
        }
        // Example: with row 2 selected, tapping row 5 ticks row 5's box, unticks row 2's box, sets
        // selectedPosition to 5 and reports 5.
        holder.selectOptionCheckBox.setChecked(true);
        if (selectedCheckBox != null) {
            selectedCheckBox.setChecked(false);
        }
        selectedCheckBox = holder.selectOptionCheckBox;
        selectedPosition = position;
        listener.onOptionSelected(position);
    }

    public interface OptionSelectionListener {
        /**
         * Receives the adapter position of the chosen option, also on a repeated tap.
         */
        void onOptionSelected(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_option_item)
        RelativeLayout parentLayout;

        @BindView(R.id.text_select_option)
        TextView selectOptionTextView;

        @BindView(R.id.checkbox_select_option)
        CheckBox selectOptionCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
