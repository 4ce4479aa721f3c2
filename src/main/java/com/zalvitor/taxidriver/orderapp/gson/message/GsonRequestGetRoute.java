package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;

import l5.c_2;

public class GsonRequestGetRoute extends GsonRequestGetUser {

    @c_2("WayPoints")
    private final GsonWayPoint[] wayPoints;

    @c_2("Advanced")
    private final GsonAdvanced advanced;

    public GsonRequestGetRoute(GsonUserId userId, GsonWayPoint[] wayPoints, GsonAdvanced advanced) {
        super(userId);
        this.wayPoints = wayPoints;
        this.advanced = advanced;
    }
}
