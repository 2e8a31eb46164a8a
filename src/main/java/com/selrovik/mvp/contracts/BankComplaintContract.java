/*
 * Defines a bank complaint form: the View lists service and complaint types, holds the product
 * type, address and comment, and shows success. The Presenter records selections and the issue
 * date and submits.
 */
package com.selrovik.mvp.contracts;

import java.util.ArrayList;

public interface BankComplaintContract {

    interface View extends BaseContract.View {
        void showError(int messageId);

        void showError(String messageId);

        void setSelectedProductType(String productType);

        String getProductType();

        void setSelectedServiceType(String serviceType);

        String getAddress();

        void setSelectedComplaintType(String complaintType);

        String getComment();

        void initComplaintTypes(ArrayList<String> complaintTypes);

        void initServiceTypes(ArrayList<String> serviceTypes);

        void startSuccess(String title, String message);

        void showComplaintTypes();

        void showServiceTypes();

        boolean isTorEnabled();
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Positions index the lists given to initServiceTypes and initComplaintTypes.
         */
        void setSelectedServiceType(int position);

        void setSelectedComplaintType(int position);

        void setSelectedIssueDate(String date);

        void submitComplaint();
    }
}
