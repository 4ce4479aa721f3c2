/*
 * Groups the past rides and the scheduled rides from one JSON response into two arrays.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonRides extends MyGson {
    @SerializedName("history")
    public GsonHistoryDetail[] history;
    @SerializedName("preorders")
    public GsonPreorderDetail[] preorders;
}
