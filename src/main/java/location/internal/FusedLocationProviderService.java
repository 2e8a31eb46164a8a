/*
 * Binder contract of the fused location provider, covering mock locations, settings checks,
 * geofences, activity and sleep updates, last and current location, and location updates. Most
 * results come back asynchronously through a callback, listener or PendingIntent passed in.
 * getLocationAvailability and getLastLocation return a value directly, and both getCurrentLocation
 * variants return a CancelHandle. Several operations appear as a deprecated variant beside a
 * replacement that takes a StatusCallback.
 */
package location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import app.api.internal.StatusCallback;
import app.common.CancelHandle;

import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzei;
import com.google.android.gms.internal.location.zzem;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzad;
import com.google.android.gms.location.zzb;

public interface FusedLocationProviderService extends IInterface {

    /**
     * Superseded by setMockLocationWithStatus, which adds a StatusCallback for the outcome.
     */
    @Deprecated
    void setMockLocation(Location location) throws RemoteException;

    void setMockLocationWithStatus(Location location, StatusCallback statusCallback) throws RemoteException;

    void setFusedLocationCallback(FusedLocationCallback fusedLocationCallback) throws RemoteException;

    void checkLocationSettings(LocationSettingsRequest request, LocationSettingsCallback callback, String language) throws RemoteException;

    void setMarkerCallback(MarkerInterface markerListener) throws RemoteException;

    void flushLocations(zzj callback) throws RemoteException;

    /**
     * Deprecated counterpart of addGeofencesWithStatus. This one reports through a
     * GeofencerCallback; the replacement reports through a StatusCallback.
     */
    @Deprecated
    void addGeofences(GeofencingRequest request, PendingIntent intent, GeofencerCallback callback) throws RemoteException;

    void addGeofencesWithStatus(GeofencingRequest request, PendingIntent intent, StatusCallback callback) throws RemoteException;

    @Deprecated
    void removeGeofences(zzem request, GeofencerCallback callback) throws RemoteException;

    void removeGeofencesWithStatus(zzem request, StatusCallback callback) throws RemoteException;

    void setLocationUpdatesPolicy(long intervalMillis, boolean always, PendingIntent pendingIntent) throws RemoteException;

    void requestActivityUpdates(zzb request, PendingIntent intent, StatusCallback callback) throws RemoteException;

    void requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent intent, StatusCallback callback) throws RemoteException;

    void removeActivityUpdates(PendingIntent intent, StatusCallback callback) throws RemoteException;

    void removeIntentUpdates(PendingIntent intent) throws RemoteException;

    void requestSleepSegmentUpdates(PendingIntent intent, SleepSegmentRequest request, StatusCallback callback) throws RemoteException;

    void removeSleepSegmentUpdates(PendingIntent intent, StatusCallback callback) throws RemoteException;

    void requestLocationInfo(zzad request, zzee listener) throws RemoteException;

    /**
     * Deprecated; returns availability synchronously for the given string rather than through a
     * listener.
     */
    @Deprecated
    LocationAvailability getLocationAvailability(String str) throws RemoteException;

    /**
     * Replacement for getLastLocationWithCallback. It takes the same LastLocationRequest, but the
     * answer goes to a zzee listener instead of a LastLocationCallback.
     */
    void getLastLocationWithRequest(LastLocationRequest request, zzee listener) throws RemoteException;

    @Deprecated
    void getLastLocationWithCallback(LastLocationRequest request, LastLocationCallback callback) throws RemoteException;

    @Deprecated
    Location getLastLocation() throws RemoteException;

    /**
     * Returns a CancelHandle for the pending request. getCurrentLocationWithCallback below does
     * the same with a LastLocationCallback.
     */
    CancelHandle getCurrentLocation(CurrentLocationRequest request, zzee listener) throws RemoteException;

    @Deprecated
    CancelHandle getCurrentLocationWithCallback(CurrentLocationRequest request, LastLocationCallback listener) throws RemoteException;

    @Deprecated
    void getLocationAvailabilityInfo(zzei listener) throws RemoteException;

    /**
     * Location updates are requested and removed with a zzee object plus a StatusCallback for the
     * outcome; the request also carries the LocationRequest.
     */
    void requestLocationUpdates(zzee request, LocationRequest req, StatusCallback callback) throws RemoteException;

    void removeLocationUpdates(zzee request, StatusCallback callback) throws RemoteException;

    /**
     * Superseded by setMockModeWithStatus, which reports the outcome to a StatusCallback.
     */
    @Deprecated
    void setMockMode(boolean enabled) throws RemoteException;

    void setMockModeWithStatus(boolean enabled, StatusCallback callback) throws RemoteException;
}
