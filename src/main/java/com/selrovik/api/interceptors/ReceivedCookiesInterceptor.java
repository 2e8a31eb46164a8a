/*
 * Lets every response pass through unchanged. When Tools.parseCookiesForToken yields a non-empty
 * value from its set-cookie headers, that value is saved as the encryption key and the whole
 * header list as the cookies that AddCookiesInterceptor later reads from AccessPreferences.
 */
package com.selrovik.api.interceptors;

import android.content.Context;

import com.selrovik.utils.Tools;

import preferences.AccessPreferences;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class ReceivedCookiesInterceptor implements Interceptor {
    private final Context ctx;

    /**
     * Constructor
     *
     * @param context - Context
     */
    public ReceivedCookiesInterceptor(Context context) {
        super();
        this.ctx = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // OkHttp matches header names without regard to case, so this also finds Set-Cookie; the
        // list is empty when the header is absent.
        List<String> cookies = originalResponse.headers("set-cookie");

        // Store the token and the cookies received from the server
        String jSessionId = Tools.parseCookiesForToken(cookies);
        if (!Tools.empty(jSessionId)) {
            AccessPreferences db = new AccessPreferences(ctx);
            db.setEncryptionKey(jSessionId);
            db.setCookies(cookies);
        }

        return originalResponse;
    }
}
