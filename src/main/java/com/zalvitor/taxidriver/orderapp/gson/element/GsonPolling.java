/*
 * Extends the polling response with the route, a list of locations under the key route.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonPolling extends GsonPollingWoRoute {
    @SerializedName("route")
    private GsonLocation[] route;

    public GsonLocation[] getRoute() {
        return route;
    }

}
