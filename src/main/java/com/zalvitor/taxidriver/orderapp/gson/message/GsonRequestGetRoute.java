/*
 * Request body that sends a GsonWayPoint array under WayPoints and a GsonAdvanced under Advanced,
 * plus the inherited UserId. GsonRequestOrderTaxi extends this class, so changing these keys
 * changes that request too.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;

import com.google.gson.annotations.SerializedName;

public class GsonRequestGetRoute extends GsonRequestGetUser {

    /**
     * The array is stored by reference, not copied, and Gson writes its elements in array order.
     */
    @SerializedName("WayPoints")
    private final GsonWayPoint[] wayPoints;

    @SerializedName("Advanced")
    private final GsonAdvanced advanced;

    public GsonRequestGetRoute(GsonUserId userId, GsonWayPoint[] wayPoints, GsonAdvanced advanced) {
        super(userId);
        this.wayPoints = wayPoints;
        this.advanced = advanced;
    }
}
