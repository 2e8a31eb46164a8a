/*
 * Shows AvailableBank rows in a RecyclerView with one row marked as selected. The adapter stores
 * the selection twice: as a position and as the container view last highlighted. A click repaints
 * the old view white and the clicked one primary, stores both and tells the BankSelectionListener.
 * Binding compares each row's position with the stored one, so a recycled row gets the right
 * background.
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
import com.selrovik.api.models.AvailableBank;
import com.selrovik.remit.R;

import java.util.ArrayList;

public class BankAdapter extends RecyclerView.Adapter {
    ArrayList banks;
    private final Context context;
    private final BankSelectionListener listener;
    /**
     * -1 means no row is selected; the four-argument constructor can supply a starting position.
     */
    private int selectedPosition;
    /**
     * The container last painted as selected, kept so the next click can repaint it white; null
     * until a row is clicked or the selected position is bound.
     */
    public RelativeLayout selectedView;

    class BankViewHolder extends RecyclerView.ViewHolder {
        private final ItemPaymentMethodBinding binding;

        public BankViewHolder(ItemPaymentMethodBinding itemPaymentMethodBinding) {
            super(itemPaymentMethodBinding.getRoot());
            this.binding = itemPaymentMethodBinding;
        }

        /**
         * The position i is the one captured when the row was last bound, not looked up at click
         * time.
         */
        private void onBankClicked(AvailableBank availableBank, int i, View view) {
            RelativeLayout relativeLayout = BankAdapter.this.selectedView;
            if (relativeLayout != null) {
                relativeLayout.setBackgroundResource(R.drawable.rect_white_rounded_corners);
            }
            this.binding.container.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
            BankAdapter.this.selectedView = this.binding.container;
            BankAdapter.this.selectedPosition = i;
            BankAdapter.this.listener.onAvailableBankSelected(availableBank, i);
        }

        void bind(AvailableBank availableBank, int i) {
            // With a null image URL no load starts and the logo view is left as it is.
            if (availableBank.getImageUrl() != null) {
                Glide.with(BankAdapter.this.context).load(availableBank.getImageUrl()).into(this.binding.paymentMethodLogo);
            }
            this.binding.textPaymentMethodName.setText(availableBank.getBankName());
            if (i == BankAdapter.this.selectedPosition) {
                this.binding.container.setBackgroundResource(R.drawable.rect_primary_rounded_corners);
                BankAdapter.this.selectedView = this.binding.container;
            } else {
                this.binding.container.setBackgroundResource(R.drawable.rect_white_rounded_corners);
            }
            this.binding.getRoot().setOnClickListener(view -> onBankClicked(availableBank, i, view));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindBank((BankViewHolder) viewHolder, i);
    }

    public interface BankSelectionListener {
        void onAvailableBankSelected(AvailableBank availableBank, int i);
    }

    public void bindBank(BankViewHolder bankViewHolder, int i) {
        bankViewHolder.bind((AvailableBank) this.banks.get(i), i);
    }

    /**
     * Runs the three-argument constructor, which sets -1, then overrides it; e.g. passing 2
     * highlights the third bank when it is bound.
     */
    public BankAdapter(Context context, ArrayList arrayList, BankSelectionListener bankSelectionListener, int i) {
        this(context, arrayList, bankSelectionListener);
        this.selectedPosition = i;
    }

    public BankAdapter(Context context, ArrayList arrayList, BankSelectionListener bankSelectionListener) {
        this.selectedPosition = -1;
        this.context = context;
        this.banks = arrayList;
        this.listener = bankSelectionListener;
    }

    public BankViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BankViewHolder(ItemPaymentMethodBinding.inflate(LayoutInflater.from(this.context), viewGroup, false));
    }

    public int getItemCount() {
        return this.banks.size();
    }
}
