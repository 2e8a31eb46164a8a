/*
 * Lists saved cards with a logo, a grouped card number and a checkbox, and keeps a single selected
 * row. selectedPosition is what matters: every bind checks only the row at that position and moves
 * selectedCheckBox to it, so recycled rows show the right state. An optional preselectedPosition
 * is applied once, when that position is first bound. Taps on the box or the row update
 * selectedCheckBox and selectedPosition and report the card and its position to the listener.
 * Tapping the selected row again does not notify.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.selrovik_dev_api.models.SavedCard;
import com.selrovik.remit.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SavedCardListAdapter extends RecyclerView.Adapter<SavedCardListAdapter.ViewHolder> {

    private Context context;
    ArrayList<SavedCard> cards;
    public CheckBox selectedCheckBox;
    private OnCardSelectedListener listener;
    /**
     * -1 means there is no preselection. Any other value is consumed by the first bind of that
     * position and then reset to -1.
     */
    private int preselectedPosition = -1;
    /**
     * -1 until a card is chosen; from then on it is the only position that bind shows as checked.
     */
    private int selectedPosition = -1;

    public SavedCardListAdapter(Context context, ArrayList<SavedCard> cards, OnCardSelectedListener listener) {
        this.context = context;
        this.cards = cards;
        this.listener = listener;
    }

    public SavedCardListAdapter(Context context, ArrayList<SavedCard> cards, OnCardSelectedListener listener, int preselectedPosition) {
        this(context, cards, listener);
        this.preselectedPosition = preselectedPosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final SavedCard card = cards.get(position);

        // The logo is loaded only for a non-empty URL; otherwise the image view is left unchanged.
        if ((card.getImageUrl() != null) && (!card.getImageUrl().isEmpty())) {
            Picasso.get()
                    .load(card.getImageUrl())
                    .into(holder.paymentMethodLogoImageView);
        }

        // The number is split into groups of four, with a space after each group, and the trailing
        // space is trimmed. For example, "1234567890" becomes "1234 5678 90".
        holder.paymentMethodNameTextView.setText(card.getCardNumber().replaceAll("(.{4})", "$1 ").trim());

        // The preselection is turned into selectedPosition here, so the general check below keeps
        // the row checked on later binds.
        if (preselectedPosition != -1) {
            if (preselectedPosition == position) {
                if (selectedCheckBox != null)
                    selectedCheckBox.setChecked(false);

                holder.paymentMethodCheckBox.setChecked(true);
                selectedCheckBox = holder.paymentMethodCheckBox;
                selectedPosition = position;

                // Reset so the preselection is applied only once; after this, user taps alone
                // decide the selection.
                preselectedPosition = -1;
            }
        }

        // Every bound row shows whether its own position is the selected one, including recycled rows.
        holder.paymentMethodCheckBox.setChecked(position == selectedPosition);
        if (position == selectedPosition) {
            selectedCheckBox = holder.paymentMethodCheckBox;
        } else if (holder.paymentMethodCheckBox.equals(selectedCheckBox)) {
            selectedCheckBox = null;
        }

        // The position is captured when the row is bound, and it is this value that the listener
        // receives.
        holder.paymentMethodCheckBox.setOnClickListener(v -> this.onCheckBoxClicked(holder, card, position, v));
        holder.parentLayout.setOnClickListener(v -> this.onParentLayoutClicked(holder, card, position, v));
    }

    private void onCheckBoxClicked(ViewHolder holder, SavedCard paymentMethod, int position, View v) {
        // The box has already toggled off by the time this runs, so it is re-checked to keep the
        // selection.
        if ((selectedCheckBox != null) && (selectedCheckBox.equals(holder.paymentMethodCheckBox))) {
            holder.paymentMethodCheckBox.setChecked(true);
            return;
        }

        if (selectedCheckBox != null)
            selectedCheckBox.setChecked(false);

        selectedCheckBox = (CheckBox)v;
        selectedPosition = position;
        listener.onCardSelected(paymentMethod, position);
    }

    private void onParentLayoutClicked(ViewHolder holder, SavedCard paymentMethod, int position, View v) {
        // Re-checking here is harmless, because a layout tap does not toggle the box.
        if ((selectedCheckBox != null) && (selectedCheckBox.equals(holder.paymentMethodCheckBox))) {
            holder.paymentMethodCheckBox.setChecked(true);
            return;
        }

        // Checked by hand because the row tap does not reach the box. The previous box is
        // unchecked next, and it cannot be this box after the repeat check above.
        holder.paymentMethodCheckBox.setChecked(true);

        if (selectedCheckBox != null)
            selectedCheckBox.setChecked(false);

        selectedCheckBox = holder.paymentMethodCheckBox;
        selectedPosition = position;
        listener.onCardSelected(paymentMethod, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_saved_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.payment_method_item)
        RelativeLayout parentLayout;

        @BindView(R.id.image_payment_method_logo)
        ImageView paymentMethodLogoImageView;

        @BindView(R.id.text_payment_method_name)
        TextView paymentMethodNameTextView;

        @BindView(R.id.checkbox_payment_method)
        CheckBox paymentMethodCheckBox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCardSelectedListener {
        void onCardSelected(SavedCard card, int position);
    }
}
