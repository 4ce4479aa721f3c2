package com.zalvitor.taxidriver.orderapp.enums;

import serialization.SerializedValue;

public enum BodyItemType {
    @SerializedValue("TEXT") TEXT,
    @SerializedValue("COMMENT") COMMENT,
    @SerializedValue("LINK") LINK,
    UNKNOWN;

    public static BodyItemType getSafeType(BodyItemType value) {
        if (value == null) return UNKNOWN;
        return value;
    }

    public static BodyItemType getSafeValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            return UNKNOWN;
        }
    }
}
