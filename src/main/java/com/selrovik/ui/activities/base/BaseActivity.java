/*
 * Base for the app's screens, combining two jobs. Two local broadcast receivers react to session
 * expiry and maintenance: each starts MainActivity or MaintenanceActivity and then finishes the
 * task's activities. The receivers are registered in onCreate, dropped in onPause and registered
 * again in onResume, so only a live, non-paused screen reacts. The rest are dialog helpers for
 * success, warning, info and error messages, plus a helper that blocks copy and paste on an
 * EditText. A single OkClickListener is shared by every error dialog this activity shows.
 */
package com.selrovik.ui.activities.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.MainActivity;
import com.selrovik.ui.activities.MaintenanceActivity;
import com.selrovik.utils.Tools;

import messages.MessageDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    protected BroadcastReceiver sessionExpiredReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The new screen starts before finishing, so even if finishAffinity throws
            // IllegalStateException the user still lands on the login screen; the exception is
            // only printed.
            startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("is_session_expired", true));
            try {
                finishAffinity();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                //ignore this exception
            }
        }
    };

    protected BroadcastReceiver maintenanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards the broadcast's "err" extra unchanged; if the broadcast has none, a null
            // extra is passed on.
            startActivity(new Intent(getApplicationContext(), MaintenanceActivity.class).putExtra("err", intent.getStringExtra("err")));
            try {
                finishAffinity();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                //ignore this exception
            }
        }
    };

    private void onDialogOkClick(Dialog dialog, View view) {
        // The listener is set with setOkClickListener and stays until it is replaced, so it runs
        // for every later error dialog.
        if (okClickListener != null) {
            okClickListener.onOkClick();
        }
        dialog.dismiss();
    }

    protected void showSuccessRes(int message) {
        showSuccessResOptionalFinish(message, false);
    }

    protected void showSuccessResOptionalFinish(int message, boolean finishOnOk) {
        showSuccessDialog(getString(message), finishOnOk);
    }

    /**
     *
     * @param message message will directly show instead of read message from string resource
     */
    public void showSuccessMessage2(String message) {
        showSuccessDialog(message, false);
    }

    protected void showSuccessDialog(String message, boolean finishOnOk) {
        // With finishOnOk, the dismiss listener finishes the activity whenever the dialog closes,
        // not only when OK is pressed.
        MessageDialog dialog = MessageDialog.create(this).setTitle(R.string.success_label).setText(message).setBackgroundColorRes(R.color.green);
        if (finishOnOk) {
            dialog.setOnDismissListener(this::finish);
        }
        dialog.show();
    }

    protected void showWarningDialog(String message) {
        MessageDialog.create(this).setTitle(R.string.warning).setText(message).setBackgroundColorRes(R.color.yellow).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration covers the time between onCreate and the first onResume.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(sessionExpiredReceiver, new IntentFilter("session_expired_broadcast_6002_6003"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(maintenanceReceiver, new IntentFilter("maintenance_broadcast"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(sessionExpiredReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(maintenanceReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, the screen ignores both broadcasts, so only the screen in front moves the
        // app to login or maintenance.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(sessionExpiredReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(maintenanceReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LocalBroadcastManager keeps one entry per registerReceiver call, so this unregistration
        // stops the first resume after onCreate from leaving two registrations that would each
        // fire.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(sessionExpiredReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(maintenanceReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(sessionExpiredReceiver, new IntentFilter("session_expired_broadcast_6002_6003"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(maintenanceReceiver, new IntentFilter("maintenance_broadcast"));
    }

    /**
     * Together, these four steps keep the cut, copy and paste menus from opening on this field.
     */
    public void disableTextActions(EditText editText) {
        editText.setCustomInsertionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false from onCreateActionMode cancels the action mode, so no text menu
                // appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        // Turning off long-click and selection removes the other ways of opening the text menu.
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
    }


    public interface OkClickListener {
        void onOkClick();
    }

    /**
     * Shared by every dialog built in showErrorDialog; null means OK only closes the dialog.
     */
    private OkClickListener okClickListener;

    public void setOkClickListener(OkClickListener onClickListener) {
        this.okClickListener = onClickListener;
    }

    protected void showInfoRes(int message) {
        MessageDialog.create(this).setTextRes(message).setBackgroundColorRes(R.color.colorAccentLight).show();
    }

    protected void showInfoMessage(String message) {
        MessageDialog.create(this).setText(message).setBackgroundColorRes(R.color.colorAccentLight).show();
    }

    protected void showInfoDialog(String message, boolean finishOnOk) {
        MessageDialog dialog = MessageDialog.create(this).setText(message).setBackgroundColorRes(R.color.colorAccentLight);
        if (finishOnOk) {
            dialog.setOnDismissListener(this::finish);
        }
        dialog.show();
    }

    protected void showErrorRes(int resId) {
        showErrorResWithButton(resId, null);
    }

    protected void showErrorResWithButton(int resId, String buttonText) {
        // Passing a null button text keeps the layout's default label.
        showErrorDialog(null, getString(resId), buttonText);
    }

    protected void showErrorMessage(String message) {
        showErrorDialog(null, message, null);
    }

    public void showErrorDialog(String heading, String description, String buttonText) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_error);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Not cancelable, so back and outside taps are ignored and only the OK button closes it,
        // after running okClickListener.
        dialog.setCancelable(false);

        Button btnOk = dialog.findViewById(R.id.btn_ok);
        TextView textHeading = dialog.findViewById(R.id.text_heading);
        TextView textDescription = dialog.findViewById(R.id.text_description);

        // An empty or null heading leaves the layout's default heading in place.
        if (!Tools.empty(heading)) {
            textHeading.setText(heading);
        }
        textDescription.setText(description);

        if (buttonText != null) {
            btnOk.setText(buttonText);
        }

        btnOk.setOnClickListener(view -> onDialogOkClick(dialog, view));

        // Showing a dialog on a finishing activity can throw because its window is going away, so
        // the dialog is then skipped.
        if (!isFinishing()) {
            dialog.show();
        }
    }

}
