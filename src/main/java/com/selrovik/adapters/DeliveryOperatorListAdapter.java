/*
 * RecyclerView adapter that shows each delivery operator as a slide-to-act row. Each row is
 * labelled with the operator's name and uses the one slider icon passed to the constructor. On
 * each bind the adapter attaches a slide-complete listener that captures that row's operator.
 * Finishing the slide then passes that operator to the DeliveryOperatorSelectListener. The
 * operator list is the caller's object, read on each bind.
 */
package com.selrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.remit.R;
import com.ncorti.slidetoact.SlideToActView;

import java.util.ArrayList;

public class DeliveryOperatorListAdapter extends RecyclerView.Adapter<DeliveryOperatorListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<DeliveryOperator> operators;
    /**
     * Called without a null check on every completed slide, so it must be non-null.
     */
    private DeliveryOperatorSelectListener listener;
    /**
     * Passed unchanged to setSliderIcon for every row.
     */
    private int sliderIcon;

    public DeliveryOperatorListAdapter(Context context, ArrayList<DeliveryOperator> operators, int sliderIcon, DeliveryOperatorSelectListener listener) {
        this.context = context;
        this.operators = operators;
        this.sliderIcon = sliderIcon;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DeliveryOperator operator = operators.get(position);
        holder.slideToActView.setText(operator.getName());
        holder.slideToActView.setSliderIcon(sliderIcon);
        // Replaced on every bind and capturing this position's operator, so a recycled row reports
        // the operator it now shows.
        holder.slideToActView.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideToActView slideToActView) {
                listener.onDeliveryOperatorSelected(operator);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_delivery_method, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return operators.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.slide)
        SlideToActView slideToActView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DeliveryOperatorSelectListener {
        void onDeliveryOperatorSelected(DeliveryOperator deliveryOperator);
    }
}
