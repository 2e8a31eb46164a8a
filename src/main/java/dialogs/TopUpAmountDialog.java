/*
 * Offers a grid of top-up amounts and returns the chosen one to a listener when Apply is tapped.
 * The dialog is itself the adapter's callback: a tap in the grid stores the amount and label in
 * selectedAmount and selectedLabel. Apply forwards that pair to the outer TopUpSelectionListener
 * and then dismisses. Without a selection, Apply shows a toast and keeps the sheet open.
 */
package dialogs;

import app.binding.TopUpAmountSheetBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.remit.R;
import com.selrovik.utils.GridSpacingItemDecoration;

import java.util.ArrayList;

import ui.adapters.TopUpAmountAdapter;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class TopUpAmountDialog extends BottomSheetDialog implements TopUpAmountAdapter.TopUpAmountListener {
    private TopUpAmountSheetBinding binding;
    private final Context context;
    private final ArrayList amounts;
    /**
     * Stays null until the adapter reports a tap; null means nothing has been chosen yet.
     */
    private Integer selectedAmount;
    private String selectedLabel;
    private final TopUpSelectionListener listener;
    private final String currency;

    public TopUpAmountDialog(Context context, ArrayList amounts, String currency, TopUpSelectionListener listener) {
        super(context, R.style.RoundedBottomSheetDialog);
        this.context = context;
        this.amounts = amounts;
        this.currency = currency;
        this.listener = listener;
    }

    public interface TopUpSelectionListener {
        public void onTopUpAmountSelected(Integer amount, String label);
    }

    private void setupViews() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        }

        // Two columns, filled top to bottom; the spacing decoration is given the same column
        // count.
        binding.recyclerViewTopupAmount.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        binding.recyclerViewTopupAmount.addItemDecoration(new GridSpacingItemDecoration(2, context.getResources().getDimensionPixelSize(R.dimen._11sdp), false));
        binding.recyclerViewTopupAmount.setHasFixedSize(true);

        setupAdapter();

        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.btnApply.setOnClickListener(this::onConfirmClicked);
    }

    private void onCloseClicked(View view) {
        // Dismisses only when a listener was supplied to the constructor.
        if (listener != null) dismiss();
    }

    private void onConfirmClicked(View view) {
        // With no listener, Apply does nothing at all, not even the toast.
        if (listener == null)
            return;

        if (selectedAmount != null) {
            listener.onTopUpAmountSelected(selectedAmount, selectedLabel);
            dismiss();
        } else Toast.makeText(context, R.string.error_select_topup_amount, Toast.LENGTH_SHORT).show();
    }

    private void setupAdapter() {
        // The dialog passes itself, so selections come back through onTopUpAmountSelected below.
        RecyclerView.Adapter adapter = new TopUpAmountAdapter(context, amounts, currency, this);
        binding.recyclerViewTopupAmount.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TopUpAmountSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    public void onTopUpAmountSelected(Integer amount, String label) {
        selectedAmount = amount;
        selectedLabel = label;
    }
}
