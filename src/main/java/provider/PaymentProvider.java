/*
 * Contract for a payment provider: initialization with a mode of type b_2, listener registration,
 * checkout and brand lookups, image requests and three ways to pass on a Transaction. Most
 * operations declare PaymentException, while the mode and context accessors declare
 * ProviderException.
 */
package provider;

import android.content.Context;

import com.oppwa.mobile.connect.provider.Transaction;

import errors.PaymentException;
import errors.ProviderException;

import listeners.TransactionListener;

public interface PaymentProvider {
    void initializeProvider(com.oppwa.mobile.connect.provider.a_2.b_2 mode) throws PaymentException;

    /**
     * Lets callers check state before the request methods, which declare PaymentException.
     */
    boolean isProviderInitialized();

    void addTransactionListener(TransactionListener listener);

    void removeTransactionListener(TransactionListener listener);

    void requestCheckoutInfo(String checkoutId) throws PaymentException;

    void requestPaymentBrandsForBin(String bin, String checkoutId) throws PaymentException;

    /**
     * Checks several brands against one checkout in a single call.
     */
    void requestBrandsValidation(String checkoutId, String[] brands) throws PaymentException;

    void requestImages(String[] brands) throws PaymentException;

    Context getContext() throws ProviderException;

    com.oppwa.mobile.connect.provider.a_2.b_2 getProviderMode() throws ProviderException;

    void setProviderMode(com.oppwa.mobile.connect.provider.a_2.b_2 mode) throws ProviderException;

    void submitTransaction(Transaction transaction) throws PaymentException;

    /**
     * Differs from submitTransaction only by the extra shopperResultUrl parameter.
     */
    void sendTransaction(Transaction transaction, String shopperResultUrl) throws PaymentException;

    void registerTransaction(Transaction transaction) throws PaymentException;
}
