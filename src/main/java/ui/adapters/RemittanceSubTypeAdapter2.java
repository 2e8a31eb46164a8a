/*
 * Shows remittance subtypes as rows, each with either a flag image or a text label, lets the user
 * highlight one, and can narrow the rows by a text query. The full list is kept apart from the
 * displayed one. The filter builds a new displayed list from matching labels and publishes it,
 * while an empty query shows the full list again. Selection is remembered as the subtype object
 * itself, so a highlighted item stays highlighted after filtering moves it to another position.
 * refreshIfSelected drops that selection and redraws all rows.
 */
package ui.adapters;

import app.binding.ItemNewRemittanceTypeBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

public class RemittanceSubTypeAdapter2 extends RecyclerView.Adapter implements Filterable {

    public interface RemittanceSubTypeListener {
        void onRemittanceSubTypeSelected(RemittanceSubType subType);
    }

    private final Context context;
    private final RemittanceSubTypeListener listener;
    /**
     * Source list for every filter pass; displayedSubTypes starts out as this same list.
     */
    private final ArrayList allSubTypes;

    private ArrayList displayedSubTypes;
    private RelativeLayout selectedView;

    private RemittanceSubType selectedSubType;

    public RemittanceSubTypeAdapter2(
            Context context,
            ArrayList allSubTypes,
            RemittanceSubTypeListener listener
    ) {
        this.context = context;
        this.displayedSubTypes = this.allSubTypes = allSubTypes;
        this.listener = listener;
    }

    class SubTypeViewHolder extends RecyclerView.ViewHolder {

        private final ItemNewRemittanceTypeBinding binding;

        public SubTypeViewHolder(ItemNewRemittanceTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClicked(RemittanceSubType subType, View view) {
            if (selectedView != null)
                selectedView.setBackgroundResource(R.drawable.rect_white_rounded_corners);

            binding.container.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
            selectedView = binding.container;
            // Stored as the object rather than a position, so bind can still find it after
            // filtering changes row positions.
            selectedSubType = subType;

            listener.onRemittanceSubTypeSelected(subType);
        }


        void bind(final RemittanceSubType subType) {
            // Compared by reference, so only the same object from the list counts as selected, not
            // an equal copy.
            if (subType == selectedSubType) {
                binding.container.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
                selectedView = binding.container;
            } else {
                binding.container.setBackgroundResource(R.drawable.rect_white_rounded_corners);
            }
            // Show the text label only when there is no flag image to load
            if (Tools.empty(subType.getRemittanceSubTypeFlagUrl())) {
                binding.label.setVisibility(View.VISIBLE);
                binding.label.setText(subType.getRemittanceSubTypeLabel());
                // Clearing the image cancels any load started for an earlier flag subtype, so it
                // cannot land in this recycled row.
                Glide.with(context).clear(binding.img);
            } else {
                binding.label.setVisibility(View.GONE);
                Glide.with(context).load(subType.getRemittanceSubTypeFlagUrl())
                        .into(binding.img);
            }

            binding.getRoot().setOnClickListener(v -> onItemClicked(subType, v));
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                ArrayList result;
                // The length is checked before trimming, so a query of only spaces still filters.
                // It trims to an empty string, which every non-empty label contains, so only
                // subtypes without a label are dropped.
                if (charSequence.length() > 0) {
                    ArrayList filteredList = new ArrayList();

                    for (RemittanceSubType eachItem : (ArrayList<RemittanceSubType>) allSubTypes) {
                        if (!Tools.empty(eachItem.getRemittanceSubTypeLabel())) {
                            // Case-insensitive substring match on the trimmed query; for example,
                            // the query " cash" matches the label "Home Cash Pickup".
                            if (eachItem.getRemittanceSubTypeLabel().toLowerCase().contains(charSequence.toString().trim().toLowerCase()))
                                filteredList.add(eachItem);
                        }
                    }

                    result = filteredList;
                } else {
                    // An empty query publishes the full list itself, not a copy.
                    result = allSubTypes;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Android runs publishResults on the main thread after performFiltering has run on
                // a worker thread, so the displayed list is swapped here.
                displayedSubTypes = (ArrayList<RemittanceSubType>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return displayedSubTypes.size();
    }

    /**
     * Drops the selection and redraws every row, but only once some row has been selected.
     */
    public void refreshIfSelected(boolean reset) {
        if (selectedView != null) {
            selectedSubType = null;
            // Every row is redrawn with selectedSubType now null, so bind gives the highlighted
            // row its white background back.
            notifyDataSetChanged();
        }
    }

    public void bindSubType(SubTypeViewHolder holder, int position) {
        // Positions past the end of the displayed list are skipped, and the holder keeps whatever
        // it showed before.
        if (position < displayedSubTypes.size())
            holder.bind((RemittanceSubType) displayedSubTypes.get(position));
    }

    @Override
    public SubTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubTypeViewHolder(ItemNewRemittanceTypeBinding.inflate(
                LayoutInflater.from(context), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSubType((SubTypeViewHolder) holder, position);
    }
}
