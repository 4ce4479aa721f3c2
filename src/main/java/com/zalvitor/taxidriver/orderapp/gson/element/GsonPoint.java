/*
 * Holds an x,y pair from JSON, which GsonMarker uses as its anchor.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonPoint extends MyGson {
    @SerializedName("x")
    double x;

    @SerializedName("y")
    double y;

}
