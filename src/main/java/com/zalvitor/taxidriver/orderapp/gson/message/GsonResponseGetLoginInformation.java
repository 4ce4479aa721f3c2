/*
 * Login-information response that adds an "AppSettings" section to the common status and message
 * fields.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppSettings;

import com.google.gson.annotations.SerializedName;

public class GsonResponseGetLoginInformation extends GsonResponseBase {
    @SerializedName("AppSettings")
    public GsonAppSettings appSettings;
}
