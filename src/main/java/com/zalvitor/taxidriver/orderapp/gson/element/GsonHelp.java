/*
 * Help content: an array of FAQ description trees plus one terms description.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonHelp extends MyGson {
    @SerializedName("faq") public GsonDescription[] faq;
    @SerializedName("term") public GsonDescription term;
}
