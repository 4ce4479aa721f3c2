/*
 * Request body that adds a WayPoint key to the UserId and AppAndDeviceData it inherits through
 * GsonRequestGetUser. The waypoint is stored exactly as passed.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;

import com.google.gson.annotations.SerializedName;

public class GsonRequestAddOrDeleteFavorite extends GsonRequestGetUser {

    @SerializedName("WayPoint")
    private final GsonWayPoint wayPoint;

    public GsonRequestAddOrDeleteFavorite(GsonUserId userId, GsonWayPoint wayPoint) {
        super(userId);
        this.wayPoint = wayPoint;
    }
}
