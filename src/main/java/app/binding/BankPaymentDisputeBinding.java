/*
 * Gives typed, non-null references to the views of the bank payment dispute layout. There are two
 * ways to build it: inflate creates the view tree and then calls bind, or bind is called directly
 * on a tree inflated elsewhere. bind looks up each required child by ID in a fixed order and fails
 * on the first one missing. It then casts the root to ScrollView and hands everything to the
 * private constructor. The included title bar is wrapped in its own TitleBarLayoutBinding rather
 * than exposed as a plain view, and every field is final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;

/**
 * View binding class for layout R.layout.activity_bank_payment_dispute.
 *
 * Provides typed access to all views in the bank payment dispute screen.
 */
public final class BankPaymentDisputeBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ScrollView; it is the same object bind received, cast.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText commentEdit;

    @NonNull
    public final TextView labelComment;

    @NonNull
    public final TextView labelDisputeCode;

    @NonNull
    public final TextView message;

    @NonNull
    public final RelativeLayout sectionAmount;

    @NonNull
    public final RelativeLayout sectionComment;

    @NonNull
    public final RelativeLayout sectionCurrencyType;

    @NonNull
    public final RelativeLayout sectionDateCreated;

    @NonNull
    public final RelativeLayout sectionDateUpdated;

    @NonNull
    public final LinearLayout sectionDisputeReport;

    @NonNull
    public final LinearLayout sectionDisputeStatus;

    /**
     * Not a view but the nested binding for the included title bar, so the title bar's own views
     * are reached through this object.
     */
    @NonNull
    public final TitleBarLayoutBinding titleBar;

    /**
     * The view under spinner_select_dispute_type is typed as a TextInputEditText, so if the layout
     * put a different widget class there, the assignment in bind would throw ClassCastException.
     */
    @NonNull
    public final TextInputEditText spinnerSelectDisputeType;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textComment;

    @NonNull
    public final TextView textCurrencyType;

    @NonNull
    public final TextView textDateCreated;

    @NonNull
    public final TextView textDateUpdated;

    @NonNull
    public final TextView textDisputeCode;

    @NonNull
    public final TextView textPaymentId;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextInputLayout commentLayout;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null. The
     * parameter order must match the call in bind exactly: many neighbours share the TextView or
     * RelativeLayout type, so a swap would still compile and silently mislabel fields.
     */
    private BankPaymentDisputeBinding(
            @NonNull ScrollView root,
            @NonNull Button submitButton,
            @NonNull TextInputEditText commentEdit,
            @NonNull TextView labelComment,
            @NonNull TextView labelDisputeCode,
            @NonNull TextView message,
            @NonNull RelativeLayout sectionAmount,
            @NonNull RelativeLayout sectionComment,
            @NonNull RelativeLayout sectionCurrencyType,
            @NonNull RelativeLayout sectionDateCreated,
            @NonNull RelativeLayout sectionDateUpdated,
            @NonNull LinearLayout sectionDisputeReport,
            @NonNull LinearLayout sectionDisputeStatus,
            @NonNull TitleBarLayoutBinding titleBar,
            @NonNull TextInputEditText spinnerSelectDisputeType,
            @NonNull TextView textAmount,
            @NonNull TextView textComment,
            @NonNull TextView textCurrencyType,
            @NonNull TextView textDateCreated,
            @NonNull TextView textDateUpdated,
            @NonNull TextView textDisputeCode,
            @NonNull TextView textPaymentId,
            @NonNull TextView textStatus,
            @NonNull TextInputLayout commentLayout) {
        this.root = root;
        this.submitButton = submitButton;
        this.commentEdit = commentEdit;
        this.labelComment = labelComment;
        this.labelDisputeCode = labelDisputeCode;
        this.message = message;
        this.sectionAmount = sectionAmount;
        this.sectionComment = sectionComment;
        this.sectionCurrencyType = sectionCurrencyType;
        this.sectionDateCreated = sectionDateCreated;
        this.sectionDateUpdated = sectionDateUpdated;
        this.sectionDisputeReport = sectionDisputeReport;
        this.sectionDisputeStatus = sectionDisputeStatus;
        this.titleBar = titleBar;
        this.spinnerSelectDisputeType = spinnerSelectDisputeType;
        this.textAmount = textAmount;
        this.textComment = textComment;
        this.textCurrencyType = textCurrencyType;
        this.textDateCreated = textDateCreated;
        this.textDateUpdated = textDateUpdated;
        this.textDisputeCode = textDisputeCode;
        this.textPaymentId = textPaymentId;
        this.textStatus = textStatus;
        this.commentLayout = commentLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Passes no parent and no attachment, so the root's layout_ attributes are not resolved
     * against any container and nothing is added anywhere.
     */
    @NonNull
    public static BankPaymentDisputeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BankPaymentDisputeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for the
        // root from parent's type while leaving attachment to the explicit addView below, so the
        // root is added at most once.
        View root = inflater.inflate(R.layout.activity_bank_payment_dispute, parent, false);
        // When attachToParent is true, parent must be non-null; the one-argument inflate passes
        // false, so it never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankPaymentDisputeBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup so the failure path receives the ID that was
        // just missed.
        int id;

        // Lookups run in a fixed order and the first missing ID throws, so only one absence is
        // reported per call; for example, if btn_submit is present but edit_comment is missing,
        // the exception names edit_comment and no later ID is checked.
        id = R.id.btn_submit;
        // findChildViewById searches only beneath rootView, not rootView itself, and returns an
        // unchecked generic type; assigning it to Button inserts a cast that throws
        // ClassCastException here if the view with this ID is of another class.
        Button submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.edit_comment;
        TextInputEditText commentEdit = ViewBindings.findChildViewById(rootView, id);
        if (commentEdit == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.label_comment;
        TextView labelComment = ViewBindings.findChildViewById(rootView, id);
        if (labelComment == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.label_dispute_code;
        TextView labelDisputeCode = ViewBindings.findChildViewById(rootView, id);
        if (labelDisputeCode == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_amount;
        RelativeLayout sectionAmount = ViewBindings.findChildViewById(rootView, id);
        if (sectionAmount == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_comment;
        RelativeLayout sectionComment = ViewBindings.findChildViewById(rootView, id);
        if (sectionComment == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_currency_type;
        RelativeLayout sectionCurrencyType = ViewBindings.findChildViewById(rootView, id);
        if (sectionCurrencyType == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_date_created;
        RelativeLayout sectionDateCreated = ViewBindings.findChildViewById(rootView, id);
        if (sectionDateCreated == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_date_updated;
        RelativeLayout sectionDateUpdated = ViewBindings.findChildViewById(rootView, id);
        if (sectionDateUpdated == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_dispute_report;
        LinearLayout sectionDisputeReport = ViewBindings.findChildViewById(rootView, id);
        if (sectionDisputeReport == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_dispute_status;
        LinearLayout sectionDisputeStatus = ViewBindings.findChildViewById(rootView, id);
        if (sectionDisputeStatus == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_title_bar;
        // Found as a plain View because only its ID is needed here; typed access comes from the
        // binding built on the next line.
        View titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            return throwMissingId(rootView, id);
        }
        // The nested bind runs before the remaining lookups, so any failure it raises surfaces
        // ahead of a missing spinner or text view.
        TitleBarLayoutBinding titleBarBinding = TitleBarLayoutBinding.bind(titleBar);

        id = R.id.spinner_select_dispute_type;
        TextInputEditText spinnerSelectDisputeType = ViewBindings.findChildViewById(rootView, id);
        if (spinnerSelectDisputeType == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_amount;
        TextView textAmount = ViewBindings.findChildViewById(rootView, id);
        if (textAmount == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_comment;
        TextView textComment = ViewBindings.findChildViewById(rootView, id);
        if (textComment == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_currency_type;
        TextView textCurrencyType = ViewBindings.findChildViewById(rootView, id);
        if (textCurrencyType == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_date_created;
        TextView textDateCreated = ViewBindings.findChildViewById(rootView, id);
        if (textDateCreated == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_date_updated;
        TextView textDateUpdated = ViewBindings.findChildViewById(rootView, id);
        if (textDateUpdated == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_dispute_code;
        TextView textDisputeCode = ViewBindings.findChildViewById(rootView, id);
        if (textDisputeCode == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_payment_id;
        TextView textPaymentId = ViewBindings.findChildViewById(rootView, id);
        if (textPaymentId == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_status;
        TextView textStatus = ViewBindings.findChildViewById(rootView, id);
        if (textStatus == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.til_comment;
        TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
        if (commentLayout == null) {
            return throwMissingId(rootView, id);
        }

        // The root is cast only after every child lookup succeeds, so a layout whose root is not a
        // ScrollView still reports missing IDs first and otherwise fails here with
        // ClassCastException.
        return new BankPaymentDisputeBinding(
            (ScrollView) rootView,
            submitButton,
            commentEdit,
            labelComment,
            labelDisputeCode,
            message,
            sectionAmount,
            sectionComment,
            sectionCurrencyType,
            sectionDateCreated,
            sectionDateUpdated,
            sectionDisputeReport,
            sectionDisputeStatus,
            titleBarBinding,
            spinnerSelectDisputeType,
            textAmount,
            textComment,
            textCurrencyType,
            textDateCreated,
            textDateUpdated,
            textDisputeCode,
            textPaymentId,
            textStatus,
            commentLayout
        );
    }

    /**
     * Declared to return the binding type so each lookup can write return throwMissingId(...) and
     * satisfy the compiler, yet it never returns normally.
     */
    @NonNull
    private static BankPaymentDisputeBinding throwMissingId(@NonNull View rootView, int id) {
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
        // so the message points at the layout element rather than an opaque integer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
