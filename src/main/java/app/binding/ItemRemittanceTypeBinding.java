/*
 * Binds one list item layout with an icon and a label. inflate loads item_remittance_type and
 * passes its root to bind. bind requires both child views by id and exposes the RelativeLayout
 * root twice: through getRoot() and as rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRemittanceTypeBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView imageRemittanceSubTypeIcon;

    /**
     * Same object as rootView. It is taken by casting the root, not by an id lookup, so it can
     * never be reported missing.
     */
    public final RelativeLayout rootContainer;

    public final TextView textRemittanceSubTypeLabel;

    private ItemRemittanceTypeBinding(RelativeLayout rootView, ImageView imageRemittanceSubTypeIcon,
                                      RelativeLayout rootContainer, TextView textRemittanceSubTypeLabel) {
        this.rootView = rootView;
        this.imageRemittanceSubTypeIcon = imageRemittanceSubTypeIcon;
        this.rootContainer = rootContainer;
        this.textRemittanceSubTypeLabel = textRemittanceSubTypeLabel;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument inflate here. With attachToParent false, parent may be null and
     * is then used only for layout params.
     */
    public static ItemRemittanceTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_remittance_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRemittanceTypeBinding bind(View rootView) {
        int id;
        id = R.id.image_remittance_sub_type_icon;
        ImageView imageRemittanceSubTypeIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageRemittanceSubTypeIcon != null) {
            // This cast runs only after the icon lookup succeeds. So a missing icon is reported by
            // name before a wrong root type would raise a ClassCastException.
            RelativeLayout rootContainer = (RelativeLayout) rootView;
            id = R.id.text_remittance_sub_type_label;
            TextView textRemittanceSubTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textRemittanceSubTypeLabel != null) {
                return new ItemRemittanceTypeBinding((RelativeLayout) rootView,
                        imageRemittanceSubTypeIcon, rootContainer, textRemittanceSubTypeLabel);
            }
        }
        // id still holds whichever of the two lookups returned null, so getResourceName names that
        // view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
