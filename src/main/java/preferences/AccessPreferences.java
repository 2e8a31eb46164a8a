/*
 * Wraps one private SharedPreferences file behind typed getters and setters keyed by the constants
 * below. Plain values are stored directly. Objects pass through read and write, which use
 * AppMain's Gson. The customer goes through Tools.decryptObject with the stored encryption key, so
 * that key must match the one that encrypted the payload. Every write uses apply, so in-memory
 * values change at once while the disk write happens in the background. resetSession, clearSession
 * and clear remove growing sets of keys.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.application.AppMain;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.utils.Tools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's one store of the signed-in user, the session and pending send-money choices, kept in
 * SharedPreferences. Objects are stored as Gson JSON; the customer is kept as the encrypted
 * payload the server sent and is decrypted with the session key on every read.
 */
public class AccessPreferences {
    /**
     * Name of the preferences file; changing it would make existing installs read an empty store.
     */
    private static final String FILE_NAME = "remit_access_preferences";

    /**
     * Keys within the file; renaming one leaves values already saved under the old key
     * unreachable.
     */
    private static final String ENCRYPTION_KEY = "encryption_key";
    private static final String COOKIES = "cookies";
    private static final String LOGGED_IN = "logged_in";
    private static final String SESSION_ACTIVE = "session_active";
    private static final String AUTO_LOGIN = "auto_login";
    private static final String USER_ID = "user_id";
    private static final String COUNTRY_ID = "country_id";
    private static final String BRANCH_DEFAULT_CASH_ACCOUNT_ID = "branch_default_cash_account_id";
    private static final String LAST_LOGIN_TIME = "last_login_time";
    private static final String DEVICE_ID = "device_id";
    private static final String LOCK_TYPE = "lock_type";
    private static final String PIN_ENABLED = "pin_enabled";
    private static final String BIOMETRIC_ENABLED = "biometric_enabled";
    private static final String CUSTOMER = "customer";
    private static final String SENDING_COUNTRY_CONFIG = "sending_country_config";
    private static final String PAYING_COUNTRY = "paying_country";
    private static final String SENDING_CURRENCY = "sending_currency";
    private static final String RECEIVING_CURRENCY = "receiving_currency";
    private static final String CALCULATE_AMOUNT_AND_FEES_RESPONSE = "calculate_amount_and_fees_response";
    private static final String ADDITIONAL_REMIT_SUB_TYPE_LABELS = "additional_remit_sub_type_labels";

    /**
     * How a returning user unlocks the app.
     */
    public enum LockType {
        /**
         * getLockType and setLockType store the constant's name, so renaming a constant breaks
         * reading values saved before the rename.
         */
        PIN
    }

    /**
     * Opened in MODE_PRIVATE. Instances created with the same file name share one underlying
     * store, so writes made through one instance are seen by all.
     */
    private final SharedPreferences preferences;

