/*
 * Looks up the activity's form views in the given root and wires the send button to
 * onSendBtnClick. Each required lookup stops with an error naming the field if the id is absent or
 * the type differs. unbind is empty, so the fields and the click listener stay in place.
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
import com.selrovik.ui.custom_views.CustomSpinner;

public class NewComplaintActivity_ViewBinding implements Unbinder {
	
	public NewComplaintActivity_ViewBinding(final NewComplaintActivity activity, View view) {
		activity.complaintTypeCustomSpinner = Utils.findRequiredViewAsType(view, R.id.customer_spinner_complaint_type, "field 'complaintTypeCustomSpinner'", CustomSpinner.class);
		activity.titleEditText = Utils.findRequiredViewAsType(view, R.id.edit_title, "field 'titleEditText'", EditText.class);
		activity.descriptionEdit = Utils.findRequiredViewAsType(view, R.id.edit_description, "field 'descriptionEdit'", EditText.class);
		// Fetched once as a plain View, cast to Button for the field, and given a debouncing
		// listener that drops repeated taps arriving while one is being handled.
		View sendView = Utils.findRequiredView(view, R.id.btn_send, "field 'sendBtn' and method 'onSendBtnClick'");
		activity.sendBtn = Utils.castView(sendView, R.id.btn_send, "field 'sendBtn'", Button.class);
		sendView.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View view) {
				activity.onSendBtnClick();
			}
		});
		activity.progressBar = Utils.findRequiredViewAsType(view, R.id.complaint_progress_bar, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
	}
}
