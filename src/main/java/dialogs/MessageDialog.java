/*
 * Builds and shows the app's modal dialogs from one Context: confirmations, account checks, a
 * hold-reason prompt, notification, message, password-recovery, rate, permission and terms
 * dialogs. Each show method creates its own Dialog, gives it a transparent full-width window,
 * wires its buttons and shows it only when the Activity is not finishing. Button results go to the
 * listener fields set through the setters, and a null listener just lets the dialog close. The
 * account check uses a private ConfirmationListener that calls
 * CountrySelectorListener.saveRecipient.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.AppSupportWebViewActivity;
import com.selrovik.utils.Constant;

public class MessageDialog {
    /**
     * One field serves both the generic confirm dialog (when no own listener is passed) and the
     * terms dialog, so setting it affects taps in either.
     */
    public interface ConfirmationListener {
        void onConfirmButtonClick();

        void onCancelButtonClick();
    }

    /**
     * Used only by showNotificationDialog: close reports cancel, the confirm button reports
     * confirm.
     */
    public interface NotificationListener {
        void onConfirmButtonClick();

        void onCancelButtonClick();
    }

    /**
     * Used only by showPasswordRecoveryDialog.
     */
    public interface PasswordListener {
        void onPasswordButtonClick();

        void onCancelButtonClick();
    }

    /** Told to go on with the recipient whose account the sender confirmed. */
    public interface CountrySelectorListener {
        void saveRecipient();
    }

    /**
     * Receives the trimmed, non-empty text from showHoldRequestDialog.
     */
    public interface InputListener {
        void onReasonEntered(String reason);
    }

    /**
     * Used by showRateDialog, where both the confirm button and the message body end in
     * onRateNowButtonClick.
     */
    public interface RateListener {
        void onRateNowButtonClick();

        void onIgnoreButtonClick();
    }

    /**
     * Handlers read these listener fields when a button is tapped, not when the dialog is built. A
     * setter called after show still takes effect for a dialog already on screen.
     */
    private ConfirmationListener confirmListener;

    private NotificationListener notificationListener;

    private PasswordListener passwordListener;

    private RateListener rateListener;

    private InputListener inputListener;

    private CountrySelectorListener countrySelectorListener;

    /**
     * Used to build dialogs, load strings and start activities. Every Dialog-based show method
     * casts it to Activity, so it must be an Activity there.
     */
    private final Context context;

    public MessageDialog(Context context) {
        this.context = context;
    }

    /**
     * Cancels the alert first, then opens the system app-details settings screen for this package
     * through a package: URI built from the package name.
     */
    private void openAppSettings(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", context.getPackageName(), null)));
    }

    private static void cancelDialogInterface(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }

    /**
     * Reports the reject tap as onCancelButtonClick, then dismisses whether or not a listener is
     * set.
     */
    private void onTermsReject(Dialog dialog, View v) {
        if (confirmListener != null) {
            confirmListener.onCancelButtonClick();
        }
        dialog.dismiss();
    }

    private void onTermsAccept(Dialog dialog, View v) {
        if (confirmListener != null) {
            confirmListener.onConfirmButtonClick();
        }
        dialog.dismiss();
    }

    /**
     * Static accessor that the ClickableSpans in linkTermsPrivacy use to reach the outer context.
     */
    static Context contextOf(MessageDialog messageDialog) {
        return messageDialog.context;
    }

    /**
     * Fallback cancel handler for showConfirmDialog when it was given no own listener.
     */
    private void onPromptCancel(Dialog dialog, View v) {
        if (confirmListener != null) {
            confirmListener.onCancelButtonClick();
        }
        dialog.dismiss();
    }

    /**
     * Fallback confirm handler for showConfirmDialog when it was given no own listener.
     */
    private void onPromptConfirm(Dialog dialog, View v) {
        if (confirmListener != null) {
            confirmListener.onConfirmButtonClick();
        }
        dialog.dismiss();
    }

    private void onNotificationCancel(Dialog dialog, View v) {
        if (notificationListener != null) {
            notificationListener.onCancelButtonClick();
        }
        dialog.dismiss();
    }

    private void onNotificationConfirm(Dialog dialog, View v) {
        if (notificationListener != null) {
            notificationListener.onConfirmButtonClick();
        }
        dialog.dismiss();
    }

    /**
     * OK handler for showMessageDialog. It only closes, with no listener involved.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onPasswordCancel(Dialog dialog, View v) {
        if (passwordListener != null) {
            passwordListener.onCancelButtonClick();
        }
        dialog.dismiss();
    }

    private void onPasswordConfirm(Dialog dialog, View v) {
        if (passwordListener != null) {
            passwordListener.onPasswordButtonClick();
        }
        dialog.dismiss();
    }

    private void onRateIgnore(Dialog dialog, View view) {
        if (rateListener != null) {
            rateListener.onIgnoreButtonClick();
        }
        dialog.dismiss();
    }

    private void onRateNow(Dialog dialog, View view) {
        if (rateListener != null) {
            rateListener.onRateNowButtonClick();
        }
        dialog.dismiss();
    }

    /**
     * Behaves exactly like onRateNow, so the body tap and the confirm button lead to the same
     * callback.
     */
    private void onRateNowFromAlert(Dialog dialog, View view) {
        if (rateListener != null) {
            rateListener.onRateNowButtonClick();
        }
        dialog.dismiss();
    }

    public void setConfirmListener(ConfirmationListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setNotificationListener(NotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    /**
     * Stores the CountrySelectorListener that confirmAccount calls when the account is confirmed.
     */
    public void setListener(CountrySelectorListener countrySelectorListener) {
        this.countrySelectorListener = countrySelectorListener;
    }

    /** Asks the sender to confirm the recipient's account number before it is saved. */
    public void showAccountMessage(String account) {
        // The account is substituted as the format argument of the confirm_account_message string
        // resource.
        confirmAccount(context.getString(R.string.confirm_account_message, account));
    }

    /** The account the payout partner knows differs from the one given: save it anyway? */
    public void showAccountComparison(String foundAccount, String givenAccount) {
        // foundAccount fills the first format argument of compare_account_message and givenAccount
        // the second.
        confirmAccount(context.getString(R.string.compare_account_message, foundAccount, givenAccount));
    }

    /**
     * Passes its own ConfirmationListener, so the shared confirmListener is never called here.
     * Confirm calls saveRecipient only if a CountrySelectorListener is set, and cancel just
     * closes. The null button labels keep the layout's own texts.
     */
    private void confirmAccount(String message) {
        ConfirmationListener accountListener = new ConfirmationListener() {
            @Override
            public void onConfirmButtonClick() {
                if (countrySelectorListener != null) countrySelectorListener.saveRecipient();
            }

            @Override
            public void onCancelButtonClick() {
            }
        };
        showConfirmDialog(context.getString(R.string.confirm_account_title), message, null, null, accountListener);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Asks for the reason of a hold on a transfer; Send with a reason hands it to the input
     * listener, an empty one is refused in place.
     */
    public void showHoldRequestDialog() {
        // setCancelable is not called here, unlike the other dialogs, so the Dialog default
        // applies: back or an outside tap closes it without any callback.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_hold_request);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        final EditText reason = dialog.findViewById(R.id.edit_reason);
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Whitespace-only input counts as empty. For example, "   " trims to "", the field
            // shows the error and the dialog stays open, while "  late  " reaches the listener as
            // "late".
            if (reason.getText().toString().trim().isEmpty()) {
                reason.setError(context.getString(R.string.hold_reason_required));
                return;
            }
            if (inputListener != null) inputListener.onReasonEntered(reason.getText().toString().trim());
            dialog.dismiss();
        });
        // A finishing Activity skips show, so no window is put on an activity that is going away.
        // The cast requires the context to be an Activity.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public void setRateListener(RateListener rateListener) {
        this.rateListener = rateListener;
    }

    public void showSimpleDialog(String subject, String message) {
        showConfirmDialog(subject, message, null, null);
    }

    /**
     * Null subject, message or button texts leave the layout's defaults in place. Taps go to the
     * shared confirmListener.
     */
    public void showConfirmDialog(String subject, String message, String cancel, String confirm) {
        showConfirmDialog(subject, message, cancel, confirm, null);
    }

    private void showConfirmDialog(String subject, String message, String cancel, String confirm, ConfirmationListener ownListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_confirm);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Not cancelable, so the back key and outside taps are ignored and the dialog closes only
        // through its buttons.
        dialog.setCancelable(false);
        final Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        final Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        final TextView textSubject = dialog.findViewById(R.id.text_subject);
        TextView textMessage = dialog.findViewById(R.id.text_message);
        if (subject != null) {
            textSubject.setText(subject);
        }
        if (message != null) {
            textMessage.setText(message);
        }
        if (cancel != null) {
            btnCancel.setText(cancel);
        }
        if (confirm != null) {
            btnConfirm.setText(confirm);
        }
        // Lets a message longer than the TextView scroll inside it.
        textMessage.setMovementMethod(new ScrollingMovementMethod());
        // With ownListener null, the tap is routed to the shared confirmListener through
        // onPromptCancel. Otherwise ownListener alone is called and confirmListener is skipped.
        btnCancel.setOnClickListener(v -> {
            if (ownListener == null) {
                onPromptCancel(dialog, v);
                return;
            }
            ownListener.onCancelButtonClick();
            dialog.dismiss();
        });
        btnConfirm.setOnClickListener(v -> {
            if (ownListener == null) {
                onPromptConfirm(dialog, v);
                return;
            }
            ownListener.onConfirmButtonClick();
            dialog.dismiss();
        });
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Subject and message are set without null checks, unlike showConfirmDialog. The close icon
     * reports onCancelButtonClick and the confirm button reports onConfirmButtonClick, each
     * followed by dismiss.
     */
    public void showNotificationDialog(String subject, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_customer_notification);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(false);
        final ImageButton btnClose = dialog.findViewById(R.id.btn_close);
        final Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        final TextView textSubject = dialog.findViewById(R.id.text_subject);
        TextView textMessage = dialog.findViewById(R.id.text_message);
        textSubject.setText(subject);
        textMessage.setText(message);
        textMessage.setMovementMethod(new ScrollingMovementMethod());
        btnClose.setOnClickListener(v -> onNotificationCancel(dialog, v));
        btnConfirm.setOnClickListener(v -> onNotificationConfirm(dialog, v));
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * A null heading or description hides that view entirely instead of leaving it blank. The OK
     * button only closes.
     */
    public void showMessageDialog(String heading, String description) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_message);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(false);

        final Button btnOk = dialog.findViewById(R.id.btn_ok);
        final TextView textHeading = dialog.findViewById(R.id.text_heading);
        TextView textDescription = dialog.findViewById(R.id.text_description);

        if (heading == null) {
            textHeading.setVisibility(View.GONE);
        } else {
            textHeading.setText(heading);
        }

        if (description == null) {
            textDescription.setVisibility(View.GONE);
        } else {
            textDescription.setText(description);
        }

        btnOk.setOnClickListener(v -> dismissDialog(dialog, v));
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * No text is set here, so the layout supplies all wording. Close reports onCancelButtonClick
     * and confirm reports onPasswordButtonClick.
     */
    public void showPasswordRecoveryDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_password_recovery);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(false);
        final ImageButton btnClose = dialog.findViewById(R.id.btn_close);
        final Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        btnClose.setOnClickListener(v -> onPasswordCancel(dialog, v));
        btnConfirm.setOnClickListener(v -> onPasswordConfirm(dialog, v));
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public void showRateDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_app_rate_alert);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(false);

        final TextView header = dialog.findViewById(R.id.app_close_text_subject);
        final TextView body = dialog.findViewById(R.id.app_close_text_message);
        final Button btnCancel = dialog.findViewById(R.id.app_close_btn_cancel);
        final Button btnConfirm = dialog.findViewById(R.id.app_close_btn_confirm);

        btnCancel.setOnClickListener(v -> onRateIgnore(dialog, v));
        // Tapping the message body counts as rate-now, the same as the confirm button, while
        // cancel reports ignore.
        body.setOnClickListener(v -> onRateNow(dialog, v));
        btnConfirm.setOnClickListener(v -> onRateNowFromAlert(dialog, v));
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public void showPermissionDialog(String message) {
        // Uses fixed English labels. GOTO SETTINGS cancels the alert and opens the app-details
        // screen, and Cancel only cancels it.
        new AlertDialog.Builder(context).setTitle("Need Permissions").setMessage(message).setPositiveButton("GOTO SETTINGS", (dialog, which) -> openAppSettings(dialog, which)).setNegativeButton("Cancel", (dialog, which) -> cancelDialogInterface(dialog, which)).show();
    }

    /**
     * With a null title and accept text, the layout's title, reject button and icon stay as they
     * are, and no terms/privacy link is added.
     */
    public void showTermsDialog(String content) {
        showTermsDialogDetailed(null, content, null);
    }

    public void showTermsDialogDetailed(String title, String content, String acceptText) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_terms);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(false);
        final TextView textSubject = dialog.findViewById(R.id.text_subject);
        final Button reject = dialog.findViewById(R.id.reject_btn);
        final Button accept = dialog.findViewById(R.id.accept_btn);
        final ImageView icon = dialog.findViewById(R.id.icon);

        if (title != null) {
            textSubject.setText(title);
        }
        // A non-null acceptText switches to a single-button form: reject and icon are hidden,
        // accept is relabelled, and the linked terms/privacy line is shown.
        if (acceptText != null) {
            reject.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            accept.setText(acceptText);
            linkTermsPrivacy(dialog.findViewById(R.id.text_terms_privacy));
        }
        final WebView webView = dialog.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // loadData is told the data is base64, so content must be base64-encoded HTML rather than
        // plain markup.
        webView.loadData(content, "text/html", "base64");
        // After each page load, a javascript: URL sets the body text colour to grey. This works
        // only because JavaScript was enabled above.
        webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"grey\");");
                    }
                }
        );
        reject.setOnClickListener(v -> onTermsReject(dialog, v));
        accept.setOnClickListener(v -> onTermsAccept(dialog, v));
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Makes two ranges of the terms_privacy string tappable. Each range opens
     * AppSupportWebViewActivity with a different activity_to_load value.
     */
    void linkTermsPrivacy(TextView termsPrivacy) {
        termsPrivacy.setVisibility(View.VISIBLE);
        SpannableString s = new SpannableString(context.getString(R.string.terms_privacy));
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                contextOf(MessageDialog.this).startActivity(new Intent(contextOf(MessageDialog.this), AppSupportWebViewActivity.class).putExtra("activity_to_load", Constant.ContentToLoad.TERMS_AND_CONDITIONS));
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                contextOf(MessageDialog.this).startActivity(new Intent(contextOf(MessageDialog.this), AppSupportWebViewActivity.class).putExtra("activity_to_load", Constant.ContentToLoad.PRIVACY_POLICY));
            }
        };
        // These are fixed character offsets into the terms_privacy string: chars 0 to 17 open the
        // terms and chars 21 to 34 open the privacy policy. The string must be at least 35
        // characters long or setSpan throws, and rewording it means moving these offsets.
        s.setSpan(termsSpan, 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(privacySpan, 21, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsPrivacy.setText(s);
        // LinkMovementMethod is what delivers taps to the ClickableSpans. Without it the spans
        // would not react.
        termsPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
