/*
 * Shows a list of customer notifications in a RecyclerView, one inflated item layout per row. The
 * adapter reads rows straight from the list it is given. Each view holder fills in the subject,
 * message and created date. It then shows or hides the read-date views depending on whether the
 * notification has a read time. One date formatter, built from a string resource pattern, is
 * shared by every row.
 */
package ui.adapters;

import app.binding.ItemNotificationBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.api.models.CustomerNotification;
import com.selrovik.remit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Held by reference as passed in, and each element is cast to CustomerNotification when bound,
     * so the list must hold only those.
     */
    private final ArrayList notifications;
    private final SimpleDateFormat dateFormat;

    public NotificationAdapter(
            Context context,
            ArrayList notifications
    ) {
        this.context = context;
        this.notifications = notifications;
        // The pattern comes from a string resource, and the English locale keeps month and day
        // names in English whatever the device locale is.
        this.dateFormat = new SimpleDateFormat(context.getString(R.string.date_time_format), Locale.ENGLISH);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public void bindNotification(NotificationViewHolder holder, int position) {
        holder.bind((CustomerNotification) notifications.get(position));
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(ItemNotificationBinding.inflate(
                LayoutInflater.from(context), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NotificationViewHolder
        // instances.
        bindNotification((NotificationViewHolder) holder, position);
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {

        private final ItemNotificationBinding binding;

        public NotificationViewHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        void bind(final CustomerNotification notification) {
            binding.textSubject.setText(notification.getSubject());
            binding.textMessage.setText(notification.getMessage());
            binding.textCreatedDate.setText(dateFormat.format(notification.getCreated()));

            // Read date is only shown for notifications that have been read
            if (notification.getReadAt() == null) {
                binding.labelRead.setVisibility(View.GONE);
                binding.textReadDate.setVisibility(View.GONE);
                return;
            }

            // Made visible again explicitly, since a recycled holder may still have them hidden
            // from an unread notification it showed before.
            binding.labelRead.setVisibility(View.VISIBLE);
            binding.textReadDate.setVisibility(View.VISIBLE);
            binding.textReadDate.setText(dateFormat.format(notification.getReadAt()));
        }
    }
}
