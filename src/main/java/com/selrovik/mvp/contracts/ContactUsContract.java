/*
 * Contract for a contact screen. The Presenter loads page content, receives it through
 * setWebPageContent and fills phone, email and location on the View, while dialling and opening
 * the chat web view are View actions.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.WebPageContent;

public interface ContactUsContract {

    interface View extends BaseContract.View{

        void changePhone(String phone);

        void changeEmail(String email);

        void changeLocation(String location);

        void launchDialIntent(String phone);

        void showError(int messageId);

        void showError(String message);

        void startWebViewActivity();

    }

    interface Presenter extends BaseContract.Presenter{

        void onCallClicked();

        /**
         * Takes a phone String, unlike the parameterless page loader in HelpContract.
         */
        void getWebPageContents(String phone);

        void setWebPageContent(WebPageContent webPageContent);

        void onChatWithUsButtonClicked();
    }
}
