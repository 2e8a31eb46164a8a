/*
 * Lists countries in a searchable RecyclerView with a flag, a name and a calling code, and reports
 * a tapped country to a CountryListener. countries holds the full list and filteredCountries the
 * visible one; the Filter matches on the country name and swaps in the visible list. The selection
 * is held as the Country object in selectedCountry, and each bind compares against it by
 * reference, so the highlight follows the item through filtering and view recycling. selectedView
 * tracks which row view currently carries the highlight.
 */
package ui.adapters;

import app.binding.CountryItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.Country;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter implements Filterable {

    private final Context context;
    private final ArrayList countries;
    private final CountryListener listener;
    /**
     * Row view painted as selected, or null when no bound row shows the selection; a tap resets
     * it, and each bind keeps it in step.
     */
    private RelativeLayout selectedView;
    /**
     * The chosen item, compared by identity; filtering reuses the same objects, so a selected
     * country stays selected after a search.
     */
    private Country selectedCountry;

    private ArrayList filteredCountries;

    public interface CountryListener {
        void onCountrySelected(Country country);
    }

    public CountryAdapter(ArrayList<Country> countries, Context context, CountryListener listener) {
        this.countries = countries;
        this.filteredCountries = countries;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                ArrayList result;
                // Only names are searched, after trimming and lower-casing; the query "ger"
                // matches both "Germany" and "Algeria". Null or empty names are skipped, and an
                // empty query returns the original list object.
                if (charSequence.length() > 0) {

                    ArrayList filtered = new ArrayList();

                    for (Country country : (ArrayList<Country>) countries) {

                        if (!Tools.empty(country.getCountryName()) && country.getCountryName().toLowerCase()
                                .contains(charSequence.toString().trim().toLowerCase()))
                            filtered.add(country);
                    }

                    result = filtered;
                } else
                    result = countries;

                FilterResults results = new FilterResults();
                results.values = result;

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                filteredCountries = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredCountries.size();
    }

    public void bindCountry(CountryViewHolder holder, int position) {

        // Guards against a position past the end of the visible list; in that case the holder
        // keeps its old content.
        if (position < filteredCountries.size())
            holder.bind((Country) filteredCountries.get(position));
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new CountryViewHolder(
                CountryItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCountry((CountryViewHolder) holder, position);
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {

        private final CountryItemBinding binding;

        CountryViewHolder(CountryItemBinding binding) {

            super(binding.getRoot());

            this.binding = binding;
        }

        private void onCountryClicked(Country country, View v) {

            // Clears the old highlight first, so only the tapped row looks selected.
            if (selectedView != null)
                selectedView.setBackgroundResource(R.drawable.rect_white_rounded_corners);

            binding.contentRoot.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
            selectedView = binding.contentRoot;
            selectedCountry = country;

            listener.onCountrySelected(country);
        }

        void bind(Country country) {

            if (country.getFlagUrl() != null)
                Glide.with(context).load(country.getFlagUrl()).circleCrop()
                        .placeholder(R.drawable.country_flag_placeholder).into(binding.imageCountryFlag);

            // Recycled views must be repainted in both cases, because a view that last showed the
            // selected country may now hold another one.
            boolean selected = country == selectedCountry;
            binding.contentRoot.setBackgroundResource(selected ?
                    R.drawable.rect_primary_rounded_corners : R.drawable.rect_white_rounded_corners);
            // If this view was the recorded selectedView but now holds a different country, the
            // field is cleared, so a later tap does not repaint an unrelated row.
            if (selected)
                selectedView = binding.contentRoot;
            else if (selectedView == binding.contentRoot)
                selectedView = null;

            binding.textCountryName.setText(country.getCountryName());
            // Prefers the sending calling code and falls back to the paying one; a sending code of
            // 44 shows as "+44".
            binding.textCountryCode.setText("+" + (country.getSendingCountryCallingCode() == null ?
                    country.getPayingCountryCallingCode() : country.getSendingCountryCallingCode()));
            // The listener is set again on each bind, so it always carries the country currently
            // shown in this row.
            binding.contentRoot.setOnClickListener((v) -> onCountryClicked(country, v));
        }
    }
}
