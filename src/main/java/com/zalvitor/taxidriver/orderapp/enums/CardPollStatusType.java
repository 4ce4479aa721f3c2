/*
 * Card poll outcomes read with Gson. UNKNOWN is the fallback that getSafeType returns for null and
 * that getSafeValue returns for null or any text not exactly matching a constant name.
 */
package com.zalvitor.taxidriver.orderapp.enums;

import com.google.gson.annotations.SerializedName;

public enum CardPollStatusType {
    @SerializedName("SUCCESS") SUCCESS,
    @SerializedName("FAILED") FAILED,
    @SerializedName("PENDING") PENDING,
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
