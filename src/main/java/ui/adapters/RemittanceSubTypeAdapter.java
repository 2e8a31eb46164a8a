/*
 * Shows remittance sub-types as tappable rows, each with an icon loaded by Glide and a label, and
 * reports a tap to a RemittanceSubTypeListener. It has no filter, so positions index subTypes
 * directly. The chosen sub-type is kept in selectedSubType and compared by identity on each bind
 * to decide which row is highlighted. selectedView points at the row view last painted as
 * selected, so the next tap can repaint it white.
 */
package ui.adapters;

import app.binding.ItemRemittanceTypeBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.remit.R;

import java.util.ArrayList;

public class RemittanceSubTypeAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList subTypes;
    private final RemittanceSubTypeListener listener;

    /**
     * Row view last painted with the primary background; it is set by a tap or by binding the
     * selected item.
     */
    private RelativeLayout selectedView;

    /**
     * Null until the first tap, so all rows start white.
     */
    private RemittanceSubType selectedSubType;

    public interface RemittanceSubTypeListener {
        void onRemittanceSubTypeSelected(RemittanceSubType remittanceSubType);
    }

    public RemittanceSubTypeAdapter(Context context, ArrayList<RemittanceSubType> subTypes, RemittanceSubTypeListener listener) {

        this.context = context;
        this.subTypes = subTypes;
        this.listener = listener;
    }

    public void bindSubType(RemittanceSubTypeViewHolder holder, int position) {
        holder.bind((RemittanceSubType) this.subTypes.get(position), position);
    }

    @Override
    public RemittanceSubTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RemittanceSubTypeViewHolder(
                ItemRemittanceTypeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public int getItemCount() {
        return this.subTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSubType((RemittanceSubTypeViewHolder) holder, position);
    }

    class RemittanceSubTypeViewHolder extends RecyclerView.ViewHolder {

        private final ItemRemittanceTypeBinding binding;

        public RemittanceSubTypeViewHolder(ItemRemittanceTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onSubTypeClicked(RemittanceSubType subType, View v) {

            // Repaints the old row before highlighting the new one, so two rows do not both look
            // selected.
            if (selectedView != null)
                selectedView.setBackgroundResource(R.drawable.rect_white_rounded_corners);

            binding.rootContainer.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
            selectedView = binding.rootContainer;
            selectedSubType = subType;

            listener.onRemittanceSubTypeSelected(subType);
        }

        void bind(RemittanceSubType subType, int position) {

            Glide.with(context).load(subType.getIconUrl()).into(binding.imageRemittanceSubTypeIcon);
            binding.textRemittanceSubTypeLabel.setText(subType.getRemittanceSubTypeLabel());
            // Identity check: a different object with equal contents is not treated as selected.
            if (subType == selectedSubType) {
                binding.rootContainer.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
                selectedView = binding.rootContainer;
            } else {
                // Needed for recycled views that held the selected item before.
                binding.rootContainer.setBackgroundResource(R.drawable.rect_white_rounded_corners);
            }
            // The click listener sits on the binding root, while the highlight is drawn on
            // rootContainer.
            binding.getRoot().setOnClickListener((v) -> onSubTypeClicked(subType, v));
        }
    }
}
