package com.zalvitor.taxidriver.orderapp.enums;

import serialization.SerializedValue;

public enum RideStatus {
    @SerializedValue("pending") PENDING,
    @SerializedValue("confirmed") CONFIRMED,
    @SerializedValue("finished") FINISHED,
    @SerializedValue("rejected") REJECTED,
    @SerializedValue("preauth") PREAUTH,
    @SerializedValue("preorder") PREORDER,
    @SerializedValue("deleted") DELETED,
    @SerializedValue("cancelled") CANCELLED,
    @SerializedValue("preauth_required") PREAUTH_REQUIRED,
    UNKNOWN
}
