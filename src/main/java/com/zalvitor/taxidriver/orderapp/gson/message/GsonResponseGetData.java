/*
 * Response that carries the lowercase "data" key as one raw string.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.google.gson.annotations.SerializedName;

public class GsonResponseGetData extends GsonResponseBase {
    @SerializedName("data")
    public String dataString;
}
