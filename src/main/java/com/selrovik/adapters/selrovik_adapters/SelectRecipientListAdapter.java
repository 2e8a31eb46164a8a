/*
 * Shows recipients' names and mobile numbers in a list that can be narrowed by a text filter.
 * recipients is the full source, and filteredRecipients is what the rows display and what clicks
 * resolve against. getFilter returns a filter that matches names in recipients. Its results
 * replace filteredRecipients and redraw every row. A row click, on the box or the whole row,
 * passes the recipient shown at that position to the listener.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SelectRecipientListAdapter extends RecyclerView.Adapter<SelectRecipientListAdapter.ViewHolder> implements Filterable {

    private ArrayList<Recipient> recipients;
    /**
     * The list the rows show. It starts as a copy of recipients, and publishResults later replaces
     * it with the filter's result list.
     */
    private ArrayList<Recipient> filteredRecipients = new ArrayList<>();
    private Context context;
    private OnRecipientSelectedListener listener;

    public SelectRecipientListAdapter(ArrayList<Recipient> recipients, Context context, OnRecipientSelectedListener listener) {
        this.recipients = recipients;
        // Copied rather than shared, so clearing the shown list on the first filter does not empty
        // recipients.
        this.filteredRecipients.addAll(recipients);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(filteredRecipients.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_recipient_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter with its own result list, always matched against the full
        // recipients list.
        return new RecipientFilter(recipients);
    }

    @Override
    public int getItemCount() {
        return filteredRecipients.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_country_flag)
        CircleImageView countryFlagImageView;

        @BindView(R.id.text_recipient_name)
        TextView recipientNameTextView;

        @BindView(R.id.text_mobile_number)
        TextView mobileNumberTextView;

        @BindView(R.id.checkbox_select_recipient)
        CheckBox selectRecipientCheckBox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Only the two text fields are set; the flag image and the checkbox are not touched here.
         */
        void bind(Recipient recipient) {
            recipientNameTextView.setText(recipient.getReceiverName());
            mobileNumberTextView.setText(recipient.getReceiverMobile());
        }

        @OnClick({
                R.id.select_recipient_parent_layout,
                R.id.checkbox_select_recipient
        })
        void onSelectRecipientItemClick() {
            // The recipient is looked up at the holder's current position in the filtered list, so
            // after filtering the listener gets the recipient on screen.
            listener.onRecipientSelected(filteredRecipients.get(getAdapterPosition()));
        }
    }

    private class RecipientFilter extends Filter {

        private ArrayList<Recipient> sourceRecipients;
        private ArrayList<Recipient> matchedRecipients;

        public RecipientFilter(ArrayList<Recipient> recipients) {
            sourceRecipients = recipients;
            matchedRecipients = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            matchedRecipients.clear();
            FilterResults results = new FilterResults();

            // An empty constraint gives back every recipient.
            if (constraint.length() == 0) {
                matchedRecipients.addAll(sourceRecipients);
            }
            else {
                // Trimmed, lower-cased text is matched anywhere in the name. For example, "  ann "
                // becomes "ann" and matches "Joanna", because "joanna" contains "ann".
                String namePrefix = constraint.toString().trim();

                for (Recipient recipient : sourceRecipients) {
                    if (recipient.getReceiverName().toLowerCase().contains(namePrefix.toLowerCase()))
                        matchedRecipients.add(recipient);
                }
            }

            // The result list object itself is handed over and becomes the adapter's shown list.
            results.values = matchedRecipients;
            results.count = matchedRecipients.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Android calls this on the main thread after performFiltering has run in the
            // background. The shown list is swapped for the results and every row is rebound.
            filteredRecipients.clear();
            filteredRecipients = (ArrayList<Recipient>) results.values;
            notifyDataSetChanged();
        }
    }

    public interface OnRecipientSelectedListener {
        void onRecipientSelected(Recipient recipient);
    }
}
