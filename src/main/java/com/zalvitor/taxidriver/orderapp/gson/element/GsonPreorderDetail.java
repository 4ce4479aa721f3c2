package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonPreorderDetail extends MyGson {
    @c_2("price")
    public GsonPrice[] prices;
    @c_2("discountPrice")
    public GsonPrice[] discountPrice;
    @c_2("route")
    public GsonRoute route;
    @c_2("advanced")
    public GsonAdvanced advanced;
}
