/*
 * Names the kinds of body item read with Gson. getSafeType turns null into UNKNOWN, and
 * getSafeValue returns UNKNOWN for any string that is not exactly a constant name.
 */
package com.zalvitor.taxidriver.orderapp.enums;

import com.google.gson.annotations.SerializedName;

public enum BodyItemType {
    @SerializedName("TEXT") TEXT,
    @SerializedName("COMMENT") COMMENT,
    @SerializedName("LINK") LINK,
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
