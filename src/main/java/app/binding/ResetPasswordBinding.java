/*
 * Gives typed references to the views of the reset password screen. inflate builds the layout and
 * calls bind, and bind finds each required child by ID in a fixed order, stopping at the first one
 * missing with a NullPointerException that names it. The title bar is wrapped in a nested
 * TitleBarBinding, and the root is cast to ConstraintLayout only once every lookup has passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selrovik.remit.R;

/**
 * View binding class for layout R.layout.activity_reset_password.
 *
 * Provides typed access to all views in the reset password activity.
 */
public final class ResetPasswordBinding implements ViewBinding {

    /**
     * Returned by getRoot with its ConstraintLayout type; the scrolling area is the separate
     * contentSection child, not the root.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final TextInputEditText confirmNewPasswordEdit;

    @NonNull
    public final TextInputEditText newPasswordEdit;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView contentSection;

    /**
     * Its type is TitleBarBinding, so the title bar's views are reached through that binding's own
     * fields.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final TextView helpText;

    private ResetPasswordBinding(@NonNull ConstraintLayout root,
            @NonNull Button resetButton,
            @NonNull TextInputEditText confirmNewPasswordEdit,
            @NonNull TextInputEditText newPasswordEdit,
            @NonNull ProgressBar progressBar,
            @NonNull ScrollView contentSection,
            @NonNull TitleBarBinding titleBar,
            @NonNull TextView helpText) {
        this.root = root;
        this.resetButton = resetButton;
        this.confirmNewPasswordEdit = confirmNewPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.progressBar = progressBar;
        this.contentSection = contentSection;
        this.titleBar = titleBar;
        this.helpText = helpText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only for layout parameters. Attaching is left to addView, so the root is
        // added once and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View rootView) {
        int id;

        // If both btn_reset and edit_new_password were missing, only btn_reset would be reported,
        // because the first failed lookup throws before the rest run.
        id = R.id.btn_reset;
        // The assignment to Button casts the generic result, so a view of another class under this
        // ID throws ClassCastException here.
        Button resetButton = ViewBindings.findChildViewById(rootView, id);
        if (resetButton == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.edit_confirm_new_password;
        TextInputEditText confirmNewPasswordEdit = ViewBindings.findChildViewById(rootView, id);
        if (confirmNewPasswordEdit == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.edit_new_password;
        TextInputEditText newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
        if (newPasswordEdit == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_content;
        ScrollView contentSection = ViewBindings.findChildViewById(rootView, id);
        if (contentSection == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_title_bar;
        View titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            return throwMissingId(rootView, id);
        }
        // The view found by its include ID is handed to TitleBarBinding.bind, which builds the
        // nested binding before text_help is looked up.
        TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBar);

        id = R.id.text_help;
        TextView helpText = ViewBindings.findChildViewById(rootView, id);
        if (helpText == null) {
            return throwMissingId(rootView, id);
        }

        // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout
        // fails at this cast.
        return new ResetPasswordBinding((ConstraintLayout) rootView,
                resetButton,
                confirmNewPasswordEdit,
                newPasswordEdit,
                progressBar,
                contentSection,
                titleBarBinding,
                helpText);
    }

    @NonNull
    private static ResetPasswordBinding throwMissingId(@NonNull View rootView, int id) {
        // Resolves the ID to its resource name so the message identifies the missing element; the
        // method always throws, and its return type only lets callers write return.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
