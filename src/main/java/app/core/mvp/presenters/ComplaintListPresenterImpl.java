/*
 * Pages through the user's complaints for a list screen. Each loadComplaints call encrypts a
 * request for the page after the last one loaded and fetches it on the io scheduler. It then hands
 * the decrypted items to the view on the main thread. pagesLoaded is the only state, and it
 * advances only when a page arrives without a server error. start loads the first page.
 */
package app.core.mvp.presenters;

import android.content.Context;

import com.selrovik.api.models.ComplaintListItem;
import com.selrovik.api.models.ComplaintsRequest;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import app.core.mvp.contracts.ComplaintListPresenter;
import app.core.mvp.contracts.ComplaintListView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;
import scheduler.MainThreadScheduler;

/**
 * Loads the user's complaints, newest first, a page of PAGE_SIZE at a time with an encrypted
 * request. A page shorter than that is the last one.
 */
public class ComplaintListPresenterImpl implements ComplaintListPresenter {
    static final int PAGE_SIZE = 10;

    private final ComplaintListView view;
    private final AccessPreferences accessPreferences;
    private final ApiServiceEncrypted apiServiceEncrypted;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The number of pages received so far. The next request asks for pagesLoaded + 1, so after two
     * pages it asks for page 3.
     */
    private int pagesLoaded;

    public ComplaintListPresenterImpl(ComplaintListView view) {
        this.view = view;
        // The view is the screen, whose context reaches the stored session key.
        accessPreferences = new AccessPreferences(((Context) view).getApplicationContext());
        apiServiceEncrypted = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void start() {
        loadComplaints(true);
    }

    @Override
    public void loadComplaints(boolean refresh) {
        // A refresh starts over from page 1.
        if (refresh) pagesLoaded = 0;
        ComplaintsRequest request = new ComplaintsRequest();
        request.setPage(pagesLoaded + 1);
        String encrypted = Tools.encryptObject(accessPreferences.getEncryptionKey(), ComplaintsRequest.class, request);
        // If the request cannot be encrypted, no call is made and the error text is shown.
        if (encrypted == null) {
            view.showMessage(R.string.error_complaints);
            return;
        }
        disposables.add(apiServiceEncrypted.getComplaints(new EncryptedRequest(encrypted))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Progress appears as soon as the subscription starts, before the request
                        // goes out.
                        view.showProgress();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgress();
                        // A server error leaves pagesLoaded unchanged, so the next call asks for
                        // the same page again.
                        if (response.hasError()) {
                            view.showMessage(response.getErrorMessage());
                            return;
                        }
                        ArrayList<ComplaintListItem> complaints = Tools.decryptArrayObject(
                                accessPreferences.getEncryptionKey(), ComplaintListItem.class, response.getPayload());
                        // A payload that decrypts to nothing counts as an empty page.
                        if (complaints == null) complaints = new ArrayList<>();
                        // Only an empty first page means there are no complaints at all. An empty
                        // later page still reaches showComplaints as an empty list.
                        if (++pagesLoaded == 1 && complaints.isEmpty()) {
                            view.hideRecyclerView();
                            view.showMessage(R.string.no_complaints_found);
                        } else {
                            view.hideMessage();
                            view.showComplaints(complaints);
                        }
                        // A page shorter than PAGE_SIZE triggers onLoadMore: 7 items do, a full 10
                        // do not.
                        if (complaints.size() < PAGE_SIZE) view.onLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // A failed call leaves pagesLoaded unchanged.
                        view.showMessage(R.string.error_complaints);
                    }
                }));
    }
}
