/*
 * Waypoint kinds read with Gson, with UNKNOWN as the fallback that both helpers return.
 */
package com.zalvitor.taxidriver.orderapp.enums;

import com.google.gson.annotations.SerializedName;

public enum WayPointType {
    @SerializedName("R_START") R_START,
    @SerializedName("R_STOP") R_STOP,
    @SerializedName("R_END") R_END,
    @SerializedName("P_VALID") P_VALID,
    @SerializedName("P_RESTRICTED") P_RESTRICTED,
    UNKNOWN;

    public static WayPointType getSafeType(WayPointType value) {
        if (value == null) return UNKNOWN;
        return value;
    }

    /**
     * Takes the exact constant name, for example "R_STOP"; anything else, including null, returns
     * UNKNOWN.
     */
    public static WayPointType getSafeValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            return UNKNOWN;
        }
    }
}
