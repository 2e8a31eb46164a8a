/*
 * Binder callbacks for geofence changes. Each reports an int result code together with either the
 * affected ids or the PendingIntent used for removal.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface GeofencerCallback extends IInterface {

    void onAddGeofencesResult(int result, String[] ids) throws RemoteException;

    void onRemoveGeofencesByIdsResult(int result, String[] ids) throws RemoteException;

    void onRemoveGeofencesByIntentResult(int result, PendingIntent pendingIntent) throws RemoteException;

}
