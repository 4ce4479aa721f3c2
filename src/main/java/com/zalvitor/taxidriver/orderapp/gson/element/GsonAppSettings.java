/*
 * App configuration sent by the server: beacon regions, car, order and payment options, preorder
 * limits, location, region and feature switches. Getters turn the raw switches into booleans or
 * defaults, so callers never see the string or nullable forms of those switches.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.gson.element.bluetooth.GsonBeaconRegion;

import com.google.gson.annotations.SerializedName;

public class GsonAppSettings {
    /**
     * Named values to compare with getDisplayETA(); any other integer the server sends passes
     * through unchanged.
     */
    public static final int DISPLAY_ETA_HIDDEN = 0;
    public static final int DISPLAY_ETA_OPTIONAL = 1;

    @SerializedName("beaconRegions")
    private GsonBeaconRegion[] beaconRegions;

    @SerializedName("businessProfilesEnabled")
    private Integer businessProfilesEnabled;

    @SerializedName("carOptions")
    private GsonAppOption[] carOptions;

    @SerializedName("displayETA")
    private Integer displayETA;

    @SerializedName("forcedDestination")
    private String forcedDestination;

    @SerializedName("location")
    private GsonLocation location;

    @SerializedName("minimumPreorderTimeInMinutes")
    private Integer minimumPreorderTimeInMinutes;

    @SerializedName("orderOptions")
    private GsonAppOption[] orderOptions;

    @SerializedName("paymentOptions")
    private String[] paymentOptions;

    @SerializedName("paymentSettings")
    private GsonPaymentSettings[] paymentSettings;

    @SerializedName("preorderDisabled")
    private String preorderDisabled;

    @SerializedName("region")
    private String region;

    public GsonBeaconRegion[] getBeaconRegions() {
        return this.beaconRegions;
    }

    /**
     * True only when the server sent exactly 1; null, 0 or 2 all give false. Calling equals on the
     * boxed 1 avoids unboxing a null.
     */
    public boolean getBusinessProfilesEnabled() {
        return Integer.valueOf(1).equals(this.businessProfilesEnabled);
    }

    public GsonAppOption[] getCarOptions() {
        return this.carOptions;
    }

    // Falls back to optional when the server sends no value
    public int getDisplayETA() {
        // The null check must come first, because unboxing a null Integer in the ternary would
        // throw. For example, null gives 1 and a sent 0 gives 0.
        int eta = this.displayETA == null ? DISPLAY_ETA_OPTIONAL : this.displayETA;
        new StringBuilder().append("getDisplayETA: ").append(eta);
        return eta;
    }

    public GsonLocation getLocation() {
        return this.location;
    }

    /**
     * May be null when the server sends no minimum.
     */
    public Integer getMinimumPreorderTimeInMinutes() {
        return this.minimumPreorderTimeInMinutes;
    }

    public GsonAppOption[] getOrderOptions() {
        return this.orderOptions;
    }

    public String[] getPaymentOptions() {
        return this.paymentOptions;
    }

    public GsonPaymentSettings[] getPaymentSettings() {
        return this.paymentSettings;
    }

    public String getRegion() {
        return this.region;
    }

    /**
     * Case-sensitive: only "ON" is true, while "on", "OFF" or a missing value are false.
     * isPreorderDisabled uses the same rule.
     */
    public boolean isForcedDestination() {
        return "ON".equals(this.forcedDestination);
    }

    public boolean isPreorderDisabled() {
        return "ON".equals(this.preorderDisabled);
    }
}
