/*
 * Renders a support contact list that mixes country headers and phone-number rows in one
 * RecyclerView. getItemViewType maps each entry to 0 for a header or 1 for a number;
 * onCreateViewHolder inflates the matching layout and onBindViewHolder casts the entry at that
 * position to the matching model, so each entry's runtime class must agree with its item type.
 * Tapping a row's call text hands that number to the listener; headers are not clickable.
 */
package ui.adapters;

import app.binding.SupportNumberItemBinding;
import app.binding.SupportCountryNameItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.SupportCountryName;
import com.selrovik.api.models.SupportListItem;
import com.selrovik.api.models.SupportNumber;
import com.selrovik.remit.R;

import java.util.ArrayList;

public class SupportAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final CallClickListener listener;
    /**
     * Mixed list of SupportListItem entries; an entry must be a SupportCountryName when its type
     * is COUNTRY_NAME and a SupportNumber otherwise, or the casts in onBindViewHolder fail.
     */
    private final ArrayList items;

    public interface CallClickListener {
        void onCallClick(SupportNumber supportNumber);
    }

    public SupportAdapter(Context context, ArrayList items, CallClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    // 0: country name header, 1: support number row
    @Override
    public int getItemViewType(int position) {
        // Any type other than COUNTRY_NAME counts as a number row.
        return ((SupportListItem) this.items.get(position)).getItemType() == SupportListItem.ItemType.COUNTRY_NAME ? 0 :
                1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type is used, which is the one it was created for, so the cast
        // below matches the holder class.
        int viewType = holder.getItemViewType();
        SupportNumber number;
        SupportCountryName countryName;
        switch (viewType) {
            case 0:
                countryName = (SupportCountryName) this.items.get(position);
                ((CountryNameViewHolder) holder).bind(countryName);
                break;
            case 1:
                number = (SupportNumber) this.items.get(position);
                ((NumberViewHolder) holder).bind(number);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new CountryNameViewHolder(SupportCountryNameItemBinding.inflate(LayoutInflater.from(this.context), parent, false));
                break;
            case 1:
                holder = new NumberViewHolder(SupportNumberItemBinding.inflate(LayoutInflater.from(this.context), parent, false));
                break;
        }
        // getItemViewType only yields 0 or 1, so one of the two cases assigns holder.
        return holder;
    }

    class NumberViewHolder extends RecyclerView.ViewHolder {
        private final SupportNumberItemBinding binding;

        public NumberViewHolder(SupportNumberItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final SupportNumber number) {
            this.binding.phoneText.setText(number.getNumber());
            // The flag is cropped to a circle, with the placeholder shown until it loads.
            Glide.with(context).load(number.getFlagUrl()).placeholder(R.drawable.country_flag_placeholder).circleCrop().into(this.binding.flagImage);
            // Only the call text is clickable, not the whole row.
            binding.callText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onCallClick(number, view);
                }
            });
        }

        private void onCallClick(SupportNumber number, View view) {
            SupportAdapter.this.listener.onCallClick(number);
        }
    }

    /**
     * Static because it needs nothing from the adapter: headers use no listener or Glide context.
     */
    static class CountryNameViewHolder extends RecyclerView.ViewHolder {
        private final SupportCountryNameItemBinding binding;

        public CountryNameViewHolder(SupportCountryNameItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SupportCountryName countryName) {
            this.binding.textCountryName.setText(countryName.getCountryName());
        }
    }
}
