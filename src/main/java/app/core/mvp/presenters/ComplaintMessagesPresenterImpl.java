/*
 * Both operations share one request builder and one call helper. The builder encrypts the view's
 * complaint id with an optional body. The helper shows progress and runs the request on the io
 * scheduler, with results on the main thread. Loading sends no body and shows the decrypted
 * messages. Replying sends the trimmed text and, on success, clears the input and loads the thread
 * again.
 */
package app.core.mvp.presenters;

import android.content.Context;

import com.selrovik.api.models.ComplaintMessage;
import com.selrovik.api.models.ComplaintsRequest;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import app.core.mvp.contracts.ComplaintMessagesPresenter;
import app.core.mvp.contracts.ComplaintMessagesView;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;
import scheduler.MainThreadScheduler;

/**
 * Reads the thread of the screen's complaint, oldest message first, and adds the user's replies
 * to it; after a reply the thread is read again.
 */
public class ComplaintMessagesPresenterImpl implements ComplaintMessagesPresenter {
    private final ComplaintMessagesView view;
    private final AccessPreferences accessPreferences;
    private final ApiServiceEncrypted apiServiceEncrypted;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ComplaintMessagesPresenterImpl(ComplaintMessagesView view) {
        this.view = view;
        // The view is the screen, whose context reaches the stored session key.
        accessPreferences = new AccessPreferences(((Context) view).getApplicationContext());
        apiServiceEncrypted = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void start() {
        // The title is read from the view and written straight back to it.
        view.setTitleText(view.getTitleText());
        loadMessages();
    }

    /**
     * A null body asks for the thread, while a text body is a reply. Returns null when encryption
     * fails, which both callers check before making any call.
     */
    private String request(String body) {
        ComplaintsRequest request = new ComplaintsRequest();
        request.setComplaintId(view.getComplaintId());
        request.setBody(body);
        return Tools.encryptObject(accessPreferences.getEncryptionKey(), ComplaintsRequest.class, request);
    }

    @Override
    public void loadMessages() {
        String encrypted = request(null);
        if (encrypted == null) {
            view.showMessageRes(R.string.error_complaint_messages);
            return;
        }
        // Each onSuccess and onError here hides the progress that call showed.
        call(apiServiceEncrypted.getComplaintMessages(new EncryptedRequest(encrypted)), new DisposableSingleObserver<SimpleResponse>() {
            @Override
            public void onSuccess(SimpleResponse response) {
                view.hideProgress();
                if (response.hasError()) {
                    view.showMessage(response.getErrorMessage());
                    return;
                }
                ArrayList<ComplaintMessage> messages = Tools.decryptArrayObject(
                        accessPreferences.getEncryptionKey(), ComplaintMessage.class, response.getPayload());
                view.hideMessage();
                // A payload that decrypts to nothing shows an empty thread rather than an error.
                view.showMessages(messages == null ? new ArrayList<>() : messages);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showMessageRes(R.string.error_complaint_messages);
            }
        });
    }

    @Override
    public void sendReply() {
        // Whitespace-only replies count as empty, so nothing is sent.
        String reply = view.getReplyText().trim();
        if (reply.isEmpty()) {
            view.showToastRes(R.string.enter_reply);
            return;
        }
        String encrypted = request(reply);
        if (encrypted == null) {
            view.showToastRes(R.string.reply_failed);
            return;
        }
        call(apiServiceEncrypted.addComplaintMessage(new EncryptedRequest(encrypted)), new DisposableSingleObserver<SimpleResponse>() {
            @Override
            public void onSuccess(SimpleResponse response) {
                view.hideProgress();
                if (response.hasError()) {
                    view.showToast(response.getErrorMessage());
                } else {
                    view.clearReplyText();
                    // The reload makes the new reply appear from the server's thread instead of
                    // being added locally; it runs its own call with its own progress.
                    loadMessages();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showToastRes(R.string.reply_failed);
            }
        });
    }

    /**
     * Progress is shown before subscribing, so every observer passed in must hide it in both
     * outcomes.
     */
    private void call(Single<SimpleResponse> single, DisposableSingleObserver<SimpleResponse> observer) {
        view.showProgress();
        disposables.add(single.subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void destroy() {
        // dispose cancels running calls and, unlike clear, also disposes anything added to the
        // container later.
        disposables.dispose();
    }
}
