/*
 * Shows remittance subtypes as rows of icon, label and checkbox, and keeps one selection across
 * them. onBindViewHolder fills a row and works out its checked state from selectedSubType, because
 * rows are recycled. The two click handlers then move the selection and notify the listener.
 * selectedCheckBox and selectedSubType are shared by bind and by both handlers, and each handler
 * sets both on a new selection. Tapping the row that is already selected sends no new
 * notification.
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

import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.remit.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RemittanceTypeListAdapter extends RecyclerView.Adapter<RemittanceTypeListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<RemittanceSubType> subTypes;
    /**
     * The checkbox currently selected, or null when no shown row is selected. It is compared by identity
     * with a row's box to detect a repeat tap.
     */
    private CheckBox selectedCheckBox;
    /**
     * The chosen subtype, matched by identity in bind. It stays set while its row is off screen,
     * so the row is checked again when it comes back.
     */
    private RemittanceSubType selectedSubType;
    private OnSubTypeSelectedListener listener;

    public RemittanceTypeListAdapter(Context context, ArrayList<RemittanceSubType> subTypes, OnSubTypeSelectedListener listener) {
        this.context = context;
        this.subTypes = subTypes;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RemittanceSubType subType = subTypes.get(position);
        Picasso.get()
                .load(subType.getIconUrl())
                .into(holder.remittanceSubTypeIconImageView);

        holder.remittanceSubTypeLabelTextView.setText(subType.getRemittanceSubTypeLabel());

        // The match is by reference, so only the same instance held in subTypes shows as checked;
        // an equal copy does not.
        boolean isSelected = subType == selectedSubType;
        holder.remittanceSubTypeCheckBox.setChecked(isSelected);
        // A recycled box that now shows another row must give up the selected role. Otherwise a
        // later tap on it would count as a repeat tap, or a new selection would uncheck it.
        if (isSelected)
            selectedCheckBox = holder.remittanceSubTypeCheckBox;
        else if (selectedCheckBox == holder.remittanceSubTypeCheckBox)
            selectedCheckBox = null;

        // With exactly one subtype, that row is checked and reported to the listener each time it
        // is bound, so it is selected without a tap.
        if (subTypes.size() == 1 && position == 0) {
            holder.remittanceSubTypeCheckBox.setChecked(true);
            selectedCheckBox = holder.remittanceSubTypeCheckBox;
            selectedSubType = subType;
            listener.onSubTypeSelected(subType);
        }

        // The listeners are replaced on every bind so that they capture this row's subtype, not
        // the one the recycled holder showed before.
        holder.remittanceSubTypeCheckBox.setOnClickListener(v -> this.onCheckBoxClicked(holder, subType, v));
        holder.parentLayout.setOnClickListener(v -> this.onParentLayoutClicked(holder, subType, v));
    }

    private void onCheckBoxClicked(ViewHolder holder, RemittanceSubType subType, View v) {
        // On a repeat tap the CheckBox has already toggled itself off before this listener runs.
        // Forcing it back on means a tap can never clear the selection.
        if ((selectedCheckBox != null) && (selectedCheckBox.equals(holder.remittanceSubTypeCheckBox))) {
            holder.remittanceSubTypeCheckBox.setChecked(true);
            return;
        }

        if (selectedCheckBox != null)
            selectedCheckBox.setChecked(false);

        // v is this row's box, which the click has already checked.
        selectedCheckBox = (CheckBox)v;
        selectedSubType = subType;
        listener.onSubTypeSelected(subType);
    }

    private void onParentLayoutClicked(ViewHolder holder, RemittanceSubType subType, View v) {
        // A tap on the layout does not toggle the box, so a repeat tap needs no repair and simply
        // returns.
        if ((selectedCheckBox != null) && (selectedCheckBox.equals(holder.remittanceSubTypeCheckBox)))
            return;

        // The box is checked by hand here because tapping the layout does not toggle it. The old
        // box cannot be this one, because the repeat case has already returned.
        holder.remittanceSubTypeCheckBox.setChecked(true);

        if (selectedCheckBox != null)
            selectedCheckBox.setChecked(false);

        selectedCheckBox = holder.remittanceSubTypeCheckBox;
        selectedSubType = subType;
        listener.onSubTypeSelected(subType);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remittance_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return subTypes.size();
    }

    /**
     * The fields are package-visible so the generated binding can assign them; ButterKnife.bind
     * fills them from the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.remittance_sub_type_item)
        RelativeLayout parentLayout;

        @BindView(R.id.image_remittance_sub_type_icon)
        ImageView remittanceSubTypeIconImageView;

        @BindView(R.id.text_remittance_sub_type_label)
        TextView remittanceSubTypeLabelTextView;

        @BindView(R.id.checkbox_remittance_sub_type)
        CheckBox remittanceSubTypeCheckBox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSubTypeSelectedListener {
        void onSubTypeSelected(RemittanceSubType subType);
    }
}
