/*
 * Shows a searchable, single-choice list of nationalities in a RecyclerView. The caller's list is
 * kept as the search source, and a copy of it is what rows are bound from. Each getFilter call
 * clears the selection index and builds a NationalityFilter over the source; the filter's
 * published result replaces the displayed list. Each row shows a flag and a name, and a tap on the
 * row or its check box moves the tick to that row and reports the country to the
 * CountrySelectionListener. The selection is one shared index, selectedPosition, into the
 * displayed list.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.api.models.Nationality;
import com.selrovik.remit.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class NationalityListAdapter extends RecyclerView.Adapter<NationalityListAdapter.ViewHolder> implements Filterable {
    /**
     * Held by reference, so later changes to the caller's list reach the next search but not the
     * rows shown until a search publishes.
     */
    private ArrayList<Nationality> countries;
    /**
     * Rows shown and indexed by position; starts as a copy of the full list and is swapped for the
     * filter's result list on each publish.
     */
    private ArrayList<Nationality> filteredCountries = new ArrayList<>();
    private Context context;
    private CountrySelectionListener listener;
    /**
     * Adapter position of the ticked row in the displayed list; -1 when nothing is ticked.
     */
    private int selectedPosition = -1;

    public NationalityListAdapter(ArrayList<Nationality> countryModels, Context context, CountrySelectionListener listener) {
        this.countries = countryModels;
        this.filteredCountries.addAll(countryModels);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_country_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NationalityListAdapter.ViewHolder holder, int position) {
        holder.bind(filteredCountries.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredCountries.size();
    }

    @Override
    public Filter getFilter() {
        // A new search clears the current selection
        selectedPosition = -1;
        return new NationalityListAdapter.NationalityFilter(countries);
    }

    /**
     * Receives the Nationality of the tapped row.
     */
    public interface CountrySelectionListener {
        void onCountrySelected(Nationality nationality);
    }

    /**
     * Matches on country name as a case-insensitive substring; each instance reuses its own result
     * list across runs.
     */
    private class NationalityFilter extends Filter {
        private ArrayList<Nationality> sourceCountries;
        private ArrayList<Nationality> filteredCountries;

        NationalityFilter(ArrayList<Nationality> countries) {
            this.sourceCountries = countries;
            this.filteredCountries = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            filteredCountries.clear();
            final FilterResults results = new FilterResults();
            // An empty query returns every source entry. A query of only spaces passes this check
            // but trims to empty, and any name contains the empty string, so it also returns all.
            if (charSequence.length() == 0) {
                filteredCountries.addAll(sourceCountries);
            } else {
                final String filterPattern = charSequence.toString().trim();
                for (final Nationality country : sourceCountries) {
                    // Example: the query "AN" is lowered to "an" and keeps "Japan" and "Canada"
                    // but not "Peru".
                    if (country.getCountryName().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredCountries.add(country);
                    }
                }
            }
            results.values = filteredCountries;
            results.count = filteredCountries.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Empties the list shown so far, then points the adapter at this filter's result list,
            // and notifyDataSetChanged redraws the list.
            NationalityListAdapter.this.filteredCountries.clear();
            NationalityListAdapter.this.filteredCountries = (ArrayList<Nationality>) results.values;
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_country_flag)
        CircleImageView countryFlagImageView;

        @BindView(R.id.text_country_name)
        TextView countryNameTextView;

        @BindView(R.id.checkbox_country)
        CheckBox countryCheckBox;

        @BindView(R.id.country_item)
        RelativeLayout countryItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Nationality country) {
            // The flag is loaded only for a non-null, non-empty URL; otherwise the image view is
            // not touched.
            if (country.getFLAGURL() != null && !country.getFLAGURL().equals("")) {
                Picasso.get().load(country.getFLAGURL()).into(countryFlagImageView);
            }
            countryNameTextView.setText(country.getCountryName());
            countryItem.setOnClickListener(v -> notifyCountrySelected(country, v));
            // The tick comes from comparing the shared index with this holder's current adapter
            // position, so a recycled holder shows the right state once rebound.
            if (selectedPosition == getAdapterPosition()) {
                countryCheckBox.setChecked(true);
            } else {
                countryCheckBox.setChecked(false);
            }
            countryCheckBox.setOnClickListener(v -> onCheckBoxClicked(country, v));
            countryItem.setOnClickListener(v -> onItemClicked(country, v));
        }

        private void notifyCountrySelected(Nationality country, View itemView) {
            listener.onCountrySelected(country);
        }

        private void onCheckBoxClicked(Nationality country, View itemView) {
            // NO_POSITION means the holder is not tied to a row at the moment, for example while
            // it is being removed, so the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The old row is refreshed before the index moves so that it rebinds unticked, then
            // the new row rebinds ticked; moving from 3 to 7 notifies 3, sets 7, then notifies 7.
            notifyItemChanged(selectedPosition);
            selectedPosition = getAdapterPosition();
            notifyItemChanged(selectedPosition);
            listener.onCountrySelected(country);
        }

        private void onItemClicked(Nationality country, View itemView) {
            // Same steps as a check box tap, reached from a tap on the row.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            notifyItemChanged(selectedPosition);
            selectedPosition = getAdapterPosition();
            notifyItemChanged(selectedPosition);
            listener.onCountrySelected(country);
        }
    }
}
