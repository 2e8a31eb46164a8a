/*
 * The form the presenter reads (title, description and transaction id) plus the type spinner it
 * fills, labels and resets. It also covers progress, messages, and a call once the complaint is
 * sent.
 */
package app.core.mvp.contracts;

import java.util.ArrayList;

public interface NewComplaintView {

    String getTitleText();

    String getDescription();

    int getTransactionId();

    void setComplaintTypes(ArrayList<String> complaintTypes);

    void setComplaintTypeText(int messageResId);

    void setComplaintTypeText(String text);

    /**
     * Puts the spinner back to its hint row.
     */
    void resetSpinner();

    void showSpinnerLoading();

    void showMessage(int messageResId);

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void onComplaintSent();
}
