/*
 * Connects the fields of SettingsFragment to the inflated layout. It looks up each @BindView id in
 * the given root view and checks that the view has the declared type. It sets the fields directly,
 * so the fragment's fields must not be private.
 */
package com.selrovik.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.ncorti.slidetoact.SlideToActView;

public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
     * description names the field in that error. The order of lookups has no effect, because each
     * field is independent.
     */
    public SettingsFragment_ViewBinding(SettingsFragment settingsFragment, View view) {
        settingsFragment.profileImage = Utils.findRequiredViewAsType(view, R.id.image_profile, "field 'profileImage'", ImageView.class);
        settingsFragment.userName = Utils.findRequiredViewAsType(view, R.id.user_name, "field 'userName'", TextView.class);
        settingsFragment.userEmail = Utils.findRequiredViewAsType(view, R.id.user_email, "field 'userEmail'", TextView.class);
        settingsFragment.lastLogin = Utils.findRequiredViewAsType(view, R.id.last_login, "field 'lastLogin'", TextView.class);
        settingsFragment.customerRegNo = Utils.findRequiredViewAsType(view, R.id.customer_reg_no, "field 'customerRegNo'", TextView.class);
        settingsFragment.slideAboutUs = Utils.findRequiredViewAsType(view, R.id.slide_about_us, "field 'slideAboutUs'", SlideToActView.class);
        settingsFragment.slideMyDetails = Utils.findRequiredViewAsType(view, R.id.slide_my_details, "field 'slideMyDetails'", SlideToActView.class);
        settingsFragment.slideSupport = Utils.findRequiredViewAsType(view, R.id.slide_support, "field 'slideSupport'", SlideToActView.class);
        settingsFragment.slideMyRecipients = Utils.findRequiredViewAsType(view, R.id.slide_my_recipients, "field 'slideMyRecipients'", SlideToActView.class);
        settingsFragment.slideChangePassword = Utils.findRequiredViewAsType(view, R.id.slide_change_password, "field 'slideChangePassword'", SlideToActView.class);
        settingsFragment.slideLogout = Utils.findRequiredViewAsType(view, R.id.slide_logout, "field 'slideLogout'", SlideToActView.class);
        settingsFragment.slideUploadDocuments = Utils.findRequiredViewAsType(view, R.id.slide_upload_documents, "field 'slideUploadDocuments'", SlideToActView.class);
    }

    /**
     * Nothing is released here, so after unbinding the fragment still holds its view references.
     */
    @Override
    public void unbind() {
    }

}
