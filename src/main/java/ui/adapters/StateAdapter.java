/*
 * Shows a searchable list of states and reports a tapped one to a StateListener. states is the
 * full list and filteredStates the visible one; the Filter matches on the state name, publishes a
 * new list and redraws. The chosen State is kept in selectedState and checked by identity on each
 * bind, so the highlight follows the item across filtering and recycling. selectedView holds the
 * row view painted as selected, so the next tap can repaint it white.
 */
package ui.adapters;

import app.binding.CountryStateItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.api.models.State;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

public class StateAdapter extends RecyclerView.Adapter implements Filterable {

    private final Context context;
    private final ArrayList states;
    private final StateListener listener;

    private ArrayList filteredStates;

    private RelativeLayout selectedView;

    private State selectedState;

    public interface StateListener {
        void onCountryStateSelected(State state);
    }

    public StateAdapter(Context context, ArrayList<State> states, StateListener listener) {

        this.states = states;
        // The same list object until a filter result arrives.
        this.filteredStates = states;
        this.context = context;
        this.listener = listener;
    }

    public void bindState(StateViewHolder holder, int position) {
        // Indexes the visible list, so after filtering, positions map only to matching states.
        holder.bind((State) filteredStates.get(position));
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                ArrayList result;
                // Case-insensitive substring match on the trimmed query, so "tex" matches "Texas";
                // entries with empty names are left out, and an empty query returns the original
                // list.
                if (charSequence.length() > 0) {
                    ArrayList filtered = new ArrayList();
                    for (State state : (ArrayList<State>) states) {

                        if (!Tools.empty(state.getState()) && state.getState().toLowerCase()
                                .contains(charSequence.toString().trim().toLowerCase()))
                            filtered.add(state);
                    }
                    result = filtered;
                } else {
                    result = states;
                }

                FilterResults results = new FilterResults();
                results.values = result;

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after performFiltering has finished in the background.
                filteredStates = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredStates.size();
    }

    @Override
    public StateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StateViewHolder(
                CountryStateItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindState((StateViewHolder) holder, position);
    }

    class StateViewHolder extends RecyclerView.ViewHolder {

        private final CountryStateItemBinding binding;

        public StateViewHolder(CountryStateItemBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
        }

        private void onStateClicked(State state, View v) {

            // Clears the previous highlight first, so only one row looks selected.
            if (selectedView != null)
                selectedView.setBackgroundResource(R.drawable.rect_white_rounded_corners);

            // The highlight is drawn on the row root, which is also the view tracked in
            // selectedView.
            binding.getRoot().setBackgroundResource(R.drawable.rect_primary_rounded_corners);
            selectedView = binding.getRoot();
            selectedState = state;
            listener.onCountryStateSelected(state);
        }

        void bind(State state) {

            binding.stateName.setText(state.getState());
            // Identity comparison; filtering reuses the same objects, so the selection survives a
            // search.
            if (state == selectedState) {
                binding.getRoot().setBackgroundResource(R.drawable.rect_primary_rounded_corners);
                selectedView = binding.getRoot();
            } else {
                // Resets recycled rows that may have shown the selected state before.
                binding.getRoot().setBackgroundResource(R.drawable.rect_white_rounded_corners);
            }
            binding.getRoot().setOnClickListener((v) -> onStateClicked(state, v));
        }
    }
}
