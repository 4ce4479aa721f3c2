/* Stand-in for Google Play services fused location (play-services-location): called members only. */
package com.google.android.gms.location;

/** Receives the locations of a FusedLocationProviderClient.requestLocationUpdates registration. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
