/*
 * RecyclerView adapter that shows complaint list items, each with id, title, body and creation
 * date. One SimpleDateFormat is built in the constructor from a string resource pattern and the
 * device's default locale, and every row's date is formatted with it. Binding a row also sets a
 * click listener on the row's root layout. Tapping the row starts ComplaintMessagesActivity with
 * the complaint's title and id as extras. The caller's list is kept by reference and read on each
 * bind.
 */
package com.selrovik.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.api.models.ComplaintListItem;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.ComplaintMessagesActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ComplaintListAdapter extends RecyclerView.Adapter<ComplaintListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ComplaintListItem> items;
    /**
     * Shared by every row; it is created once because the pattern and locale do not change for the
     * adapter's lifetime.
     */
    private SimpleDateFormat dateFormat;

    public ComplaintListAdapter(Context context, ArrayList<ComplaintListItem> items) {
        this.context = context;
        this.items = items;
        dateFormat = new SimpleDateFormat(context.getString(R.string.transaction_create_date_pattern), Locale.getDefault());
    }

    @Override
    public void onBindViewHolder (ViewHolder holder, final int position) {
        final ComplaintListItem item = items.get(position);
        // The id is turned into its decimal string with String.valueOf before being shown.
        holder.complaintIdTextView.setText(String.valueOf(item.getId()));
        holder.complaintTitleTextView.setText(item.getTitle());
        holder.createdDateTextView.setText(dateFormat.format(item.getCreatedAt()));
        holder.complaintDescriptionTextView.setText(item.getBody());
        // The listener is replaced on every bind and captures this position's item, so a recycled
        // row opens the complaint it currently shows, not the one it showed before.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                Intent intent = new Intent(context, ComplaintMessagesActivity.class);
                // The activity receives the title and id under the keys "title" and
                // "complaint_id"; changing a key here changes what it gets.
                intent.putExtra("title", item.getTitle());
                intent.putExtra("complaint_id", item.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_complaint_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount () {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView (R.id.root_view)
        LinearLayout rootView;
        @BindView (R.id.text_complaint_id)
        TextView complaintIdTextView;
        @BindView (R.id.text_complaint_title)
        TextView complaintTitleTextView;
        @BindView (R.id.text_complaint_description)
        TextView complaintDescriptionTextView;
        @BindView (R.id.text_created_date)
        TextView createdDateTextView;

        public ViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
