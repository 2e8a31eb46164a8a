/*
 * Callbacks of the account presenter; after a logout attempt hideLoading comes before the error or
 * navigateToMain.
 */
package core.app.mvp.contracts.account;

import java.util.Date;

public interface AccountView {

    void showUserName(String userName);

    void setCustomerId(String id);

    void setLastLogin(Date lastLogin);

    void showError(String error);

    void showErrorResource(int error);

    /** Shows that the logout is under way. */
    void clearSessionData();

    void hideLoading();

    void navigateToMain();
}
