/*
 * Base for settings calls bound to LocationApis.API. b turns a bare Status into a
 * LocationSettingsResult whose second field is null, and setResult forwards any result to the
 * inherited e.
 */
package location.internal;

import app.api.ApiClient;
import app.api.ApiResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

abstract class LocationSettingsResultCall extends com.google.android.gms.common.api.internal.a_2 {

    public LocationSettingsResultCall(ApiClient client) {
        super(LocationApis.API, client);
    }

    @Override
    public final ApiResult b(Status status) {
        return new LocationSettingsResult(status, null);
    }

    @Override
    public final void setResult(Object result) {
        super.e((ApiResult) result);
    }
}
