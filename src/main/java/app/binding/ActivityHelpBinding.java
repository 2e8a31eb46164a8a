/*
 * Binds the help screen layout to typed view fields. inflate loads activity_help and hands its
 * root to bind, which looks up five required views by id and throws a NullPointerException naming
 * the first one it cannot find. The title bar view is wrapped in its own SectionTitleBarBinding,
 * so its children are reached through that nested object. getRoot returns the top-level
 * RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHelpBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnChatWithUs;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final LinearLayout sectionContent;

    public final SectionTitleBarBinding sectionTitleBar;

    private ActivityHelpBinding(RelativeLayout rootView, Button btnChatWithUs,
                                ProgressBar progressBar, RecyclerView recyclerView, LinearLayout sectionContent,
                                SectionTitleBarBinding sectionTitleBar) {
        this.rootView = rootView;
        this.btnChatWithUs = btnChatWithUs;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.sectionContent = sectionContent;
        this.sectionTitleBar = sectionTitleBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This form has no parent, so the root gets no parent layout params and stays detached; the
     * caller must attach getRoot() itself.
     */
    public static ActivityHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it, while false
        // keeps the root detached until the explicit addView below. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHelpBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so a failed check falls through to the
        // throw with that id still set. For example, if the button is found but progress_bar is
        // not, the message names progress_bar.
        int id;
        id = R.id.btn_chat_with_us;
        Button btnChatWithUs = ViewBindings.findChildViewById(rootView, id);
        if (btnChatWithUs != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.section_content;
                    LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
                    if (sectionContent != null) {
                        id = R.id.section_title_bar;
                        View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
                        if (sectionTitleBar != null) {
                            SectionTitleBarBinding binding = SectionTitleBarBinding.bind(sectionTitleBar);

                            // The cast requires the layout's root to be a RelativeLayout; any
                            // other root type fails here with a ClassCastException.
                            return new ActivityHelpBinding((RelativeLayout) rootView, btnChatWithUs, progressBar, recyclerView, sectionContent, binding);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
