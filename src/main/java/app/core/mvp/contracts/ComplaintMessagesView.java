/*
 * A presenter reads the complaint id, title and reply text from this screen. It answers with the
 * list of messages, a message in place of the list, toasts and progress.
 */
package app.core.mvp.contracts;

import com.selrovik.api.models.ComplaintMessage;

import java.util.ArrayList;

public interface ComplaintMessagesView {

    int getComplaintId();

    String getTitleText();

    void setTitleText(String text);

    String getReplyText();

    void clearReplyText();

    void showMessages(ArrayList<ComplaintMessage> messages);

    void showRecyclerView();

    void hideRecyclerView();

    void showMessage(String messageText);

    /**
     * Messages and toasts each come as text or as a string resource.
     */
    void showMessageRes(int stringRes);

    void hideMessage();

    void showToast(String text);

    void showToastRes(int stringRes);

    void showProgress();

    void hideProgress();
}
