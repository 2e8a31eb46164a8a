package com.selrovik.api.interceptors;

import android.content.Context;

import com.selrovik.utils.Tools;

import preferences.AccessPreferences;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//This interceptor puts the stored Cookies in the Request, except for login requests other than OTP verification.

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class AddCookiesInterceptor implements Interceptor {
    private final Context context;

    /**
     * Constructor
     *
     * @param context - Context
     */
    public AddCookiesInterceptor(Context context) {
        super();
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // Cookies are read from preferences on every request, so ones stored by
        // ReceivedCookiesInterceptor apply to the next call.
        AccessPreferences preferences = new AccessPreferences(context);
        List<String> cookies = preferences.getCookies();

        if (!Tools.emptyList(cookies)) {
            // Plain substring test: any url() text containing "login" gets no cookies unless it also
            // contains "loginotpverification".
            if (chain.request().url().toString().contains("login") && !chain.request().url().toString().contains("loginotpverification")) {
                //no cookies for login requests
            } else {
                for (String cookie : cookies) {
                    builder.addHeader("Cookie", cookie);
                }
            }
        }

        return chain.proceed(builder.build());
    }
}
