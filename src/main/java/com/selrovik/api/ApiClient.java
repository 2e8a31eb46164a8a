package com.selrovik.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovik.api.interceptors.AddCookiesInterceptor;
import com.selrovik.api.interceptors.ReceivedCookiesInterceptor;
import com.selrovik.application.AppMain;
import com.selrovik.remit.R;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds Retrofit instances for the API host and the assets host; both use the same client from
 * builder(), including the session and maintenance broadcasts. The hosts come from the system
 * properties remit.api_base_url and remit.assets_base_url, whose defaults are the app's servers.
 */
@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class ApiClient {

    /**
     * Context
     */
    private final Context ctx;

    /**
     * System constructor.
     *
     * @param ctx - Context
     */
    public ApiClient(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Building http request client.
     *
     * @return {link OkHttpClient.Builder} object of this app
     */
    private OkHttpClient.Builder builder() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .readTimeout(3L, TimeUnit.MINUTES)
                .connectTimeout(3L, TimeUnit.MINUTES)
                .addInterceptor(chain -> {
                    // Example with SDK 34: "<app_name>/2.7.7(com.selrovik.remit; build:87; Android
                    // version:34)".
                    Request request = chain
                            .request()
                            .newBuilder()
                            .addHeader(
                                    "User-Agent",
                                    ctx.getString(R.string.app_name) +
                                            "/2.7.7(com.selrovik.remit; build:87; Android version:" + Build.VERSION.SDK_INT +
                                            ")"
                            ).build();
                    Response response = chain.proceed(request);

                    // Only an exact "application/pdf" Content-Type skips inspection; a value with
                    // parameters is still read as text.
                    if (response.body() != null && !Objects.equals(response.header("Content-Type"), "application/pdf")) {
                        // bytes() drains the body, so a new body is built from these bytes before
                        // returning.
                        byte[] bytes = response.body().bytes();
                        try {
                            JSONObject jsonObject = new JSONObject(new String(bytes));
                            if (jsonObject.has("err") && !jsonObject.isNull("err")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("err");
                                // Only the first error is checked; an empty array or a non-array
                                // err throws JSONException, which is printed and ignored.
                                JSONObject errorCodeObject = jsonArray.getJSONObject(0);
                                if (errorCodeObject.has("code") && !errorCodeObject.isNull("code")) {
                                    // Broadcast session expiry or maintenance reported by the server
                                    if (errorCodeObject.getString("code").equals("6002") ||
                                            errorCodeObject.getString("code").equals("6003")) {
                                        LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("session_expired_broadcast_6002_6003"));
                                    } else if (errorCodeObject.getString("code").equals("1003")) {
                                        // The maintenance receiver gets the whole first error
                                        // object as a JSON string in the "err" extra.
                                        LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("maintenance_broadcast").putExtra("err", errorCodeObject.toString()));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Also reached after a parse failure, so non-JSON bodies still reach the
                        // caller intact.
                        response = response.newBuilder().body(ResponseBody.create(bytes, response.body().contentType())).build();
                    }
                    return response;
                });
        // HTTP body logging is only set up for debuggable builds.
        if ((ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            clientBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        return clientBuilder
                .addInterceptor(new AddCookiesInterceptor(ctx))
                .addInterceptor(new ReceivedCookiesInterceptor(ctx));

    }

    /**
     * Building the http client for request to the API server.
     *
     * @return {link Retrofit} object of this app
     */
    public Retrofit connectApi() {
        // Every call creates a new OkHttpClient and Retrofit instance.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(AppMain.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("remit.api_base_url", "https://app.remit.example/"))
                .client(builder().build())
                .build();
    }

    /**
     * Building the http client for request to the assets server.
     *
     * @return {link Retrofit} object of this app
     */
    public Retrofit connectAssetsServer() {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(AppMain.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("remit.assets_base_url", "https://remit.example/"))
                .client(builder().build())
                .build();
    }

}
