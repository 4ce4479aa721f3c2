package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;

import l5.c_2;

public class GsonRequestAddOrDeleteFavorite extends GsonRequestGetUser {

    @c_2("WayPoint")
    private final GsonWayPoint wayPoint;

    public GsonRequestAddOrDeleteFavorite(GsonUserId userId, GsonWayPoint wayPoint) {
        super(userId);
        this.wayPoint = wayPoint;
    }
}
