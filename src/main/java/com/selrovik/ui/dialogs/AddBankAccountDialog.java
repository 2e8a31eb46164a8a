/*
 * Builds the sheet from its layout in the constructor and wires Add; the caller still has to show
 * it. The entered texts become an Account only after the number check passes.
 */
package com.selrovik.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.api.models.Account;
import com.selrovik.remit.R;

/**
 * Sheet for a new bank account of the recipient: its number and branch; Add hands it to the
 * listener and closes the sheet, a missing number is refused in place.
 */
public class AddBankAccountDialog extends BottomSheetDialog {

    public interface AddBankAccountListener {
        void submitAccount(Account account);
    }

    public AddBankAccountDialog(Context context, AddBankAccountListener listener) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.bottomsheet_add_bank_account, null);
        setContentView(view);
        EditText number = view.findViewById(R.id.edit_account_number);
        EditText branch = view.findViewById(R.id.edit_branch);
        view.findViewById(R.id.btn_add).setOnClickListener(v -> {
            // A number of only spaces counts as missing: the error shows on the field, the
            // listener is not called and the sheet stays open.
            if (number.getText().toString().trim().isEmpty()) {
                number.setError(context.getString(R.string.account_number_required));
                return;
            }
            // Both fields are trimmed, so "  1234 " arrives as "1234"; the branch may be empty.
            listener.submitAccount(new Account(number.getText().toString().trim(), branch.getText().toString().trim(), null));
            dismiss();
        });
    }
}
