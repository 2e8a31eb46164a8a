/*
 * Callbacks of the profile presenter, in which each show progress call is matched by its hide call
 * before the outcome is delivered. Errors come in two forms, a server text or a string resource
 * id.
 */
package core.app.mvp.contracts;

import com.selrovik.api.models.ProfileUpdate;

public interface ProfileDetailsView {

    void showProfile(ProfileUpdate profile);

    void showDetailsProgress();

    void hideDetailsProgress();

    void showDetailsError(String error);

    void showDetailsError(int error);

    void showError(String error);

    void showErrorResource(int error);

    void showImageUploadProgress();

    void hideImageUploadProgress();

    /** The photo is on the server under this file id; the profile is to be saved with it. */
    void onImageUploaded(String image);

    /**
     * Called instead of onProfileUpdateSuccess when the save followed a photo upload.
     */
    void onImageUploadSuccess(ProfileUpdate profileUpdate);

    void onImageUploadFailed(int error);

    void onProfileUpdateSuccess(ProfileUpdate profileUpdate);

    void showSaveProgress();

    void hideSaveProgress();
}
