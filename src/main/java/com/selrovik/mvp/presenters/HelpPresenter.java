/*
 * Fetches the "support" page from the assets server and turns it into one flat list for a recycler
 * view, and passes call and chat taps to the view. Attaching the view starts the fetch. The
 * request runs on an IO thread and its result arrives on the main thread. There, the page contents
 * are flattened so that each country header is followed by that country's support numbers. The
 * subscription is kept in a CompositeDisposable that detaching disposes, so a response arriving
 * after detach is not delivered.
 */
package com.selrovik.mvp.presenters;

import com.selrovik.api.models.SupportCountryName;
import com.selrovik.api.models.SupportListItem;
import com.selrovik.api.models.SupportNumber;
import com.selrovik.api.models.WebPage;
import com.selrovik.api.models.WebPageContent;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.HelpContract;
import com.selrovik.remit.R;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class HelpPresenter implements HelpContract.Presenter {
    private final HelpContract.View view;
    private final ApiService apiService;
    /**
     * Holds the in-flight fetch so onViewDetached can cancel it. Once disposed, a
     * CompositeDisposable also disposes anything added to it later, so a fetch started after
     * detach never reports back.
     */
    private final CompositeDisposable compositeDisposable;

    public HelpPresenter(HelpContract.View view) {
        this.view = view;
        this.apiService = AppMain.getApiClient().connectAssetsServer().create(ApiService.class);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getSupportPageContents() {
        compositeDisposable.add(
                apiService.getWebPageContents("support")
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(
                                new DisposableSingleObserver<WebPage>() {
                                    // onStart runs on subscription, before the request completes,
                                    // so the progress bar stays up for the whole request.
                                    @Override
                                    protected void onStart() {
                                        super.onStart();
                                        view.showProgressBar();
                                    }

                                    @Override
                                    public void onSuccess(WebPage webPage) {
                                        // A null contents list is ignored by setWebPageContents,
                                        // so the list is left unchanged but the progress bar is
                                        // still hidden.
                                        setWebPageContents(webPage.getContents());
                                        view.hideProgressBar();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Every failure, whether network or parsing, is shown as
                                        // the same string resource.
                                        view.hideProgressBar();
                                        view.showError(R.string.error_contact_us_contents);
                                    }
                                }
                        ));
    }

    @Override
    public void onCallClicked(SupportNumber supportNumber) {
        view.launchDialIntent(supportNumber.getNumber());
    }

    @Override
    public void onChatWithUsButtonClicked() {
        view.startChatWithUsWebViewActivity();
    }

    @Override
    public void onViewAttached() {
        getSupportPageContents();
    }

    @Override
    public void onViewDetached() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void setWebPageContents(ArrayList<WebPageContent> webPageContents) {
        if (webPageContents != null) {
            this.view.showRecyclerView(prepareDataForRecyclerView(webPageContents));
        }
    }

    /**
     * Headers and numbers share the SupportListItem type so one adapter can render both, in server
     * order. For example, country A with 2 numbers and country B with 1 number give 5 items: A,
     * number, number, B, number.
     */
    private ArrayList<SupportListItem> prepareDataForRecyclerView(ArrayList<WebPageContent> webPageContents) {
        ArrayList<SupportListItem> itemList = new ArrayList<>();
        for (WebPageContent webPageContent : webPageContents) {
            itemList.add(new SupportCountryName(webPageContent.getSendingCountryId(), webPageContent.getCountryName()));
            // getSupportNumbers must not return null here, because addAll throws
            // NullPointerException on a null collection.
            itemList.addAll(webPageContent.getSupportNumbers());
        }
        return itemList;
    }
}
