/*
 * Lists Recipient entries in a RecyclerView with a flag, a capitalized name and the mobile number
 * shown after a plus sign, and filters them by name. recipients keeps the full list and filtered
 * the shown one; getFilter computes matches in performFiltering, and publishResults swaps filtered
 * and rebinds. Rows carry no click handling.
 */
package ui.adapters;

import app.binding.ItemSelectRecipientBinding;

import android.content.Context;
import android.view.LayoutInflater;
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

public class RecipientAdapter extends RecyclerView.Adapter implements Filterable {
    private final Context context;
    /**
     * Starts as the same object as recipients and later holds either a new match list or
     * recipients again.
     */
    private ArrayList<Recipient> filtered;
    private final ArrayList<Recipient> recipients;

    public class RecipientViewHolder extends RecyclerView.ViewHolder {
        private final ItemSelectRecipientBinding binding;

        public RecipientViewHolder(ItemSelectRecipientBinding itemSelectRecipientBinding) {
            super(itemSelectRecipientBinding.getRoot());
            this.binding = itemSelectRecipientBinding;
        }

        void bind(Recipient recipient) {
            // With a null flag URL no load starts and the image view is left as it is.
            if (recipient.getFlagUrl() != null) {
                Glide.with(RecipientAdapter.this.context).load(recipient.getFlagUrl()).circleCrop().placeholder(R.drawable.country_flag_placeholder).into(this.binding.imageCountryFlag);
            }
            this.binding.textRecipientName.setText(Tools.capitalize(recipient.getReceiverName()));
            // The plus sign is prepended to whatever getReceiverMobile returns; e.g. a stored
            // 441234 shows as +441234.
            this.binding.textMobileNumber.setText("+" + recipient.getReceiverMobile());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindRecipient((RecipientViewHolder) viewHolder, i);
    }

    public void bindRecipient(RecipientViewHolder recipientViewHolder, int i) {
        // Reads filtered, so positions refer to the current match list, not to recipients.
        recipientViewHolder.bind((Recipient) this.filtered.get(i));
    }

    public RecipientAdapter(Context context, ArrayList<Recipient> arrayList) {
        this.context = context;
        this.recipients = arrayList;
        this.filtered = arrayList;
    }

    public RecipientViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RecipientViewHolder(ItemSelectRecipientBinding.inflate(LayoutInflater.from(this.context), viewGroup, false));
    }

    public int getItemCount() {
        return this.filtered.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The raw ArrayList cast holds because performFiltering puts an ArrayList in
                // values in both of its branches.
                RecipientAdapter.this.filtered = (ArrayList) filterResults.values;
                RecipientAdapter.this.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList result;
                // An empty query returns the full list. Otherwise the query is trimmed and
                // lowercased once per recipient, names rejected by Tools.empty are skipped, and
                // the rest match by substring; e.g. "ann" keeps both "Joanne" and "ANNA".
                if (charSequence.length() > 0) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = RecipientAdapter.this.recipients.iterator();
                    while (it.hasNext()) {
                        Recipient recipient = (Recipient) it.next();
                        if (!Tools.empty(recipient.getReceiverName()) && recipient.getReceiverName().toLowerCase().contains(charSequence.toString().trim().toLowerCase())) {
                            arrayList.add(recipient);
                        }
                    }
                    // filtered is assigned only in publishResults, on the main thread.
                    result = arrayList;
                } else {
                    RecipientAdapter recipientAdapter = RecipientAdapter.this;
                    result = recipientAdapter.recipients;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
        };
    }
}
