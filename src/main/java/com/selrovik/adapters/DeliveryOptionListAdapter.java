/*
 * Shows each delivery method as a slide-to-confirm row whose label is the method's type name and
 * whose icon is picked by its type id. Completing a slide first resets the previously completed
 * slider, then records the new one in selectedSlider and hands that row's DeliveryMethod to the
 * listener. On this path only the most recent slider stays completed. resetSelectedSlider lets the
 * owning screen undo that last slider from outside.
 */
package com.selrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.remit.R;
import com.ncorti.slidetoact.SlideToActView;

import java.util.ArrayList;

public class DeliveryOptionListAdapter extends RecyclerView.Adapter<DeliveryOptionListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<DeliveryMethod> deliveryMethods;
    private DeliveryMethodSelectionListener selectionListener;
    /**
     * Last slider whose slide finished, or null until the first completion; resetSelectedSlider
     * resets it but keeps the reference.
     */
    private SlideToActView selectedSlider =  null;

    public DeliveryOptionListAdapter(Context context, ArrayList<DeliveryMethod> deliveryMethods, DeliveryMethodSelectionListener selectionListener) {
        this.context = context;
        this.deliveryMethods = deliveryMethods;
        this.selectionListener = selectionListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        DeliveryMethod deliveryMethod = deliveryMethods.get(position);
        holder.slideToActView.setText(deliveryMethod.getTypeName());
        holder.slideToActView.setSliderIcon(getIconResource(deliveryMethod.getTypeId()));

        // The listener is replaced on every bind and captures this position's method, so a
        // recycled row reports the item it now shows.
        holder.slideToActView.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideToActView slideToActView) {
                if(selectedSlider != null) {
                    selectedSlider.resetSlider();
                }

                selectedSlider = slideToActView;

                selectionListener.onDeliveryMethodSelected(deliveryMethod);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_delivery_method,
                parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    public void resetSelectedSlider() {
        if (selectedSlider != null) {
            selectedSlider.resetSlider();
        }
    }

    @Override
    public int getItemCount() {
        return deliveryMethods.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.slide)
        SlideToActView slideToActView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DeliveryMethodSelectionListener {
        void onDeliveryMethodSelected(DeliveryMethod deliveryMethod);
    }

    /**
     * Maps a type id to a slider icon: for example 2 gives ic_bank, and any id outside 1 to 4,
     * such as 0 or 7, falls back to ic_arrow.
     */
    private int getIconResource(int typeId) {
        switch (typeId) {
            case 1:
                return R.drawable.ic_mobile_money_transfer;
            case 2:
                return R.drawable.ic_bank;
            case 3:
                return R.drawable.ic_cash_pickup;
            case 4:
                return R.drawable.ic_airtime;
            default:
                return R.drawable.ic_arrow;
        }
    }

}
