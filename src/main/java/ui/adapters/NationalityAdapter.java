/*
 * Shows a searchable list of nationalities in a RecyclerView and reports the tapped one to a
 * listener. allItems keeps the full list while items holds what is shown; the Filter builds a
 * subset of allItems on a worker thread, and publishResults swaps it into items and refreshes, so
 * the count and binding read the current subset. Each row shows a circular flag, the country name
 * and a calling code prefixed with a plus sign.
 */
package ui.adapters;

import app.binding.CountryItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.Nationality;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

public class NationalityAdapter extends RecyclerView.Adapter implements Filterable {
    private final Context context;
    private final NationalitySelectionListener listener;
    /**
     * Full unfiltered list; it is the same reference as items until a non-empty query runs, and
     * filtering builds new lists instead of removing entries from it.
     */
    private final ArrayList allItems;
    /**
     * Currently displayed list, replaced as a whole by publishResults.
     */
    private ArrayList items;

    public interface NationalitySelectionListener {
        void onNationalitySelected(Nationality nationality);
    }

    public NationalityAdapter(ArrayList items, Context context, NationalitySelectionListener listener) {
        this.allItems = items;
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public void bindNationality(NationalityViewHolder holder, int position) {
        holder.bind((Nationality) items.get(position));
    }

    @Override
    public NationalityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NationalityViewHolder(CountryItemBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNationality((NationalityViewHolder) holder, position);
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
                // An empty query restores the full list rather than producing an empty result.
                if (constraint.length() > 0) {
                    ArrayList filteredList = new ArrayList();
                    for (Nationality nationality : (ArrayList<Nationality>) allItems) {
                        // Matching is a case-insensitive substring test on the country name
                        // against the trimmed query, so the query ' ind ' keeps both India and
                        // Indonesia. Entries whose name Tools.empty reports as empty are skipped.
                        if (!Tools.empty(nationality.getCountryName()) && nationality.getCountryName().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                            filteredList.add(nationality);
                        }
                    }
                    result = filteredList;
                } else {
                    result = allItems;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class NationalityViewHolder extends RecyclerView.ViewHolder {
        private final CountryItemBinding binding;
        NationalityViewHolder(CountryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final Nationality nationality) {
            // The flag load is requested only when Tools.empty reports a URL is present.
            if (!Tools.empty(nationality.getFLAGURL())) {
                Glide.with(context)
                        .load(nationality.getFLAGURL())
                        .circleCrop()
                        .placeholder(R.drawable.country_flag_placeholder)
                        .into(binding.imageCountryFlag);

            }
            binding.textCountryName.setText(nationality.getCountryName());
            // The calling code gets a leading plus, so 44 shows as +44.
            binding.textCountryCode.setText("+" + nationality.getCallingCode());
            binding.contentRoot.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onItemClick(nationality, view);
                }
            });
        }

        private void onItemClick(Nationality nationality, View view) {
            listener.onNationalitySelected(nationality);
        }
    }
}
