/*
 * Shows a searchable list of countries, each with a flag, a name and a check box, and passes the
 * tapped country to a listener. allCountries holds the full list and displayedCountries holds the
 * rows on screen. A filter built by getFilter matches names against the typed text and swaps in
 * the displayed list when it publishes. The selection is a single position in the displayed list,
 * which bind compares with each row's adapter position; getFilter clears it because positions
 * shift after filtering.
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

import com.selrovik.api.models.Country;
import com.selrovik.remit.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.ViewHolder> implements Filterable {

    private Context context;
    private CountrySelectionListener listener;
    private ArrayList<Country> allCountries;
    /**
     * Starts with the contents of the full list; publishResults later replaces it with the
     * filter's result list.
     */
    private ArrayList<Country> displayedCountries = new ArrayList<>();
    /**
     * Index into displayedCountries, or -1 for no selection.
     */
    private int selectedPosition = -1;

    public CountryListAdapter(ArrayList<Country> countries, Context context, CountrySelectionListener listener) {
        this.allCountries = countries;
        this.displayedCountries.addAll(countries);
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CountryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_country_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryListAdapter.ViewHolder holder, int position) {
        holder.bind(displayedCountries.get(position));
    }

    @Override
    public int getItemCount() {
        return displayedCountries.size();
    }

    @Override
    public Filter getFilter() {
        // Positions refer to the old displayed list, so the selection is dropped whenever a filter
        // is requested.
        selectedPosition = -1;
        return new CountryFilter(allCountries);
    }

    private class CountryFilter extends Filter {

        private ArrayList<Country> sourceList;
        private ArrayList<Country> filteredList;

        CountryFilter(ArrayList<Country> sourceList) {
            this.sourceList = sourceList;
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            filteredList.clear();
            FilterResults filterResults = new FilterResults();

            // Empty text brings back every country. Otherwise the match is a case-insensitive
            // substring test on the trimmed text, for example "  ind" trims to "ind" and matches
            // both "India" and "Indonesia".
            if (charSequence.length() == 0) {
                filteredList.addAll(sourceList);
            } else {
                final String filterPattern = charSequence.toString().trim();

                for (final Country country : sourceList) {
                    if (country.getCountryName().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(country);
                    }
                }
            }

            filterResults.values = filteredList;
            filterResults.count = filteredList.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Empties the old displayed list, then points the field at the filter's list, which
            // from then on backs getItemCount and binding.
            displayedCountries.clear();
            //noinspection unchecked
            displayedCountries = (ArrayList<Country>) results.values;
            // A full refresh is used because both the row count and the row order can change.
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

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final Country country) {
            // The flag loads only for a non-null, non-empty URL.
            if (country.getFlagUrl() != null && !country.getFlagUrl().equals("")) {
                Picasso.get()
                        .load(country.getFlagUrl())
                        .into(countryFlagImageView);
            }
            countryNameTextView.setText(country.getCountryName());
            // Holders are reused, so each bind sets the box one way or the other; only the row at
            // selectedPosition ends up checked.
            if (selectedPosition == getAdapterPosition()) {
                countryCheckBox.setChecked(true);
            } else {
                countryCheckBox.setChecked(false);
            }

            countryCheckBox.setOnClickListener(view -> onCheckBoxClicked(country, view));
            countryItem.setOnClickListener(view -> onItemClicked(country, view));
        }

        private void onCheckBoxClicked(final Country country, View v) {

            // getAdapterPosition returns -1 (NO_POSITION) when the holder has been removed or a
            // data change has not yet been laid out; the click is ignored then.
            if (getAdapterPosition() == -1) {
                return;
            }

            // Refreshing the old position and then the new one makes both rows rebind. For
            // example, moving from 3 to 5 redraws row 3 unchecked and row 5 checked.
            notifyItemChanged(selectedPosition);
            selectedPosition = getAdapterPosition();
            notifyItemChanged(selectedPosition);
            listener.onCountrySelected(country);
        }

        private void onItemClicked(final Country country, View v) {
            // Same flow as a check box click, for taps anywhere on the row.
            if (getAdapterPosition() == -1) {
                return;
            }

            notifyItemChanged(selectedPosition);
            selectedPosition = getAdapterPosition();
            notifyItemChanged(selectedPosition);
            listener.onCountrySelected(country);
        }
    }

    /**
     * Fires on every tap, even on the country that is already selected.
     */
    public interface CountrySelectionListener {
        void onCountrySelected(Country country);
    }
}
