/*
 * Contract for a transfer limits screen. The Presenter fetches the limits, receives them through
 * setCustomerLimitsResponse and passes each figure to the View.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.CustomerLimitsResponse;

import java.util.Date;

public interface MyLimitsContract {

    interface View extends BaseContract.View {

        void showMessage(int messageId);

        void showMessage(String message);

        void changeLastTransferDate(String remainingTransfers);

        /**
         * Overloads the String version above, so the argument type decides which method runs.
         */
        void changeLastTransferDate(Date date);

        void changeTotalAmountSendLast90Days(String totalAmountSendLast90Days);

        void changeTotalAmountSendLast30Days(String totalAmountSendLast30Days);

        void changeAvailableTransfersForThisMonth(String availableTransfersForThisMonth);

        void changeAvailableTransfersForToday(String availableTransfersForToday);
    }

    interface Presenter extends BaseContract.Presenter {

        void getCustomerLimits();

        void setCustomerLimitsResponse(CustomerLimitsResponse senderTransferLimit);
    }
}
