/*
 * Declares the HTTP calls the app makes, for Retrofit to turn into an implementation; each request
 * is sent only when its Single is subscribed. Most bodies are a Request wrapper around a model.
 * Several endpoints also have an EncryptedRequest overload on the same path, and Java picks
 * between them by the static type of the argument. Replies come in three forms: retrofit2.Response
 * around SimpleResponse, which keeps status and headers; the Response wrapper from the dev api
 * package; and bare bodies.
 */
package com.selrovik.api.services;

import com.selrovik.api.models.AddUserResponse;
import com.selrovik.api.models.CalculateAmountAndFeesRequest;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.api.models.CheckEmailResponse;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.CountryStatesRequest;
import com.selrovik.api.models.CreateToken;
import com.selrovik.api.models.CreateTokenResponse;
import com.selrovik.api.models.InstantCountryIds;
import com.selrovik.api.models.LatLong;
import com.selrovik.api.models.LogoutResponse;
import com.selrovik.api.models.MigrateOrmUserResponse;
import com.selrovik.api.models.OTPRequest;
import com.selrovik.api.models.OTPResponse;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RemittanceType;
import com.selrovik.api.models.RemittanceTypeRequest;
import com.selrovik.api.models.ResetPswRequest;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.SendingCountryConfigRequest;
import com.selrovik.api.models.ServiceNotificationsRequest;
import com.selrovik.api.models.SetPin;
import com.selrovik.api.models.State;
import com.selrovik.api.models.Success;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.User;
import com.selrovik.api.models.VerificationToken;
import com.selrovik.api.models.ValidateAmountResponse;
import com.selrovik.api.models.WebPage;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.FileResponse;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Single;

public interface ApiService {

    /**
     * The caller passes the whole relative path, and encoded = true makes Retrofit insert it
     * without escaping, so slashes and percent signs stay as given. With no leading slash, it
     * resolves against the base URL's own path.
     */
    @POST("{encryptedEndPoint}")
    Single<retrofit2.Response<SimpleResponse>> login(@Path(value = "encryptedEndPoint", encoded = true) String encryptedEndPoint, @Body Request<User> user);

    /**
     * Same call with an EncryptedRequest body. The overload is chosen from the static type of the
     * second argument, and both versions post to the same caller-supplied path.
     */
    @POST("{encryptedEndPoint}")
    Single<retrofit2.Response<SimpleResponse>> login(@Path(value = "encryptedEndPoint", encoded = true) String encryptedEndPoint, @Body EncryptedRequest request);

    @POST("{encryptedEndPoint}")
    Single<Response<CreateTokenResponse>> createToken(@Path(value = "encryptedEndPoint", encoded = true) String encryptedEndPoint, @Body Request<CreateToken> request);

    /**
     * Because the reply is wrapped in retrofit2.Response, a non-2xx status still arrives through
     * onSuccess. The caller must check the status itself, since no HttpException is raised.
     */
    @POST("{encryptedEndPoint}")
    Single<retrofit2.Response<SimpleResponse>> loginOtpVerification(@Path(value = "encryptedEndPoint", encoded = true) String encryptedEndPoint, @Body Request<OTPRequest> otpRequest);

    /**
     * Uses a fixed path, unlike login. The EncryptedRequest overload below posts to the same path.
     */
    @POST("/orm/usermanagement/loginwithpin")
    Single<retrofit2.Response<SimpleResponse>> loginWithPin(@Body Request<User> user);

    @POST("/orm/usermanagement/loginwithpin")
    Single<retrofit2.Response<SimpleResponse>> loginWithPin(@Body EncryptedRequest request);

    @POST("/orm/usermanagement/loginwithbiometrics")
    Single<retrofit2.Response<SimpleResponse>> loginWithBiometric(@Body Request<User> user);

    @POST("/orm/usermanagement/loginwithbiometrics")
    Single<retrofit2.Response<SimpleResponse>> loginWithBiometric(@Body EncryptedRequest request);

    @POST("/sendsmsotptoenableappauth")
    Single<Response<OTPResponse>> resendOtpVerification(@Body Request<OTPRequest> user);

    /**
     * This returns a bare body type, so under the RxJava adapter a non-2xx reply makes the Single
     * fail with an HttpException instead of emitting a SimpleResponse.
     */
    @POST("/orm/usermanagement/setpin")
    Single<SimpleResponse> setPin(@Body Request<SetPin> user);

    @POST("/orm/usermanagement/setpin")
    Single<SimpleResponse> setPin(@Body EncryptedRequest encryptedRequest);

    @POST("/orm/usermanagement/checkemailisregistered")
    Single<Response<CheckEmailResponse>> checkEmailAvailability(@Body Request<User> user);

    /**
     * GET of a static JSON file. fileName is escaped as one path segment and .json is appended, so
     * "terms" fetches /assets/content/terms.json. WebPage's alternate key names let any of the
     * listed page files fill its contents list.
     */
    @GET("/assets/content/{fileName}.json")
    Single<WebPage> getWebPageContents(@Path("fileName") String fileName);

