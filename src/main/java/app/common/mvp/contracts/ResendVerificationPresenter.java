/*
 * The screen calls onViewCreated and onViewDestroyed around its life, and resendVerificationEmail
 * with the address that was typed.
 */
package app.common.mvp.contracts;

/**
 * Asks the server to email the account verification link again.
 */
public interface ResendVerificationPresenter {

    void onViewCreated();

    void resendVerificationEmail(String email);

    void onViewDestroyed();
}
