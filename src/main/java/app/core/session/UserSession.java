/*
 * Wraps AccessPreferences. The account data comes from what it already keeps (key, user id,
 * customer, last login), while the pending transfer's parts and two profile items are written
 * under the session_ keys below. Each getter reads the key its setter writes. clear drops only the
 * transfer keys. clearSession drops those, then the profile image and first name, then whatever
 * AccessPreferences.clearSession removes.
 */
package app.core.session;

import android.content.Context;

import com.selrovik.api.models.AirtimeTopUp;
import com.selrovik.api.models.Customer;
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
    /**
     * Keys of the transfer being set up. clear removes exactly these eight, so any new transfer
     * key must be added there too.
     */
    private static final String ORIGINATOR = "session_originator";
    private static final String RECEIVER = "session_receiver";
    private static final String DELIVERY_METHOD = "session_delivery_method";
    private static final String DELIVERY_OPERATOR = "session_delivery_operator";
    private static final String SENDING_AMOUNT = "session_sending_amount";
    private static final String ORIGINATOR_CURRENCY = "session_originator_currency";
    private static final String RECEIVER_CURRENCY = "session_receiver_currency";
    private static final String AIRTIME_TOP_UP = "session_airtime_top_up";
    /**
     * Profile items kept apart from the transfer; only clearSession removes them.
     */
    private static final String PROFILE_IMAGE = "session_profile_image";
    private static final String FIRST_NAME = "session_first_name";

    private final AccessPreferences preferences;

    /**
     * Passing the application context means the screen handed in is not the context
     * AccessPreferences receives.
     */
    public UserSession(Context context) {
        preferences = new AccessPreferences(context.getApplicationContext());
    }

    /** The session key the signed-in user's requests are encrypted with. */
    public String getToken() {
        return preferences.getEncryptionKey();
    }

    public int getUserId() {
        return preferences.getUserId();
    }

    /**
     * Never null: with no stored customer, an empty one stands in, so callers read its empty
     * fields instead of failing.
     */
    private Customer customer() {
        Customer customer = preferences.getCustomer();
        return customer != null ? customer : new Customer();
    }

    /** The user's name as the profile last saved here gives it, else as the server gave it. */
    public String getUserFullName() {
        String firstName = preferences.read(FIRST_NAME, String.class);
        Customer customer = customer();
        // With no saved first name, the server's full name is used, or "" when that is absent.
        // With a saved first name such as "Ana" and no last name, the trimmed result is "Ana".
        if (firstName == null) return customer.getFullName() != null ? customer.getFullName() : "";
        return (firstName + " " + (customer.getLastName() != null ? customer.getLastName() : "")).trim();
    }

    public String getUserEmail() {
        return customer().getEmail();
    }

    public int getCustomerRegNo() {
        // Returns 0 when the stored customer has no id.
        return customer().getCustomerId() != null ? customer().getCustomerId() : 0;
    }

    /** When the user last signed in, in epoch milliseconds. */
    public long getLastLoginTime() {
        return preferences.getLastLoginTime();
    }

    public String getProfileImageName() {
        return preferences.read(PROFILE_IMAGE, String.class);
    }

    public void saveProfileImage(String image) {
        preferences.write(PROFILE_IMAGE, image);
    }

    public void saveFirstName(String firstName) {
        preferences.write(FIRST_NAME, firstName);
    }

    /** Signs the user out of this device and forgets the transfer that was set up. */
    public void clearSession() {
        // Removes the transfer keys first, then the profile items, then AccessPreferences' own
        // session data.
        clear();
        preferences.remove(PROFILE_IMAGE, FIRST_NAME);
        preferences.clearSession();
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
