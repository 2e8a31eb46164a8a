/*
 * Lists options in a RecyclerView with title search, a highlighted current choice and a listener
 * callback on tap. The Filter narrows allItems by title into items, and binding reads items by
 * position. Selection state lives in two fields shared by every view holder: the chosen Option,
 * compared by reference during binding, and the container view now showing the highlight, which
 * the next tap resets.
 */
package ui.adapters;

import app.binding.ItemRemittanceTypeBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.Option;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

/**
 * Filterable single-choice list of options. The highlight is tracked through the last tapped
 * option and its container view, not by position.
 */
public class OptionAdapter extends RecyclerView.Adapter implements Filterable {
    private final Context context;
    private final ArrayList allItems;
    private final OptionSelectionListener listener;
    private ArrayList items;
    /**
     * Null until a tap, or a bind of the selected option, sets it.
     */
    private RelativeLayout selectedView;
    /**
     * Compared by reference, so an equal but distinct Option instance does not show as selected.
     */
    private Option selectedOption;

    public OptionAdapter(Context context, ArrayList items, OptionSelectionListener listener) {
        this.context = context;
        this.allItems = items;
        this.items = items;
        this.listener = listener;
    }

    public void bindOption(OptionViewHolder holder, int position) {
        holder.bind((Option) items.get(position));
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(ItemRemittanceTypeBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOption((OptionViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList result;
                // An empty query restores allItems instead of filtering.
                if (constraint.length() > 0) {
                    ArrayList filteredList = new ArrayList();
                    for (Option option : (ArrayList<Option>) allItems) {
                        // Case-insensitive substring match against the trimmed query, so 'bank'
                        // keeps an option titled 'Bank Deposit'; options with an empty title never
                        // match a non-empty query.
                        if (!Tools.empty(option.getTitle()) && option.getTitle().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                            filteredList.add(option);
                        }
                    }
                    result = filteredList;
                } else {
                    result = allItems;
                }
                FilterResults results = new FilterResults();
                results.values = result;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OptionSelectionListener {
        void onOptionSelected(Option option);
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        private final ItemRemittanceTypeBinding binding;

        public OptionViewHolder(ItemRemittanceTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final Option option) {
            // With no icon, any pending Glide load is cleared and the image emptied, so a recycled
            // row does not keep another option's icon.
            if (option.getIcon() != null) {
                Glide.with(context).load(option.getIcon()).into(this.binding.imageRemittanceSubTypeIcon);
            } else {
                Glide.with(context).clear(this.binding.imageRemittanceSubTypeIcon);
                this.binding.imageRemittanceSubTypeIcon.setImageDrawable(null);
            }
            // Rebinding the selected option reclaims selectedView, so after scrolling the
            // highlight follows whichever recycled view now shows it; every other row is painted
            // white.
            if (option == selectedOption) {
                binding.rootContainer.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
                selectedView = binding.rootContainer;
            } else {
                binding.rootContainer.setBackgroundResource(R.drawable.rect_white_rounded_corners);
            }
            binding.textRemittanceSubTypeLabel.setText(option.getTitle());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onItemClick(option, view);
                }
            });
        }

        private void onItemClick(Option option, View view) {
            // Reset the highlight of the previously selected option
            if (selectedView != null) {
                selectedView.setBackgroundResource(R.drawable.rect_white_rounded_corners);
            }

            // The tapped row's container is highlighted directly, without notifying the adapter,
            // and becomes the view the next tap resets.
            binding.rootContainer.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
            selectedView = binding.rootContainer;
            selectedOption = option;
            // The listener is called last, after the highlight and both selection fields are
            // updated.
            listener.onOptionSelected(option);
        }
    }
}
