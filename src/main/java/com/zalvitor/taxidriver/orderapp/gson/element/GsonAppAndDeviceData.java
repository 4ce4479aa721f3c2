/*
 * Builds a block of app and device data: fixed OS, version and company strings, a creation
 * timestamp and the stored push token.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import com.google.gson.annotations.SerializedName;

public class GsonAppAndDeviceData extends MyGson {
    @SerializedName("osType") private String osType = "Android";
    @SerializedName("appVersion") private String appVersion = "10.14.14";
    @SerializedName("protocolVersion") private String protocolVersion = "10.14.14";
    @SerializedName("company") private String company = "budapest.car4you";
    /**
     * Milliseconds since the epoch, taken when the object is created, so each new instance carries
     * its own time.
     */
    @SerializedName("timestamp") private long timestamp = System.currentTimeMillis();
    @SerializedName("pushToken") private String pushToken;

    public GsonAppAndDeviceData() {
        // The token is read once, here; later changes to the stored token do not reach an instance
        // that already exists.
        this.pushToken = PreferenceHelper.getPushToken();
    }

    public String getPushToken() {
        return this.pushToken;
    }
}
