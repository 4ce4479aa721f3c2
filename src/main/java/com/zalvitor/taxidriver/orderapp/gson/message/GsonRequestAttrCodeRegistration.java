package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAttrCode;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestAttrCodeRegistration extends GsonRequestGetUser {

    @c_2("AttributingCode")
    GsonAttrCode attrCode;

    public GsonRequestAttrCodeRegistration(GsonUserId userId, GsonAttrCode attrCode) {
        super(userId);
        this.attrCode = attrCode;
    }
}
