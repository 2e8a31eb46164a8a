/*
 * Presents a transfer's details (recipient, account, bank, amount, fee, currency and total) in a
 * bottom sheet and asks the user to cancel or proceed. The seven strings are kept from
 * construction and copied into the layout's text views in onCreate, after inflation. Cancel and
 * the close button both report onCancelButtonClick, so the listener gets one event for either;
 * proceed reports onProceedButtonClick. The dialog never dismisses itself, so the listener decides
 * whether to close it.
 */
package dialogs;

import app.binding.DuplicateRemittanceSheetBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.remit.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ConfirmTransferDialog extends BottomSheetDialog {
    private DuplicateRemittanceSheetBinding binding;
    private ConfirmationListener listener;
    private String name, accountNumber, bankName, amount, fee, currency, total;

    public interface ConfirmationListener {
        public void onCancelButtonClick();
        public void onProceedButtonClick();
    }

    public ConfirmTransferDialog(Context context, String name, String accountNumber, String bankName, String amount, String fee, String currency, String total) {
        super(context, R.style.RoundedBottomSheetDialog);
        this.name = name;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
        this.amount = amount;
        this.fee = fee;
        this.currency = currency;
        this.total = total;
    }

    /**
     * Text views are set straight from the stored strings; a null string leaves its view empty.
     */
    private void populateFields() {
        binding.textRecipientName.setText(name);
        binding.textRecipientMobile.setText(accountNumber);
        binding.textAmount.setText(bankName);
        binding.textAmountCurrencyName.setText(currency);
        binding.textTransferDate.setText(amount);
        binding.textTransferType.setText(fee);
        binding.textTransferStatus.setText(total);
    }

    private void setupViews() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        }

        populateFields();

        binding.btnCancel.setOnClickListener(this::onCancelClicked);
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.btnProceed.setOnClickListener(this::onProceedClicked);
    }

    private void onCancelClicked(View view) {
        if (listener != null)
            listener.onCancelButtonClick();
    }

    /**
     * Routes to the same callback as cancel, so listeners cannot tell the two buttons apart.
     */
    private void onCloseClicked(View view) {
        if (listener != null)
            listener.onCancelButtonClick();
    }

    private void onProceedClicked(View view) {
        if (listener != null)
            listener.onProceedButtonClick();
    }

    /**
     * Can be set before or after show, because the click handlers read the field at tap time.
     */
    public void setListener(ConfirmationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding is null until this runs, and both populateFields and setupViews depend on it.
        super.onCreate(savedInstanceState);
        binding = DuplicateRemittanceSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }
}
