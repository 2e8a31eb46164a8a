/*
 * Binder interface for provider callbacks: a location result delivered as zzl, and a notice that a
 * flush has finished.
 */
package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzl;

public interface FusedLocationCallback extends IInterface {

    void onLocationResult(zzl result) throws RemoteException;

    void onFlushComplete() throws RemoteException;

}
