/*
 * Binder callback that receives the LocationSettingsResult of a settings check.
 */
package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public interface LocationSettingsCallback extends IInterface {

    void onLocationSettingsResult(LocationSettingsResult status) throws RemoteException;

}
