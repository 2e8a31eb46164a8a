/*
 * Contract for a notification list. The Presenter fetches the customer's notifications, and the
 * View shows them or shows a message by id or text.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.CustomerNotification;

import java.util.ArrayList;

public interface MyNotificationsContract {

    interface View extends BaseContract.View{

        void showRecyclerView(ArrayList<CustomerNotification> notificationList);

        void showMessage(int messageId);

        void showMessage(String message);
    }

    interface Presenter extends BaseContract.Presenter{

        void getCustomerNotifications();
    }
}
