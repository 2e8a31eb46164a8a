/*
 * Builds the sheet, starts the operator lookup and shows itself, all in the constructor. The
 * progress bar stays up until the lookup ends. Then either the operators fill the recycler view,
 * or a message takes the list's place. The same layout serves SelectReceivingMethodDialog, with
 * only the title changed.
 */
package com.selrovik.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.adapters.DeliveryOperatorListAdapter;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.remit.R;

import app.core.util.RemittanceLookups;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

/**
 * Sheet of the operators (banks, wallets, pickup services) that pay out a receiving method in a
 * receiver's corridor. Its callers build it and let it go, so it shows itself and loads the
 * operators from the server; sliding one hands it to the listener and closes the sheet.
 */
public class SelectBankDialog extends BottomSheetDialog {

    public interface Listener {
        void onDeliveryOperatorSelected(DeliveryOperator deliveryOperator);
    }

    /**
     * paymentType is the kind of the receiving method (its type id); sliderIcon shows on every
     * operator's slider.
     */
    public SelectBankDialog(Context context, int paymentType, int receiverId, int sliderIcon, Listener listener) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.bottomsheet_select_delivery, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.text_title)).setText(R.string.select_operator);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        TextView message = view.findViewById(R.id.message);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // The lookup runs on the io scheduler and its result comes back on the main thread, where
        // the progress bar, list and message may be touched.
        new RemittanceLookups(context).deliveryOperators(receiverId, paymentType)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(operators -> {
                    progressBar.setVisibility(View.GONE);
                    // Each chosen operator goes to the listener before dismiss, so the listener
                    // runs while the sheet is still open; sliderIcon is handed unchanged to every
                    // row.
                    recyclerView.setAdapter(new DeliveryOperatorListAdapter(context, operators, sliderIcon, operator -> {
                        listener.onDeliveryOperatorSelected(operator);
                        dismiss();
                    }));
                }, error -> {
                    progressBar.setVisibility(View.GONE);
                    // Only a ServerError shows its own message, as the server sent it; any other
                    // failure shows the generic remittance_types_error text. Either way the
                    // progress bar is hidden first.
                    message.setText(error instanceof RemittanceLookups.ServerError ? error.getMessage()
                            : context.getString(R.string.remittance_types_error));
                    message.setVisibility(View.VISIBLE);
                });
        show();
    }
}
