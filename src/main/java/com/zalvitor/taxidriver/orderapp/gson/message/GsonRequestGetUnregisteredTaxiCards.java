package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCard;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestGetUnregisteredTaxiCards extends GsonRequestGetUser {

    @c_2("TaxiCards")
    private final GsonCard[] taxiCards;

    public GsonRequestGetUnregisteredTaxiCards(GsonUserId userId, GsonCard[] taxiCards) {
        super(userId);
        this.taxiCards = taxiCards;
    }
}
