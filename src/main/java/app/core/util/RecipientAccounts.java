/*
 * Sends recipient requests to the encrypted API. Each request object is encrypted with the stored
 * key and wrapped in an EncryptedRequest. An answer flagged as an error fails the Single with
 * RemittanceLookups.ServerError. verify decrypts the payload into the verification answer, while
 * store passes the payload back still encrypted.
 */
package app.core.util;

import android.content.Context;

import com.selrovik.api.models.AccountVerificationRequest;
import com.selrovik.api.models.AccountVerificationResponse;
import com.selrovik.api.models.AddRecipientRequest;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.utils.Tools;

import io.reactivex.Single;
import preferences.AccessPreferences;

/**
 * The older recipient screens' terms for the server: an account or wallet number checked with the
 * payout partner (ormaccountverification, which names its holder) and a recipient stored in the
 * customer's profile (addrecipient).
 */
public final class RecipientAccounts {
    private final AccessPreferences preferences;
    private final ApiServiceEncrypted api;

    public RecipientAccounts(Context context) {
        preferences = new AccessPreferences(context.getApplicationContext());
        // Created once per instance from the app's shared API client.
        api = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    public Single<AccountVerificationResponse> verify(AccountVerificationRequest request) {
        String body = Tools.encryptObject(preferences.getEncryptionKey(), AccountVerificationRequest.class, request);
        return api.getAccountVerification(new EncryptedRequest(body))
                .map(response -> Tools.decryptObject(preferences.getEncryptionKey(), AccountVerificationResponse.class, payload(response)));
    }

    public Single<String> store(AddRecipientRequest request) {
        // The sender is the stored customer's id; with no stored customer the request goes out
        // with a null sender.
        request.setSenderId(preferences.getCustomer() != null ? preferences.getCustomer().getCustomerId() : null);
        String body = Tools.encryptObject(preferences.getEncryptionKey(), AddRecipientRequest.class, request);
        return api.addRecipient(new EncryptedRequest(body)).map(RecipientAccounts::payload);
    }

    private static String payload(SimpleResponse response) {
        // Thrown inside map, this fails the Single with the server's own message.
        if (response.hasError()) throw new RemittanceLookups.ServerError(response.getErrorMessage());
        return response.getPayload();
    }
}
