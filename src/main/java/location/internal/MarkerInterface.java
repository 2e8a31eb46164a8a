/*
 * Empty Binder interface; FusedLocationProviderService.setMarkerCallback takes it as its parameter
 * type.
 */
package location.internal;

import android.os.IInterface;

public interface MarkerInterface extends IInterface {
}