    public AccessPreferences(Context context) {
        this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The session key the server hands out in the "token" cookie; it encrypts request bodies and
     * decrypts replies.
     */
    public String getEncryptionKey() {
        // Null when no key has been stored.
        return preferences.getString(ENCRYPTION_KEY, null);
    }

    public void setEncryptionKey(String key) {
        // A null key removes the entry, since SharedPreferences treats putString with null as a
        // removal.
        preferences.edit().putString(ENCRYPTION_KEY, key).apply();
    }

    /**
     * Encrypted requests can be built only once the server has handed out a session key.
     */
    public boolean isEncryptionEnabled() {
        return !Tools.empty(getEncryptionKey());
    }

    public List<String> getCookies() {
        // The stored set is copied into a new list, so callers can change the list without
        // touching the store. The order is whatever the set yields.
        return new ArrayList<>(preferences.getStringSet(COOKIES, new HashSet<>()));
    }

    public void setCookies(List<String> cookies) {
        // Going through a HashSet drops duplicate cookie strings and loses their order.
        Set<String> set = new HashSet<>(cookies);
        preferences.edit().putStringSet(COOKIES, set).apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        // Only clearSession and clear put this back to the false default.
        preferences.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    public void setSessionActive(boolean active) {
        preferences.edit().putBoolean(SESSION_ACTIVE, active).apply();
    }

    public void setAutoLogin(boolean autoLogin) {
        preferences.edit().putBoolean(AUTO_LOGIN, autoLogin).apply();
    }

    public int getUserId() {
        // 0 when no user id has been stored.
        return preferences.getInt(USER_ID, 0);
    }

    public void setUserId(int userId) {
        preferences.edit().putInt(USER_ID, userId).apply();
    }

    /**
     * The user's sending country; -1 while none is stored (AppInformationActivity then asks).
     */
    public int getCountryId() {
        return preferences.getInt(COUNTRY_ID, -1);
    }

    public void setCountryId(int countryId) {
        preferences.edit().putInt(COUNTRY_ID, countryId).apply();
    }

    public int getBranchDefaultCashAccountId() {
        return preferences.getInt(BRANCH_DEFAULT_CASH_ACCOUNT_ID, 0);
    }

    public void setBranchDefaultCashAccountId(int accountId) {
        preferences.edit().putInt(BRANCH_DEFAULT_CASH_ACCOUNT_ID, accountId).apply();
    }

    public void setLastLoginTime(long time) {
        preferences.edit().putLong(LAST_LOGIN_TIME, time).apply();
    }

    public long getLastLoginTime() {
        // 0 until a login time has been stored.
        return preferences.getLong(LAST_LOGIN_TIME, 0);
    }

    public String getDeviceId() {
        return preferences.getString(DEVICE_ID, null);
    }

    public void setDeviceId(String deviceId) {
        // The device id survives clearSession; only clear removes it.
        preferences.edit().putString(DEVICE_ID, deviceId).apply();
    }

    public LockType getLockType() {
        String name = preferences.getString(LOCK_TYPE, null);
        // valueOf throws IllegalArgumentException for a stored name not in LockType; null means no
        // lock type was ever set.
        return name == null ? null : LockType.valueOf(name);
    }

    public void setLockType(LockType lockType) {
        // A null lockType throws NullPointerException here.
        preferences.edit().putString(LOCK_TYPE, lockType.name()).apply();
    }

    public boolean isPinEnabled() {
        return preferences.getBoolean(PIN_ENABLED, false);
    }

    public void setPinEnabled(boolean enabled) {
        preferences.edit().putBoolean(PIN_ENABLED, enabled).apply();
    }

    public boolean isBiometricEnabled() {
        return preferences.getBoolean(BIOMETRIC_ENABLED, false);
    }

    public void setBiometricEnabled(boolean enabled) {
        preferences.edit().putBoolean(BIOMETRIC_ENABLED, enabled).apply();
    }

    /**
     * Keeps the encrypted customer payload as the server sent it.
     */
    public void saveCustomer(String payload) {
        preferences.edit().putString(CUSTOMER, payload).apply();
    }

    /**
     * The stored customer, or null when none is stored or it does not decrypt with the current key.
     */
    public Customer getCustomer() {
        // The raw payload is decrypted on each call with whatever key is current. Replacing the
        // key after the customer was saved therefore changes what this returns.
        return Tools.decryptObject(getEncryptionKey(), Customer.class, preferences.getString(CUSTOMER, null));
    }

    public SendingCountryConfig getSendingCountryConfig() {
        return read(SENDING_COUNTRY_CONFIG, SendingCountryConfig.class);
    }

    public void saveSendingCountryConfig(SendingCountryConfig config) {
        write(SENDING_COUNTRY_CONFIG, config);
    }

    public void clearSendingCountryConfig() {
        // Removing the key makes getSendingCountryConfig return null again.
        preferences.edit().remove(SENDING_COUNTRY_CONFIG).apply();
    }

    public PayingCountry getPayingCountry() {
        return read(PAYING_COUNTRY, PayingCountry.class);
    }

    public void savePayingCountry(PayingCountry payingCountry) {
        write(PAYING_COUNTRY, payingCountry);
    }

    public void clearPayingCountry() {
        preferences.edit().remove(PAYING_COUNTRY).apply();
    }

    public Currency getSendingCurrency() {
        return read(SENDING_CURRENCY, Currency.class);
    }

    public void saveSendingCurrency(Currency currency) {
        write(SENDING_CURRENCY, currency);
    }

    public void clearSendingCurrency() {
        preferences.edit().remove(SENDING_CURRENCY).apply();
    }

    public Currency getReceivingCurrency() {
        return read(RECEIVING_CURRENCY, Currency.class);
    }

    public void saveReceivingCurrency(Currency currency) {
        write(RECEIVING_CURRENCY, currency);
    }

    public void clearReceivingCurrency() {
        preferences.edit().remove(RECEIVING_CURRENCY).apply();
    }

    public CalculateAmountAndFeesResponse getCalculateAmountAndFeesResponse() {
        return read(CALCULATE_AMOUNT_AND_FEES_RESPONSE, CalculateAmountAndFeesResponse.class);
    }

    public void saveCalculateAmountAndFeesResponse(CalculateAmountAndFeesResponse response) {
        write(CALCULATE_AMOUNT_AND_FEES_RESPONSE, response);
    }

    public void clearCalculateAmountAndFeesResponse() {
        preferences.edit().remove(CALCULATE_AMOUNT_AND_FEES_RESPONSE).apply();
    }

    public AdditionalRemitSubTypeLabels getAdditionalRemitSubTypeLabels() {
        return read(ADDITIONAL_REMIT_SUB_TYPE_LABELS, AdditionalRemitSubTypeLabels.class);
    }

    public void saveAdditionalRemitSubTypeLabels(AdditionalRemitSubTypeLabels labels) {
        write(ADDITIONAL_REMIT_SUB_TYPE_LABELS, labels);
    }

    public void clearAdditionalRemitSubTypeLabels() {
        preferences.edit().remove(ADDITIONAL_REMIT_SUB_TYPE_LABELS).apply();
    }

    /**
     * Drops the server session's cookies before a new login; the key stays until the login reply
     * brings a new one, and the user stays signed in on this device.
     */
    public void resetSession() {
        preferences.edit().remove(COOKIES).remove(SESSION_ACTIVE).apply();
    }

    /**
     * Signs the user out of this device; the device id, lock type and biometric choice stay.
     */
    public void clearSession() {
        // All removals go through one editor and one apply, so they land together. The send-money
        // keys, such as the paying country and currencies, are left in place.
        preferences.edit().remove(ENCRYPTION_KEY).remove(COOKIES).remove(SESSION_ACTIVE).remove(LOGGED_IN)
                .remove(USER_ID).remove(CUSTOMER).apply();
    }

    /**
     * Removes everything.
     */
    public void clear() {
        // Also removes the device id, the lock settings and every saved object.
        preferences.edit().clear().apply();
    }

    /**
     * Returns null when nothing is stored under key. Otherwise AppMain's Gson parses the JSON as
     * type, and Gson throws JsonSyntaxException if the text does not fit.
     */
    public <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : AppMain.getGson().fromJson(json, type);
    }

    public void write(String key, Object value) {
        // Gson writes null as the text null, which read parses back to null, so saving null
        // behaves like an empty slot.
        preferences.edit().putString(key, AppMain.getGson().toJson(value)).apply();
    }

    public void remove(String... keys) {
        // All keys go through one editor and one apply, so they are removed together.
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) editor.remove(key);
        editor.apply();
    }
}
