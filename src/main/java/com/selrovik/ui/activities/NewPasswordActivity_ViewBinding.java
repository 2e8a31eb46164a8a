/*
 * Binds the token, password and confirmation fields, the submit button and its progress bar, and
 * routes taps on submit and on the close image to the activity. Each required lookup fails with an
 * error naming the field or method when the id is missing or has the wrong type. The close image
 * gets only a listener and no field. unbind is empty.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class NewPasswordActivity_ViewBinding implements Unbinder {
	
	public NewPasswordActivity_ViewBinding(final NewPasswordActivity activity, View view) {
		activity.token = Utils.findRequiredViewAsType(view, R.id.edit_token, "field 'token'", EditText.class);
		activity.newPassword = Utils.findRequiredViewAsType(view, R.id.edit_new_password, "field 'newPassword'", EditText.class);
		activity.confirmNewPassword = Utils.findRequiredViewAsType(view, R.id.edit_confirm_new_password, "field 'confirmNewPassword'", EditText.class);
		// Submit is fetched once as a View, cast for the field, and given a debouncing listener,
		// so rapid repeated taps start validation only once per delivered click.
		View submitView = Utils.findRequiredView(view, R.id.btn_submit, "field 'submitBtn' and method 'onSubmitBtnClick'");
		activity.submitBtn = Utils.castView(submitView, R.id.btn_submit, "field 'submitBtn'", Button.class);
		submitView.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View view) {
				activity.onSubmitBtnClick();
			}
		});
		activity.submitProgressBar = Utils.findRequiredViewAsType(view, R.id.submit_progress_bar, "field 'submitProgressBar'", ProgressBar.class);
		View closeDialog = Utils.findRequiredView(view, R.id.image_close_btn, "method 'onCloseBtnClick'");
		closeDialog.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View view) {
				activity.onCloseBtnClick();
			}
		});
	}

	@Override
	public void unbind() {
	}
}
