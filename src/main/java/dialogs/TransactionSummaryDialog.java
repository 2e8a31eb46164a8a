/*
 * Displays a top-up summary (amount, sent value, fees and total) in a bottom sheet with close and
 * agree actions. The six strings from the constructor are written into the layout in onCreate, and
 * updateDetails can replace them later and redraw. showActions is read once in setupViews, so
 * setShowActions only matters before the first show. Both close buttons report onCloseButtonClick,
 * and the dialog never dismisses itself.
 */
package dialogs;

import app.binding.BottomSheetTopUpServiceFeeBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.remit.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class TransactionSummaryDialog extends BottomSheetDialog {
    private BottomSheetTopUpServiceFeeBinding binding;
    /**
     * Defaults to true; false swaps the close/agree row for the close-only row.
     */
    private boolean showActions = true;
    private String name, accountName, bankName, accountNumber, amount, fee;
    private SummaryListener listener;

    public interface SummaryListener {
        public void onCloseButtonClick();
        public void onAgreeButtonClick();
    }

    public TransactionSummaryDialog(Context context, String name, String accountName, String bankName, String accountNumber, String amount, String fee) {
        super(context, R.style.RoundedBottomSheetDialog);
        this.name = name;
        this.accountName = accountName;
        this.bankName = bankName;
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.fee = fee;
    }

    private void onAgreeClicked(View view) {
        if (listener != null)
            listener.onAgreeButtonClick();
    }

    /**
     * Called both on creation and from updateDetails, so it reads only the fields and takes no
     * arguments.
     */
    private void populateFields() {
        binding.textTopupAmountCurrencyName.setText(accountName);
        binding.textTopupAmount.setText(accountNumber);
        binding.textYouSendCurrencyName.setText(name);
        binding.textYouSendAmount.setText(bankName);
        binding.textFeesCurrencyName.setText(name);
        binding.textFeesAmount.setText(amount);
        binding.textTotalCurrencyName.setText(name);
        binding.textTotalAmount.setText(fee);
    }

    private void showAlternateLayout() {
        binding.sectionCloseAgree.setVisibility(View.GONE);
        binding.sectionClose.setVisibility(View.VISIBLE);
    }

    private void setupViews() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        }

        if (!showActions) showAlternateLayout();

        populateFields();

        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.btnClose2.setOnClickListener(this::onFooterCloseClicked);
        binding.btnAgree.setOnClickListener(this::onAgreeClicked);
    }

    private void onCloseClicked(View view) {
        if (listener != null)
            listener.onCloseButtonClick();
    }

    private void onFooterCloseClicked(View view) {
        if (listener != null)
            listener.onCloseButtonClick();
    }

    /**
     * Has no effect once onCreate has run.
     */
    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public void setListener(SummaryListener listener) {
        this.listener = listener;
    }

    /**
     * Overwrites the six fields in constructor order and redraws at once. It reads binding, so it
     * must be called after the dialog has been created, or it throws NullPointerException.
     */
    public void updateDetails(String topup, String topupAmount, String youSend, String recipientBank, String fees, String total) {
        this.name = topup;
        this.accountName = topupAmount;
        this.bankName = youSend;
        this.accountNumber = recipientBank;
        this.amount = fees;
        this.fee = total;
        populateFields();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding must exist before setupViews runs and before any call to updateDetails.
        super.onCreate(savedInstanceState);
        binding = BottomSheetTopUpServiceFeeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }
}
