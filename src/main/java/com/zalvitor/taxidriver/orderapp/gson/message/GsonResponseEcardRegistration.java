package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCardPoll;

import l5.c_2;

public class GsonResponseEcardRegistration extends GsonResponseBase {
    @c_2("CardPoll")
    public GsonCardPoll cardPoll;
}
