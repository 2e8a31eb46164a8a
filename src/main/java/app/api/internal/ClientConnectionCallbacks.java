/*
 * Receives connection-progress and sign-in callbacks for one client and routes them to the
 * ApiConnection that the manager keeps under this client's key. Service-binding reports are posted
 * to the manager's handler as a ConnectionResultTask, while sign-in failures and suspensions go
 * straight to the connection. The remote service is requested only after the binding is marked
 * resolved and a sign-in result has supplied an account accessor and scopes; whichever of the two
 * arrives last triggers the request.
 */
package app.api.internal;

import android.util.Log;

import api.ApiDefinition;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Objects;
import java.util.Set;

final class ClientConnectionCallbacks implements BaseGmsClient.ConnectionProgressReportCallbacks,
        SignInCallbacks {
    final ApiManager manager;
    private final ApiDefinition.Client client;
    private final ApiKey apiKey;
    /**
     * Both stay null until onSignInSuccess delivers non-null values, which is why resendSignIn
     * checks the accessor before using it.
     */
    private IAccountAccessor signInClient = null;
    private Set scopes = null;
    private boolean resolved = false;

    public ClientConnectionCallbacks(ApiManager manager, ApiDefinition.Client client,
                                     ApiKey apiKey) {
        Objects.requireNonNull(manager);
        this.manager = manager;
        this.client = client;
        this.apiKey = apiKey;
    }

    private final void resendSignIn() {
        if (resolved && signInClient != null) {
            client.getRemoteService(signInClient, scopes);
        }
    }

    final void retry() {
        resendSignIn();
    }

    final ApiDefinition.Client getClient() {
        return client;
    }

    final ApiKey getApiKey() {
        return apiKey;
    }

    final void setResolved(boolean resolved) {
        this.resolved = true;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult result) {
        ConnectionResultTask task = new ConnectionResultTask(this, result);
        manager.getHandler().post(task);
    }

    @Override
    public final void onSignInFailed(ConnectionResult result) {
        // With no connection registered under this key, the failure is dropped.
        ApiConnection holder = (ApiConnection) manager.getConnections().get(apiKey);
        if (holder != null) {
            holder.handleSignInFailure(result);
        }
    }

    @Override
    public final void onSuspended(int cause) {
        ApiConnection holder = (ApiConnection) manager.getConnections().get(apiKey);
        if (holder != null) {
            // A suspension that happens while signing in is reported as a sign-in failure with a
            // fresh result, not as a suspension.
            if (holder.isSigningIn()) {
                holder.handleSignInFailure(new ConnectionResult(17));
            } else {
                holder.onConnectionSuspended(cause);
            }
        }
    }

    @Override
    public final void onSignInSuccess(IAccountAccessor signInClient, Set scopes) {
        // A null accessor or null scopes are logged and turned into a sign-in failure instead of
        // being stored.
        if (signInClient == null || scopes == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            onSignInFailed(new ConnectionResult(4));
        } else {
            this.signInClient = signInClient;
            this.scopes = scopes;
            resendSignIn();
        }
    }
}
