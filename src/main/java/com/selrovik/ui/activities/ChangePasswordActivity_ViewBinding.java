/*
 * Connects the change-password screen's views and two click handlers to a ChangePasswordActivity,
 * and later undoes it. The constructor keeps the target and both clickable views, so unbind can
 * clear every field it set and detach both listeners. After unbind this object cannot be used
 * again.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {

    private ChangePasswordActivity target;
    private View updatePasswordView;
    private View backButtonView;

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_change_password, "field 'rootView'", ConstraintLayout.class);
        target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_content, "field 'contentScrollView'", ScrollView.class);
        target.currentPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edit_current_password, "field 'currentPasswordEditText'", EditText.class);
        target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'newPasswordEditText'", EditText.class);
        target.confirmNewPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edit_confirm_new_password, "field 'confirmNewPasswordEditText'", EditText.class);

        // The button is looked up once as a plain View and then cast for the field, so the field
        // and the click source are the same object. The description string names both uses for the
        // error message.
        View updatePasswordView = Utils.findRequiredView(source, R.id.btn_update_password, "field 'updatePasswordButton' and method 'onUpdatePasswordButtonClick'");
        this.updatePasswordView = updatePasswordView;
        target.updatePasswordButton = Utils.castView(updatePasswordView, R.id.btn_update_password, "field 'updatePasswordButton'", Button.class);
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does
        // not run onUpdatePasswordButtonClick twice in a row.
        updatePasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onUpdatePasswordButtonClick();
            }
        });

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The back icon only gets a listener; no activity field refers to it.
        View backButtonView = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
        this.backButtonView = backButtonView;
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onBackImageClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // Clearing target before the rest makes a second unbind fail fast: target is then null, so
        // the IllegalStateException is thrown before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.contentScrollView = null;
        target.currentPasswordEditText = null;
        target.newPasswordEditText = null;
        target.confirmNewPasswordEditText = null;
        target.updatePasswordButton = null;
        target.progressBar = null;

        // Listeners are removed because each anonymous listener captures target. Left attached,
        // they would keep the activity reachable from its views.
        updatePasswordView.setOnClickListener(null);
        updatePasswordView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
