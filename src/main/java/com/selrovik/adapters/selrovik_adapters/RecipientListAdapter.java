/*
 * Shows saved recipients as swipeable rows with a name and a mobile number, with delete and edit
 * icons behind each row, and supports searching by name. The caller's list is kept as the search
 * source, and a copy is what rows bind from. A RecipientFilter built over the source publishes a
 * new list that replaces the displayed one. A ViewBinderHelper keyed by recipient id keeps each
 * row's swipe state across recycling and lets only one row be open at a time. Taps on the icons
 * pass the recipient's id key to the helper and then notify the RecipientActionListener.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RecipientListAdapter extends RecyclerView.Adapter<RecipientListAdapter.ViewHolder> implements Filterable {
    /**
     * Rows shown; begins as a copy of the full list and is swapped for the filter's result list on
     * each publish.
     */
    private ArrayList<Recipient> recipients = new ArrayList<>();
    /**
     * The caller's list, held by reference and used as the source for every search.
     */
    private ArrayList<Recipient> originalRecipients;
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private Context context;
    private RecipientActionListener listener;

    public RecipientListAdapter(Context context, ArrayList<Recipient> recipients, RecipientActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.originalRecipients = recipients;
        this.recipients.addAll(recipients);
        // Opening one row's swipe menu closes any other open one.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recipient_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Recipient recipient = recipients.get(position);
        // Ties the reused layout to this recipient's id, so the swipe state follows the recipient
        // rather than the holder; recipients with the same id share one state.
        viewBinderHelper.bind(holder.swipeRevealLayout, String.valueOf(recipient.getReceiverId()));
        holder.recipientNameTextView.setText(recipient.getReceiverName());
        holder.mobileNumberTextView.setText(recipient.getReceiverMobile());
        holder.deleteImageView.setOnClickListener(view -> onDeleteClicked(recipient, view));
        holder.editImageView.setOnClickListener(view -> onEditClicked(recipient, view));
    }

    @Override
    public Filter getFilter() {
        // Builds a new filter on each call, each with its own result list.
        return new RecipientFilter(originalRecipients);
    }

    @Override
    public int getItemCount() {
        return recipients.size();
    }

    private class RecipientFilter extends Filter {
        private ArrayList<Recipient> sourceRecipients;
        private ArrayList<Recipient> filteredRecipients;

        public RecipientFilter(ArrayList<Recipient> sourceRecipients) {
            this.sourceRecipients = sourceRecipients;
            filteredRecipients = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            filteredRecipients.clear();
            final FilterResults results = new FilterResults();
            // An empty query shows every recipient. A query of only spaces trims to empty, which
            // any name contains, so it shows all as well.
            if (charSequence.length() == 0) {
                filteredRecipients.addAll(sourceRecipients);
            } else {
                final String filterPattern = charSequence.toString().trim();
                for (final Recipient recipient : sourceRecipients) {
                    // Case-insensitive substring match on the name only; for example, "li" keeps
                    // "Ali" and "Olivia".
                    if (recipient.getReceiverName().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredRecipients.add(recipient);
                    }
                }
            }
            results.values = filteredRecipients;
            results.count = filteredRecipients.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Empties the list shown so far, then points the adapter at the filter's result list
            // before redrawing.
            recipients.clear();
            recipients = (ArrayList<Recipient>) results.values;
            notifyDataSetChanged();
        }
    }

    private void onDeleteClicked(Recipient recipient, View view) {
        // Passes the same string id key that onBindViewHolder used for this row.
        viewBinderHelper.e(String.valueOf(recipient.getReceiverId()));
        listener.onDeleteRequested();
    }

    private void onEditClicked(Recipient recipient, View view) {
        viewBinderHelper.e(String.valueOf(recipient.getReceiverId()));
        listener.onEditRequested();
    }

    public interface RecipientActionListener {
        /**
         * Neither callback receives the recipient, so the listener is not told which row was
         * tapped.
         */
        void onDeleteRequested();
        void onEditRequested();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipeRevealLayout)
        SwipeRevealLayout swipeRevealLayout;

        @BindView(R.id.image_delete)
        ImageView deleteImageView;

        @BindView(R.id.image_edit)
        ImageView editImageView;

        @BindView(R.id.view_background)
        public RelativeLayout backgroundView;

        @BindView(R.id.view_foreground)
        public RelativeLayout foregroundView;

        @BindView(R.id.image_country_flag)
        CircleImageView countryFlagImageView;

        @BindView(R.id.text_recipient_name)
        TextView recipientNameTextView;

        @BindView(R.id.text_mobile_number)
        TextView mobileNumberTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
