/*
 * Loads a support page from the assets server and fills it in for the current user. onViewAttached
 * lets the view choose the page and call getWebPageContents. The fetched entries are narrowed to
 * one for the user's sending country, or to the generic entry, and setWebPageContent fills its
 * placeholders. The filled HTML is Base64-encoded and handed to the view's web view.
 */
package com.selrovik.mvp.presenters;

import android.util.Base64;

import preferences.AccessPreferences;

import com.selrovik.api.models.Customer;
import com.selrovik.api.models.WebPage;
import com.selrovik.api.models.WebPageContent;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.AppSupportWebViewContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

public class AppSupportWebViewPresenter implements AppSupportWebViewContract.Presenter {

    private final AppSupportWebViewContract.View view;
    private final AccessPreferences session;
    private final ApiService apiService;
    private final CompositeDisposable disposables;

    public AppSupportWebViewPresenter(AppSupportWebViewContract.View view, AccessPreferences session) {
        this.view = view;
        this.session = session;
        // Built on the assets-server connection, not the main API.
        this.apiService = AppMain.getApiClient().connectAssetsServer().create(ApiService.class);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void getWebPageContents(String pageName) {
        DisposableSingleObserver<WebPage> observer = new DisposableSingleObserver<WebPage>() {
            @Override
            protected void onStart() {
                super.onStart();
                view.showProgressBar();
            }

            @Override
            public void onSuccess(WebPage webPage) {
                view.hideProgressBar();
                // A page with no content entries is reported as a fetch error.
                if (Tools.emptyList(webPage.getContents())) {
                    view.showError(R.string.error_fetch_web_page_contents);
                    return;
                }

                // Prefer content for the user's country; fall back to the generic entry (country id 0)
                WebPageContent defaultWebPageContent = null;
                // The first entry for the session's country wins and ends the search. When that
                // entry has a payment type and the view has no account number, only a "debitcard"
                // entry (in any case) is accepted. Among entries with country id 0, the last one
                // seen is kept as the fallback. If neither exists, null is passed and the setter
                // reports an error.
                for (WebPageContent content : webPage.getContents()) {
                    if (content.getSendingCountryId() == session.getCountryId()) {
                        if (content.getPaymentType() != null && view.getAccountNumber() == null && !content.getPaymentType().equalsIgnoreCase("debitcard"))
                            continue;
                        setWebPageContent(content);
                        return;
                    } else if (content.getSendingCountryId() == 0) {
                        defaultWebPageContent = content;
                    }
                }
                setWebPageContent(defaultWebPageContent);
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgressBar();
                view.showError(R.string.error_fetch_web_page_contents);
            }
        };
        disposables.add(apiService.getWebPageContents(pageName)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void onViewAttached() {
        view.identifyContentToLoad();
    }

    @Override
    public void onViewDetached() {
        // Cancels the pending page request when the view goes away.
        if (disposables != null) disposables.dispose();
    }

    @Override
    public void setWebPageContent(WebPageContent content) {
        if (content == null || Tools.empty(content.getPageContent())) {
            view.showError(R.string.error_fetch_web_page_contents);
            return;
        }
        view.changeTitle(content.getPageTitle());

        String customerName = view.getCustomerName();
        // Falls back to the session customer's full name, and to an empty string when there is no
        // customer.
        if (Tools.empty(customerName)) {
            Customer customer = session.getCustomer();
            if (customer != null) customerName = customer.getFullName();
            else customerName = "";
        }

        // Each placeholder word is replaced wherever it appears, and missing account or routing
        // numbers become empty. The date uses day, short month name in the default locale, and a
        // four-digit year.
        String data = content.getPageContent().replaceAll("customerName", customerName)
                .replaceAll("accountNumber", view.getAccountNumber() != null ? view.getAccountNumber() : "")
                .replaceAll("routingNumber", view.getRoutingNumber() != null ? view.getRoutingNumber() : "")
                .replaceAll("currentDate", new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date()));
        // Encodes with the platform default charset and no trailing '=' padding.
        String encodedHtml = Base64.encodeToString(data.getBytes(), Base64.NO_PADDING);
        view.loadWebView(encodedHtml);
    }
}