    @POST("/orm/usermanagement/adduser")
    Single<Response<AddUserResponse>> addUser(@Body Request<User> user);

    @POST("/orm/lookups/checklocation")
    Single<SimpleResponse> checkIP(@Body Request<LatLong> latlong);

    @POST("/orm/usermanagement/forgotpassword")
    Single<Response<Success>> forgotPassword(@Body Request<User> user);

    @POST("/orm/usermanagement/verifyemail")
    Single<Response<Success>> verifyEmail(@Body Request<VerificationToken> token);

    @POST("/orm/usermanagement/resendverificationemail")
    Single<Response<Success>> resendVerificationEmail(@Body Request<User> user);

    @POST("/orm/lookups/getsendingcountries")
    Single<Response<Country>> getSendingCountries(@Body Request<SystemId> systemId);

    @POST("/orm/lookups/getcountries")
    Single<Response<Country>> getCountries(@Body Request<SystemId> systemId);

    @POST("/orm/lookups/getpayingcountryremittancetypes")
    Single<Response<PayingCountry>> getPayingCountryRemittanceTypes(@Body Request<RemittanceTypeRequest> request);

    /**
     * Without a leading slash, this path resolves against the base URL's own path. The
     * slash-prefixed paths here replace that path and start at the host root.
     */
    @POST("orm/lookups/getinstantpayingcountries")
    Single<Response<InstantCountryIds>> getInstantPayingCountries(@Body Request<SystemId> request);

    @POST("/orm/lookups/getsendingcountryconfig")
    Single<Response<SendingCountryConfig>> getSendingCountryConfig(@Body Request<SendingCountryConfigRequest> countryConfigRequest);

    /**
     * Takes the same body type as validateMinAndMaxAmount below, so one built request can be sent
     * to both.
     */
    @POST("/orm/lookups/getcalculatedamountandfees")
    Single<Response<CalculateAmountAndFeesResponse>> getCalculatedAmountAndFees(@Body Request<CalculateAmountAndFeesRequest> calculateAmountAndFeesRequest);

    @POST("/orm/lookups/validateminandmaxamount")
    Single<Response<ValidateAmountResponse>> validateMinAndMaxAmount(@Body Request<CalculateAmountAndFeesRequest> calculateAmountAndFeesRequest);

    @POST("/orm/lookups/getservicenotifications")
    Single<SimpleResponse> getServiceNotifications(@Body Request<ServiceNotificationsRequest> request);

    /**
     * Also relative to the base URL's path, as is the subtypes call below.
     */
    @POST("orm/lookups/getsendingcountryremittancetypes")
    Single<Response<RemittanceType>> getSendingCountryRemittanceTypes(@Body Request<RemittanceTypeRequest> request);

    @POST("orm/lookups/getsendingcountryremittancesubtypes")
    Single<Response<RemittanceType>> getSendingCountryRemittanceSubTypes(@Body Request<RemittanceTypeRequest> request);

    @POST("/orm/lookups/getcountrystates")
    Single<Response<State>> getCountryStates(@Body Request<CountryStatesRequest> request);

    /**
     * Only an EncryptedRequest form exists for this endpoint, so the caller must build the
     * encrypted body.
     */
    @POST("/orm/usermanagement/checkdocumentexpiry")
    Single<SimpleResponse> checkDocumentExpired(@Body EncryptedRequest encryptedRequest);

    @POST("/orm/usermanagement/migrateormuser")
    Single<Response<MigrateOrmUserResponse>> startMigrateOrmUser(@Body Request<SystemId> request);

    /**
     * The overload below sends the same logout as an EncryptedRequest. Both expect the Response
     * wrapper around LogoutResponse.
     */
    @POST("/logout")
    Single<Response<LogoutResponse>> logout(@Body Request<SystemId> request);

    @POST("/logout")
    Single<Response<LogoutResponse>> logout(@Body EncryptedRequest request);

    /**
     * Returns a bare SimpleResponse, so an HTTP error status surfaces as a failed Single rather
     * than as an error list.
     */
    @POST("/systemnotificationsmanagement/action/checkmaintenancemode")
    Single<SimpleResponse> checkMaintenanceMode(@Body EncryptedRequest encryptedRequest);

    /**
     * documentSetGUID goes as its own named part beside the file part. It is the same id that
     * VerifyIxsafenDocumentRequest carries.
     */
    @Multipart
    @POST("/fileManagement/action/uploadfiles")
    Single<FileResponse> uploadFile(@Part("documentSetGUID") RequestBody documentSetGUID, @Part MultipartBody.Part filePart);

    /**
     * Another path without a leading slash, resolved against the base URL's path.
     */
    @POST("orm/usermanagement/resetpassword")
    Single<SimpleResponse> resetPassword(@Body Request<ResetPswRequest> resetPswRequest);

    /**
     * The reply payload is typed as a plain String inside the Response wrapper.
     */
    @POST("/orm/usermanagement/deactivateormuseraccount")
    Single<Response<String>> deleteAccount(@Body Request<SystemId> systemId);
}
