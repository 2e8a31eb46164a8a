/*
 * Lets the user view and edit a profile. It loads the current profile through
 * ProfileDetailsPresenterImpl, fills the form from it, and sends edits after Saripaar validation.
 * A photo is taken with the camera into a file from LoadingUtils.createImageFile, shown locally,
 * then compressed and uploaded when the slide control is completed. When the presenter calls
 * onImageUploaded, the returned image name goes into profileUpdate, imageChanged is set, and
 * validation runs again, so the profile is saved along the same path a Save click uses. imageFile,
 * imageChanged and profileUpdate are shared across the camera, upload and save callbacks.
 */
package com.selrovik.ui.fragments;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ncorti.slidetoact.SlideToActView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Optional;
import com.selrovik.api.models.ProfileUpdate;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseFragment;
import com.selrovik.ui.custom_views.CustomSpinner;

import core.app.mvp.contracts.ProfileDetailsPresenter;
import core.app.mvp.contracts.ProfileDetailsView;
import core.app.mvp.presenters.ProfileDetailsPresenterImpl;
import app.core.session.UserSession;
import app.core.util.LoadingUtils;
import dialogs.MessageDialog;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MyDetailsFragment extends BaseFragment implements ProfileDetailsView,
        SlideToActView.OnSlideCompleteListener, DatePickerDialog.OnDateSetListener,
        Validator.ValidationListener {

    /**
     * Tags the camera launch so that onActivityResult can recognise its result.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;

    private View rootView;

    @BindView(R.id.image_profile)
    ImageView profileImage;

    @BindView(R.id.image_upload_progress_bar)
    ProgressBar imageUploadProgressBar;

    @BindView(R.id.slide_image_upload)
    SlideToActView imageUploadSlide;

    @NotEmpty
    @BindView(R.id.edit_first_name)
    EditText firstName;

    @Optional
    @BindView(R.id.edit_middle_name)
    EditText middleName;

    @NotEmpty
    @BindView(R.id.edit_family_name)
    EditText familyName;

    @BindView(R.id.spinner_gender)
    CustomSpinner gender;

    @NotEmpty
    @BindView(R.id.edit_birth_date)
    EditText birthDate;

    @BindView(R.id.btn_save)
    Button saveBtn;

    @BindView(R.id.save_progress_bar)
    ProgressBar saveProgressBar;

    @BindView(R.id.profile_details_progress_bar)
    ProgressBar profileDetailsProgressBar;

    @BindView(R.id.details_container)
    LinearLayout detailsContainer;

    @BindView(R.id.image_camera)
    ImageView cameraImage;

    /**
     * Checks the annotated bound fields: first name, family name and birth date must be non-empty,
     * middle name may be empty, and gender is not checked.
     */
    Validator validator;

    ProfileDetailsPresenter presenter;

    Calendar calendar;
    /**
     * Opens on today's date. Each choice is written into calendar and then shown in birthDate
     * through dateFormat.
     */
    DatePickerDialog datePicker;
    /**
     * Formats the chosen date into birthDate and parses that same text back in
     * onValidationSucceeded, so the field must always hold text in this pattern.
     */
    SimpleDateFormat dateFormat;

    /**
     * The camera output file. It is null until a photo file is created, and it is cleared again on
     * cancel or on a failed upload. onSlideComplete uses null to mean that no photo was taken.
     */
    private File imageFile = null;
    /**
     * Tells the presenter whether the save follows an image upload. It is set only by
     * onImageUploaded and cleared by Save and by an upload failure.
     */
    private boolean imageChanged = false;
    /**
     * Starts empty and is replaced by the loaded profile in showProfile, so fields the form does
     * not edit, such as the image, are carried into the next save.
     */
    private ProfileUpdate profileUpdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_details, container,
                false);
        bindView();
        return rootView;
    }

    private void bindView() {
        ButterKnife.bind(this, rootView);
        // Created after binding, because the fields it validates are the bound views. The listener
        // is this fragment.
        validator = new Validator(this);
        validator.setValidationListener(this);
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat(getString(R.string.birth_date_pattern),
                Locale.getDefault());
        datePicker = new DatePickerDialog(getActivity(), this, calendar.get(calendar.YEAR),
                calendar.get(calendar.MONTH), calendar.get(calendar.DAY_OF_MONTH));
        presenter = new ProfileDetailsPresenterImpl(this);
        presenter.start();
        imageUploadSlide.setOnSlideCompleteListener(this);
        // An empty update exists before loading, so a save still has an object if loading never
        // delivers one.
        profileUpdate = new ProfileUpdate();
        presenter.loadProfile();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "transaction_id" key gives -1. Nothing is set when the fragment has no
            // arguments.
            presenter.setTransactionId(bundle.getInt("transaction_id", -1));
        }
    }

    @OnClick(R.id.edit_birth_date)
    void onBirthdateClick() {
        datePicker.show();
    }

    @OnClick({R.id.image_profile, R.id.image_camera})
    void onCameraImageClick() {
        // Camera and storage permissions are requested together, and the camera opens only if both
        // are granted.
        Dexter.withContext(getActivity())
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // When no app handles image capture, the tap does nothing.
                            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                                File photoFile = null;
                                try {
                                    // imageFile is set before the camera opens so that
                                    // onActivityResult and onSlideComplete can find the file.
                                    // photoFile stays null if creation throws.
                                    imageFile = LoadingUtils.createImageFile(getActivity());
                                    photoFile = imageFile;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    showMessage("Failed to create file in directory");
                                }
                                if (photoFile != null) {
                                    try {
                                        // getUriForFile throws IllegalArgumentException when the
                                        // file is outside the paths configured for this provider
                                        // authority. That case is reported as a directory error.
                                        Uri photoUri = FileProvider.getUriForFile(
                                                getActivity(),
                                                "com.selrovik.remit.fileprovider",
                                                photoFile);
                                        // With EXTRA_OUTPUT the camera writes the full image into
                                        // imageFile, which is why onActivityResult reads the file
                                        // and ignores the returned data.
                                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                        startActivityForResult(takePictureIntent,
                                                REQUEST_IMAGE_CAPTURE);
                                    } catch (IllegalArgumentException e) {
                                        showDirectoryError(R.string.directory_not_found_error);
                                    }
                                }
                            }
                        }
                        // This is checked separately from the grant branch, so a permanent denial
                        // always explains why the photo cannot be taken, because the system will
                        // not ask again.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            MessageDialog dialog = new MessageDialog(getContext());
                            dialog.showSimpleDialog(null, getString(R.string.profile_upload_permission_message));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions,
                            PermissionToken token) {
                        // Skips any custom rationale and shows the system prompt again.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A photo was taken: the local file is shown circle-cropped in place of the camera icon.
        // Nothing is uploaded until the slide is completed.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            cameraImage.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(imageFile)
                    .apply(new RequestOptions().centerCrop().circleCrop())
                    .into(profileImage);
        } else if (resultCode == RESULT_CANCELED) {
            if (imageFile != null) {
                imageFile.delete();
            }
            imageFile = null;
        }
    }

    @Override
    public void onSlideComplete(SlideToActView slideView) {
        // With no photo the slider is reset so the user can slide again after taking one.
        if (imageFile == null) {
            displayError(R.string.select_image_message);
            imageUploadSlide.resetSlider();
        } else {
            String imagePath;
            File f = null;
            try {
                // The Compressor call writes a smaller copy. On IOException, f stays null.
                f = new Compressor(getActivity()).compressToFile(imageFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Upload the original photo when compression did not produce a file
            if (f != null) {
                imagePath = f.getAbsolutePath();
            } else {
                imagePath = imageFile.getAbsolutePath();
            }
            presenter.uploadImage(imagePath);
        }
    }

    @OnClick(R.id.btn_save)
    void onSaveBtnClick() {
        // Cleared so that a plain save tells the presenter no image was changed, even after an
        // earlier upload.
        imageChanged = false;
        validator.validate(true);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based like Calendar.MONTH, so they are copied unchanged. For
        // example, 5 becomes June.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        birthDate.setText(dateFormat.format(calendar.getTime()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed with the view, and a new one is made in bindView if the view
        // is created again.
        presenter.destroy();
    }

    @Override
    public void onValidationSucceeded() {
        profileUpdate.setFirstName(firstName.getText().toString());
        // Middle name is set only when the field is non-empty. An emptied field therefore leaves
        // whatever middle name profileUpdate already holds.
        if (!middleName.getText().toString().equals(""))
            profileUpdate.setMiddleName(middleName.getText().toString());
        profileUpdate.setFamilyName(familyName.getText().toString());
        // Lowercased to match the case-insensitive "male" check in showProfile.
        profileUpdate.setGender(gender.getSelectedItem().toLowerCase());
        try {
            // A parse failure is only logged, and birth keeps its earlier value in profileUpdate.
            profileUpdate.setBirth(dateFormat.parse(birthDate.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        presenter.updateProfile(profileUpdate, imageChanged);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown on its field when that field is an EditText. Every annotated field
        // here is one, so each failed field gets its message.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }

    @Override
    public void showProfile(ProfileUpdate profile) {
        // Stored so that the next save sends this profile with only the edited fields changed.
        profileUpdate = profile;
        String imageBaseUrl = "https://cdn.images.example/file/images/";
        // The default placeholder name, or no image at all, shows the camera icon. Otherwise the
        // image URL is built from a fixed base, the image name and a size suffix.
        if (profile.getImage() != null && !profile.getImage().equals(
                "default-person.png")) {
            profileImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(imageBaseUrl + profile.getImage() + "_extra-small.png")
                    .apply(new RequestOptions().centerCrop().circleCrop())
                    .into(profileImage);
            cameraImage.setVisibility(View.GONE);
        } else
            cameraImage.setVisibility(View.VISIBLE);
        firstName.setText(profile.getFirstName());
        middleName.setText(profile.getMiddleName());
        familyName.setText(profile.getFamilyName());
        // A customer who has not given a date of birth or a gender yet has none to show.
        if (profile.getBirth() != null)
            birthDate.setText(dateFormat.format(profile.getBirth()));
        // Spinner positions: 1 = male, 2 = female
        if (profile.getGender() != null) {
            // Any non-null gender other than "male", compared ignoring case, selects position 2.
            if (profile.getGender().toLowerCase().equals("male")) {
                gender.setSelectionPosition(1, true);
            } else {
                gender.setSelectionPosition(2, true);
            }
        }
    }

    @Override
    public void showDetailsProgress() {
        detailsContainer.setVisibility(View.GONE);
        profileDetailsProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDetailsProgress() {
        profileDetailsProgressBar.setVisibility(View.GONE);
        detailsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDetailsError(String error) {
        // The form is hidden with no progress bar shown, so only the error remains.
        detailsContainer.setVisibility(View.GONE);
        displayError(error);
    }

    @Override
    public void showDetailsError(int error) {
        detailsContainer.setVisibility(View.GONE);
        displayError(error);
    }

    @Override
    public void showError(String error) {
        displayError(error);
    }

    @Override
    public void showErrorResource(int error) {
        displayError(error);
    }

    @Override
    public void showImageUploadProgress() {
        profileImage.setVisibility(View.GONE);
        imageUploadProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideImageUploadProgress() {
        imageUploadProgressBar.setVisibility(View.GONE);
        profileImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageUploaded(String image) {
        profileUpdate.setImage(image);
        imageChanged = true;
        // Running validation again sends the form together with the new image through
        // onValidationSucceeded, with imageChanged set to true.
        validator.validate(true);
    }

    @Override
    public void onImageUploadSuccess(ProfileUpdate profileUpdate) {
        // The session copy of the image name and first name is updated so other screens show the
        // new values.
        UserSession userSession = new UserSession(getActivity());
        userSession.saveProfileImage(profileUpdate.getImage());
        userSession.saveFirstName(profileUpdate.getFirstName());
        imageUploadSlide.setText(getString(R.string.image_uploaded));
        imageUploadSlide.setSliderIcon(R.drawable.ic_tick);
    }

    @Override
    public void onImageUploadFailed(int error) {
        // The screen returns to the no-photo state and the photo is discarded, so the user must
        // take a new one before sliding again.
        profileImage.setVisibility(View.GONE);
        cameraImage.setVisibility(View.VISIBLE);
        displayError(error);
        imageUploadSlide.resetSlider();
        imageFile.delete();
        imageFile = null;
        imageChanged = false;
    }

    @Override
    public void onProfileUpdateSuccess(ProfileUpdate profileUpdate) {
        showSuccess(R.string.profile_update_success);
        UserSession userSession = new UserSession(getActivity());
        userSession.saveProfileImage(profileUpdate.getImage());
        userSession.saveFirstName(profileUpdate.getFirstName());
        // Closes the host activity after a successful save.
        getActivity().finish();
    }

    @Override
    public void showSaveProgress() {
        saveBtn.setVisibility(View.GONE);
        saveProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSaveProgress() {
        saveProgressBar.setVisibility(View.GONE);
        saveBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the directory message through BaseFragment.showMessage.
     */
    public void showDirectoryError(int resource) {
        showMessage(resource);
    }
}
