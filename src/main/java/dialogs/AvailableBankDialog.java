/*
 * Shows a list of AvailableBank entries in a full-width bottom sheet and passes the tapped bank
 * back to the caller. The constructor builds the BankAdapter with this dialog as its selection
 * listener, and onCreate inflates the layout and only then attaches that adapter to the
 * RecyclerView. A tap goes from the adapter to onAvailableBankSelected here and on to the
 * OnBankSelectedListener, and the sheet stays open afterwards.
 */
package dialogs;

import app.binding.BottomSheetSelectBankBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.api.models.AvailableBank;
import com.selrovik.remit.R;

import java.util.ArrayList;

import ui.adapters.BankAdapter;

public class AvailableBankDialog extends BottomSheetDialog implements BankAdapter.BankSelectionListener {
    private final Context context;
    private BottomSheetSelectBankBinding binding;
    private final ArrayList banks;
    private BankAdapter adapter;
    private final OnBankSelectedListener listener;

    public interface OnBankSelectedListener {

        void onAvailableBankSelected(AvailableBank bank, int position);

    }

    public AvailableBankDialog(Context context, ArrayList banks, OnBankSelectedListener listener) {
        super(context, R.style.RoundedBottomSheetDialog);
        this.context = context;
        this.banks = banks;
        this.listener = listener;
        this.adapter = new BankAdapter(context, banks, this);
    }

    /**
     * Runs the three-argument constructor first, then replaces the adapter it built with one that
     * also receives the preselected position.
     */
    public AvailableBankDialog(Context context, ArrayList banks, OnBankSelectedListener listener, int seletedPosition) {
        this(context, banks, listener);
        this.adapter = new BankAdapter(context, banks, this, seletedPosition);
    }

    /**
     * Reads binding, so it must run only after the inflation in onCreate. The window is stretched
     * to full width and its height follows the list content.
     */
    private void setupList() {
        if (getWindow() != null) {
            getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        refreshAdapter();
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BottomSheetSelectBankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupList();
    }

    @Override
    public void onAvailableBankSelected(AvailableBank bank, int position) {
        if (listener != null) {
            listener.onAvailableBankSelected(bank, position);
        }
    }

}
