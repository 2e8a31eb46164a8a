/*
 * Contract for a recipient list. The Presenter fetches the encrypted sending country config and
 * the recipients, and the View shows the list or a message.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.selrovik_dev_api.models.Recipient;

import java.util.ArrayList;

public interface MyRecipientContract {

    interface View extends BaseContract.View {

        void showRecyclerView(ArrayList<Recipient> recipients);

        void showMessage(int messageId);

        void showMessage(String message);
    }

    interface Presenter extends BaseContract.Presenter {

        void fetchSendingCountryConfigEncrypted();

        void fetchRecipients();
    }
}
