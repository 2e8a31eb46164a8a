/*
 * Lists AdditionalRemitSubTypeLabels branches in a RecyclerView, narrowed by a text filter, with
 * one selected branch. The full list stays in branches while filtered holds what is shown;
 * getFilter builds the narrowed list in performFiltering and swaps it in with publishResults.
 * Selection is kept as the branch object in selectedBranch plus the highlighted container in
 * selectedView, updated on click and reported to the BranchSelectionListener; clearSelection
 * resets both and reports null.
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
import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;
import java.util.Iterator;

public class BranchAdapter extends RecyclerView.Adapter implements Filterable {
    private final Context context;
    /**
     * The unfiltered source list; filtering reads it and never changes it.
     */
    private final ArrayList<AdditionalRemitSubTypeLabels> branches;
    private final BranchSelectionListener listener;
    /**
     * Starts as the same list object as branches; after a filter runs it is either a new match
     * list or branches again.
     */
    private ArrayList<AdditionalRemitSubTypeLabels> filtered;
    private RelativeLayout selectedView;
    /**
     * Held by reference rather than by position, so the highlight follows the branch when
     * filtering moves it to another row.
     */
    private AdditionalRemitSubTypeLabels selectedBranch;
    class BranchViewHolder extends RecyclerView.ViewHolder {
        private final ItemRemittanceTypeBinding binding;

        public BranchViewHolder(ItemRemittanceTypeBinding itemRemittanceTypeBinding) {
            super(itemRemittanceTypeBinding.getRoot());
            this.binding = itemRemittanceTypeBinding;
        }

        private void onBranchClicked(AdditionalRemitSubTypeLabels additionalRemitSubTypeLabels, View view) {
            RelativeLayout relativeLayout = BranchAdapter.this.selectedView;
            if (relativeLayout != null) {
                relativeLayout.setBackgroundResource(R.drawable.rect_white_rounded_corners);
            }
            this.binding.rootContainer.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
            BranchAdapter.this.selectedView = this.binding.rootContainer;
            BranchAdapter.this.selectedBranch = additionalRemitSubTypeLabels;
            BranchAdapter.this.listener.onAdditionalRemittanceSubTypeSelected(additionalRemitSubTypeLabels);
        }

        void bind(AdditionalRemitSubTypeLabels additionalRemitSubTypeLabels) {
            Glide.with(BranchAdapter.this.context).load(additionalRemitSubTypeLabels.getIconUrl()).into(this.binding.imageRemittanceSubTypeIcon);
            this.binding.textRemittanceSubTypeLabel.setText(additionalRemitSubTypeLabels.getBranchName());
            // Compares with ==, so only the very same object counts as selected, not an equal
            // copy.
            if (additionalRemitSubTypeLabels == BranchAdapter.this.selectedBranch) {
                this.binding.rootContainer.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
                BranchAdapter.this.selectedView = this.binding.rootContainer;
            } else {
                this.binding.rootContainer.setBackgroundResource(R.drawable.rect_white_rounded_corners);
            }
            this.binding.getRoot().setOnClickListener(view -> onBranchClicked(additionalRemitSubTypeLabels, view));
        }
    }

    public interface BranchSelectionListener {
        void onAdditionalRemittanceSubTypeSelected(AdditionalRemitSubTypeLabels additionalRemitSubTypeLabels);
    }



    public void bindBranch(BranchViewHolder branchViewHolder, int i) {
        // Positions at or past the filtered size are not bound, and the holder keeps whatever it
        // showed before.
        if (i < this.filtered.size()) {
            branchViewHolder.bind((AdditionalRemitSubTypeLabels) this.filtered.get(i));
        }
    }

    public BranchAdapter(Context context, ArrayList<AdditionalRemitSubTypeLabels> arrayList, BranchSelectionListener branchSelectionListener) {
        this.context = context;
        this.branches = arrayList;
        // Both fields point at the caller's list, so before any filter runs getItemCount reports
        // that list's size.
        this.filtered = arrayList;
        this.listener = branchSelectionListener;
    }

    public BranchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BranchViewHolder(ItemRemittanceTypeBinding.inflate(LayoutInflater.from(this.context), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindBranch((BranchViewHolder) viewHolder, i);
    }

    public int getItemCount() {
        return this.filtered.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after performFiltering; replacing the list and then
                // calling notifyDataSetChanged keeps getItemCount and binding in step.
                BranchAdapter.this.filtered = (ArrayList) filterResults.values;
                BranchAdapter.this.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // An empty query restores the full list. Otherwise the query is trimmed and
                // lowercased and each branch whose name passes Tools.empty and contains it is
                // kept; e.g. the query " Main " keeps a branch named "Main Street", and a query of
                // only spaces trims to "" and keeps every branch with a name.
                if (charSequence.length() > 0) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = BranchAdapter.this.branches.iterator();
                    while (it.hasNext()) {
                        AdditionalRemitSubTypeLabels additionalRemitSubTypeLabels = (AdditionalRemitSubTypeLabels) it.next();
                        if (!Tools.empty(additionalRemitSubTypeLabels.getBranchName()) && additionalRemitSubTypeLabels.getBranchName().toLowerCase().contains(charSequence.toString().trim().toLowerCase())) {
                            arrayList.add(additionalRemitSubTypeLabels);
                        }
                    }
                    filterResults.values = arrayList;
                } else {
                    BranchAdapter branchAdapter = BranchAdapter.this;
                    filterResults.values = branchAdapter.branches;
                }
                return filterResults;
            }
        };
    }

    /**
     * Only when a row has been highlighted does it report null to the listener, repaint that view
     * white and drop both selection fields; the rebind then paints every row white.
     */
    public void clearSelection(boolean z) {
        if (this.selectedView != null) {
            this.listener.onAdditionalRemittanceSubTypeSelected(null);
            this.selectedView.setBackgroundResource(R.drawable.rect_white_rounded_corners);
            this.selectedView = null;
            this.selectedBranch = null;
            // Rebinds all rows.
            notifyDataSetChanged();
        }
    }
}
