package com.zalvitor.taxidriver.orderapp.gson.element;

import java.util.Locale;

import l5.SerializedName;

public class GsonDistance extends MyGson {

    @SerializedName("distance")
    private double distanceMeter;

    @SerializedName("estimatedTime")
    private Double estimatedTimeSec;

    public String getDistanceFormatted() {
        return String.format(Locale.getDefault(), "%.1f km", distanceMeter / 1000.0);
    }

    public Double getEstimatedTimeSec() {
        return this.estimatedTimeSec;
    }
}
