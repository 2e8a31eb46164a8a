/*
 * Base for location calls whose result is a plain Status. b returns the given Status unchanged,
 * and setResult forwards results to the inherited e.
 */
package location.internal;

import app.api.ApiClient;
import app.api.ApiResult;

import com.google.android.gms.common.api.Status;

abstract class StatusResultCall extends com.google.android.gms.common.api.internal.a_2 {

    public StatusResultCall(ApiClient client) {
        super(LocationApis.API, client);
    }

    @Override
    public final ApiResult b(Status result) {
        return result;
    }

    @Override
    public final void setResult(Object result) {
        super.e((ApiResult) result);
    }
}
