package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestSumUpCreateTokenResult extends GsonRequestGetUser {
    public GsonRequestSumUpCreateTokenResult(GsonUserId userId, String sumupCreateTokenResult) {
        super(userId);
        this.sumupCreateTokenResult = sumupCreateTokenResult;
    }

    @c_2("SumupCreateTokenResult")
    private final String sumupCreateTokenResult;
}
