/*
 * Gives typed references to the views of one bank payment list item, created either by inflate,
 * which builds the item and then binds it, or by bind on an existing item view. The root is cast
 * to CardView before any lookup. Six children are then found by ID in a fixed order, and the first
 * missing one ends the call with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * View binding class for layout R.layout.item_bank_payment.
 *
 * Provides typed access to all views in the bank payment list item.
 */
public final class BankPaymentItemBinding implements ViewBinding {

    /**
     * root and card hold the same CardView, because bind passes that one object for both.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView iconImage;

    /**
     * Holds the child with ID root_view, not the view returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    private BankPaymentItemBinding(
            @NonNull CardView root,
            @NonNull CardView card,
            @NonNull ImageView iconImage,
            @NonNull RelativeLayout rootView,
            @NonNull TextView amountText,
            @NonNull TextView dateText,
            @NonNull TextView nameText,
            @NonNull TextView statusText) {
        this.root = root;
        this.card = card;
        this.iconImage = iconImage;
        this.rootView = rootView;
        this.amountText = amountText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Only this three-argument form exists. parent must be non-null when attachToParent is true.
     * Passing a parent with false lets the item receive layout parameters from it without being
     * added, leaving attachment to the addView below.
     */
    @NonNull
    public static BankPaymentItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bank_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankPaymentItemBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a CardView throws ClassCastException before
        // any ID is checked; the root has to be taken by cast because findChildViewById looks only
        // beneath it.
        CardView card = (CardView) rootView;
        int id;

        id = R.id.icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.root_view;
        RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_amount;
        TextView amountText = ViewBindings.findChildViewById(rootView, id);
        if (amountText == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_date;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_name;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_status;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            return throwMissingId(rootView, id);
        }

        return new BankPaymentItemBinding(
                card,
                card,
                iconImage,
                rootLayout,
                amountText,
                dateText,
                nameText,
                statusText);
    }

    @NonNull
    private static BankPaymentItemBinding throwMissingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
