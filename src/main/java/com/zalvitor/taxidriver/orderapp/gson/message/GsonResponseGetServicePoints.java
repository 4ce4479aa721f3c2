/*
 * Response whose "ServicePoints" key is read as an array of GsonServicePoints objects, or null
 * when the key is absent.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonServicePoints;

import com.google.gson.annotations.SerializedName;

public class GsonResponseGetServicePoints extends GsonResponseBase {

    @SerializedName("ServicePoints")
    public GsonServicePoints[] servicePoints;
}
