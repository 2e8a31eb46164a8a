/*
 * Connects the details form layout to MyDetailsFragment. The constructor finds each view by id in
 * `source`, casts it to the declared type and assigns it straight onto the fragment's fields.
 * ButterKnife's `Utils` throws if a required view is missing or has a different type, and the
 * quoted description names the field in that error. Four views (birth date, camera image, profile
 * image and save button) also get click listeners that call back into the fragment. `unbind` is
 * empty, so fields and listeners stay in place after it runs.
 */
package com.selrovik.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomSpinner;
import com.ncorti.slidetoact.SlideToActView;

public class MyDetailsFragment_ViewBinding implements Unbinder {
    public MyDetailsFragment_ViewBinding(final MyDetailsFragment target, View source) {
        target.detailsContainer = Utils.findRequiredViewAsType(source, R.id.details_container, "field 'detailsContainer'", LinearLayout.class);
        target.profileDetailsProgressBar = Utils.findRequiredViewAsType(source, R.id.profile_details_progress_bar, "field 'profileDetailsProgressBar'", ProgressBar.class);
        target.firstName = Utils.findRequiredViewAsType(source, R.id.edit_first_name, "field 'firstName'", EditText.class);
        target.middleName = Utils.findRequiredViewAsType(source, R.id.edit_middle_name, "field 'middleName'", EditText.class);
        target.familyName = Utils.findRequiredViewAsType(source, R.id.edit_family_name, "field 'familyName'", EditText.class);
        // The view is looked up once and then cast, so the same instance gets both the field and
        // the listener. The description names both the field and the method so that a lookup
        // failure points at both.
        View view = Utils.findRequiredView(source, R.id.edit_birth_date, "field 'birthDate' and method 'onBirthdateClick'");
        target.birthDate = Utils.castView(view, R.id.edit_birth_date, "field 'birthDate'", EditText.class);
        // DebouncingOnClickListener drops a second click that arrives before ButterKnife
        // re-enables clicks on the main thread, so a quick double tap calls onBirthdateClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBirthdateClick();
            }
        });
        target.gender = Utils.findRequiredViewAsType(source, R.id.spinner_gender, "field 'gender'", CustomSpinner.class);
        // `view` is reused for each view that needs both a field and a listener.
        view = Utils.findRequiredView(source, R.id.image_camera, "field 'cameraImage' and method 'onCameraImageClick'");
        target.cameraImage = Utils.castView(view, R.id.image_camera, "field 'cameraImage'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCameraImageClick();
            }
        });
        // The profile image calls the same handler as the camera icon, so tapping either one
        // starts the same action.
        view = Utils.findRequiredView(source, R.id.image_profile, "field 'profileImage' and method 'onCameraImageClick'");
        target.profileImage = Utils.castView(view, R.id.image_profile, "field 'profileImage'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCameraImageClick();
            }
        });
        target.imageUploadProgressBar = Utils.findRequiredViewAsType(source, R.id.image_upload_progress_bar, "field 'imageUploadProgressBar'", ProgressBar.class);
        // The slide-to-act control is only bound as a field; it gets no listener here.
        target.imageUploadSlide = Utils.findRequiredViewAsType(source, R.id.slide_image_upload, "field 'imageUploadSlide'", SlideToActView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'onSaveBtnClick'");
        target.saveBtn = Utils.castView(view, R.id.btn_save, "field 'saveBtn'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveBtnClick();
            }
        });
        target.saveProgressBar = Utils.findRequiredViewAsType(source, R.id.save_progress_bar, "field 'saveProgressBar'", ProgressBar.class);
    }

    /**
     * Nothing is cleared here, so the fragment keeps its view references and the listeners stay
     * attached.
     */
    @Override
    public void unbind() {
    }
}
