/*
 * Receives location-availability callbacks over Binder. Each incoming transaction is decoded here
 * and forwarded to the abstract onLocationAvailabilityResult, which a subclass implements.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;

public abstract class AvailabilityCallbackStub extends BinderStub implements LocationAvailabilityCallback {

    public AvailabilityCallbackStub() {
        // The descriptor string names the Binder interface this stub answers for and is handed to
        // the BinderStub constructor.
        super("com.google.android.gms.location.internal.ILocationAvailabilityStatusCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Code 1 carries a Status followed by a LocationAvailability. They are read in that
            // order, and reading is finished before the callback runs.
            case 1:
                Status status = (Status)ParcelReader.readParcelable(data, Status.CREATOR);
                LocationAvailability availability = (LocationAvailability)ParcelReader.readParcelable(data, LocationAvailability.CREATOR);
                ParcelReader.finishReading(data);
                onLocationAvailabilityResult(status, availability);
                return true;
            // Returning false reports any other code as not handled here.
            default:
                return false;
        }
    }
}
