/*
 * Declares the Retrofit endpoints of the app's remote API; Retrofit builds the implementation, and
 * each method maps to one HTTP call whose result is deserialized into a SimpleResponse inside an
 * RxJava Single, so nothing is sent until the Single is subscribed. Most calls post an
 * EncryptedRequest body, the lookup calls post a typed Request wrapper, and a few GET calls send
 * no body at all. downloadPdf is the one exception to the shared response type: it takes a full
 * URL through @Url and returns the raw ResponseBody, which the caller must read and close.
 */
package com.selrovik.api.services;

import com.selrovik.api.models.CalculateAmountAndFeesRequest;
import com.selrovik.api.models.RemittanceTypeRequest;
import com.selrovik.api.models.SendingCountryConfigRequest;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.models.base.SimpleResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

import io.reactivex.Single;

public interface ApiServiceEncrypted {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment the base URL carries.
     */
    @POST("/orm/usermanagement/getcustbyuserid")
    Single<SimpleResponse> getCustomerByUserId(@Body EncryptedRequest body);

    //User Management
    @POST("orm/usermanagement/updatepassword")
    Single<SimpleResponse> updatePassword(@Body EncryptedRequest body);

    /**
     * Shares the usermanagement prefix with getCustomerByUserId above; both send their input only
     * inside the EncryptedRequest body.
     */
    @POST("/orm/usermanagement/getcustnotifications")
    Single<SimpleResponse> getCustomerNotifications(@Body EncryptedRequest body);

    //Remittance
    @POST("/orm/lookups/getcountries")
    Single<SimpleResponse> geCountries(@Body Request<SystemId> loggedInUserId);

    /**
     * Lookup calls send a plain Request wrapper instead of an EncryptedRequest, so the fields sent
     * come from the payload class given as its type argument.
     */
    @POST("/orm/lookups/getsendingcountryconfig")
    Single<SimpleResponse> getSendingCountryConfig(@Body Request<SendingCountryConfigRequest> body);

    /**
     * Without a leading slash this path is resolved relative to the base URL's own path, so the
     * two forms reach different URLs when the base URL has a path segment; keep the form each
     * endpoint already uses.
     */
    @POST("orm/lookups/getsendingcountryremittancetypes")
    Single<SimpleResponse> getSendingCountryRemittanceTypes(@Body Request<RemittanceTypeRequest> body);

    @POST("orm/lookups/getsendingcountryremittancesubtypes")
    Single<SimpleResponse> getSendingCountryRemittanceSubTypes(@Body Request<RemittanceTypeRequest> body);

    @POST("orm/lookups/getinstantpayingcountries")
    Single<SimpleResponse> getInstantPayingCountries(@Body Request<SystemId> loggedInUserId);

    @POST("/orm/lookups/getsendingcountries")
    Single<SimpleResponse> getSendingCountries(@Body Request<SystemId> loggedInUserId);

    @POST("/orm/lookups/getpayingcountryremittancetypes")
    Single<SimpleResponse> getPayingCountryRemittanceTypes(@Body Request<RemittanceTypeRequest> body);

    /**
     * This call and validateMinAndMaxAmount take the same CalculateAmountAndFeesRequest, as does
     * getWalletServiceFee, so a change to that model affects all three endpoints.
     */
    @POST("/orm/lookups/getcalculatedamountandfees")
    Single<SimpleResponse> getCalculatedAmountAndFees(@Body Request<CalculateAmountAndFeesRequest> body);

    @POST("/orm/lookups/validateminandmaxamount")
    Single<SimpleResponse> validateMinAndMaxAmount(@Body Request<CalculateAmountAndFeesRequest> body);

    /**
     * This endpoint sits outside the orm prefix used by the surrounding lookups, under its own
     * path tree.
     */
    @POST("/lookups/action/getcountrystates")
    Single<SimpleResponse> getCountryStatesForDocumentUpload(@Body EncryptedRequest body);

