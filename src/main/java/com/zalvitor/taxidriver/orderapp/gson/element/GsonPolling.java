package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonPolling extends GsonPollingWoRoute {
    @c_2("route")
    private GsonLocation[] route;

    public GsonLocation[] getRoute() {
        return route;
    }

}
