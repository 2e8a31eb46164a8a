/*
 * Shows customer notifications as rows with a subject, a message and a created date. For
 * notifications that have been read, a row also shows a read label and the read date. One date
 * formatter, built in the constructor from a pattern in a string resource and the device locale,
 * formats both dates for every row.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.selrovik_dev_api.models.CustomerNotification;
import com.selrovik.remit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CustomerNotificationListAdapter extends RecyclerView.Adapter<CustomerNotificationListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<CustomerNotification> notifications;
    private SimpleDateFormat dateFormat;

    public CustomerNotificationListAdapter(Context context, ArrayList<CustomerNotification> notifications) {
        this.context = context;
        this.notifications = notifications;

        // Built once for the adapter rather than on every bind; the locale is read here, so a
        // later locale change does not reach this formatter.
        dateFormat = new SimpleDateFormat(context.getString(R.string.customer_notification_date_format), Locale.getDefault());
    }

    @NonNull
    @Override
    public CustomerNotificationListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerNotificationListAdapter.ViewHolder holder, int position) {
        CustomerNotification notification = notifications.get(position);

        holder.subjectTextView.setText(notification.getSubject());
        holder.messageTextView.setText(notification.getMessage());
        holder.createdDateTextView.setText(dateFormat.format(notification.getCreated()));
        // Both branches set visibility because holders are recycled: without this, a row that
        // showed a read notification would keep its read date when rebound to an unread one.
        if (notification.getReadAt() != null) {
            holder.readLabelTextView.setVisibility(View.VISIBLE);
            holder.readDateTextView.setVisibility(View.VISIBLE);

            holder.readDateTextView.setText(dateFormat.format(notification.getReadAt()));
        } else {
            holder.readLabelTextView.setVisibility(View.GONE);
            holder.readDateTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor.
        return notifications.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_subject)
        TextView subjectTextView;

        @BindView(R.id.text_message)
        TextView messageTextView;

        @BindView(R.id.text_created_date)
        TextView createdDateTextView;

        @BindView(R.id.label_read)
        TextView readLabelTextView;

        @BindView(R.id.text_read_date)
        TextView readDateTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
