/*
 * Decodes geofencer callback transactions and dispatches each of the three codes to the matching
 * GeofencerCallback method of a subclass.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GeofencerCallbackStub extends BinderStub implements GeofencerCallback {

    public GeofencerCallbackStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Codes 1 and 2 share a layout: an int result, then a string array of ids. Only the
            // target method differs.
            case 1: {
                int result = data.readInt();
                String[] ids = data.createStringArray();
                ParcelReader.finishReading(data);
                onAddGeofencesResult(result, ids);
                return true;
            }
            case 2: {
                int result = data.readInt();
                String[] ids = data.createStringArray();
                ParcelReader.finishReading(data);
                onRemoveGeofencesByIdsResult(result, ids);
                return true;
            }
            // Code 3 replaces the id array with a PendingIntent parcelable, read after the result.
            case 3: {
                int result = data.readInt();
                PendingIntent pendingIntent = (PendingIntent)ParcelReader.readParcelable(data, PendingIntent.CREATOR);
                ParcelReader.finishReading(data);
                onRemoveGeofencesByIntentResult(result, pendingIntent);
                return true;
            }
            // Any other code returns false, leaving the transaction unhandled here.
            default:
                return false;
        }
    }
}
