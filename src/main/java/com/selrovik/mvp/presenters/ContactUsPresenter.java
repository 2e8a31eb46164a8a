/*
 * Loads the contact page content from the assets server and shows the entry that fits the user's
 * sending country. Attaching the view requests the "contactus" page. The success handler picks an
 * entry and passes it to setWebPageContent, which stores it and pushes its location, phone and
 * email to the view. onCallClicked later reads the stored entry to dial its number, and detaching
 * disposes every request in the shared composite.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.WebPage;
import com.selrovik.api.models.WebPageContent;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.ContactUsContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

public class ContactUsPresenter implements ContactUsContract.Presenter {
  private final ContactUsContract.View view;
  private final AccessPreferences accessPreferences;
  private final CompositeDisposable compositeDisposable;
  private final ApiService apiService;
  /**
   * Stays null until a matching or default entry arrives, so a call tap before then, or with no
   * usable entry, does nothing.
   */
  private WebPageContent webPageContent;

  public ContactUsPresenter(ContactUsContract.View view, AccessPreferences accessPreferences) {
    this.view = view;
    this.accessPreferences = accessPreferences;
    apiService =
        AppMain.getApiClient()
            .connectAssetsServer()
            .create(ApiService.class);
    compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void onViewAttached() {
    getWebPageContents("contactus");
  }

  @Override
  public void onViewDetached() {
    // Disposing the composite, rather than clearing it, also disposes anything added to it
    // afterwards, so a later getWebPageContents on this presenter would be cancelled at once.
    if (compositeDisposable != null) compositeDisposable.dispose();
  }

  @Override
  public void getWebPageContents(final String page) {
    compositeDisposable.add((Disposable)
    apiService
        .getWebPageContents(page)
        .subscribeOn(Schedulers.io())
        .observeOn(MainThreadScheduler.mainThread())
        .subscribeWith(
            new DisposableSingleObserver<WebPage>() {
              @Override
              protected void onStart() {
                super.onStart();
                view.showProgressBar();
              }

              @Override
              public void onSuccess(WebPage webPage) {
                view.hideProgressBar();

                if (Tools.emptyList(webPage.getContents())) {
                  view.showError(R.string.error_contact_us_contents);
                  return;
                }

                WebPageContent defaultWebPageContent = null;

                // The first entry whose sendingCountryId equals the user's country wins at once,
                // while entries with id 0 are kept as a fallback and the last one seen wins. For
                // example, with entries for 0 and 5, country 5 picks the second entry and country
                // 3 falls back to the 0 entry; a user country id of 0 matches the 0 entry
                // directly.
                for (WebPageContent webPageContent : webPage.getContents()) {
                  if (webPageContent.getSendingCountryId() == accessPreferences.getCountryId()) {
                    setWebPageContent(webPageContent);
                    return;
                  } else if (webPageContent.getSendingCountryId() == 0) {
                    defaultWebPageContent = webPageContent;
                  }
                }

                // With no match and no 0 entry this passes null, which clears the stored content
                // and leaves the view's fields unchanged.
                setWebPageContent(defaultWebPageContent);
              }

              @Override
              public void onError(Throwable e) {
                view.hideProgressBar();
                view.showError(R.string.error_contact_us_contents);
              }
            }));
  }

  @Override
  public void setWebPageContent(WebPageContent webPageContent) {
    this.webPageContent = webPageContent;

    if (webPageContent != null) {
      view.changeLocation(webPageContent.getLocation());
      view.changePhone(webPageContent.getNumber());
      view.changeEmail(webPageContent.getEmail());
    }
  }

  @Override
  public void onCallClicked() {
    if (webPageContent != null) view.launchDialIntent(webPageContent.getNumber());
  }

  @Override
  public void onChatWithUsButtonClicked() {
    view.startWebViewActivity();
  }
}
