/*
 * Read-only Gson model of a region name and a UUID string. The fields are private, with no setters
 * or constructor, so only Gson's reflection fills them.
 */
package com.zalvitor.taxidriver.orderapp.gson.element.bluetooth;

import com.google.gson.annotations.SerializedName;

public class GsonBeaconRegion {

    @SerializedName("region")
    private String region;

    @SerializedName("uuid")
    private String uuid;

    public String getRegion() {
        return region;
    }

    public String getUuid() {
        return uuid;
    }
}
