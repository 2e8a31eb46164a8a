/*
 * Defines a checklist screen for required bank onboarding steps. The View retags each step with an
 * icon and background, and routes to detail completion, ID verification, the dashboard or a status
 * screen. The Presenter populates it and handles continue.
 */
package com.selrovik.mvp.contracts;

import android.content.Intent;
import android.widget.TextView;

public interface BankRequiredActionContract {
    interface View extends BaseContract.View {
        void showScreen();

        void startCompleteYourDetails();

        void startIdVerification(Intent intent);

        void startDashboard();

        /**
         * Icon and background are passed as ints, and the generic form takes the TextView to
         * change.
         */
        void changeView(TextView textView, int iconId, int bg);

        void changeSSNTag(int iconId, int bg);

        void changeAddInfoTag(int iconId, int bg);

        void changePrimaryDocTag(int iconId, int bg);

        void changeEmailVerifiedTag(int iconId, int bg);

        void changeAccountVerifiedTag(int iconId, int bg);

        void openAccount();

        /**
         * Shows the type of ID document in use.
         */
        void changePrimaryDocText(String idType);

        void showError(int messageId);

        void showError(String message);

        void startStatusScreen(String error);
    }

    interface Presenter extends BaseContract.Presenter {
        void populate();

        void continueBtnClicked();

        void getCustomerByUserId();
    }
}
