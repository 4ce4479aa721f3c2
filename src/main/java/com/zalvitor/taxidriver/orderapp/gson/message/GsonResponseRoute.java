package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppOption;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPrice;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonRoute;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonRouteDetail;

import l5.c_2;

public class GsonResponseRoute extends GsonResponseBase {


    @c_2("carOptions")
    GsonAppOption[] carOptions;

    @c_2("Price")
    GsonPrice[] prices;

    @c_2("Route")
    GsonRoute route;

    @c_2("RouteDetail")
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
