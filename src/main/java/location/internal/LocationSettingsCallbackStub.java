/*
 * Decodes the single settings-callback transaction and hands the LocationSettingsResult to the
 * subclass's onLocationSettingsResult.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class LocationSettingsCallbackStub extends BinderStub implements LocationSettingsCallback {

    public LocationSettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Code 1 is the only handled code. Its payload is one LocationSettingsResult
            // parcelable, read and finished before dispatch.
            case 1:
                LocationSettingsResult result = (LocationSettingsResult)ParcelReader.readParcelable(data, LocationSettingsResult.CREATOR);
                ParcelReader.finishReading(data);
                onLocationSettingsResult(result);
                return true;
            // Other codes return false.
            default:
                return false;
        }
    }
}
