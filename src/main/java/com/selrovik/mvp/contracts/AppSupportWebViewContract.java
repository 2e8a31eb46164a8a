/*
 * Pairs a web view screen, which sets its titles, loads a URL and supplies the customer name,
 * account number and routing number, with a Presenter that fetches page content by a filter string
 * and receives it through setWebPageContent.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.WebPageContent;

public interface AppSupportWebViewContract {
    interface View extends BaseContract.View {

        void showError(String errorMessage);

        void changeTitle(String titleName);

        void changeDownloadTitle(String title);

        void loadWebView(String url);

        void identifyContentToLoad();

        String getCustomerName();

        String getAccountNumber();

        String getRoutingNumber();

        void showError(int errorMessage);
    }

    interface Presenter extends BaseContract.Presenter {
        void setWebPageContent(WebPageContent webPageContent);

        void getWebPageContents(String filter);
    }
}
