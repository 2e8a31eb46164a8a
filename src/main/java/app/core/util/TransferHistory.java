/*
 * Wraps the encrypted transaction calls with the stored user id and key, and keeps an archive list
 * on the device in preferences. all fetches the transfers and underlies find and shown, each of
 * which asks the server again. shown drops the ids the archive holds. archive reads the stored
 * array, adds an id and writes the whole array back. paymentPage starts a payment and hands back
 * only the terminal address.
 */
package app.core.util;

import android.content.Context;

import com.selrovik.api.models.Customer;
import com.selrovik.api.models.InitiatePaymentRequest;
import com.selrovik.api.models.InitiatePaymentResponse;
import com.selrovik.api.models.RecentTransfersRequest;
import com.selrovik.api.models.TransactionDetail;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.utils.Tools;

import java.util.ArrayList;
import java.util.Arrays;

import io.reactivex.Single;
import preferences.AccessPreferences;

/**
 * The older transaction screens' terms for the customer's transfers (getormtransactions, newest
 * first): one found by its id, the list less the transfers archived on this device, and the start
 * of a payment. Archiving hides a transfer from this device's list; the server keeps it.
 */
public final class TransferHistory {
    /**
     * The preferences key under which archived ids are stored as an Integer array.
     */
    private static final String ARCHIVED = "archived_transfers";

    private final AccessPreferences preferences;
    private final ApiServiceEncrypted api;

    public TransferHistory(Context context) {
        preferences = new AccessPreferences(context.getApplicationContext());
        api = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    public Single<ArrayList<TransactionDetail>> all() {
        RecentTransfersRequest request = new RecentTransfersRequest();
        request.setUserId(String.valueOf(preferences.getUserId()));
        String body = Tools.encryptObject(preferences.getEncryptionKey(), RecentTransfersRequest.class, request);
        return api.getORMTransactions(new EncryptedRequest(body)).map(response -> {
            if (response.hasError()) throw new RemittanceLookups.ServerError(response.getErrorMessage());
            ArrayList<TransactionDetail> transfers = Tools.decryptArrayObject(preferences.getEncryptionKey(), TransactionDetail.class, response.getPayload());
            // A null decryption result becomes an empty list, so callers see no transfers rather
            // than an error.
            return transfers != null ? transfers : new ArrayList<>();
        });
    }

    /** The transfer with this id; fails when the customer has none such. */
    public Single<TransactionDetail> find(int transactionId) {
        return all().map(transfers -> {
            for (TransactionDetail transfer : transfers) {
                // Null ids are skipped before the comparison unboxes them, which would otherwise
                // throw NullPointerException.
                if (transfer.getRemittanceId() != null && transfer.getRemittanceId() == transactionId) return transfer;
            }
            // With no match, the Single fails with a message-less ServerError.
            throw new RemittanceLookups.ServerError(null);
        });
    }

    /** The transfers not archived on this device. */
    public Single<ArrayList<TransactionDetail>> shown() {
        return all().map(transfers -> {
            ArrayList<TransactionDetail> shown = new ArrayList<>();
            // A transfer with a null id never matches the stored ids, so it is always shown.
            for (TransactionDetail transfer : transfers) if (!archived().contains(transfer.getRemittanceId())) shown.add(transfer);
            return shown;
        });
    }

    /**
     * Starts the payment of a transfer (initiatepayment) for the sender, with the order number of
     * a transfer that exists; gives the payment page's address.
     */
    public Single<String> paymentPage(Customer sender, String orderNumber) {
        InitiatePaymentRequest request = new InitiatePaymentRequest();
        // Asks for a JSON answer; the order number is sent as the guid.
        request.setResType("json");
        request.setGuid(orderNumber);
        request.setSenderId(sender.getCustomerId());
        request.setUserId(preferences.getUserId());
        String body = Tools.encryptObject(preferences.getEncryptionKey(), InitiatePaymentRequest.class, request);
        return api.initiatePayment(new EncryptedRequest(body)).map(response -> {
            if (response.hasError()) throw new RemittanceLookups.ServerError(response.getErrorMessage());
            InitiatePaymentResponse payment = Tools.decryptObject(preferences.getEncryptionKey(), InitiatePaymentResponse.class, response.getPayload());
            // A missing answer or terminal address fails the Single instead of yielding a null
            // address.
            if (payment == null || payment.getTerminalUrl() == null) throw new RemittanceLookups.ServerError(null);
            return payment.getTerminalUrl();
        });
    }

    public void archive(int transactionId) {
        ArrayList<Integer> ids = archived();
        // Duplicates are not checked: an id archived twice is stored twice, and shown hides it
        // just the same.
        ids.add(transactionId);
        preferences.write(ARCHIVED, ids.toArray(new Integer[0]));
    }

    private ArrayList<Integer> archived() {
        Integer[] ids = preferences.read(ARCHIVED, Integer[].class);
        // With nothing stored, the result is an empty list. A stored array is copied into an
        // ArrayList because Arrays.asList is fixed-size and archive must add to it.
        return ids == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(ids));
    }
}