    //User management
    @POST("/orm/usermanagement/checkblacklistcustomer")
    Single<SimpleResponse> checkBlocklistCustomer(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/getormcustomerlimits")
    Single<SimpleResponse> getCustomerLimits(@Body EncryptedRequest body);

    @POST("orm/remittancemanagement/verifydocuments")
    Single<SimpleResponse> verifyIxsafenDocuments(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/getidverisdktokenfrompartner")
    Single<SimpleResponse> getIxsafenDocumentToken(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/updatesenderdocinfoforavenu")
    Single<SimpleResponse> updateSenderVerificationInfoAvenu(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/updatesenderverificationinfo")
    Single<SimpleResponse> updateSenderVerificationInfo(@Body EncryptedRequest body);

    //Payments
    @POST("/orm/remittancemanagement/generatetransferreceipt")
    Single<SimpleResponse> generateTransferReceipt(@Body EncryptedRequest body);

    /**
     * Payment endpoints are split between the payments and remittancemanagement prefixes, so check
     * the path rather than the grouping comment when moving a call.
     */
    @POST("/orm/payments/cancelpayidpaymentrequest")
    Single<SimpleResponse> cancelPayIDPayment(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/addormpaymentformsubmitted")
    Single<SimpleResponse> addOrmPaymentForm(@Body EncryptedRequest body);

    @POST("/orm/payments/initiatepayment")
    Single<SimpleResponse> initiatePayment(@Body EncryptedRequest payment);

    @POST("/orm/remittancemanagement/getremittancepurposes")
    Single<SimpleResponse> getRemittancePurposes(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/getaddrecipientview")
    Single<SimpleResponse> getAddRecipientView(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/ormaccountverification")
    Single<SimpleResponse> getAccountVerification(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/getaddresses")
    Single<SimpleResponse> getAddresses(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/addrecipient")
    Single<SimpleResponse> addRecipient(@Body EncryptedRequest loggedInUserId);

    @POST("/orm/remittancemanagement/getsenderaddinfoview")
    Single<SimpleResponse> getSenderAddInfoView(@Body EncryptedRequest loggedInUserId);

    @POST("/orm/remittancemanagement/updatesenderadditionalinfo")
    Single<SimpleResponse> updateSenderAdditionalInfo(@Body EncryptedRequest body);

    /**
     * GET with no parameters: Retrofit sends no body and no query values from this method, so
     * nothing from the call site reaches the request.
     */
    @GET("/getcustomerbankfundmethods")
    Single<SimpleResponse> getBankFundMethods();

    @GET("/getcustomerexternalbankaccounts")
    Single<SimpleResponse> getBankAccounts();

    /**
     * These customer bank calls use paths at the host root, outside the orm tree, yet share the
     * same encrypted body and response types.
     */
    @POST("/initiatecustomeronboarding")
    Single<SimpleResponse> initCustomerOnBoarding(@Body EncryptedRequest body);

    @POST("/initiatecustomerdebittopup")
    Single<SimpleResponse> initTopUp(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/getpaymentmethodsview")
    Single<SimpleResponse> getPaymentMethods(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/validatecustomernationalid")
    Single<SimpleResponse> validateNationalId(@Body EncryptedRequest loggedInUserId);

    @POST("/orm/remittancemanagement/getormtransactions")
    Single<SimpleResponse> getORMTransactions(@Body EncryptedRequest body);

    /**
     * Whatever the parameter name, any content still travels inside the EncryptedRequest wrapper
     * like the other calls.
     */
    @POST("/orm/remittancemanagement/getcustomersavedcards")
    Single<SimpleResponse> getSavedCards(@Body EncryptedRequest sessionId);

    @POST("/orm/remittancemanagement/customersanctioned")
    Single<SimpleResponse> getCustomerSanctionedStatus(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/viewreceipt")
    Single<SimpleResponse> viewReceipt(@Body EncryptedRequest body);

    /**
     * The method name and the path describe this call differently; the path decides which server
     * action runs.
     */
    @POST("/orm/remittancemanagement/getormremittancebyguid")
    Single<SimpleResponse> getPaymentDetails(@Body EncryptedRequest body);

    //download file
    @GET
    Single<ResponseBody> downloadPdf(@Url String url);

    /**
     * Shares the fee calculation request model and the plain Request wrapper, unlike the encrypted
     * account calls that follow.
     */
    @POST("/orm/lookups/getpaysiiwalletservicefee")
    Single<SimpleResponse> getWalletServiceFee(@Body Request<CalculateAmountAndFeesRequest> body);

    //Account APIs

    @POST("/initiatecustomerachcashout")
    Single<SimpleResponse> initCustomerCashout(@Body EncryptedRequest body);

    @POST("/initiatecustomerachtopup")
    Single<SimpleResponse> initCustomerPayments(@Body EncryptedRequest body);

    @POST("/customerbankstatements")
    Single<SimpleResponse> getBankStatement(@Body EncryptedRequest body);

    @POST("/getcustomerbankbalance")
    Single<SimpleResponse> getCustomerBalance(@Body EncryptedRequest body);

    @POST("/getcustbankpaymentdetails")
    Single<SimpleResponse> getBankPaymentDetails(@Body EncryptedRequest encryptedRequest);

    @POST("/getlistofbankpayments")
    Single<SimpleResponse> getBankPayments(@Body EncryptedRequest encryptedRequest);

    /**
     * Like the other parameterless GETs, these lookup lists depend on nothing passed in.
     */
    @GET("/getcustomerbankcomplainttypes")
    Single<SimpleResponse> getBankComplaintType();

    @GET("/getcustomerbankservicetypes")
    Single<SimpleResponse> getBankServiceType();

    @POST("/addcustomerbankcomplaint")
    Single<SimpleResponse> submitBankComplaint(@Body EncryptedRequest encryptedRequest);

    @POST("/getcustomerbankdisputetypes")
    Single<SimpleResponse> getBankDisputeTypes(@Body EncryptedRequest encryptedRequest);

    //Bank Payments Dashboard
    @POST("/addcustomerbankdispute")
    Single<SimpleResponse> reportBankPaymentDispute(@Body EncryptedRequest encryptedRequest);

    @POST("/getcustomerbankdispute")
    Single<SimpleResponse> getBankPaymentDisputeStatus(@Body EncryptedRequest encryptedRequest);

    @POST("/orm/usermanagement/updatecustomerdocument")
    Single<SimpleResponse> updateCustomerDocument(@Body EncryptedRequest encryptedRequest);

    @POST("/uploadcustomerdocforidscan")
    Single<SimpleResponse> uploadDocIdScan(@Body EncryptedRequest encryptedRequest);

    /**
     * Mixed-case path: URL paths are case-sensitive in general, so its casing must not be
     * normalized to the lowercase style of the other paths.
     */
    @POST("/systemnotificationsmanagement/action/updateSystemNotificationByAlert")
    Single<SimpleResponse> updateSystemNotification(@Body EncryptedRequest encryptedRequest);

    //Bank ID verification
    @POST("/orm/remittancemanagement/getbankids")
    Single<SimpleResponse> getBankIds(@Body EncryptedRequest encryptedRequest);

    @POST("/orm/remittancemanagement/initiatebankidverification")
    Single<SimpleResponse> initiateBankIdVerification(@Body EncryptedRequest encryptedRequest);

    //Complaints
    @POST("/orm/complaints/getcomplainttypes")
    Single<SimpleResponse> getComplaintTypes(@Body EncryptedRequest encryptedRequest);

    @POST("/orm/complaints/getcomplaints")
    Single<SimpleResponse> getComplaints(@Body EncryptedRequest encryptedRequest);

    @POST("/orm/complaints/addcomplaint")
    Single<SimpleResponse> addComplaint(@Body EncryptedRequest encryptedRequest);

    @POST("/orm/complaints/getcomplaintmessages")
    Single<SimpleResponse> getComplaintMessages(@Body EncryptedRequest encryptedRequest);

    /**
     * Like every complaint call, this posts an EncryptedRequest under the /orm/complaints prefix
     * and returns a SimpleResponse.
     */
    @POST("/orm/complaints/addcomplaintmessage")
    Single<SimpleResponse> addComplaintMessage(@Body EncryptedRequest encryptedRequest);

}
