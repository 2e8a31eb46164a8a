/*
 * Wires the add bank account layout into the activity. The bank text, branch text, account spinner
 * and progress bar are looked up by id. The add account and save buttons are stored in fields and
 * given debounced click listeners. Every lookup is required, so a layout missing one of these ids
 * fails at binding time, and unbind is empty, leaving all fields set.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomSpinner;

public class AddBankAccountActivity_ViewBinding implements Unbinder {
    public AddBankAccountActivity_ViewBinding(final AddBankAccountActivity target, View view) {
        target.recipientsBankEditText = Utils.findRequiredViewAsType(view, R.id.edit_recipients_bank, "field 'recipientsBankEditText'", EditText.class);
        target.branchNameTextView = Utils.findRequiredViewAsType(view, R.id.text_branch_name, "field 'branchNameTextView'", TextView.class);
        target.accountsSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_accounts, "field 'accountsSpinner'", CustomSpinner.class);
        // The local View shares its name with the target field; it is cast for the field, and the
        // listener goes on this same object.
        View addAccountBtn = Utils.findRequiredView(view, R.id.btn_add_account, "field 'addAccountBtn' and method 'onAddAccountBtnClick'");
        target.addAccountBtn = Utils.castView(addAccountBtn, R.id.btn_add_account, "field 'addAccountBtn'", Button.class);
        addAccountBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onAddAccountBtnClick();
            }
        });
        View saveBtn = Utils.findRequiredView(view, R.id.btn_save, "field 'saveBtn' and method 'onSaveBtnClick'");
        target.saveBtn = Utils.castView(saveBtn, R.id.btn_save, "field 'saveBtn'", Button.class);
        // A debounced listener keeps a quick double tap from calling saveAccount twice.
        saveBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onSaveBtnClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.pb, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
