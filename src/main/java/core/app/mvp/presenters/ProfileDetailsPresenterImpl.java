/*
 * The view must be a Fragment, which the constructor casts to reach a context for the profile
 * helper and the preferences. Every request runs on the io scheduler, reports on the main thread
 * and is kept in one CompositeDisposable, which destroy clears. The photo flow spans two calls:
 * uploadImage hands the file id to the view, and updateProfile later saves the profile carrying
 * it.
 */
package core.app.mvp.presenters;

import androidx.fragment.app.Fragment;

import com.selrovik.api.models.Customer;
import com.selrovik.api.models.ProfileUpdate;
import com.selrovik.api.models.UpdateSenderAdditionalInfoRequest;
import com.selrovik.api.models.base.FileResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.remit.R;

import java.io.File;

import app.core.util.RemittanceLookups;
import app.core.util.SenderProfile;
import core.app.mvp.contracts.ProfileDetailsPresenter;
import core.app.mvp.contracts.ProfileDetailsView;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import preferences.AccessPreferences;
import scheduler.MainThreadScheduler;

/**
 * Reads the profile from the server, uploads a photo as a file of the customer's profile set
 * (fileManagement uploadfiles) and saves names, gender, date of birth and photo with the rest of
 * the sender's details as they stand.
 */
public class ProfileDetailsPresenterImpl implements ProfileDetailsPresenter {
    private final ProfileDetailsView view;
    private final SenderProfile profile;
    private final AccessPreferences preferences;
    private final ApiService api;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int transactionId = -1;

    public ProfileDetailsPresenterImpl(ProfileDetailsView view) {
        this.view = view;
        // The casts need the view to be a Fragment, and requireContext needs it attached, so the
        // presenter must be built while the fragment is attached.
        profile = new SenderProfile(((Fragment) view).requireContext());
        preferences = new AccessPreferences(((Fragment) view).requireContext().getApplicationContext());
        api = AppMain.getApiClient().connectApi().create(ApiService.class);
    }

    @Override
    public void start() {
    }

    @Override
    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public void loadProfile() {
        view.showDetailsProgress();
        // The reply is a string payload; profile.decrypt turns it into the ProfileUpdate the view
        // shows.
        disposables.add(profile.load()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String payload) {
                        view.hideDetailsProgress();
                        view.showProfile(profile.decrypt(ProfileUpdate.class, payload));
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideDetailsProgress();
                        // A ServerError with a message shows that text; anything else, or a
                        // ServerError without a message, falls back to get_customer_api_failed.
                        if (e instanceof RemittanceLookups.ServerError && e.getMessage() != null) view.showDetailsError(e.getMessage());
                        else view.showDetailsError(R.string.get_customer_api_failed);
                    }
                }));
    }

    @Override
    public void uploadImage(String imagePath) {
        File file = new File(imagePath);
        // The file set is named from the user id, so user 42 gives "profile-42"; it goes as a
        // plain-text part next to the image.
        RequestBody set = RequestBody.create(MediaType.parse("text/plain"), "profile-" + preferences.getUserId());
        // The photo is sent as image/jpeg under the form name "files[]", with its own file name.
        MultipartBody.Part image = MultipartBody.Part.createFormData("files[]", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        view.showImageUploadProgress();
        disposables.add(api.uploadFile(set, image)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<FileResponse>() {
                    @Override
                    public void onSuccess(FileResponse response) {
                        view.hideImageUploadProgress();
                        // A reply with no files counts as a failed upload, the same as a request
                        // error.
                        if (response.getFiles() == null || response.getFiles().isEmpty()) {
                            view.onImageUploadFailed(R.string.image_upload_failed);
                            return;
                        }
                        // Only the first file's fileId is read, and each file entry is treated as
                        // a map.
                        Object fileId = ((java.util.Map<?, ?>) response.getFiles().get(0)).get("fileId");
                        view.onImageUploaded(String.valueOf(fileId));
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideImageUploadProgress();
                        view.onImageUploadFailed(R.string.image_upload_failed);
                    }
                }));
    }

    @Override
    public void updateProfile(ProfileUpdate profileUpdate, boolean imageChanged) {
        // Without a stored customer nothing is sent and the view gets the generic error.
        Customer customer = preferences.getCustomer();
        if (customer == null) {
            view.showErrorResource(R.string.get_customer_api_failed);
            return;
        }
        // The request starts from the sender's current details, so fields not set below go back to
        // the server unchanged.
        UpdateSenderAdditionalInfoRequest request = profile.request(customer);
        request.setFirstName(profileUpdate.getFirstName());
        request.setMiddleName(profileUpdate.getMiddleName());
        request.setLastName(profileUpdate.getFamilyName());
        request.setGender(profileUpdate.getGender());
        request.setProfileImage(profileUpdate.getImage());
        // Formats with Locale.US so the digits stay ASCII whatever the device locale: 5 March 1990
        // becomes "1990-03-05".
        request.setDateOfBirth(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(profileUpdate.getBirth()));
        view.showSaveProgress();
        disposables.add(profile.update(request)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String payload) {
                        view.hideSaveProgress();
                        ProfileUpdate saved = profile.decrypt(ProfileUpdate.class, payload);
                        // imageChanged only picks the callback; the request is the same either
                        // way.
                        if (imageChanged) view.onImageUploadSuccess(saved);
                        else view.onProfileUpdateSuccess(saved);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideSaveProgress();
                        // Same fallback rule as loading, with profile_update_failed as the generic
                        // text.
                        if (e instanceof RemittanceLookups.ServerError && e.getMessage() != null) view.showError(e.getMessage());
                        else view.showErrorResource(R.string.profile_update_failed);
                    }
                }));
    }

    @Override
    public void destroy() {
        // clear disposes running requests but leaves the container usable, so the presenter can
        // start new ones afterwards.
        disposables.clear();
    }
}
