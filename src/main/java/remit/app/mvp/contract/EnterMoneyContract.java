/*
 * The screen operations EnterMoneyPresenterImpl calls. The presenter pushes the route, flags,
 * currency lists, quoted amounts, the purpose spinner and the total to pay. It reads back the
 * amounts, the mobile number and the route data handed over by earlier screens. Show and hide
 * calls come in pairs. EnterMoneyPresenterImpl casts the implementing object to Context, so only a
 * Context may implement this interface.
 */
package remit.app.mvp.contract;

import com.selrovik.api.models.CalculationInfoResponse;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.api.models.TransactionDetail;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.selrovik_dev_api.models.Recipient;
import java.util.ArrayList;

/**
 * The money screen of the older send flow.
 */
public interface EnterMoneyContract {

    void onViewReady();

    void showSelectRecipient();

    void hideSelectRecipient();

    void setSendCurrencies(ArrayList<Currency> currencies);

    void setReceiveCurrencies(ArrayList<Currency> currencies);

    void setSelectedSendCurrency(int position);

    void setSelectedReceiveCurrency(int position);

    void hideReceiveCurrency();

    void loadSenderFlag(String url);

    void loadReceiverFlag(String url);

    void clearYouSendAmount();

    void clearReceiveAmount();

    void showTopUpAmount();

    void setReceivingMethod(String receivingMethod);

    /**
     * The presenter copies this value into the calculation info it builds.
     */
    String getReceivingMethod();

    void showReceivingMethod();

    void hideReceivingMethod();

    void showRecipientMobileNumber();

    void setCountryCode(String countryCode);

    void setRecipientMobileNumber(String recipientMobileNumber);

    void setSendAmount(String value);

    void setReceiveAmount(String value);

    void disableSendAmountInput();

    void disableReceiveAmountInput();

    /**
     * calculate parses this with Double.parseDouble; text that fails to parse shows the invalid
     * number error instead of a quote.
     */
    String getSendAmount();

    String getReceivingAmount();

    void showCalculateButton();

    void hideCalculateButton();

    /**
     * Called when done or agree and pay is pressed before any total has been calculated, so the
     * screen starts the calculation itself.
     */
    void clickCalculateButton();

    void showPromoCode();

    void hidePromoCode();

    void setTopUpAmount(String amount);

    void setTopUpAmountIcon(int resId);

    void showPromoErrorState();

    void showPromoSuccessState();

    void showPromoLoadingState();

    void showPromoNeutralState();

    void requestPromoCodeFocus();

    void showRecipientCheck();

    void hideRecipientLoading();

    void showRecipientLoading();

    void setScreenTitle(int title);

    /**
     * Null for a new transfer. A non-null detail makes the presenter rebuild the route from the
     * server's lookups and prefill the amount and mobile number.
     */
    TransactionDetail getTransactionDetail();

    DeliveryMethod getDeliveryMethod();

    DeliveryOperator getDeliveryOperator();

    Originator getOriginator();

    Receiver getReceiver();

    void showRecipient(Recipient recipient);

    void showReceiveLoading();

    void hideReceiveLoading();

    void showSendLoading();

    void hideSendLoading();

    void hideReasonsSpinner();

    void showReasonsSpinner();

    /**
     * The presenter maps spinner position n to entry n-1 of these names, with position 0 meaning
     * none.
     */
    void setReasonsSpinnerData(ArrayList<String> reasons);

    void resetReasonsSpinner();

    void showReasonsSpinnerOptions();

    void showTopUpCalculationInfo();

    void showTotalToPay();

    void setTotalToPayAmount(String amount);

    void hideTotalToPayCard();

    void showDoneButton();

    void hideDoneButton();

    void showAgreeAndPay();

    void hideAgreeAndPayButton();

    void makeAgreeAndPayInvisible();

    void clickDoneButton();

    void openWebView(String url, int transactionId, int originatorId);

    void onViewDestroyed();

    void loadSendingCountryFlag(String url);

    void setSendingCountryName(String countryName);

    void showSendingToCountry();

    void setReasonsSpinnerTextRes(int textRes);

    void setReasonsSpinnerText(String text);

    /**
     * Its length, calling code included, is checked against the receiving country's mobile length
     * limits before the screen is left.
     */
    String getFullMobileNumber();

    /**
     * An empty value blocks agree and pay with the mobile number error.
     */
    String getRecipientMobile();

    String getCountryCode();

    void showRecipientHintText(int hintText);

    void showYouSendCurrency();

    void moveYouSendCurrencyToReceivingMethod();

    void hideYouSendCurrency();

    void showTransactionProgress();

    void hideTransactionProgress();

    void showErrorResource(int messageRes);

    void showErrorMessage(String message);

    void showRateCalculationInfo();

    /**
     * transactionId is -1 unless the transfer being sent again has a remittance id.
     */
    void openUserInformation(CalculationInfoResponse response, int transactionId, int originatorId);

    void showMobileNumberError();

    void setReasonsSpinnerSelection(int position);
}
