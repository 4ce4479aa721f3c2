/*
 * Describes a map marker from JSON: a type string, a position with direction, and an anchor point,
 * all package-private and without accessors.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonMarker extends MyGson {
    @SerializedName("type")
    String type;

    @SerializedName("position")
    GsonPosition position;

    @SerializedName("anchor")
    GsonPoint anchor;
}
