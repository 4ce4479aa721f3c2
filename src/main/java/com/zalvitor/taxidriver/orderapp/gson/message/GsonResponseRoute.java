/*
 * Route response that gathers four sections: car options, prices, a single route and route
 * details. Each field is package-private and returned unchanged by its getter, so callers share
 * the arrays Gson built and get null for any key the reply omits.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppOption;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPrice;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonRoute;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonRouteDetail;

import com.google.gson.annotations.SerializedName;

public class GsonResponseRoute extends GsonResponseBase {


    /**
     * This key is the lowercase "carOptions", unlike the capitalised keys beside it, and must be
     * spelled exactly this way for Gson to fill the field.
     */
    @SerializedName("carOptions")
    GsonAppOption[] carOptions;

    @SerializedName("Price")
    GsonPrice[] prices;

    @SerializedName("Route")
    GsonRoute route;

    @SerializedName("RouteDetail")
    GsonRouteDetail[] routeDetails;

    public GsonAppOption[] getCarOptions() {
        return carOptions;
    }

    public GsonPrice[] getPrices() {
        return prices;
    }

    public GsonRoute getRoute() {
        return route;
    }

    public GsonRouteDetail[] getRouteDetails() {
        return routeDetails;
    }
}
