/*
 * Presents recipients in a filterable RecyclerView, each row showing a circular country flag, the
 * capitalized receiver name and a mobile number with a leading plus. Filtering leaves allItems
 * intact and swaps a case-insensitive name subset into items, which getItemCount and binding read.
 * A tap paints that row's container with the selected background and passes the recipient to the
 * listener.
 */
package ui.adapters;

import app.binding.ItemSelectRecipientBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;
import java.util.Iterator;

public class RecipientAdapter2 extends RecyclerView.Adapter implements Filterable {
    private final Context context;
    private final RecipientSelectionListener listener;
    /**
     * Full list from the constructor; filters read from it and never change it.
     */
    private final ArrayList allItems;
    private ArrayList items;

    public RecipientAdapter2(ArrayList items, Context context, RecipientSelectionListener listener) {
        this.allItems = items;
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public void bindRecipient(RecipientViewHolder holder, int position) {
        // Positions past the end of items are skipped rather than read, leaving the holder with
        // the content it already had.
        if (position < items.size()) {
            holder.bind((Recipient) items.get(position));
        }
    }

    @Override
    public RecipientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecipientViewHolder(ItemSelectRecipientBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList result;
                // An empty query brings back allItems.
                if (constraint.length() > 0) {
                    ArrayList filteredList = new ArrayList();
                    Iterator it = allItems.iterator();
                    while (it.hasNext()) {
                        Recipient item = (Recipient) it.next();
                        // Keeps recipients whose name contains the trimmed query ignoring case, so
                        // 'ali' matches names containing 'Ali' or 'ALI'; names that Tools.empty
                        // reports as empty are left out.
                        if (!Tools.empty(((Recipient) item).getReceiverName()) && ((Recipient) item).getReceiverName().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                            filteredList.add(item);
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
                // Replacing items and then calling notifyDataSetChanged is what makes the new
                // subset visible.
                items = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecipient((RecipientViewHolder) holder, position);
    }

    public interface RecipientSelectionListener {
        void onRecipientSelected(Recipient recipient);
    }

    class RecipientViewHolder extends RecyclerView.ViewHolder {
        private final ItemSelectRecipientBinding binding;

        public RecipientViewHolder(ItemSelectRecipientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final Recipient recipient) {
            // The flag load runs only when a URL is present.
            if (!Tools.empty(recipient.getFlagUrl())) {
                Glide.with(context).load(recipient.getFlagUrl()).placeholder(R.drawable.country_flag_placeholder).circleCrop().into(this.binding.imageCountryFlag);
            }
            this.binding.textRecipientName.setText(Tools.capitalize(recipient.getReceiverName()));
            // The stored mobile number is shown with a plus prefix, so 123 appears as +123.
            this.binding.textMobileNumber.setText("+" + recipient.getReceiverMobile());
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    RecipientViewHolder.this.onItemClick(recipient, view);
                }
            });
        }

        private void onItemClick(Recipient recipient, View view) {
            // The highlight goes straight onto this row's container before the listener is told.
            this.binding.container.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
            listener.onRecipientSelected(recipient);
        }
    }
}
