/*
 * Binds the settings switch to switchCompat and routes its clicks to onSwitchClick, and routes
 * clicks on the back icon to onBackImageClick. Both use debounced click listeners. The switch
 * handler fires on a user click only, so calling setChecked from code does not trigger it.
 */
package com.selrovik.ui.activities;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class SettingsActivity_ViewBinding implements Unbinder {

	@Override
	public void unbind() {
	}

	public SettingsActivity_ViewBinding(final SettingsActivity target, final View view) {
		View _view;

		_view = Utils.findRequiredView(view, R.id.switch_settings, "field 'switchCompat' and method 'onSwitchClick'");
		target.switchCompat = Utils.castView(_view, R.id.switch_settings, "field 'switchCompat'", SwitchCompat.class);
		_view.setOnClickListener(new DebouncingClickListener() {
			@Override
			public void doClick(View p1) {
				target.onSwitchClick();
			}
		});

		_view = Utils.findRequiredView(view, R.id.image_back_icon, "method 'onBackImageClick'");
		_view.setOnClickListener(new DebouncingClickListener() {
			@Override
			public void doClick(View p1) {
				target.onBackImageClick();
			}
		});
	}
}
