/*
 * Shows a list of option strings as rows with a checkbox, and keeps at most one row checked and
 * bolded. A click on the checkbox or anywhere on the row unchecks the previously checked views. It
 * then checks and bolds the clicked row, records its position and reports it to the listener.
 * Because holders are recycled, bind redraws each row from checkedPosition and tracks which
 * holder's views are the live selected ones. An optional starting position, given to the second
 * constructor, is applied the first time that row is bound.
 */
package ui.adapters;

import app.binding.ItemSelectOptionBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class OptionsAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList options;
    private final OptionSelectListener listener;
    /**
     * Views of the row now shown as checked, so the next selection can uncheck and unbold them
     * without a rebind; both are set and cleared together.
     */
    private CheckBox selectedCheckBox;
    private TextView selectedTextView;
    // Position to preselect when it is bound; -1 for none
    private int selectedPosition = -1;
    // Position of the checked option; -1 for none
    private int checkedPosition = -1;

    public OptionsAdapter(
            Context context,
            ArrayList options,
            OptionSelectListener listener
    ) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    public interface OptionSelectListener {
        /**
         * Called after the clicked row is checked, with its adapter position.
         */
        void onOptionsSelected(final int position);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public void bindOption(ItemViewHolder holder, int position) {
        // Casts each element to String, so the options list must hold only strings.
        holder.bind((String) options.get(position), position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemSelectOptionBinding.inflate(
                        LayoutInflater.from(context), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOption((ItemViewHolder) holder, position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemSelectOptionBinding binding;

        public ItemViewHolder(ItemSelectOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onCheckBoxClicked(int position, View view) {
            if (selectedCheckBox != null) {
                selectedCheckBox.setChecked(false);
                selectedTextView.setTypeface(null, Typeface.NORMAL);
            }

            // Set explicitly, so clicking the box that is already checked leaves it checked even
            // though the click itself toggles it off.
            binding.checkboxSelectOption.setChecked(true);
            binding.textSelectOption.setTypeface(null, Typeface.BOLD);
            // The clicked view here is the checkbox itself, so the cast holds.
            selectedCheckBox = (CheckBox) view;
            checkedPosition = position;
            selectedTextView = binding.textSelectOption;

            listener.onOptionsSelected(position);
        }

        /**
         * Same result as a checkbox click, but the checkbox is taken from the binding, because the
         * clicked view is the whole row.
         */
        private void onRowClicked(int position, View view) {
            if (selectedCheckBox != null) {
                selectedCheckBox.setChecked(false);
                selectedTextView.setTypeface(null, Typeface.NORMAL);
            }

            binding.checkboxSelectOption.setChecked(true);
            binding.textSelectOption.setTypeface(null, Typeface.BOLD);
            selectedCheckBox = binding.checkboxSelectOption;
            selectedTextView = binding.textSelectOption;

            checkedPosition = position;

            listener.onOptionsSelected(position);
        }


        void bind(String option, int position) {
            binding.textSelectOption.setText(option);

            // The views may have shown another position before, so their state is set again.
            boolean checked = position == checkedPosition;
            binding.checkboxSelectOption.setChecked(checked);
            binding.textSelectOption.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
            if (checked) {
                selectedCheckBox = binding.checkboxSelectOption;
                selectedTextView = binding.textSelectOption;
            } else if (selectedCheckBox == binding.checkboxSelectOption) {
                selectedCheckBox = null;
                selectedTextView = null;
            }

            // The preselected position is applied once, the first time that row is bound, then
            // reset to -1 so later binds rely only on checkedPosition. Example: built with
            // selectedPosition 2, binding row 2 checks and bolds it, sets checkedPosition to 2 and
            // selectedPosition back to -1.
            if (selectedPosition != -1 && selectedPosition == position) {
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                    selectedTextView.setTypeface(null, Typeface.NORMAL);
                }

                binding.checkboxSelectOption.setChecked(true);
                binding.textSelectOption.setTypeface(null, Typeface.BOLD);
                selectedCheckBox = binding.checkboxSelectOption;
                selectedTextView = binding.textSelectOption;

                checkedPosition = position;
                selectedPosition = -1;
            }

            // Listeners are set again on every bind so each captures the position this holder now
            // shows.
            binding.checkboxSelectOption.setOnClickListener(v -> onCheckBoxClicked(position, v));

            binding.getRoot().setOnClickListener(v -> onRowClicked(position, v));
        }
    }

    /**
     * Same as the three-argument constructor, plus a position to check when that row is first
     * bound; -1 means none.
     */
    public OptionsAdapter(
            Context context,
            ArrayList options,
            OptionSelectListener listener,
            int selectedPosition
    ) {
        this(context, options, listener);
        this.selectedPosition = selectedPosition;
    }
}
