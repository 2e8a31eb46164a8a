/*
 * Success arrives as a string resource id; errors come either as server text or as a resource id.
 */
package core.ui.mvp.contract;

public interface AccountVerificationView {

    void showError(String reason);

    void showErrorResId(int messageResId);

    void showVerificationSuccess(int messageResourceId);

    void showProgress();

    void hideProgress();
}
