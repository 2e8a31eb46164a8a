/*
 * Gives fragments one way to put a message over their screen: every banner variant funnels into
 * banner with a colour resource, and the int variants first turn a string resource into text.
 */
package com.selrovik.ui.activities.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.selrovik.remit.R;

import messages.MessageDialog;

/**
 * Base of the older fragments: the messages they show over their screen, as banners in the
 * colours the screens use for errors, information and success, and short toasts.
 */
public class BaseFragment extends Fragment {

    protected void displayError(String message) {
        banner(message, R.color.off_red);
    }

    protected void displayError(int message) {
        displayError(getString(message));
    }

    protected void showMessage(String message) {
        banner(message, R.color.colorAccentLight);
    }

    protected void showMessage(int message) {
        showMessage(getString(message));
    }

    protected void showInfoMessage(int message) {
        banner(getString(message), R.color.colorAccentLight);
    }

    protected void showSuccess(int message) {
        banner(getString(message), R.color.green);
    }

    /**
     * Uses the fragment's context, so it needs the fragment attached; the int is a string resource
     * id.
     */
    protected void showToastMessage(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows nothing when the fragment has no activity; the int variants call getString before
     * reaching here, and getString needs an attached fragment.
     */
    private void banner(String message, int color) {
        if (getActivity() != null) {
            MessageDialog.create(getActivity()).setText(message).setBackgroundColorRes(color).show();
        }
    }
}
