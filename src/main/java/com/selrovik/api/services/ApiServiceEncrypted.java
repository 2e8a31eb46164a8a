package com.selrovik.api.services;

import com.selrovik.api.models.CalculateAmountAndFeesRequest;
import com.selrovik.api.models.RemittanceTypeRequest;
import com.selrovik.api.models.SendingCountryConfigRequest;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.models.base.SimpleResponse;

import http.Body;
import http.GET;
import http.POST;
import http.Url;

import okhttp3.ResponseBody;

import rx.ApiObservable;

/**
 * Each method is one server endpoint, and every result comes back as an ApiObservable. Most bodies
 * are an EncryptedRequest, so the caller must build the encrypted payload before calling. Lookup
 * calls send a typed Request<T> instead, and the bare GET calls send no body at all.
 */
public interface ApiServiceEncrypted {
    /**
     * This takes an EncryptedRequest, so any typed model has to be wrapped by the caller first; no
     * wrapping happens here.
     */
    @POST("/orm/usermanagement/getcustbyuserid")
    ApiObservable<SimpleResponse> getCustomerByUserId(@Body EncryptedRequest body);

    //User Management
    @POST("orm/usermanagement/updatepassword")
    ApiObservable<SimpleResponse> updatePassword(@Body EncryptedRequest body);

    @POST("/orm/usermanagement/getcustnotifications")
    ApiObservable<SimpleResponse> getCustomerNotifications(@Body EncryptedRequest body);

    //Remittance
    @POST("/orm/lookups/getcountries")
    ApiObservable<SimpleResponse> geCountries(@Body Request<SystemId> loggedInUserId);

    /**
     * Like the other lookups, this sends a typed Request rather than an EncryptedRequest, so the
     * payload model is serialised as is.
     */
    @POST("/orm/lookups/getsendingcountryconfig")
    ApiObservable<SimpleResponse> getSendingCountryConfig(@Body Request<SendingCountryConfigRequest> body);

    @POST("orm/lookups/getsendingcountryremittancetypes")
    ApiObservable<SimpleResponse> getSendingCountryRemittanceTypes(@Body Request<RemittanceTypeRequest> body);

    @POST("orm/lookups/getsendingcountryremittancesubtypes")
    ApiObservable<SimpleResponse> getSendingCountryRemittanceSubTypes(@Body Request<RemittanceTypeRequest> body);

    /**
     * The parameter is named loggedInUserId but its type is Request<SystemId>, the same body type
     * that getSendingCountries takes.
     */
    @POST("orm/lookups/getinstantpayingcountries")
    ApiObservable<SimpleResponse> getInstantPayingCountries(@Body Request<SystemId> loggedInUserId);

    @POST("/orm/lookups/getsendingcountries")
    ApiObservable<SimpleResponse> getSendingCountries(@Body Request<SystemId> loggedInUserId);

    @POST("/orm/lookups/getpayingcountryremittancetypes")
    ApiObservable<SimpleResponse> getPayingCountryRemittanceTypes(@Body Request<RemittanceTypeRequest> body);

    /**
     * This shares its body type with validateMinAndMaxAmount below, so one request object can be
     * sent to both.
     */
    @POST("/orm/lookups/getcalculatedamountandfees")
    ApiObservable<SimpleResponse> getCalculatedAmountAndFees(@Body Request<CalculateAmountAndFeesRequest> body);

    @POST("/orm/lookups/validateminandmaxamount")
    ApiObservable<SimpleResponse> validateMinAndMaxAmount(@Body Request<CalculateAmountAndFeesRequest> body);

    /**
     * Unlike its neighbours this path has no "/orm" prefix, even though it also takes an
     * EncryptedRequest.
     */
    @POST("/lookups/action/getcountrystates")
    ApiObservable<SimpleResponse> getCountryStatesForDocumentUpload(@Body EncryptedRequest body);

