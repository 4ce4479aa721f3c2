package com.zalvitor.taxidriver.orderapp.enums;

import serialization.SerializedValue;

public enum CardPollStatusType {
    @SerializedValue("SUCCESS") SUCCESS,
    @SerializedValue("FAILED") FAILED,
    @SerializedValue("PENDING") PENDING,
    UNKNOWN;

    public static CardPollStatusType getSafeType(CardPollStatusType value) {
        if (value == null) return UNKNOWN;
        return value;
    }

    public static CardPollStatusType getSafeValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            return UNKNOWN;
        }
    }
}
