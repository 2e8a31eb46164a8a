/*
 * Expected order: start when shown, logout on request, destroy when the screen goes.
 */
package core.app.mvp.contracts.account;

/**
 * The account menu: the signed-in user's summary and the logout.
 */
public interface AccountPresenter {

    void start();

    void logout();

    void destroy();
}
