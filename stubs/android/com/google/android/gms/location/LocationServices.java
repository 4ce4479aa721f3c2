/* Stand-in for Google Play services fused location (play-services-location): called members only. */
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