    //User management
    @POST("/orm/usermanagement/checkblacklistcustomer")
    ApiObservable<SimpleResponse> checkBlocklistCustomer(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/getormcustomerlimits")
    ApiObservable<SimpleResponse> getCustomerLimits(@Body EncryptedRequest body);

    @POST("orm/remittancemanagement/verifydocuments")
    ApiObservable<SimpleResponse> verifyIxsafenDocuments(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/getidverisdktokenfrompartner")
    ApiObservable<SimpleResponse> getIxsafenDocumentToken(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/updatesenderdocinfoforavenu")
    ApiObservable<SimpleResponse> updateSenderVerificationInfoAvenu(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/updatesenderverificationinfo")
    ApiObservable<SimpleResponse> updateSenderVerificationInfo(@Body EncryptedRequest body);

    //Payments
    @POST("/orm/remittancemanagement/generatetransferreceipt")
    ApiObservable<SimpleResponse> generateTransferReceipt(@Body EncryptedRequest body);

    @POST("/orm/payments/cancelpayidpaymentrequest")
    ApiObservable<SimpleResponse> cancelPayIDPayment(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/addormpaymentformsubmitted")
    ApiObservable<SimpleResponse> addOrmPaymentForm(@Body EncryptedRequest body);

    @POST("/orm/payments/initiatepayment")
    ApiObservable<SimpleResponse> initiatePayment(@Body EncryptedRequest payment);

    @POST("/orm/remittancemanagement/getremittancepurposes")
    ApiObservable<SimpleResponse> getRemittancePurposes(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/getaddrecipientview")
    ApiObservable<SimpleResponse> getAddRecipientView(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/ormaccountverification")
    ApiObservable<SimpleResponse> getAccountVerification(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/getaddresses")
    ApiObservable<SimpleResponse> getAddresses(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/addrecipient")
    ApiObservable<SimpleResponse> addRecipient(@Body EncryptedRequest loggedInUserId);

    @POST("/orm/remittancemanagement/getsenderaddinfoview")
    ApiObservable<SimpleResponse> getSenderAddInfoView(@Body EncryptedRequest loggedInUserId);

    @POST("/orm/remittancemanagement/updatesenderadditionalinfo")
    ApiObservable<SimpleResponse> updateSenderAdditionalInfo(@Body EncryptedRequest body);

    /**
     * A GET with no parameters, so no request body is sent with it.
     */
    @GET("/getcustomerbankfundmethods")
    ApiObservable<SimpleResponse> getBankFundMethods();

    @GET("/getcustomerexternalbankaccounts")
    ApiObservable<SimpleResponse> getBankAccounts();

    /**
     * The paths from here on have no "/orm" prefix; each path string is sent exactly as written.
     */
    @POST("/initiatecustomeronboarding")
    ApiObservable<SimpleResponse> initCustomerOnBoarding(@Body EncryptedRequest body);

    @POST("/initiatecustomerdebittopup")
    ApiObservable<SimpleResponse> initTopUp(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/getpaymentmethodsview")
    ApiObservable<SimpleResponse> getPaymentMethods(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/validatecustomernationalid")
    ApiObservable<SimpleResponse> validateNationalId(@Body EncryptedRequest loggedInUserId);

    @POST("/orm/remittancemanagement/getormtransactions")
    ApiObservable<SimpleResponse> getORMTransactions(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/getcustomersavedcards")
    ApiObservable<SimpleResponse> getSavedCards(@Body EncryptedRequest sessionId);

    @POST("/orm/remittancemanagement/customersanctioned")
    ApiObservable<SimpleResponse> getCustomerSanctionedStatus(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/viewreceipt")
    ApiObservable<SimpleResponse> viewReceipt(@Body EncryptedRequest body);

    @POST("/orm/remittancemanagement/getormremittancebyguid")
    ApiObservable<SimpleResponse> getPaymentDetails(@Body EncryptedRequest body);

    //download file
    @GET
    ApiObservable<ResponseBody> downloadPdf(@Url String url);

    /**
     * This takes a plain Request<CalculateAmountAndFeesRequest>, the same body type as the fee
     * calculation above.
     */
    @POST("/orm/lookups//orm/lookups/getpaysiiwalletservicefee")
    ApiObservable<SimpleResponse> getWalletServiceFee(@Body Request<CalculateAmountAndFeesRequest> body);

    //Account APIs

    @POST("/initiatecustomerachcashout")
    ApiObservable<SimpleResponse> initCustomerCashout(@Body EncryptedRequest body);

    @POST("/initiatecustomerachtopup")
    ApiObservable<SimpleResponse> initCustomerPayments(@Body EncryptedRequest body);

    @POST("/customerbankstatements")
    ApiObservable<SimpleResponse> getBankStatement(@Body EncryptedRequest body);

    @POST("/getcustomerbankbalance")
    ApiObservable<SimpleResponse> getCustomerBalance(@Body EncryptedRequest body);

    @POST("/getcustbankpaymentdetails")
    ApiObservable<SimpleResponse> getBankPaymentDetails(@Body EncryptedRequest encryptedRequest);

    @POST("/getlistofbankpayments")
    ApiObservable<SimpleResponse> getBankPayments(@Body EncryptedRequest encryptedRequest);

    /**
     * This and the service-type call are bodiless GETs, while dispute types below are fetched by
     * POST with an encrypted body.
     */
    @GET("/getcustomerbankcomplainttypes")
    ApiObservable<SimpleResponse> getBankComplaintType();

    @GET("/getcustomerbankservicetypes")
    ApiObservable<SimpleResponse> getBankServiceType();

    @POST("/addcustomerbankcomplaint")
    ApiObservable<SimpleResponse> submitBankComplaint(@Body EncryptedRequest encryptedRequest);

    @POST("/getcustomerbankdisputetypes")
    ApiObservable<SimpleResponse> getBankDisputeTypes(@Body EncryptedRequest encryptedRequest);

    //Bank Payments Dashboard
    @POST("/addcustomerbankdispute")
    ApiObservable<SimpleResponse> reportBankPaymentDispute(@Body EncryptedRequest encryptedRequest);

    @POST("/getcustomerbankdispute")
    ApiObservable<SimpleResponse> getBankPaymentDisputeStatus(@Body EncryptedRequest encryptedRequest);

    @POST("/orm/usermanagement/updatecustomerdocument")
    ApiObservable<SimpleResponse> updateCustomerDocument(@Body EncryptedRequest encryptedRequest);

    @POST("/uploadcustomerdocforidscan")
    ApiObservable<SimpleResponse> uploadDocIdScan(@Body EncryptedRequest encryptedRequest);

    /**
     * This path mixes upper and lower case, unlike the others, so it has to keep that exact
     * casing.
     */
    @POST("/systemnotificationsmanagement/action/updateSystemNotificationByAlert")
    ApiObservable<SimpleResponse> updateSystemNotification(@Body EncryptedRequest encryptedRequest);

}
