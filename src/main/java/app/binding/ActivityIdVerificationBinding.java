/*
 * Binds the identity-document screen layout. inflate loads activity_id_verification and passes its
 * root to bind, which checks twenty required views by id in a fixed order. The binding is built
 * only when every one of them is present. The first id not found ends the checks and is reported
 * by resource name in a NullPointerException. The title bar view is wrapped in a
 * SectionTitleBarBinding2 as soon as it is found. The root ConstraintLayout is exposed twice,
 * through getRoot() and through the public container field. Every view reference is final and set
 * once in the private constructor, so an instance stays tied to the one view tree it was bound
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIdVerificationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same ConstraintLayout object as rootView. bind takes it by casting the root, not by an id
     * lookup, so it can never be the view reported as missing.
     */
    public final ConstraintLayout container;

    public final ImageButton btnSelectBackImage;

    public final ImageButton btnSelectFrontImage;

    public final Button btnUpdateDocuments;

    public final TextInputEditText customerSpinnerCountryStates;

    public final TextInputEditText editDocumentNumber;

    public final TextInputEditText editExpiryDate;

    public final TextInputEditText editIssueBy;

    public final TextInputEditText editIssueDate;

    public final ScrollView scrollviewFields;

    public final LinearLayout sectionBackDocument;

    public final LinearLayout sectionContent;

    public final LinearLayout sectionFrontDocument;

    public final LinearLayout sectionImageDocuments;

    /**
     * A nested binding rather than a raw view, so the title bar's own children are reached through
     * this object's fields, not through ids on this class.
     */
    public final SectionTitleBarBinding2 sectionTitleBar;

    public final TextInputEditText spinnerDocumentType;

    /**
     * The til fields are found by their own ids, separately from the edit fields, so each of these
     * layouts needs its own id in the layout file or bind throws.
     */
    public final TextInputLayout tilDocumentNumber;

    public final TextInputLayout tilExpiryDate;

    public final TextInputLayout tilIssueBy;

    public final TextInputLayout tilIssueDate;

    public final TextInputLayout tilSpinnerCountryStates;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so none of
     * the view arguments is null.
     */
    private ActivityIdVerificationBinding(ConstraintLayout rootView,
                                          ConstraintLayout container, ImageButton btnSelectBackImage,
                                          ImageButton btnSelectFrontImage, Button btnUpdateDocuments,
                                          TextInputEditText customerSpinnerCountryStates,
                                          TextInputEditText editDocumentNumber, TextInputEditText editExpiryDate,
                                          TextInputEditText editIssueBy, TextInputEditText editIssueDate,
                                          ScrollView scrollviewFields, LinearLayout sectionBackDocument,
                                          LinearLayout sectionContent, LinearLayout sectionFrontDocument,
                                          LinearLayout sectionImageDocuments,
                                          SectionTitleBarBinding2 sectionTitleBar,
                                          TextInputEditText spinnerDocumentType,
                                          TextInputLayout tilDocumentNumber, TextInputLayout tilExpiryDate,
                                          TextInputLayout tilIssueBy, TextInputLayout tilIssueDate,
                                          TextInputLayout tilSpinnerCountryStates) {
        this.rootView = rootView;
        this.container = container;
        this.btnSelectBackImage = btnSelectBackImage;
        this.btnSelectFrontImage = btnSelectFrontImage;
        this.btnUpdateDocuments = btnUpdateDocuments;
        this.customerSpinnerCountryStates = customerSpinnerCountryStates;
        this.editDocumentNumber = editDocumentNumber;
        this.editExpiryDate = editExpiryDate;
        this.editIssueBy = editIssueBy;
        this.editIssueDate = editIssueDate;
        this.scrollviewFields = scrollviewFields;
        this.sectionBackDocument = sectionBackDocument;
        this.sectionContent = sectionContent;
        this.sectionFrontDocument = sectionFrontDocument;
        this.sectionImageDocuments = sectionImageDocuments;
        this.sectionTitleBar = sectionTitleBar;
        this.spinnerDocumentType = spinnerDocumentType;
        this.tilDocumentNumber = tilDocumentNumber;
        this.tilExpiryDate = tilExpiryDate;
        this.tilIssueBy = tilIssueBy;
        this.tilIssueDate = tilIssueDate;
        this.tilSpinnerCountryStates = tilSpinnerCountryStates;
    }

    /**
     * Returns the same object as container. The ConstraintLayout return type lets callers use
     * layout methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no parent layout params and is left detached for
     * the caller to attach.
     */
    public static ActivityIdVerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIdVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing parent lets the inflater derive the root's layout params, while false defers
        // attachment to the addView below. With attachToParent true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_id_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a lookup fails the exception is thrown while
        // the root is already a child of parent.
        return bind(root);
    }

    public static ActivityIdVerificationBinding bind(View rootView) {
        // id tracks the lookup in progress. When any check fails, control drops out of all the
        // nested ifs to the throw below with id still naming that lookup. For example, if the
        // first six views are found but edit_issue_by is not, the message names edit_issue_by and
        // the thirteen lookups after it never run.
        int id;
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
        // ClassCastException rather than the missing-view message.
        ConstraintLayout container = (ConstraintLayout) rootView;
        id = R.id.btn_select_back_image;
        ImageButton btnSelectBackImage = ViewBindings.findChildViewById(rootView, id);
        if (btnSelectBackImage != null) {
            id = R.id.btn_select_front_image;
            ImageButton btnSelectFrontImage = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectFrontImage != null) {
                id = R.id.btn_update_documents;
                Button btnUpdateDocuments = ViewBindings.findChildViewById(rootView, id);
                if (btnUpdateDocuments != null) {
                    id = R.id.customer_spinner_country_states;
                    TextInputEditText customerSpinnerCountryStates = ViewBindings.findChildViewById(rootView, id);
                    if (customerSpinnerCountryStates != null) {
                        id = R.id.edit_document_number;
                        TextInputEditText editDocumentNumber = ViewBindings.findChildViewById(rootView, id);
                        if (editDocumentNumber != null) {
                            id = R.id.edit_expiry_date;
                            TextInputEditText editExpiryDate = ViewBindings.findChildViewById(rootView, id);
                            if (editExpiryDate != null) {
                                id = R.id.edit_issue_by;
                                TextInputEditText editIssueBy = ViewBindings.findChildViewById(rootView, id);
                                if (editIssueBy != null) {
                                    id = R.id.edit_issue_date;
                                    TextInputEditText editIssueDate = ViewBindings.findChildViewById(rootView, id);
                                    if (editIssueDate != null) {
                                        id = R.id.scrollview_fields;
                                        ScrollView scrollviewFields = ViewBindings.findChildViewById(rootView, id);
                                        if (scrollviewFields != null) {
                                            id = R.id.section_back_document;
                                            LinearLayout sectionBackDocument = ViewBindings.findChildViewById(rootView, id);
                                            if (sectionBackDocument != null) {
                                                id = R.id.section_content;
                                                LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionContent != null) {
                                                    id = R.id.section_front_document;
                                                    LinearLayout sectionFrontDocument = ViewBindings.findChildViewById(rootView, id);
                                                    if (sectionFrontDocument != null) {
                                                        id = R.id.section_image_documents;
                                                        LinearLayout sectionImageDocuments = ViewBindings.findChildViewById(rootView, id);
                                                        if (sectionImageDocuments != null) {
                                                            id = R.id.section_title_bar;
                                                            View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (sectionTitleBar != null) {
                                                                // The nested binding is created as soon as the title
                                                                // bar view is found, before the six lookups that
                                                                // follow. If one of those fails, this binding is
                                                                // dropped along with the exception.
                                                                SectionTitleBarBinding2 binding2 = SectionTitleBarBinding2.bind(sectionTitleBar);

                                                                id = R.id.spinner_document_type;
                                                                TextInputEditText spinnerDocumentType = ViewBindings.findChildViewById(rootView, id);
                                                                if (spinnerDocumentType != null) {
                                                                    id = R.id.til_document_number;
                                                                    TextInputLayout tilDocumentNumber = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tilDocumentNumber != null) {
                                                                        id = R.id.til_expiry_date;
                                                                        TextInputLayout tilExpiryDate = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tilExpiryDate != null) {
                                                                            id = R.id.til_issue_by;
                                                                            TextInputLayout tilIssueBy = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tilIssueBy != null) {
                                                                                id = R.id.til_issue_date;
                                                                                TextInputLayout tilIssueDate = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tilIssueDate != null) {
                                                                                    id = R.id.til_spinner_country_states;
                                                                                    TextInputLayout tilSpinnerCountryStates = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tilSpinnerCountryStates != null) {
                                                                                        // Arguments must follow the constructor's parameter
                                                                                        // order exactly. Several adjacent parameters share
                                                                                        // the TextInputEditText or TextInputLayout type, so
                                                                                        // a swap would still compile but bind the wrong
                                                                                        // view. The rootView cast here and container refer
                                                                                        // to the same object.
                                                                                        return new ActivityIdVerificationBinding((ConstraintLayout) rootView, container, btnSelectBackImage, btnSelectFrontImage, btnUpdateDocuments, customerSpinnerCountryStates, editDocumentNumber, editExpiryDate, editIssueBy, editIssueDate, scrollviewFields, sectionBackDocument, sectionContent, sectionFrontDocument, sectionImageDocuments, binding2, spinnerDocumentType, tilDocumentNumber, tilExpiryDate, tilIssueBy, tilIssueDate, tilSpinnerCountryStates);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left in id into its package-qualified resource
        // name, so the message identifies the missing view by name instead of by number.
        String missingI = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingI));
    }
}
