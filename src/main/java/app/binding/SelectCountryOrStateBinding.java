/*
 * Gives typed references to the views of the country or state selection screen. inflate builds the
 * layout and delegates to bind. bind finds each required child by ID in a fixed order, throws a
 * NullPointerException naming the first one absent, and wraps the included title bar in a nested
 * TitleBarLayoutBinding. The root is cast to ScrollView midway through the lookups and stored
 * twice, as root and as scrollView, so both fields name the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.selrovik.remit.R;

/**
 * View binding class for layout R.layout.activity_select_country_or_state.
 *
 * Provides typed access to all views in the country/state selection activity.
 */
public final class SelectCountryOrStateBinding implements ViewBinding {

    /**
     * Same object as scrollView; getRoot returns it typed as ScrollView.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final ImageButton clearSearchButton;

    @NonNull
    public final TextInputEditText searchEdit;

    @NonNull
    public final TextView message;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not found by ID: bind fills it from the cast root, since findChildViewById only searches
     * beneath rootView and never matches rootView itself.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RelativeLayout instantCountriesSection;

    @NonNull
    public final FrameLayout searchSection;

    /**
     * Nested binding for the included title bar, built from the view found under
     * section_title_bar.
     */
    @NonNull
    public final TitleBarLayoutBinding titleBar;

    @NonNull
    public final TabLayout tabLayout;

    private SelectCountryOrStateBinding(
            @NonNull ScrollView root,
            @NonNull ImageButton clearSearchButton,
            @NonNull TextInputEditText searchEdit,
            @NonNull TextView message,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull ScrollView scrollView,
            @NonNull RelativeLayout instantCountriesSection,
            @NonNull FrameLayout searchSection,
            @NonNull TitleBarLayoutBinding titleBar,
            @NonNull TabLayout tabLayout
    ) {
        this.root = root;
        this.clearSearchButton = clearSearchButton;
        this.searchEdit = searchEdit;
        this.message = message;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.instantCountriesSection = instantCountriesSection;
        this.searchSection = searchSection;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Inflates the activity_select_country_or_state layout.
     *
     * @param inflater LayoutInflater to use
     * @return ViewBinding instance
     */
    @NonNull
    public static SelectCountryOrStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the activity_select_country_or_state layout.
     *
     * @param inflater LayoutInflater to use
     * @param parent Parent ViewGroup
     * @param attachToParent Whether to attach to parent
     * @return ViewBinding instance
     */
    @NonNull
    public static SelectCountryOrStateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout parameters only. Attachment happens through addView below,
        // and only when attachToParent is true, which then needs a non-null parent. The
        // one-argument form passes null and false, so neither happens.
        View root = inflater.inflate(R.layout.activity_select_country_or_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to an already inflated view hierarchy.
     *
     * @param rootView Root view of the layout
     * @return ViewBinding instance
     */
    @NonNull
    public static SelectCountryOrStateBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so throwMissingId can name the one that failed.
        int id;

        id = R.id.btn_clear_search;
        // The generic result is cast to ImageButton on assignment, so a view of a different class
        // under btn_clear_search throws ClassCastException rather than the missing-ID error.
        ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
        if (clearSearchButton == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.edit_search;
        TextInputEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
        if (searchEdit == null) {
            return throwMissingId(rootView, id);
        }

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

        // The cast sits between lookups. With a non-ScrollView root, a missing ID up to
        // recycler_view is still reported first. A missing section_instant_countries,
        // section_search, section_title_bar or tab_layout is instead hidden behind the
        // ClassCastException raised here.
        ScrollView scrollView = (ScrollView) rootView;

        id = R.id.section_instant_countries;
        RelativeLayout instantCountriesSection = ViewBindings.findChildViewById(rootView, id);
        if (instantCountriesSection == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_search;
        FrameLayout searchSection = ViewBindings.findChildViewById(rootView, id);
        if (searchSection == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_title_bar;
        // Taken as a plain View and handed to TitleBarLayoutBinding.bind, which yields the typed
        // titleBar field.
        View titleBarRoot = ViewBindings.findChildViewById(rootView, id);
        if (titleBarRoot == null) {
            return throwMissingId(rootView, id);
        }
        TitleBarLayoutBinding titleBar = TitleBarLayoutBinding.bind(titleBarRoot);

        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            return throwMissingId(rootView, id);
        }

        return new SelectCountryOrStateBinding(
                (ScrollView) rootView,
                clearSearchButton,
                searchEdit,
                message,
                progressBar,
                recyclerView,
                scrollView,
                instantCountriesSection,
                searchSection,
                titleBar,
                tabLayout
        );
    }

    @NonNull
    private static SelectCountryOrStateBinding throwMissingId(@NonNull View rootView, int id) {
        // Converts the ID to its resource name for the message; it always throws, and the binding
        // return type exists only so callers can return its result.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
