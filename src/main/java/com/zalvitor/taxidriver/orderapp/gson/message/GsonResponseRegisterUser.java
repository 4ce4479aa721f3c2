/*
 * Registration response that adds a "RegisterInfo" section to the common status fields.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonRegisterInfo;

import com.google.gson.annotations.SerializedName;

public class GsonResponseRegisterUser extends GsonResponseBase {
    @SerializedName("RegisterInfo")
    public GsonRegisterInfo info;
}
