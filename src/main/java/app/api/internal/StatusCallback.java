/*
 * Binder interface through which a remote side delivers a single Status. The nested stub
 * unmarshals incoming transactions under its interface descriptor and calls onResult.
 */
package app.api.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseBinderStub;
import binder.ParcelHelper;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onResult(Status status) throws RemoteException;

    abstract class StatusCallbackStub extends BaseBinderStub implements StatusCallback {
        public StatusCallbackStub() {
            super("com.google.android.gms.common.api.internal.IStatusCallback");
        }

        @Override
        protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // Only code 1 is handled: the Status is read, the parcel is checked as fully consumed,
            // and then onResult runs. Other codes return false.
            if (code == 1) {
                Status status = (Status) ParcelHelper.createParcelable(parcel, Status.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                onResult(status);
                return true;
            }
            return false;
        }
    }
}
