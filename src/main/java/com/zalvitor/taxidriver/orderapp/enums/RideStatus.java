/*
 * Ride statuses whose JSON strings are lowercase, such as "preauth_required" for PREAUTH_REQUIRED,
 * so valueOf on the raw JSON string would not match. UNKNOWN has no serialized name.
 */
package com.zalvitor.taxidriver.orderapp.enums;

import com.google.gson.annotations.SerializedName;

public enum RideStatus {
    @SerializedName("pending") PENDING,
    @SerializedName("confirmed") CONFIRMED,
    @SerializedName("finished") FINISHED,
    @SerializedName("rejected") REJECTED,
    @SerializedName("preauth") PREAUTH,
    @SerializedName("preorder") PREORDER,
    @SerializedName("deleted") DELETED,
    @SerializedName("cancelled") CANCELLED,
    @SerializedName("preauth_required") PREAUTH_REQUIRED,
    UNKNOWN
}
