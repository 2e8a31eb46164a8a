/*
 * Adapts an ApiHandle into the client type for connectionless use. Enqueueing, executing and the
 * looper are forwarded to the delegate. Every other client method is left to UnsupportedApiClient,
 * which is given the message below.
 */
package app.api.internal;

import android.os.Looper;

import api.ApiHandle;

public final class ConnectionlessTaskHandler extends UnsupportedApiClient {
    private final ApiHandle delegate;

    public ConnectionlessTaskHandler(ApiHandle delegate) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.delegate = delegate;
    }

    /**
     * Only these three methods are overridden, and each request object is passed to the delegate
     * as is.
     */
    @Override
    public final com.google.android.gms.common.api.internal.a_2 enqueueRequest(com.google.android.gms.common.api.internal.a_2 request) {
        return delegate.enqueueCall(request);
    }

    @Override
    public final com.google.android.gms.common.api.internal.a_2 executeRequest(com.google.android.gms.common.api.internal.a_2 request) {
        return delegate.executeCall(request);
    }

    @Override
    public final Looper getLooper() {
        return delegate.getLooper();
    }
}
