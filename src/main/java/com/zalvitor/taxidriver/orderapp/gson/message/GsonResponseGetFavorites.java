/*
 * Response listing favourite way points under "Favorites"; the array is null when the server omits
 * the key.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;

import com.google.gson.annotations.SerializedName;

public class GsonResponseGetFavorites extends GsonResponseBase {
    @SerializedName("Favorites")
    public GsonWayPoint[] favorites;
}
