/*
 * Request body that adds a GsonAttrCode to the inherited UserId and AppAndDeviceData. The field
 * name attrCode differs from the key AttributingCode, and @SerializedName decides which one is
 * sent.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAttrCode;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestAttrCodeRegistration extends GsonRequestGetUser {

    @SerializedName("AttributingCode")
    GsonAttrCode attrCode;

    public GsonRequestAttrCodeRegistration(GsonUserId userId, GsonAttrCode attrCode) {
        super(userId);
        this.attrCode = attrCode;
    }
}
