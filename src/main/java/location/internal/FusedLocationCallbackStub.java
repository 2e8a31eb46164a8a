/*
 * Decodes provider-callback transactions and routes them to the two abstract FusedLocationCallback
 * methods that a subclass implements.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzl;

public abstract class FusedLocationCallbackStub extends BinderStub implements FusedLocationCallback {

    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Code 1 carries one zzl parcelable, and reading finishes before the callback runs.
            case 1:
                zzl location = (zzl)ParcelReader.readParcelable(data, zzl.CREATOR);
                ParcelReader.finishReading(data);
                onLocationResult(location);
                return true;
            // Code 2 carries no payload, so nothing is read before onFlushComplete.
            case 2:
                onFlushComplete();
                return true;
            default:
                return false;
        }
    }
}
