/*
 * Binds the second forgot-password screen. inflate loads activity_forgot_password_two and passes
 * its root to bind, which requires three views in order: the confirm button, the title bar and the
 * description text. The title bar view is wrapped in a SectionTitleBarBinding2. A missing view
 * stops bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the "Forgot Password" second-step layout.
 * Exposes the confirm button, the resend-email description TextView and the
 * shared section title bar.
 */
public final class ForgotPasswordTwoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnConfirm;

    public final SectionTitleBarBinding2 sectionTitleBar;

    public final TextView textDescriptionResendEmail;

    private ForgotPasswordTwoBinding(LinearLayout rootView, Button btnConfirm,
            SectionTitleBarBinding2 sectionTitleBar, TextView textDescriptionResendEmail) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.sectionTitleBar = sectionTitleBar;
        this.textDescriptionResendEmail = textDescriptionResendEmail;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ForgotPasswordTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ForgotPasswordTwoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflated layout is activity_forgot_password_two. false defers attachment to the
        // explicit addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_forgot_password_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForgotPasswordTwoBinding bind(View rootView) {
        // id tracks the lookup in progress. For example, if btn_confirm is missing, the later two
        // lookups never run and btn_confirm is named in the message.
        int id;
        id = R.id.btn_confirm;
        Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm != null) {
            id = R.id.section_title_bar;
            View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitleBar != null) {
                // The nested binding is created before text_description_resend_email is looked up;
                // if that lookup fails, this binding is dropped along with the exception.
                SectionTitleBarBinding2 barBinding = SectionTitleBarBinding2.bind(sectionTitleBar);
                id = R.id.text_description_resend_email;
                TextView textDescriptionResendEmail = ViewBindings.findChildViewById(rootView, id);
                if (textDescriptionResendEmail != null) {
                    // The root must be a LinearLayout, or this cast throws a ClassCastException.
                    return new ForgotPasswordTwoBinding((LinearLayout) rootView, btnConfirm,
                            barBinding, textDescriptionResendEmail);
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
