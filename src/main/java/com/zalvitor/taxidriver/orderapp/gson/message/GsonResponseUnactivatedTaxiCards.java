package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCard;

import l5.c_2;

public class GsonResponseUnactivatedTaxiCards extends GsonResponseBase {
    @c_2("TaxiCardMessage")
    public String taxiCardMessage;

    @c_2("TaxiCards")
    public GsonCard[] taxiCards;
}
