/*
 * The amount entry screen of a transfer. Each of its two amounts, you send and they receive, has
 * its own loading state, currency lists and setter, and each calculation is bracketed by a started
 * call and a finished call.
 */
package app.core.mvp.contract;

import com.selrovik.api.models.OperatorCurrency;
import com.selrovik.api.models.OriginatorCurrency;
import com.selrovik.selrovik_dev_api.models.Currency;

import java.util.ArrayList;

public interface EnterAmountView {

    void showYouSendLoading();

    void hideYouSendLoading();

    /**
     * Each side receives two lists: its own currency entries and the plain Currency list.
     */
    void onSendCurrenciesLoaded(ArrayList<OriginatorCurrency> originatorCurrencies, ArrayList<Currency> currencies);

    void onReceiveCurrenciesLoaded(ArrayList<OperatorCurrency> operatorCurrencies, ArrayList<Currency> currencies);

    void showTheyReceiveLoading();

    void hideTheyReceiveLoading();

    void showDoneButton();

    void hideDoneButton();

    void onCalculationStarted();

    void onCalculationFinished();

    /**
     * Errors arrive in three forms: a string resource, a server's text, or a numeric code.
     */
    void showErrorResource(int stringResource);

    void showErrorMessage(String errorMessage);

    void showErrorCode(int errorCode);

    void clearYouSendAmount();

    void setYouSendAmount(String amount);

    void setTheyReceiveAmount(String amount);

    void clearTheyReceiveAmount();
}
