/*
 * Lists the action kinds read from JSON with Gson, plus UNKNOWN as a fallback for null or
 * unrecognized values.
 */
package com.zalvitor.taxidriver.orderapp.enums;

import com.google.gson.annotations.SerializedName;

public enum ActionType {
    @SerializedName("NOTHING") NOTHING,
    @SerializedName("MESSAGE") MESSAGE,
    @SerializedName("START") START,
    @SerializedName("RESTART") RESTART,
    @SerializedName("REGISTER_USER") REGISTER_USER,
    @SerializedName("GET_USER_DATA") GET_USER_DATA,
    @SerializedName("START_POLLING") START_POLLING,
    @SerializedName("SHOW_PREORDERS") SHOW_PREORDERS,

    UNKNOWN,
    @SerializedName("REGISTER_CARD") REGISTER_CARD
    ;

    public static ActionType getSafeType(ActionType value) {
        if (value == null) return UNKNOWN;
        return value;
    }

    /**
     * valueOf matches the constant name exactly and throws for null or unmatched text; both cases
     * are caught and give UNKNOWN, so "start" yields UNKNOWN.
     */
    public static ActionType getSafeValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            return ActionType.UNKNOWN;
        }
    }
}
