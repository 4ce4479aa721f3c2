package com.zalvitor.taxidriver.orderapp.enums;

import serialization.SerializedValue;

public enum OrderType {
    @SerializedValue("SEARCHING") SEARCHING,
    @SerializedValue("ALLOCATED") ALLOCATED,
    @SerializedValue("ARRIVED") ARRIVED,
    @SerializedValue("ONGOING") ONGOING,
    @SerializedValue("PAYMENT_REQUEST") PAYMENT_REQUEST,
    @SerializedValue("RATE") RATE,
    UNKNOWN;

    public static OrderType getSafeType(OrderType value) {
        if (value == null) return UNKNOWN;
        return value;
    }

    public static OrderType getSafeValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            return UNKNOWN;
        }
    }
}
