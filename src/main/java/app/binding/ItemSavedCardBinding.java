/*
 * Binds a saved-card list item layout. inflate loads item_saved_card and passes its root to bind,
 * which requires a CheckBox, an ImageView and a TextView by id, in that order. The RelativeLayout
 * root is exposed both through getRoot() and through the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSavedCardBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final CheckBox checkbox;

    public final ImageView imgLogo;

    /**
     * Same object as rootView, taken by a cast in bind rather than by an id lookup.
     */
    public final RelativeLayout container;

    public final TextView title;

    private ItemSavedCardBinding(RelativeLayout rootView, CheckBox checkbox, ImageView imgLogo,
                                 RelativeLayout container, TextView title) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.imgLogo = imgLogo;
        this.container = container;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false, parent may be null; it is then used only for layout params, and
     * the returned root stays detached.
     */
    public static ItemSavedCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_saved_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSavedCardBinding bind(View rootView) {
        int id;
        id = R.id.checkbox;
        CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
        if (checkbox != null) {
            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo != null) {
                // The cast happens only after checkbox and img_logo are found. If either is
                // missing, the id message is thrown before any ClassCastException from a wrong
                // root type.
                RelativeLayout container = (RelativeLayout) rootView;
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // Reached only when all three lookups succeeded, so every constructor argument
                    // is non-null.
                    return new ItemSavedCardBinding((RelativeLayout) rootView, checkbox, imgLogo, container, title);
                }
            }
        }
        // id holds the first lookup that returned null. For example, if the checkbox is missing,
        // the message names checkbox and img_logo is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
