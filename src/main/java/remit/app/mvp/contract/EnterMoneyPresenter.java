/*
 * Presenter side of the money screen. onCreate runs first to capture the route from the view, then
 * loadDeliveryData. After that, amount, currency, purpose and button events drive the quotes and
 * the move to the sender's details.
 */
package remit.app.mvp.contract;

import com.selrovik.api.models.AirtimeTopUp;
import com.selrovik.api.models.CalculationInfoResponse;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.selrovik_dev_api.models.Currency;

/**
 * The amounts of a transfer on a chosen route, method and operator (or of a transfer sent again),
 * quoted by the server, with the recipient's number and the purpose, up to the sender's details.
 */
public interface EnterMoneyPresenter {

    void onCreate();

    /**
     * For a new transfer this needs onCreate to have run, since it uses the route read there.
     */
    void loadDeliveryData();

    void loadReceiverData();

    void loadCurrencies(boolean reload, int selectedCurrencyId);

    void loadPromoCode();

    void loadSendingCountry();

    DeliveryMethod getDeliveryMethod();

    DeliveryOperator getDeliveryOperator();

    Originator getOriginator();

    Receiver getReceiver();

    Currency getOriginatorCurrency();

    Currency getReceiverCurrency();

    String getPromoCode();

    AirtimeTopUp getTopUpAmount();

    void setAirtimeTopUp(AirtimeTopUp airtimeTopUp);

    CalculationInfoResponse getCalculationInfo();

    void onSendCurrencySelected(Currency currency, int position);

    void onReceiveCurrencySelected(Currency currency, int position);

    /** "recv" when the amount sent changed (the amount received follows), "send" the other way. */
    void onAmountEntered(String side, double amount);

    void onPromoCodeEntered(String promoCode, int originatorId, int receiverId);

    /**
     * Position 0 clears the chosen purpose.
     */
    void onReasonSelected(int position);

    void calculate();

    /**
     * Drops any calculated total, so the next agree and pay asks for a new calculation.
     */
    void clearResult();

    void showCalculationInfo(CalculationInfoResponse response);

    void onDoneClicked();

    void onAgreeAndPayClicked();

    /**
     * Cancels pending server requests.
     */
    void onDestroy();
}
