/*
 * Binds SelectReceivingMethodActivity's fields by view id and attaches debounced click listeners.
 * A tap on sending_to_country goes to onSendingToCountryClick and a tap on select_bank goes to
 * onSelectBankClick. The select_receiving_method row is looked up only for its click handler and
 * is stored in no field. ButterKnife's debouncing listener drops a second click that arrives
 * before the first has been handled on the main thread, so a double tap does not open two dialogs.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.SelectCountryDropDownView;

public class SelectReceivingMethodActivity_ViewBinding implements Unbinder {

	/**
	 * Empty, so the listeners and field references remain after unbind.
	 */
	@Override
	public void unbind() {}

	public SelectReceivingMethodActivity_ViewBinding(final SelectReceivingMethodActivity target, final View source) {
		// Required lookups fail with the description string when the id is missing from the
		// layout.
		target.sendingFromCountry = Utils.findRequiredViewAsType(source, R.id.sending_from_country, "field 'sendingFromCountry'", SelectCountryDropDownView.class);

		View view;

		view = Utils.findRequiredView(source, R.id.sending_to_country, "field 'sendingToCountry' and method 'onSendingToCountryClick'");
		target.sendingToCountry = Utils.castView(view, R.id.sending_to_country, "field 'sendingToCountry'", SelectCountryDropDownView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			            @Override
			            public void doClick(View p1) {
				                target.onSendingToCountryClick();
				            }
			        });

		target.receivingMethodTextView = Utils.findRequiredViewAsType(source, R.id.text_receiving_method, "field 'receivingMethodTextView'", TextView.class);

		view = Utils.findRequiredView(source, R.id.select_bank, "field 'selectBank' and method 'onSelectBankClick'");
		target.selectBank = Utils.castView(view, R.id.select_bank, "field 'selectBank'", TextInputLayout.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			            @Override
			            public void doClick(View p1) {
				                target.onSelectBankClick();
				            }
			        });

		target.selectBankTextView = Utils.findRequiredViewAsType(source, R.id.text_select_bank, "field 'selectBankTextView'", TextView.class);

		// The receiving-method row only forwards clicks; its view is not kept.
		view = Utils.findRequiredView(source, R.id.select_receiving_method, "method 'onSelectReceivingMethodClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			            @Override
			            public void doClick(View p1) {
				                target.onSelectReceivingMethodClick();
				            }
			        });
	}
}
