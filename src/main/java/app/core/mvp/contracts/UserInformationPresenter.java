/*
 * Declares a presenter that is given the transfer's id, originator, session token, quote and
 * nationality. It is then asked to save the sender's details, and destroy releases it.
 */
package app.core.mvp.contracts;

import com.selrovik.api.models.CalculationInfoResponse;
import com.selrovik.api.models.Country;

/**
 * The sender's details asked before a transfer is paid, saved to the profile, then the payment.
 */
public interface UserInformationPresenter {

    void start();

    void setTransactionId(int transactionId);

    void setOriginatorId(int originatorId);

    /** The session key the form's requests are sent with. */
    void setToken(String token);

    void setCalculationInfo(CalculationInfoResponse calculationInfo);

    void setNationality(Country country);

    void saveUserInformation();

    void destroy();
}
