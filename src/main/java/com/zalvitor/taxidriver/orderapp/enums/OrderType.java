/*
 * Order stages read with Gson, listed from SEARCHING to RATE. getSafeType and getSafeValue map
 * null or unmatched input to UNKNOWN.
 */
package com.zalvitor.taxidriver.orderapp.enums;

import com.google.gson.annotations.SerializedName;

public enum OrderType {
    @SerializedName("SEARCHING") SEARCHING,
    @SerializedName("ALLOCATED") ALLOCATED,
    @SerializedName("ARRIVED") ARRIVED,
    @SerializedName("ONGOING") ONGOING,
    @SerializedName("PAYMENT_REQUEST") PAYMENT_REQUEST,
    @SerializedName("RATE") RATE,
    UNKNOWN;

    public static OrderType getSafeType(OrderType value) {
        if (value == null) return UNKNOWN;
        return value;
    }

    /**
     * Matching is by exact constant name. Null also yields UNKNOWN, because the exception from
     * valueOf is caught.
     */
    public static OrderType getSafeValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            return UNKNOWN;
        }
    }
}
