/*
 * RecyclerView adapter that lists BankId entries as rows showing a bank name and a logo. Picasso
 * loads each logo from a fixed base URL followed by the entry's logo value. A tap on a row goes
 * through the ViewHolder's click handler, which looks up the BankId at the row's current adapter
 * position and passes it to the BankIdSelectListener. The adapter keeps the caller's list by
 * reference, so a later change to that list changes what it shows and selects.
 */
package com.selrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.api.models.BankId;
import com.selrovik.remit.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BankIdListAdapter extends RecyclerView.Adapter <BankIdListAdapter.ViewHolder> {
    private Context context;
    /**
     * Same list object the caller passed in; it is read both when binding and when resolving a
     * tap.
     */
    private ArrayList<BankId> bankIds;
    private BankIdSelectListener listener;

    public BankIdListAdapter(Context context, ArrayList<BankId> bankIds, BankIdSelectListener listener) {
        this.context = context;
        this.bankIds = bankIds;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder (ViewHolder holder, int position) {
        BankId bankId = bankIds.get(position);
        holder.bankNameTextView.setText(bankId.getName());
        // The logo value is appended to the base URL as is, so a logo "abc.png" loads
        // ".../images/abc.png".
        Picasso.get().load("https://cdn.assets.example/file/images/"+bankId.getLogo()).into(holder.bankLogoImageView);
    }

    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_bank_id, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount () {
        return bankIds.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView (R.id.text_bank_name)
        TextView bankNameTextView;
        @BindView (R.id.image_bank_logo)
        ImageView bankLogoImageView;

        public ViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick (R.id.item_bank_id)
        void onBankIdItemClicked () {
            // With no listener a tap does nothing.
            if (listener != null) {
                // The position is read at tap time rather than captured at bind time, so it
                // matches the row's current place in the list.
                listener.onBankIdSelected(bankIds.get(getAdapterPosition()));
            }
        }
    }

    public interface BankIdSelectListener {
        void onBankIdSelected(BankId bankId);
    }
}
