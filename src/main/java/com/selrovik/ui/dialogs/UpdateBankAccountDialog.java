/*
 * Fills the sheet from the given account in the constructor and leaves showing it to the caller.
 * Only the branch is editable; holder and number come from getName and getValue and are shown as
 * plain text.
 */
package com.selrovik.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.api.models.Account;
import com.selrovik.remit.R;

/**
 * Sheet showing a bank account as the payout partner knows it (holder and number) with its branch
 * to correct; Confirm hands the account to the listener.
 */
public class UpdateBankAccountDialog extends BottomSheetDialog {

    public interface UpdateBankAccountListener {
        void onAccountSelected(Account account);
    }

    public UpdateBankAccountDialog(Context context, Account account, UpdateBankAccountListener listener) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.bottomsheet_update_bank_account, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.text_account_holder)).setText(account.getName());
        ((TextView) view.findViewById(R.id.text_account_number)).setText(account.getValue());
        EditText branch = view.findViewById(R.id.edit_branch);
        branch.setText(account.getBranch());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Writes the trimmed branch into the caller's own Account object and passes that same
            // instance back, so the change is visible through every reference to it; an empty
            // branch is accepted.
            account.setBranch(branch.getText().toString().trim());
            listener.onAccountSelected(account);
            dismiss();
        });
    }
}
