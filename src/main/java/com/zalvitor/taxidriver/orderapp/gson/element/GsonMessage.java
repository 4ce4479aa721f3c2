/*
 * Carries a titled message with a type string, read from or written to JSON through public fields.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonMessage extends MyGson {
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
    @SerializedName("message")
    public String message;
}
