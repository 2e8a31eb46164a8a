/*
 * Reads and writes the signed-in sender's profile through the encrypted API, using the stored user
 * id and encryption key. load fetches the customer, checks that the payload decrypts to a Customer
 * and only then stores it, handing back the still-encrypted payload. Callers turn that payload
 * into objects with decrypt. request copies a customer into an update, and update sends it, then
 * runs load again so that both the result and the stored customer reflect the server's new state.
 * countries fetches every country through the same encrypted service.
 */
package app.core.util;

import android.content.Context;

import com.selrovik.api.models.Country;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.Success;
import com.selrovik.api.models.UpdateSenderAdditionalInfoRequest;
import com.selrovik.api.models.UserId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import io.reactivex.Single;
import preferences.AccessPreferences;

/**
 * The older profile screens' terms for the sender's profile on the server: it is read with
 * getcustbyuserid (the payload is kept as the stored customer) and written whole with
 * updatesenderadditionalinfo, the details a screen does not edit sent as they stand.
 */
public final class SenderProfile {
    private final AccessPreferences preferences;
    private final ApiServiceEncrypted api;

    public SenderProfile(Context context) {
        preferences = new AccessPreferences(context.getApplicationContext());
        api = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    /**
     * Uses the key stored now, so it must be the key the payload was encrypted with.
     */
    public <T> T decrypt(Class<T> type, String payload) {
        return Tools.decryptObject(preferences.getEncryptionKey(), type, payload);
    }

    /** The profile's encrypted payload, also kept as the stored customer. */
    public Single<String> load() {
        UserId userId = new UserId();
        // The numeric user id is sent as text.
        userId.setUserId(String.valueOf(preferences.getUserId()));
        return api.getCustomerByUserId(new EncryptedRequest(Tools.encryptObject(preferences.getEncryptionKey(), UserId.class, userId)))
                .map(response -> {
                    String payload = payload(response);
                    // Checking before saving means an unreadable payload fails the Single and
                    // leaves the earlier stored customer in place.
                    if (decrypt(Customer.class, payload) == null) throw new RemittanceLookups.ServerError(null);
                    // Stored still encrypted, the same string that is returned.
                    preferences.saveCustomer(payload);
                    return payload;
                });
    }

    /** Every country, as nationalities. */
    public Single<ArrayList<Country>> countries() {
        return api.geCountries(new Request<>(new SystemId()))
                .map(response -> Tools.decryptArrayObject(preferences.getEncryptionKey(), Country.class, payload(response)));
    }

    /** An update holding the customer's details as they stand. */
    public UpdateSenderAdditionalInfoRequest request(Customer customer) {
        UpdateSenderAdditionalInfoRequest request = new UpdateSenderAdditionalInfoRequest();
        request.setCustomerId(customer.getCustomerId());
        // The country comes from preferences, not from the customer.
        request.setCountryId(preferences.getCountryId());
        request.setFirstName(customer.getFirstName());
        request.setMiddleName(customer.getMiddleName());
        request.setLastName(customer.getLastName());
        request.setEmail(customer.getEmail());
        request.setMobile(customer.getMobile());
        request.setIsActive(customer.getIsActive());
        request.setDateOfBirth(customer.getDateOfBirth());
        request.setPlaceOfBirth(customer.getPlaceOfBirth());
        // A null nationality is not copied, so the request keeps its own value for that field.
        if (customer.getNationalityId() != null) request.setNationalityId(customer.getNationalityId());
        request.setNationalId(customer.getNationalId());
        request.setAddress(customer.getAddress());
        request.setBuildingNo(customer.getBuildingNo());
        request.setPostCode(customer.getPostCode());
        request.setCity(customer.getCity());
        request.setState(customer.getState());
        request.setOccupationId(customer.getOccupationId());
        request.setSourceOfFundId(customer.getSourceOfFundId());
        // Always set to 1, whatever the customer held.
        request.setIsSenderAddInfoAvailable(1);
        request.setIsSenderAddInfoRequired(customer.getIsSenderAddInfoRequired());
        request.setIsSenderDocInfoAvailable(customer.getIsSenderDocInfoAvailable());
        return request;
    }

    /** Sends the update, then reads the profile again; gives its new payload. */
    public Single<String> update(UpdateSenderAdditionalInfoRequest request) {
        String body = Tools.encryptObject(preferences.getEncryptionKey(), UpdateSenderAdditionalInfoRequest.class, request);
        return api.updateSenderAdditionalInfo(new EncryptedRequest(body))
                .flatMap(response -> {
                    // A null or unsuccessful answer fails with a message-less ServerError, and
                    // load is then never called.
                    Success success = decrypt(Success.class, payload(response));
                    if (success == null || !success.isSuccess()) throw new RemittanceLookups.ServerError(null);
                    // flatMap chains the re-read so the caller receives the fresh payload; a
                    // failure of either call fails the update.
                    return load();
                });
    }

    private static String payload(SimpleResponse response) {
        if (response.hasError()) throw new RemittanceLookups.ServerError(response.getErrorMessage());
        return response.getPayload();
    }
}
