/*
 * Decides the main screen's first action. A logged-in user with a PIN lock and the PIN enabled
 * goes straight to the PIN screen. Everyone else gets the "getstarted" page fetched from the
 * assets server, with its enabled banners shown as intro slides. The fetch runs on IO, delivers on
 * the main thread, and is disposed with the CompositeDisposable on detach. A failed fetch, or one
 * with no usable banners, leaves the view as it was.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.IntroSlide;
import com.selrovik.api.models.WebPage;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.MainContract;
import com.selrovik.utils.Tools;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class MainPresenter implements MainContract.Presenter {
    private final MainContract.View view;
    private final AccessPreferences accessPreferences;
    private final ApiService apiService;
    private final CompositeDisposable compositeDisposable;

    public MainPresenter(MainContract.View view, AccessPreferences accessPreferences) {
        this.view = view;
        this.accessPreferences = accessPreferences;
        this.apiService = AppMain.getApiClient().connectAssetsServer().create(ApiService.class);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getWebPageContents() {
        compositeDisposable.add(
                this.apiService.getWebPageContents("getstarted")
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(
                                new DisposableSingleObserver<WebPage>() {
                                    @Override
                                    protected void onStart() {
                                        super.onStart();
                                    }

                                    @Override
                                    public void onSuccess(WebPage webPage) {
                                        // Returns without calling the view when the page has no
                                        // banners at all.
                                        if (Tools.emptyList(webPage.getGetStartedBanners())) {
                                            return;
                                        }
                                        ArrayList<IntroSlide> slides = new ArrayList<>();
                                        // Keeps only enabled banners, in server order. For
                                        // example, 3 banners with 1 disabled give 2 slides. If all
                                        // are disabled, the check below returns before
                                        // showBanners.
                                        for (IntroSlide banner : webPage.getGetStartedBanners()) {
                                            if (banner.isEnable())
                                                slides.add(banner);
                                        }
                                        if (Tools.emptyList(slides)) {
                                            return;
                                        }

                                        MainPresenter.this.view.showBanners(slides);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                }
                        ));
    }

    @Override
    public void onViewAttached() {
        // All three conditions are needed for the PIN screen. A logged-in user with a PIN lock but
        // the PIN disabled, or with another lock type, sees the banners instead.
        if (accessPreferences.isLoggedIn() && accessPreferences.getLockType() == AccessPreferences.LockType.PIN) {
            if (accessPreferences.isPinEnabled())
                this.view.startPinActivity();
            else
                getWebPageContents();
        } else {
            getWebPageContents();
        }
    }

    @Override
    public void onViewDetached() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
