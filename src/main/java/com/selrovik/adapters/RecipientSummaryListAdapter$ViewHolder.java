/*
 * Holds the views of a recipient summary row: a foreground and a background layout, the root
 * layout, the country flag image and the country name text. The foreground and background fields
 * are public, so code outside the adapter can reach them. Click and long-click on the foreground
 * layout are routed to onItemClick and onItemLongClick.
 */
package com.selrovik.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.selrovik.remit.R;

public class RecipientSummaryListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.view_foreground)
    public RelativeLayout foregroundView;

    @BindView(R.id.view_background)
    public RelativeLayout backgroundView;

    @BindView(R.id.root_view)
    RelativeLayout rootView;

    @BindView(R.id.image_country_flag)
    ImageView countryFlagImageView;

    @BindView(R.id.text_country_name)
    TextView countryNameTextView;

    @OnClick(R.id.view_foreground)
    void onItemClick() {
        throw null;
    }

    @OnLongClick(R.id.view_foreground)
    boolean onItemLongClick() {
        throw null;
    }

    protected RecipientSummaryListAdapter$ViewHolder() {
        super(null);
    }
}
