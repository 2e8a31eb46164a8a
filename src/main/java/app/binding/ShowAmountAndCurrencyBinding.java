/*
 * Gives typed references to the views of the amount-and-currency layout, which is added into a
 * caller's container rather than standing as its own root. inflate inflates the layout straight
 * into parent and then binds against parent itself, so getRoot returns the container rather than a
 * view of this layout. bind finds nine required children by ID in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selrovik.remit.R;

/**
 * View binding class for layout R.layout.view_show_amount_and_currency.
 *
 * Provides typed access to all views in the show amount and currency view.
 * The layout is inflated into a parent ViewGroup, which then serves as the root.
 */
public final class ShowAmountAndCurrencyBinding implements ViewBinding {

    /**
     * Typed as plain View because it is whatever container bind was given; no cast is applied, so
     * any View type is accepted.
     */
    @NonNull
    private final View root;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final ProgressBar currencyProgressBar;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final View focusIndicator;

    @NonNull
    public final LinearLayout currencySection;

    /**
     * Found by ID beneath the container, so it is a child of root, not root itself.
     */
    @NonNull
    public final RelativeLayout amountAndCurrencyParent;

    /**
     * Typed as TextInputEditText under the ID text_amount; the cast on assignment in bind fails if
     * the layout puts a different class there.
     */
    @NonNull
    public final TextInputEditText amountEdit;

    @NonNull
    public final TextView currencyName;

    @NonNull
    public final TextView label;

    private ShowAmountAndCurrencyBinding(
            @NonNull View root,
            @NonNull TextView countryLabel,
            @NonNull ProgressBar currencyProgressBar,
            @NonNull ImageView countryFlag,
            @NonNull View focusIndicator,
            @NonNull LinearLayout currencySection,
            @NonNull RelativeLayout amountAndCurrencyParent,
            @NonNull TextInputEditText amountEdit,
            @NonNull TextView currencyName,
            @NonNull TextView label
    ) {
        this.root = root;
        this.countryLabel = countryLabel;
        this.currencyProgressBar = currencyProgressBar;
        this.countryFlag = countryFlag;
        this.focusIndicator = focusIndicator;
        this.currencySection = currencySection;
        this.amountAndCurrencyParent = amountAndCurrencyParent;
        this.amountEdit = amountEdit;
        this.currencyName = currencyName;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the view_show_amount_and_currency layout into the given parent.
     *
     * @param inflater LayoutInflater to use
     * @param parent Parent ViewGroup to inflate into
     * @return ViewBinding instance
     */
    @NonNull
    public static ShowAmountAndCurrencyBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // The annotation does not stop a null at run time, so this check fails early with a
        // message naming the argument, before the inflater is used.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent because parent is
        // non-null, so no addView step or attach flag is needed here.
        inflater.inflate(R.layout.view_show_amount_and_currency, parent);
        // Binding against parent, not the inflated result, means getRoot returns the container and
        // the lookups search beneath all of its children.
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
    public static ShowAmountAndCurrencyBinding bind(@NonNull View rootView) {
        // Reused across lookups so the failure path gets the ID that was just missed; for example,
        // with currency_progress_bar absent, the message names it and the seven later IDs go
        // unchecked.
        int id;

        id = R.id.country_label;
        TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
        if (countryLabel == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.currency_progress_bar;
        ProgressBar currencyProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (currencyProgressBar == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.image_country_flag;
        ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
        if (countryFlag == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.line_focus_indicator;
        View focusIndicator = ViewBindings.findChildViewById(rootView, id);
        if (focusIndicator == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.section_currency;
        LinearLayout currencySection = ViewBindings.findChildViewById(rootView, id);
        if (currencySection == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.show_amount_and_currency_view_parent_layout;
        RelativeLayout amountAndCurrencyParent = ViewBindings.findChildViewById(rootView, id);
        if (amountAndCurrencyParent == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_amount;
        TextInputEditText amountEdit = ViewBindings.findChildViewById(rootView, id);
        if (amountEdit == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_currency_name;
        TextView currencyName = ViewBindings.findChildViewById(rootView, id);
        if (currencyName == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.text_label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            return throwMissingId(rootView, id);
        }

        // rootView is stored as is, so a binding made by bind on some other container returns that
        // container from getRoot.
        return new ShowAmountAndCurrencyBinding(
                rootView,
                countryLabel,
                currencyProgressBar,
                countryFlag,
                focusIndicator,
                currencySection,
                amountAndCurrencyParent,
                amountEdit,
                currencyName,
                label
        );
    }

    @NonNull
    private static ShowAmountAndCurrencyBinding throwMissingId(@NonNull View rootView, int id) {
        // Builds the message from the resource name of the ID; the method always throws, and the
        // return type only allows the return form used in bind.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
