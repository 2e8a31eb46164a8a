/*
 * Shows a searchable list of states, each with a name and a check box, and reports the chosen
 * state to a listener. The full list and the displayed list are kept apart, and a filter rebuilds
 * the displayed list from the full one by a case-insensitive name match. Binding compares each
 * state with selectedState by reference. It keeps selectedCheckBox pointing at the box now showing
 * that state, or null once that box is recycled to another row. The two click handlers update both
 * fields and call the listener.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.api.models.State;
import com.selrovik.remit.R;

import java.util.ArrayList;

/**
 * Filterable list of states. The selection is kept as the selected State, not a position, so
 * filtering does not reset it.
 */
public class CountryStateListAdapter extends RecyclerView.Adapter<CountryStateListAdapter.ViewHolder> implements Filterable {

    private Context context;
    private StateSelectionListener listener;
    private ArrayList<State> allStates;
    private ArrayList<State> displayedStates = new ArrayList<>();

    // Shared by all rows so that selecting one state unchecks the previous one
    private CheckBox selectedCheckBox;
    /**
     * Compared with ==, so only the same State object from the list counts as selected, not an
     * equal copy.
     */
    private State selectedState;

    public CountryStateListAdapter(Context context, ArrayList<State> states, StateSelectionListener listener) {
        this.allStates = states;
        this.displayedStates.addAll(states);
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CountryStateListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.country_state_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryStateListAdapter.ViewHolder holder, int position) {
        holder.bind(displayedStates.get(position));
    }

    @Override
    public int getItemCount() {
        return displayedStates.size();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter that reads from allStates, so every search starts from the
        // full list rather than from the last result.
        return new StateFilter(allStates);
    }

    private class StateFilter extends Filter {

        private ArrayList<State> sourceList;
        private ArrayList<State> filteredList;

        StateFilter(ArrayList<State> sourceList) {
            this.sourceList = sourceList;
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            filteredList.clear();
            FilterResults filterResults = new FilterResults();

            // Empty text keeps every state. Otherwise, for example, "ka " trims to "ka" and
            // matches any state whose name contains "ka" in any case.
            if (charSequence.length() == 0) {
                filteredList.addAll(sourceList);
            } else {
                final String filterPattern = charSequence.toString().trim();

                for (final State state : sourceList) {
                    if (state.getState().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(state);
                    }
                }
            }

            filterResults.values = filteredList;
            filterResults.count = filteredList.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clears the old displayed list, then adopts the filter's list as the new backing list
            // for the rows.
            displayedStates.clear();
            //noinspection unchecked
            displayedStates = (ArrayList<State>) results.values;
            notifyDataSetChanged();

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_state_name)
        TextView stateNameTextView;

        @BindView(R.id.checkbox_state)
        CheckBox stateCheckBox;

        @BindView(R.id.state_item)
        RelativeLayout stateItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final State state) {
            stateNameTextView.setText(state.getState());
            // For example, after filtering, the selected state may move from row 4 to row 1. When
            // row 1 is bound with it, its box is checked and tracked. A holder now showing another
            // state drops the reference if it held the tracked box.
            boolean selected = state == selectedState;
            stateCheckBox.setChecked(selected);
            if (selected) {
                selectedCheckBox = stateCheckBox;
            } else if (stateCheckBox.equals(selectedCheckBox)) {
                selectedCheckBox = null;
            }
            stateCheckBox.setOnClickListener(view -> onCheckBoxClicked(state, view));
            stateItem.setOnClickListener(view -> onItemClicked(state, view));
        }


        private void onCheckBoxClicked(final State state, View v) {
            // A tap on the box already tracked as selected changes nothing and does not call the
            // listener again.
            if (selectedCheckBox != null && selectedCheckBox.equals(stateCheckBox)) {
                return;
            }

            // Only the previous box is unchecked here; the click itself has already toggled this
            // box, so it is not set.
            if (selectedCheckBox != null) {
                selectedCheckBox.setChecked(false);
            }
            selectedCheckBox = (CheckBox) v;
            selectedState = state;
            listener.onStateSelected(state);
        }

        private void onItemClicked(final State state, View v) {
            if (selectedCheckBox != null && selectedCheckBox.equals(stateCheckBox)) {
                return;
            }

            // A row tap does not toggle the box, so the box is checked here before the previous
            // one is cleared.
            stateCheckBox.setChecked(true);
            if (selectedCheckBox != null) {
                selectedCheckBox.setChecked(false);
            }
            selectedCheckBox = stateCheckBox;
            selectedState = state;
            listener.onStateSelected(state);
        }


    }

    /**
     * Called once for each change of selection; repeat taps on the tracked box return before they
     * reach it.
     */
    public interface StateSelectionListener {
        void onStateSelected(State state);
    }
}
