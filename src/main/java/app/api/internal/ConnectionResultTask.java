/*
 * Runs on the manager's handler to act on one service-binding report. It looks up the connection
 * for the callbacks' key. On success it either fetches the remote service directly or defers to
 * sign-in, and on failure it forwards the result to the connection.
 */
package app.api.internal;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

final class ConnectionResultTask implements Runnable {
    final ConnectionResult result;
    final ClientConnectionCallbacks callbacks;

    ConnectionResultTask(ClientConnectionCallbacks callbacks, ConnectionResult result) {
        this.result = result;
        Objects.requireNonNull(callbacks);
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        ClientConnectionCallbacks callbacks = this.callbacks;
        ApiConnection holder = (ApiConnection) callbacks.manager.getConnections().get(callbacks.getApiKey());
        if (holder == null) return;

        if (result.isSuccess()) {
            callbacks.setResolved(true);
            // Clients that need sign-in go through retry, which requests the service only once
            // onSignInSuccess has stored an accessor and scopes.
            if (!callbacks.getClient().requiresSignIn()) {
                try {
                    callbacks.getClient().getRemoteService(null, callbacks.getClient().getScopesForConnectionlessNonSignIn());
                } catch (SecurityException e) {
                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                    this.callbacks.getClient().disconnect("Failed to get service from broker.");
                    holder.handleConnectionFailure(new ConnectionResult(10), null);
                }
            } else {
                callbacks.retry();
            }
        } else {
            holder.handleConnectionFailure(result, null);
        }
    }
}
