/*
 * Declares the send-money home screen's MVP pair. The View shows recent transfers, banners, a tag
 * line and the customer, and opens the remittance-type or sending-country-config screens. The
 * Presenter loads sending countries, transactions, page content and the customer, and decrypts
 * encrypted country payloads passed as Strings. It also reacts to new-recipient and
 * recent-transfer taps.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.Banner;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.WebPageContent;

import java.util.ArrayList;

public interface SendMoneyContract {

    interface View extends BaseContract.View {

        void showRecyclerView(ArrayList<RecentTransfer> recentTransfers);

        void expandSendToNewRecipientBtn();

        void shirnkSendToNewRecipientBtn();

        void startSelectRemittanceTypeActivity(Country sendingCountry, SendingCountryConfig sendingCountryConfig);

        /**
         * Overloaded: a new transfer passes the sending Country and its config, while a repeat
         * passes the RecentTransfer and a flag.
         */
        void startSelectRemittanceTypeActivity(RecentTransfer recentTransfer, boolean isFromRecentTransfer);

        void startSelectSendingCountryConfigActivity(Country sendingCountry);

        void showTagLineSection();

        void hideTagLineSection();

        void showBanners(ArrayList<Banner> banners);

        void setCustomer(Customer customer);

        void showRecentlyTransferTextView();

        void showError(int errorCode);

        void showError(String errorMessage);

        void showMessage(int msgResId);
    }

    interface Presenter extends BaseContract.Presenter {

        void onSendToNewRecipientClicked();

        void getSendingCountries();

        void getORMTransactions();

        void setWebPageContent(WebPageContent webPageContent);

        void getWebPageContents();

        void getCustomerByUserId();

        /**
         * Takes only an int transaction id, whereas onRecentTransferClicked receives the whole
         * RecentTransfer.
         */
        void getSendingCountryForRecentTransfer(int transactionId);

        void decryptSendingCountriesPayload(String jsonData);

        void setSendingCountry(Country sendingCountry);

        void decryptSendingCountryPayload(String jsonData);

        void fetchSendingCountryConfigEncrypted();

        void getPayingCountryRemittanceTypes();

        void onRecentTransferClicked(RecentTransfer recentTransfer);

    }

}
