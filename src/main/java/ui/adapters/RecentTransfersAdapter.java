/*
 * Renders RecentTransfer items in a RecyclerView, each row with a country flag, receiver name,
 * delivery method, amount, date and state, plus two buttons. Both buttons call the same
 * RecentTransactionListener method, with true from the resend button and false from the details
 * button. Binding reads most fields from the transfer's transaction detail and formats them with
 * string resources and Tools helpers.
 */
package ui.adapters;

import app.binding.ItemTransferBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class RecentTransfersAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<RecentTransfer> transfers;
    /**
     * Shared by every row; both buttons of each row report to it.
     */
    private final RecentTransactionListener listener;
    
    class RecentTransferViewHolder extends RecyclerView.ViewHolder {
        private final ItemTransferBinding binding;

        public RecentTransferViewHolder(ItemTransferBinding itemTransferBinding) {
            super(itemTransferBinding.getRoot());
            this.binding = itemTransferBinding;
        }

        private void onTransferSelected(RecentTransfer recentTransfer, View view) {
            RecentTransfersAdapter.this.listener.onRecentTransactionSelected(recentTransfer, true);
        }

        private void onTransferDetailSelected(RecentTransfer recentTransfer, View view) {
            RecentTransfersAdapter.this.listener.onRecentTransactionSelected(recentTransfer, false);
        }

        void bind(RecentTransfer recentTransfer) {
            // An exception in any step is printed and the remaining steps are skipped. Click
            // handlers are set and texts are cleared first, so a recycled holder never keeps the
            // handlers or texts of the item shown before.
            try {
                this.binding.btnResend.setOnClickListener(view -> onTransferSelected(recentTransfer, view));
                this.binding.btnDetails.setOnClickListener(view -> onTransferDetailSelected(recentTransfer, view));
                this.binding.textReceiverName.setText("");
                this.binding.textDeliveryMethod.setText("");
                this.binding.textSendingCurrencyAndAmount.setText("");
                this.binding.textDate.setText("");
                this.binding.textRemittanceState.setText("");
                // With no receiver country, no load starts and the image is cleared.
                if (recentTransfer.getReceiverCountry() != null) {
                    // The placeholder shows until the flag arrives, and the image is cropped to a
                    // circle.
                    Glide.with(RecentTransfersAdapter.this.context).load(recentTransfer.getReceiverCountry().getFlagUrl()).circleCrop().placeholder(R.drawable.country_flag_placeholder).into(this.binding.imageCountryFlag);
                } else {
                    Glide.with(RecentTransfersAdapter.this.context).clear(this.binding.imageCountryFlag);
                }
                // The middle-name argument is always an empty string, so only the first and last
                // names feed Tools.getFullName.
                this.binding.textReceiverName.setText(Tools.getFullName(recentTransfer.getTransactionDetail().getReceiverFirstName(), "", recentTransfer.getTransactionDetail().getReceiverLastName()));
                this.binding.textDeliveryMethod.setText(recentTransfer.getTransactionDetail().getRemittanceSubTypeLabel());
                // Passes the currency code and the Tools.round result of the local amount as the
                // template's two arguments, in that order.
                this.binding.textSendingCurrencyAndAmount.setText(RecentTransfersAdapter.this.context.getString(R.string.currency_and_amount_template, new Object[]{recentTransfer.getTransactionDetail().getSendingCurrencyCode(), Tools.round(Double.valueOf(recentTransfer.getTransactionDetail().getSendingLocalAmount()))}));
                // The pattern comes from the date_time_format string resource and uses the
                // device's default locale, so the same date can read differently on devices with
                // other language settings.
                this.binding.textDate.setText(new SimpleDateFormat(RecentTransfersAdapter.this.context.getString(R.string.date_time_format), Locale.getDefault()).format(recentTransfer.getTransactionDetail().getDateCreated()));
                // The state is shown through Tools.capitalize rather than as stored.
                this.binding.textRemittanceState.setText(Tools.capitalize(recentTransfer.getTransactionDetail().getOrmRemittanceState()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindTransfer((RecentTransferViewHolder) viewHolder, i);
    }

    public interface RecentTransactionListener {
        /**
         * true when the resend button was tapped, false when the details button was.
         */
        void onRecentTransactionSelected(RecentTransfer recentTransfer, boolean isRecentTransfer);
    }

    public void bindTransfer(RecentTransferViewHolder recentTransferViewHolder, int i) {
        // Indexes the caller's list directly; this lookup sits outside bind's try block, so an
        // index outside the list throws.
        recentTransferViewHolder.bind(this.transfers.get(i));
    }

    public RecentTransfersAdapter(Context context, ArrayList<RecentTransfer> arrayList, RecentTransactionListener recentTransactionListener) {
        this.context = context;
        this.transfers = arrayList;
        this.listener = recentTransactionListener;
    }

    public RecentTransferViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RecentTransferViewHolder(ItemTransferBinding.inflate(LayoutInflater.from(this.context), viewGroup, false));
    }

    public int getItemCount() {
        return this.transfers.size();
    }
}
