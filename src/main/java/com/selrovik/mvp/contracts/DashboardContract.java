/*
 * Contract for a main dashboard with tabs, a logo, an account section and customer notifications.
 * The Presenter handles logout, account deletion, notification fetch and update, wallet balance,
 * maintenance mode and document expiry checks. It answers through View dialogs, tab selection,
 * showWalletTab and activity starts for sending money, airtime recharge and payment transactions.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.SendingCountryConfig;

public interface DashboardContract {

    interface View extends BaseContract.View{

        void startMainActivity();

        void showLogoIcon();

        void hideRightIcon();

        void showAccountSection();

        void hideAccountSection();

        void changeLogoIcon(int resId);

        void showMsgAlert(String message);

        void selectTab(int tabId);

        /**
         * Passes six values in one call: the sending config, the paying country, both currencies,
         * a fee calculation response and the chosen additional sub type labels.
         */
        void startSendMoneySelectRecipientAndReasonActivity(SendingCountryConfig sendingCountryConfig,
                                                            PayingCountry payingCountry,
                                                            Currency currency,
                                                            Currency payingCountryCurrency,
                                                            CalculateAmountAndFeesResponse calculateAmountAndFeesResponse_
                ,AdditionalRemitSubTypeLabels additionalSubTypeLabels);

        /**
         * Returns an int, the same kind of tab id that selectTab takes.
         */
        int getTab();

        void startLogoAnimation();

        void showSuccess(String msg);

        /**
         * Takes an int id, the same kind of value that the Presenter's updateSystemNotification
         * accepts.
         */
        void showCustomerNotificationDialog(String title,String message,int id);

        void showDocumentExpireDialog(String title, String message);

        void showError(int messageId);

        void showError(String message);

        void startAirtimeRechargeActivity(SendingCountryConfig sendingCountryConfig, PayingCountry selectedPayingCountry);

        void startPaymentTransactions(String orderNumber, boolean isAchPaymentPending);

        void showWalletTab();

        void setCustomer(Customer customer);
    }

    interface Presenter extends BaseContract.Presenter{

        void logout();

        void getCustomerNotifications();

        void updateSystemNotification(int id);

        void getWalletBalance();

        void deleteAccount();

        void checkMaintenanceMode();

        void checkDocumentIsExpired();
    }
}
