/*
 * Contract only: verify takes the link's token, while start and destroy frame the screen's
 * lifetime.
 */
package core.ui.mvp.contract;

/**
 * Verifies the account with the token of the emailed link.
 */
public interface AccountVerificationPresenter {

    void start();

    void verify(String token);

    void destroy();
}
