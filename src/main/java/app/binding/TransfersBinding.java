/*
 * Gives typed references to the views of the transfers screen. inflate builds the layout and calls
 * bind. bind finds five required children by ID in a fixed order, throwing a NullPointerException
 * naming the first one absent. It also wraps the title bar in a nested TitleBarLayoutBinding and
 * casts the root to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * View binding class for layout R.layout.fragment_transfers.
 *
 * Provides typed access to all views in the transfers screen.
 */
public final class TransfersBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView message;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBarLayoutBinding titleBar;

    /**
     * A child found by ID, not the root; getRoot returns the LinearLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private TransfersBinding(
            @NonNull LinearLayout root,
            @NonNull TextView message,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleBarLayoutBinding titleBar,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.message = message;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The only inflate form takes a parent. The parent supplies layout parameters for the root,
     * while attachment is done by addView, only when attachToParent is true, which then needs a
     * non-null parent.
     */
    @NonNull
    public static TransfersBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransfersBinding bind(@NonNull View rootView) {
        int id;

        // If message and swipe_refresh_layout were both absent, only message would be named, since
        // the first failed lookup throws.
        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_title_bar;
        // Taken as a plain View, then wrapped by TitleBarLayoutBinding.bind on the following line.
        View titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            return throwMissingId(rootView, id);
        }
        TitleBarLayoutBinding titleBarBinding = TitleBarLayoutBinding.bind(titleBar);

        id = R.id.swipe_refresh_layout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
            return throwMissingId(rootView, id);
        }

        // The cast runs only after all lookups succeed; a root of another type throws
        // ClassCastException here.
        return new TransfersBinding(
                (LinearLayout) rootView,
                message,
                progressBar,
                recyclerView,
                titleBarBinding,
                swipeRefreshLayout
        );
    }

    @NonNull
    private static TransfersBinding throwMissingId(@NonNull View rootView, int id) {
        // Turns the ID into its resource name for the message; it always throws, and its return
        // type lets bind write return.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
