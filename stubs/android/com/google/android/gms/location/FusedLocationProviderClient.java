/* Stand-in for Google Play services fused location (play-services-location): called members only. */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Location updates from the platform LocationManager's GPS provider. Each registration delivers
 * the provider's last known location at once (if it has one), then every new location, each as a
 * LocationResult on the given looper. Without location permission or a GPS provider, a request
 * registers nothing and delivers nothing.
 */
public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, Registration> registrations = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /** Starts updates for the callback; a callback already registered is registered anew. */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        if (locationManager == null) {
            return;
        }
        Looper target = looper != null ? looper : Looper.myLooper();
        if (target == null) {
            throw new IllegalStateException("no looper for the location callback");
        }
        Registration registration = new Registration(callback);
        synchronized (registrations) {
            registrations.put(callback, registration);
        }
        try {
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0L, 0f, registration, target);
        } catch (SecurityException | IllegalArgumentException e) {
            synchronized (registrations) {
                registrations.remove(callback);
            }
            return;
        }
        Location last = lastKnownLocation();
        if (last != null) {
            new Handler(target).post(() -> registration.onLocationChanged(last));
        }
    }

    private Location lastKnownLocation() {
        try {
            return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Stops updates for the callback; nothing more is delivered to it. */
    public void removeLocationUpdates(LocationCallback callback) {
        Registration registration;
        synchronized (registrations) {
            registration = registrations.remove(callback);
        }
        if (registration != null && locationManager != null) {
            locationManager.removeUpdates(registration);
        }
    }

    private final class Registration implements LocationListener {
        private final LocationCallback callback;

        Registration(LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            synchronized (registrations) {
                if (registrations.get(callback) != this) {
                    return; // removed meanwhile
                }
            }
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }
    }
}
