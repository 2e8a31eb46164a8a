/*
 * Contract for a help screen. The Presenter fetches support page contents, receives them as a
 * WebPageContent list and handles chat and call clicks, while the View shows SupportListItem rows.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.SupportListItem;
import com.selrovik.api.models.SupportNumber;
import com.selrovik.api.models.WebPageContent;

import java.util.ArrayList;

public interface HelpContract {

    interface View extends BaseContract.View {

        void showRecyclerView(ArrayList<SupportListItem> items);

        void launchDialIntent(String phoneNumber);

        void showError(int messageId);

        void showError(String message);

        void startChatWithUsWebViewActivity();
    }

    interface Presenter extends BaseContract.Presenter{

        void getSupportPageContents();

        void setWebPageContents(ArrayList<WebPageContent> responseContents);

        void onChatWithUsButtonClicked();

        /**
         * Receives the whole clicked SupportNumber, whereas the View's launchDialIntent takes only
         * a phone string.
         */
        void onCallClicked(SupportNumber clickedItem);
    }
}
