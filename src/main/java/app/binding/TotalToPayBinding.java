package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * View binding class for layout R.layout.view_total_to_pay.
 *
 * Provides typed access to all views in the total to pay view.
 * The layout is inflated into a parent ViewGroup, which then serves as the root.
 */
public final class TotalToPayBinding implements ViewBinding {

    /**
     * Holds the parent passed to inflate or bind, not a view from this layout, so getRoot returns
     * that parent.
     */
    @NonNull
    private final View root;

    @NonNull
    public final RelativeLayout selectOptionLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView seeDetailsText;

    private TotalToPayBinding(
            @NonNull View root,
            @NonNull RelativeLayout selectOptionLayout,
            @NonNull TextView amountText,
            @NonNull TextView labelText,
            @NonNull TextView seeDetailsText
    ) {
        this.root = root;
        this.selectOptionLayout = selectOptionLayout;
        this.amountText = amountText;
        this.labelText = labelText;
        this.seeDetailsText = seeDetailsText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the view_total_to_pay layout into the given parent.
     *
     * @param inflater LayoutInflater to use
     * @param parent Parent ViewGroup to inflate into
     * @return ViewBinding instance
     */
    @NonNull
    public static TotalToPayBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // The NonNull annotation is not checked at run time, so a null parent is rejected here
        // before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
        // parent directly.
        inflater.inflate(R.layout.view_total_to_pay, parent);
        // Binds against parent, so lookups cover every child parent already holds. The first view
        // found for each id wins.
        return bind(parent);
    }

    /**
     * Binds to an already inflated view hierarchy.
     * The rootView should be the parent view containing the inflated layout.
     *
     * @param rootView Root view containing the inflated layout
     * @return ViewBinding instance
     */
    @NonNull
    public static TotalToPayBinding bind(@NonNull View rootView) {
        // rootView is kept as the root with no cast. A view that is not a ViewGroup has no
        // children and fails on the first id.
        int id;

        id = R.id.select_option_parent_layout;
        RelativeLayout selectOptionLayout = ViewBindings.findChildViewById(rootView, id);
        if (selectOptionLayout == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_amount;
        TextView amountText = ViewBindings.findChildViewById(rootView, id);
        if (amountText == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_label;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_see_details;
        TextView seeDetailsText = ViewBindings.findChildViewById(rootView, id);
        if (seeDetailsText == null) {
            return throwMissingId(rootView, id);
        }

        return new TotalToPayBinding(
                rootView,
                selectOptionLayout,
                amountText,
                labelText,
                seeDetailsText
        );
    }

    /**
     * Never returns. The return type only lets bind write return throwMissingId(...).
     */
    @NonNull
    private static TotalToPayBinding throwMissingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
