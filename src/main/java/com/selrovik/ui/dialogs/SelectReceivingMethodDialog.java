/*
 * Same layout and flow as the operator sheet, but the constructor neither shows the sheet nor
 * needs a payment type: only the receiver id drives the lookup of methods. The caller must call
 * show itself.
 */
package com.selrovik.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.adapters.DeliveryOptionListAdapter;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.remit.R;

import app.core.util.RemittanceLookups;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

/**
 * Sheet of the receiving methods of a receiver's corridor, loaded from the server as it is built;
 * sliding one hands it to the listener and closes the sheet.
 */
public class SelectReceivingMethodDialog extends BottomSheetDialog {

    public interface Listener {
        void onDeliveryMethodSelected(DeliveryMethod deliveryMethod);
    }

    public SelectReceivingMethodDialog(Context context, int receiverId, Listener listener) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.bottomsheet_select_delivery, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.text_title)).setText(R.string.select_receiving_method);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        TextView message = view.findViewById(R.id.message);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // The lookup works on the io scheduler and reports on the main thread, since both outcomes
        // change views.
        new RemittanceLookups(context).deliveryMethods(receiverId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(methods -> {
                    progressBar.setVisibility(View.GONE);
                    // The listener is called before dismiss, so it receives the method while this
                    // sheet is still open.
                    recyclerView.setAdapter(new DeliveryOptionListAdapter(context, methods, method -> {
                        listener.onDeliveryMethodSelected(method);
                        dismiss();
                    }));
                }, error -> {
                    progressBar.setVisibility(View.GONE);
                    // A ServerError's own message is shown as is; any other failure shows the
                    // generic remittance_types_error text, the same one the operator sheet uses.
                    message.setText(error instanceof RemittanceLookups.ServerError ? error.getMessage()
                            : context.getString(R.string.remittance_types_error));
                    message.setVisibility(View.VISIBLE);
                });
    }
}
