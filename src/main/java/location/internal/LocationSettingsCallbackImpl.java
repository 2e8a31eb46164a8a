/*
 * Forwards the settings result decoded by its stub base straight into the ResultHolder given at
 * construction, without transforming it.
 */
package location.internal;

import com.google.android.gms.location.LocationSettingsResult;

final class LocationSettingsCallbackImpl extends LocationSettingsCallbackStub {

    final app.api.internal.ResultHolder callback;

    LocationSettingsCallbackImpl(app.api.internal.ResultHolder callback) {
        this.callback = callback;
    }

    @Override
    public final void onLocationSettingsResult(LocationSettingsResult status) {
        callback.setResult(status);
    }
}
