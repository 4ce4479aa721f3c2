package com.zalvitor.taxidriver.orderapp.enums;

import serialization.SerializedValue;

public enum WayPointType {
    @SerializedValue("R_START") R_START,
    @SerializedValue("R_STOP") R_STOP,
    @SerializedValue("R_END") R_END,
    @SerializedValue("P_VALID") P_VALID,
    @SerializedValue("P_RESTRICTED") P_RESTRICTED,
    UNKNOWN;

    public static WayPointType getSafeType(WayPointType value) {
        if (value == null) return UNKNOWN;
        return value;
    }

    public static WayPointType getSafeValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            return UNKNOWN;
        }
    }
}
