/*
 * Shows a support contact list in which country-name headers are mixed with phone-number rows.
 * getItemViewType maps each item to view type 0 for a header or 1 for a number. onCreateViewHolder
 * inflates the matching layout for that type, and onBindViewHolder casts the item and fills the
 * matching holder. A tap on a number row's call text passes that SupportNumber to the listener.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.selrovik_dev_api.models.SupportCountryName;
import com.selrovik.selrovik_dev_api.models.SupportListItem;
import com.selrovik.selrovik_dev_api.models.SupportNumber;
import com.selrovik.remit.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SupportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<SupportListItem> items;
    private OnSupportNumberClickListener listener;

    public SupportListAdapter(Context context, ArrayList<SupportListItem> items, OnSupportNumberClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only COUNTRY_NAME items get type 0; every other item type gets 1 and is shown as a
        // number row.
        return (items.get(position).getItemType() == SupportListItem.ItemType.COUNTRY_NAME) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own type matches getItemViewType for this position, because RecyclerView
        // created it for that type.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case 0:
                // The cast relies on every COUNTRY_NAME item being a SupportCountryName, and every
                // other item being a SupportNumber.
                SupportCountryName countryName = (SupportCountryName) items.get(position);
                ((SupportCountryNameViewHolder)holder).bind(countryName);
                break;

            case 1:
                SupportNumber supportNumber = (SupportNumber) items.get(position);
                ((SupportNumberViewHolder)holder).bind(supportNumber);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than 0 or 1, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        View view;

        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_section_support_number, parent, false);
                holder = new SupportCountryNameViewHolder(view);
                break;

            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_support_number, parent, false);
                holder = new SupportNumberViewHolder(view);
                break;
        }

        return holder;
    }


    class SupportCountryNameViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_section_name)
        TextView sectionNameTextView;

        public SupportCountryNameViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(SupportCountryName countryName) {
            sectionNameTextView.setText(countryName.getCountryName());
        }
    }


    class SupportNumberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_flag)
        CircleImageView flagImageView;

        @BindView(R.id.text_phone)
        TextView phoneTextView;

        @BindView(R.id.text_call)
        TextView callTextView;

        public SupportNumberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(SupportNumber supportNumber) {
            phoneTextView.setText(supportNumber.getNumber());
            Picasso.get()
                    .load(supportNumber.getFlagUrl())
                    .into(flagImageView);
            // The listener is replaced on each bind so that it captures the number this recycled
            // holder now shows.
            callTextView.setOnClickListener(v -> this.onCallClicked(supportNumber, v));
        }

        private void onCallClicked(SupportNumber supportNumber, View v) {
            listener.onSupportNumberClicked(supportNumber);
        }
    }

    public interface OnSupportNumberClickListener {
        void onSupportNumberClicked(SupportNumber supportNumber);
    }
}
