/*
 * Distance in meters and an optional travel time in seconds, with helpers for display.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class GsonDistance extends MyGson {

    @SerializedName("distance")
    private double distanceMeter;

    @SerializedName("estimatedTime")
    private Double estimatedTimeSec;

    public String getDistanceFormatted() {
        // Meters become kilometers with one decimal in the device locale; for example, 1234 gives
        // "1.2 km" or "1,2 km".
        return String.format(Locale.getDefault(), "%.1f km", distanceMeter / 1000.0);
    }

    public Long getEstimatedTimeSec() {
        // Truncates toward zero, so 95.8 gives 95; a missing time stays null.
        return this.estimatedTimeSec == null ? null : this.estimatedTimeSec.longValue();
    }
}
