/*
 * Binds UpdateBankAccountActivity's bank name field, branch label, accounts spinner, add and save
 * buttons and progress bar from the inflated layout. The add and save buttons get debounced
 * listeners that call onAddAccountBtnClick and onSaveBtnClick, which is how the activity's
 * @OnClick methods, declared without ids, reach their buttons. Any missing id, or a view of
 * another type, makes construction fail with the quoted field or method named.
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

public class UpdateBankAccountActivity_ViewBinding implements Unbinder {
  public UpdateBankAccountActivity_ViewBinding(final UpdateBankAccountActivity target,
      View source) {
    View view;
    target.recipientsBankEditText = Utils.findRequiredViewAsType(source, R.id.edit_recipients_bank, "field 'recipientsBankEditText'", EditText.class);
    target.branchNameTextView = Utils.findRequiredViewAsType(source, R.id.text_branch_name, "field 'branchNameTextView'", TextView.class);
    target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_accounts, "field 'accountsSpinner'", CustomSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_add_account, "field 'addAccountBtn' and method 'onAddAccountBtnClick'");
    target.addAccountBtn = Utils.castView(view, R.id.btn_add_account, "field 'addAccountBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAccountBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'onSaveBtnClick'");
    target.saveBtn = Utils.castView(view, R.id.btn_save, "field 'saveBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveBtnClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
  }

    /**
     * Leaves the fields and listeners in place; nothing is cleared.
     */
    @Override
    public void unbind() {
    }
}
