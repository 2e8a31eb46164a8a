/*
 * For a photo change the calls run in order: uploadImage first, then updateProfile with the
 * returned image and imageChanged set to true.
 */
package core.app.mvp.contracts;

import com.selrovik.api.models.ProfileUpdate;

/**
 * The profile screen: loads the profile, uploads a new photo and saves the edited profile.
 */
public interface ProfileDetailsPresenter {

    void start();

    void loadProfile();

    /** The transfer that sent the user here, or -1. */
    void setTransactionId(int transactionId);

    void uploadImage(String imagePath);

    void updateProfile(ProfileUpdate profileUpdate, boolean imageChanged);

    void destroy();
}
