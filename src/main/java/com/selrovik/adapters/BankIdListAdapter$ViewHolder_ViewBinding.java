/*
 * Binds a BankIdListAdapter.ViewHolder to its row view. It looks up the bank name text and logo
 * image by id, casts them and stores them in the holder's fields. Taps on the item view are routed
 * to the holder's onBankIdItemClicked through a debouncing listener.
 */
package com.selrovik.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class BankIdListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BankIdListAdapter$ViewHolder_ViewBinding(final BankIdListAdapter.ViewHolder viewHolder, View view) {
        viewHolder.bankNameTextView = Utils.findRequiredViewAsType(view, R.id.text_bank_name, "field 'bankNameTextView'", TextView.class);
        viewHolder.bankLogoImageView = Utils.findRequiredViewAsType(view, R.id.image_bank_logo, "field 'bankLogoImageView'", ImageView.class);
        // The click target is looked up separately from the two fields, so the row layout must
        // contain all three ids.
        Utils.findRequiredView(view, R.id.item_bank_id, "method 'onBankIdItemClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onBankIdItemClicked();
            }
        });
    }

    /**
     * Nothing is released here, so the holder fields keep their view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
