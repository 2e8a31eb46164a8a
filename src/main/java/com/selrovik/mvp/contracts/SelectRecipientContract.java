/*
 * Declares the recipient-picker MVP pair. The View supplies the transfer context: a recent
 * transfer, paying country, fee calculation, sub-type label and an account number. It shows
 * recipient lists and messages and opens the add-recipient screen with a request code. The
 * Presenter fetches recipients, stores the list and a selection, and handles the add button.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.Recipient;

import java.util.ArrayList;

public interface SelectRecipientContract {

    interface View extends BaseContract.View {

        boolean isRecentTransfer();

        RecentTransfer getRecentTransfer();

        PayingCountry getPayingCountry();

        CalculateAmountAndFeesResponse getCalculateAmountAndFeesResponse();

        AdditionalRemitSubTypeLabels getAdditionalRemitSubTypeLabels();

        void showRecyclerView(ArrayList<Recipient> recipients);

        void sendSelectedRecipient(Recipient selectedRecipient);

        void showError(int errorCode);

        void showError(String errorMessage);

        String getRecipientMMTAccountNumber();

        void startAddRecipientActivity(int requestCode);

        void showMessage(int msgResId);

        void showMessage(String msgResId);
    }

    interface Presenter extends BaseContract.Presenter {

        void fetchRecipients();

        void setSelectedRecipient(Recipient selectedRecipient);

        void setRecipientList(ArrayList<Recipient> recipients);

        void onClickAddRecipient();
    }

}
