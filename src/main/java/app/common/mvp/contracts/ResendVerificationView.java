/*
 * What the resend screen can show: a progress state, an error text from the server, or a message
 * given by string resource.
 */
package app.common.mvp.contracts;

public interface ResendVerificationView {

    void showErrorText(String errorText);

    void showEmailSentMessage(int messageId);

    void showError(int messageId);

    void showProgress();

    void hideProgress();
}
