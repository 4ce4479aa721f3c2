package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;

import l5.c_2;

public class GsonResponseGetFavorites extends GsonResponseBase {
    @c_2("Favorites")
    public GsonWayPoint[] favorites;
}
