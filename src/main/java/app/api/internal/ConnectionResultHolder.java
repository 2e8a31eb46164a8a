/*
 * Pairs a non-null ConnectionResult with an int index, so error resolution can pass that index
 * into the resolution intent or back to onUnresolvedError.
 */
package app.api.internal;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.Preconditions;

final class ConnectionResultHolder {
    private final ConnectionResult connectionResult;
    private final int index;

    ConnectionResultHolder(ConnectionResult connectionResult, int index) {
        Preconditions.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.index = index;
    }

    final int getIndex() {
        return index;
    }

    final ConnectionResult getConnectionResult() {
        return connectionResult;
    }
}
