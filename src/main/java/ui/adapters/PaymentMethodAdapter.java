/*
 * Lists payment methods as rows with a logo loaded by Glide, a name and an optional discount
 * subtitle, and highlights the one the user taps. A tap puts the white background back on the
 * previously highlighted container. It then gives the tapped one the primary background, stores
 * its position and tells the listener. Binding repaints each row from selectedPosition, so the
 * highlight follows the position, not the recycled view.
 */
package ui.adapters;

import app.binding.ItemPaymentMethodBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.PaymentMethod;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

public class PaymentMethodAdapter extends RecyclerView.Adapter {

    public interface PaymentMethodListener {
        void onPaymentMethodSelected(PaymentMethod paymentMethod, int position);
    }

    private final Context context;
    private final PaymentMethodListener listener;
    ArrayList paymentMethods;
    /**
     * Container of the highlighted row while a holder is showing it, otherwise null.
     */
    public RelativeLayout selectedView;
    /**
     * Starts at NO_POSITION, so no row is highlighted until the first tap.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public PaymentMethodAdapter(
            Context context,
            ArrayList paymentMethods,
            PaymentMethodListener listener
    ) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.listener = listener;
    }

    class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

        private final ItemPaymentMethodBinding binding;

        public PaymentMethodViewHolder(ItemPaymentMethodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClicked(PaymentMethod paymentMethod, int position, View v) {
            if (selectedView != null)
                selectedView.setBackgroundResource(R.drawable.rect_white_rounded_corners);
            binding.container.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
            selectedView = binding.container;
            selectedPosition = position;
            // The listener is called after the highlight has changed, with the method object and
            // its row position.
            listener.onPaymentMethodSelected(paymentMethod, position);
        }


        void bind(final PaymentMethod paymentMethod, int position) {
            Glide.with(context).load(paymentMethod.getImageUrl()).into(binding.paymentMethodLogo);
            binding.textPaymentMethodName.setText(paymentMethod.getDescription());
            boolean selected = position == selectedPosition;
            binding.container.setBackgroundResource(selected
                    ? R.drawable.rect_primary_rounded_corners
                    : R.drawable.rect_white_rounded_corners);
            if (selected) {
                selectedView = binding.container;
            } else if (selectedView == binding.container) {
                selectedView = null;
            }
            // The subtitle shows the discount message when there is one. Otherwise it is
            // cleared.
            if (!Tools.empty(paymentMethod.getDiscountMessage())) {
                binding.textPmSubTitle.setText(paymentMethod.getDiscountMessage());
            } else {
                binding.textPmSubTitle.setText("");
            }
            // Set on each bind so the click captures the method and position this holder now
            // shows.
            binding.getRoot().setOnClickListener(v -> onItemClicked(paymentMethod, position, v));
        }
    }

    public void bindPaymentMethod(PaymentMethodViewHolder holder, int position) {
        // Elements are cast to PaymentMethod, so the list must hold only those.
        holder.bind((PaymentMethod) paymentMethods.get(position), position);
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentMethodViewHolder(ItemPaymentMethodBinding.inflate(
                LayoutInflater.from(context), parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPaymentMethod((PaymentMethodViewHolder) holder, position);
    }
}
