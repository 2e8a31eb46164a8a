/*
 * Binds the date-range search bottom sheet layout. inflate loads bottomsheet_date_picker and hands
 * its root to bind, which checks nine required views by id in order. The binding is built only if
 * all nine are found. Otherwise bind throws a NullPointerException naming the first id that
 * returned null. getRoot() exposes the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetDatePickerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnCancel;

    public final Button btnSearch;

    public final TextInputEditText editEndDate;

    public final TextInputEditText editStartDate;

    /**
     * Only this field is an android.widget.Spinner; spinnerStatus below is a TextInputEditText, so
     * the two are used through different APIs.
     */
    public final Spinner spinner;

    public final TextInputEditText spinnerStatus;

    public final TextView textTitle;

    public final TextInputLayout tilEndDate;

    public final TextInputLayout tilStartDate;

    /**
     * Private and called only from bind once every lookup has returned a view, so no view argument
     * is null.
     */
    private BottomSheetDatePickerBinding(LinearLayout rootView, Button btnCancel, Button btnSearch,
                                         TextInputEditText editEndDate, TextInputEditText editStartDate, Spinner spinner,
                                         TextInputEditText spinnerStatus, TextView textTitle, TextInputLayout tilEndDate,
                                         TextInputLayout tilStartDate) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSearch = btnSearch;
        this.editEndDate = editEndDate;
        this.editStartDate = editStartDate;
        this.spinner = spinner;
        this.spinnerStatus = spinnerStatus;
        this.textTitle = textTitle;
        this.tilEndDate = tilEndDate;
        this.tilStartDate = tilStartDate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached.
     */
    public static BottomSheetDatePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // parent is passed only so the inflater can build layout params; false defers attaching to
        // the addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.bottomsheet_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetDatePickerBinding bind(View rootView) {
        // id holds the lookup in progress, so a failed check reaches the throw with that id. For
        // example, if btn_cancel and btn_search are found but edit_end_date is not, edit_end_date
        // is named and the last six lookups are skipped.
        int id;
        id = R.id.btn_cancel;
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch != null) {
                id = R.id.edit_end_date;
                TextInputEditText editEndDate = ViewBindings.findChildViewById(rootView, id);
                if (editEndDate != null) {
                    id = R.id.edit_start_date;
                    TextInputEditText editStartDate = ViewBindings.findChildViewById(rootView, id);
                    if (editStartDate != null) {
                        id = R.id.spinner;
                        Spinner spinner = ViewBindings.findChildViewById(rootView, id);
                        if (spinner != null) {
                            id = R.id.spinner_status;
                            TextInputEditText spinnerStatus = ViewBindings.findChildViewById(rootView, id);
                            if (spinnerStatus != null) {
                                id = R.id.text_title;
                                TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                                if (textTitle != null) {
                                    id = R.id.til_end_date;
                                    TextInputLayout tilEndDate = ViewBindings.findChildViewById(rootView, id);
                                    if (tilEndDate != null) {
                                        id = R.id.til_start_date;
                                        TextInputLayout tilStartDate = ViewBindings.findChildViewById(rootView, id);
                                        if (tilStartDate != null) {
                                            // The order of arguments must match the constructor's
                                            // parameters, since adjacent TextInputEditText
                                            // parameters would still compile if swapped. The root
                                            // must be a LinearLayout or the cast throws.
                                            return new BottomSheetDatePickerBinding((LinearLayout) rootView, btnCancel, btnSearch, editEndDate, editStartDate, spinner, spinnerStatus, textTitle, tilEndDate, tilStartDate);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored numeric id into its full resource name for the
        // exception message.
        String missingI = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingI));
    }
}
