package app.core.session;

import android.content.Context;

import com.selrovik.api.models.AirtimeTopUp;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.selrovik_dev_api.models.Currency;

import preferences.AccessPreferences;

/**
 * The signed-in user as the older screens read it, and the transfer they set up before the user
 * signs in (route, method, operator, amount and currencies), kept in the app's preferences until
 * it is taken up or cleared.
 */
public class UserSession {
    private static final String ORIGINATOR = "session_originator";
    private static final String RECEIVER = "session_receiver";
    private static final String DELIVERY_METHOD = "session_delivery_method";
    private static final String DELIVERY_OPERATOR = "session_delivery_operator";
    private static final String SENDING_AMOUNT = "session_sending_amount";
    private static final String ORIGINATOR_CURRENCY = "session_originator_currency";
    private static final String RECEIVER_CURRENCY = "session_receiver_currency";
    private static final String AIRTIME_TOP_UP = "session_airtime_top_up";

    private final AccessPreferences preferences;

    public UserSession(Context context) {
        preferences = new AccessPreferences(context.getApplicationContext());
    }

    public int getUserId() {
        return preferences.getUserId();
    }

    public Originator getOriginator() {
        return preferences.read(ORIGINATOR, Originator.class);
    }

    public void setOriginator(Originator originator) {
        preferences.write(ORIGINATOR, originator);
    }

    public Receiver getReceiver() {
        return preferences.read(RECEIVER, Receiver.class);
    }

    public void setReceiver(Receiver receiver) {
        preferences.write(RECEIVER, receiver);
    }

    public DeliveryMethod getDeliveryMethod() {
        return preferences.read(DELIVERY_METHOD, DeliveryMethod.class);
    }

    public void setDeliveryMethod(DeliveryMethod deliveryMethod) {
        preferences.write(DELIVERY_METHOD, deliveryMethod);
    }

    public DeliveryOperator getDeliveryOperator() {
        return preferences.read(DELIVERY_OPERATOR, DeliveryOperator.class);
    }

    public void setDeliveryOperator(DeliveryOperator deliveryOperator) {
        preferences.write(DELIVERY_OPERATOR, deliveryOperator);
    }

    public String getSendingAmount() {
        return preferences.read(SENDING_AMOUNT, String.class);
    }

    public void setSendingAmount(String sendingAmount) {
        preferences.write(SENDING_AMOUNT, sendingAmount);
    }

    public Currency getOriginatorCurrency() {
        return preferences.read(ORIGINATOR_CURRENCY, Currency.class);
    }

    public void setOriginatorCurrency(Currency currency) {
        preferences.write(ORIGINATOR_CURRENCY, currency);
    }

    public Currency getReceiverCurrency() {
        return preferences.read(RECEIVER_CURRENCY, Currency.class);
    }

    public void setReceiverCurrency(Currency currency) {
        preferences.write(RECEIVER_CURRENCY, currency);
    }

    public AirtimeTopUp getAirtimeTopUp() {
        return preferences.read(AIRTIME_TOP_UP, AirtimeTopUp.class);
    }

    public void setAirtimeTopUp(AirtimeTopUp airtimeTopUp) {
        preferences.write(AIRTIME_TOP_UP, airtimeTopUp);
    }

    /**
     * Forgets the transfer that was set up; the user stays signed in.
     */
    public void clear() {
        preferences.remove(ORIGINATOR, RECEIVER, DELIVERY_METHOD, DELIVERY_OPERATOR, SENDING_AMOUNT,
                ORIGINATOR_CURRENCY, RECEIVER_CURRENCY, AIRTIME_TOP_UP);
    }
}
