/*
 * A Gson model holding type and url strings under those JSON keys; both are set in the constructor
 * and only read through getters.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonCarType extends MyGson {
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;

    public GsonCarType(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }
}
