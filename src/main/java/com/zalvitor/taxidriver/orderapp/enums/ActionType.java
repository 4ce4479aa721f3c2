package com.zalvitor.taxidriver.orderapp.enums;

import serialization.SerializedValue;

public enum ActionType {
    @SerializedValue("NOTHING") NOTHING,
    @SerializedValue("MESSAGE") MESSAGE,
    @SerializedValue("START") START,
    @SerializedValue("RESTART") RESTART,
    @SerializedValue("REGISTER_USER") REGISTER_USER,
    @SerializedValue("GET_USER_DATA") GET_USER_DATA,
    @SerializedValue("START_POLLING") START_POLLING,
    @SerializedValue("SHOW_PREORDERS") SHOW_PREORDERS,

    UNKNOWN,
    @SerializedValue("REGISTER_CARD") REGISTER_CARD
    ;

    public static ActionType getSafeType(ActionType value) {
        if (value == null) return UNKNOWN;
        return value;
    }

    public static ActionType getSafeValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            return ActionType.UNKNOWN;
        }
    }
}
