/*
 * Holds a url and a client string read from JSON in public fields.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonRegisterInfo extends MyGson {
    @SerializedName("url")
    public String url;
    @SerializedName("client")
    public String clientId;
}
