/*
 * Loads the complaint types once in start, using an encrypted SystemId request, and keeps the
 * decrypted list so a spinner position can be mapped back to a type. sendComplaint requires a type
 * chosen through onComplaintTypeSelected. It builds the complaint from the view's fields, encrypts
 * it and posts it on the io scheduler, reporting on the main thread. Failures to load types are
 * written into the spinner's text; failures to send are shown as a message.
 */
package app.core.mvp.presenters;

import android.content.Context;

import com.selrovik.api.models.Complaint;
import com.selrovik.api.models.Option;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import app.core.mvp.contracts.NewComplaintPresenter;
import app.core.mvp.contracts.NewComplaintView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;
import scheduler.MainThreadScheduler;

/**
 * Fills the type spinner from the server's complaint types and sends the form, with the transfer
 * it is about when the screen was opened for one.
 */
public class NewComplaintPresenterImpl implements NewComplaintPresenter {
    private final NewComplaintView view;
    private final AccessPreferences accessPreferences;
    private final ApiServiceEncrypted apiServiceEncrypted;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts empty, so a selection made before the types arrive maps to no type.
     */
    private ArrayList<Option> complaintTypes = new ArrayList<>();
    /**
     * Null until a real type is picked; sendComplaint refuses to send while it is null.
     */
    private Option selectedType;

    public NewComplaintPresenterImpl(NewComplaintView view) {
        this.view = view;
        // The view is the screen, whose context reaches the stored session key.
        accessPreferences = new AccessPreferences(((Context) view).getApplicationContext());
        apiServiceEncrypted = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void start() {
        String encrypted = Tools.encryptObject(accessPreferences.getEncryptionKey(), SystemId.class, new SystemId());
        // If encryption fails, the spinner shows the error text and no call is made.
        if (encrypted == null) {
            view.setComplaintTypeText(R.string.error_complaint_types);
            return;
        }
        view.showSpinnerLoading();
        disposables.add(apiServiceEncrypted.getComplaintTypes(new EncryptedRequest(encrypted))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onSuccess(SimpleResponse response) {
                        // On every failure path the spinner text carries the error instead of a
                        // list.
                        if (response.hasError()) {
                            view.setComplaintTypeText(response.getErrorMessage());
                            return;
                        }
                        ArrayList<Option> types = Tools.decryptArrayObject(
                                accessPreferences.getEncryptionKey(), Option.class, response.getPayload());
                        // A missing or empty list is treated as a failure, and complaintTypes
                        // stays as it was.
                        if (Tools.emptyList(types)) {
                            view.setComplaintTypeText(R.string.error_complaint_types);
                            return;
                        }
                        // Replaced only with a non-empty list, so positions line up with the names
                        // just given to the spinner.
                        complaintTypes = types;
                        ArrayList<String> names = new ArrayList<>();
                        for (Option type : types) names.add(type.getTitle());
                        view.setComplaintTypes(names);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setComplaintTypeText(R.string.error_complaint_types);
                    }
                }));
    }

    @Override
    public void onComplaintTypeSelected(int position) {
        // Spinner position 0 is not a type. With three types, position 1 maps to the first and
        // position 3 to the last; 0 or anything out of range clears the choice.
        selectedType = position > 0 && position <= complaintTypes.size() ? complaintTypes.get(position - 1) : null;
    }

    @Override
    public void sendComplaint() {
        if (selectedType == null) {
            view.showMessage(R.string.select_complaint_type);
            return;
        }
        Complaint complaint = new Complaint();
        // Title and description are trimmed, but not checked for being empty here.
        complaint.setTitle(view.getTitleText().trim());
        complaint.setBody(view.getDescription().trim());
        complaint.setTypeId(selectedType.getId());
        // Only a positive transaction id is attached; 0 or a negative id leaves the field unset.
        if (view.getTransactionId() > 0) complaint.setTransactionId(view.getTransactionId());
        String encrypted = Tools.encryptObject(accessPreferences.getEncryptionKey(), Complaint.class, complaint);
        // If encryption fails, no call is made and the send-failed message is shown.
        if (encrypted == null) {
            view.showMessage(R.string.complaint_send_failed);
            return;
        }
        disposables.add(apiServiceEncrypted.addComplaint(new EncryptedRequest(encrypted))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Progress appears on subscribe, before the request goes out.
                        view.showProgress();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgress();
                        // A response with an error keeps the user on the form with the server's
                        // text; only an error-free response counts as sent.
                        if (response.hasError()) {
                            view.showMessage(response.getErrorMessage());
                        } else {
                            view.onComplaintSent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call keeps the form as it is, so the user can send again.
                        view.hideProgress();
                        view.showMessage(R.string.complaint_send_failed);
                    }
                }));
    }

    @Override
    public void destroy() {
        // dispose cancels the types load and any send still running, and disposes anything added
        // to the container afterwards.
        disposables.dispose();
    }
}
