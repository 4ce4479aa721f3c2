/*
 * Help response that holds a lowercase "url" string and a structured "Help" object; either one is
 * null if the reply leaves it out.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonHelp;

import com.google.gson.annotations.SerializedName;

public class GsonResponseHelp extends GsonResponseBase {
    @SerializedName("url")
    public String url;

    @SerializedName("Help")
    public GsonHelp help;
}
