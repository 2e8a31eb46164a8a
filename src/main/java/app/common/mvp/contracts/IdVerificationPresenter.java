/*
 * Calls that follow the screen's life: onViewCreated starts the work and onViewDestroyed ends it,
 * with the bank choice and the slider in between.
 */
package app.common.mvp.contracts;

import com.selrovik.api.models.BankId;

/**
 * Verifying the sender with a bank ID: the banks offered, and the verification page of the one
 * chosen.
 */
public interface IdVerificationPresenter {

    void onViewCreated();

    void selectBankId(BankId bankId);

    /** The slider starts the verification with the bank chosen last. */
    void onSlideCompleted();

    void onViewDestroyed();
}
