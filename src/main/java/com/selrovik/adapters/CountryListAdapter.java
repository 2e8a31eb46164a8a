/*
 * RecyclerView adapter for a searchable country picker. It keeps the full list, allCountries, and
 * a list of rows currently shown, displayedCountries, which starts as a copy of the full list. The
 * rounded flag gives every row view type 2 (circular flag layout) instead of 1. getFilter builds a
 * CountryFilter over the full list. Its results replace displayedCountries and refresh the view.
 * Tapping a row records that row as selectedView and reports the country's index in the full list
 * to the CountryPickListener, so the index stays correct while a filter is active. clearSelection
 * resets the recorded row's background.
 */
package com.selrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.api.models.Country;
import com.selrovik.remit.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.listeners.CountryPickListener;

import java.util.ArrayList;

public class CountryListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Caller's list, kept by reference; filtering never changes it and every displayed country
     * comes from it.
     */
    private ArrayList<Country> allCountries;
    private ArrayList<Country> displayedCountries = new ArrayList<>();
    /**
     * Set only by a row click; stays null until the first tap.
     */
    private View selectedView = null;
    private CountryListAdapter.CountryFilter filter;
    private Context context;
    private CountryPickListener listener;
    private boolean rounded;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(context).inflate(R.layout.country_list_item, parent, false);
                return new CountryListAdapter.ViewHolder(view);
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.country_list_item_rounded, parent, false);

                return new CountryListAdapter.RoundedViewHolder(view);
            default:
                return null;
        }
    }

    /**
     * Must only be called after a row has been tapped, because selectedView is dereferenced
     * without a check and is cleared to null afterwards.
     */
    public void clearSelection() {
        selectedView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        selectedView = null;
    }

    /**
     * displayedCountries gets its own copy of the entries, so replacing or clearing it leaves
     * allCountries intact.
     */
    public CountryListAdapter(ArrayList<Country> countries, Context context, CountryPickListener listener, boolean rounded) {
        allCountries = countries;
        displayedCountries.addAll(countries);
        this.context = context;
        this.listener = listener;
        this.rounded = rounded;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Country country = displayedCountries.get(position);
        // The holder's type was fixed when it was created, which makes the cast in each case match
        // the class built for it.
        int i = holder.getItemViewType();
        switch (i) {
            case 1:
                CountryListAdapter.ViewHolder viewHolder = (CountryListAdapter.ViewHolder) holder;
                viewHolder.bindCountry(country);
                break;
            case 2:
                CountryListAdapter.RoundedViewHolder roundedViewHolder = (CountryListAdapter.RoundedViewHolder) holder;
                roundedViewHolder.bindCountry(country);
        }
    }

    @Override
    public int getItemCount() {
        return displayedCountries.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_country_flag)
        ImageView countryFlag;
        @BindView(R.id.text_country_name)
        TextView countryName;
        @BindView(R.id.country_item)
        LinearLayout countryItem;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * When the flag URL is null or empty no image load is started, so the view keeps whatever
         * image it last held.
         */
        void bindCountry(Country country) {
            if (country.getFlagUrl() != null && !country.getFlagUrl().equals("")) {
                String flag=country.getFlagUrl();
                Picasso.get().load(flag).into(countryFlag);
            }

            countryName.setText(country.getCountryName());
            // The click listener is reattached on every bind so it always refers to this holder's
            // current position.
            countryItem.setOnClickListener(view -> onCountryItemClicked(view));
        }

        private void onCountryItemClicked(View view) {
            // Records the whole row view; only clearSelection reads it.
            selectedView  = itemView;
            // report the position in the full, unfiltered list
            listener.onCountryPicked(allCountries.indexOf(displayedCountries.get(getAdapterPosition())));
        }
    }

    class RoundedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_country_flag)
        CircleImageView countryFlag;
        @BindView(R.id.text_country_name)
        TextView countryName;
        @BindView(R.id.country_item)
        LinearLayout countryItem;

        RoundedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        void bindCountry(Country country) {
            if (country.getFlagUrl() != null  && !country.getFlagUrl().equals("")) {
                String flag=country.getFlagUrl();
                Picasso.get().load(flag).into(countryFlag);
            }
            countryName.setText(country.getCountryName());
            countryItem.setOnClickListener(view -> onCountryItemClicked(view));
        }

        private void onCountryItemClicked(View view) {
            selectedView  = itemView;
            // report the position in the full, unfiltered list
            listener.onCountryPicked(allCountries.indexOf(displayedCountries.get(getAdapterPosition())));
        }
    }

    @Override
    public Filter getFilter() {
            // A new filter, with its own result list, is built on every call; publishResults
            // relies on this, since it clears the displayed list before taking results.values, and
            // that list must not be the one being delivered.
            filter = new CountryFilter(allCountries);
            return filter;
        }

        private class CountryFilter extends Filter {
            private ArrayList<Country> countries;
            /**
             * Reused across calls on this filter and emptied at the start of each run.
             */
            private ArrayList<Country> filteredCountries;

            CountryFilter(ArrayList<Country> countries) {
                this.countries = countries;
                filteredCountries = new ArrayList<>();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                filteredCountries.clear();
                FilterResults results = new FilterResults();
                // An empty query keeps every country; a blank query such as "   " gets past this
                // check but trims to "", which every name contains, so it also keeps every
                // country.
                if (constraint.length() == 0) {
                    filteredCountries.addAll(countries);
                } else {
                    // The match is case-insensitive and ignores surrounding spaces: " bra "
                    // becomes "bra" and matches "Brazil" because both sides are lowercased.
                    String filterPattern = constraint.toString().trim();
                    for (Country country : countries) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                displayedCountries.clear();
                // From here on the adapter shows the filter's result list itself rather than a
                // copy of it.
                displayedCountries = (ArrayList<Country>) results.values;
                notifyDataSetChanged();
            }
        }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, chosen once by the constructor's rounded flag.
        if (rounded){
            return 2;
        } else {
            return 1;
        }
    }
}
