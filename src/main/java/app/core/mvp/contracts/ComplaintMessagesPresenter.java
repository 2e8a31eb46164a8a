/*
 * The screen calls start, then loadMessages and sendReply as needed, and destroy at the end.
 */
package app.core.mvp.contracts;

/**
 * Loads one complaint's messages and sends the user's replies.
 */
public interface ComplaintMessagesPresenter {

    void start();

    void loadMessages();

    void sendReply();

    void destroy();
}
