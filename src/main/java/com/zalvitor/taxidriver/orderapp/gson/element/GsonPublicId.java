/*
 * Wraps a string identifier as a JSON object under the key id, as GsonOrderId does for an integer.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonPublicId extends MyGson {
    @SerializedName("id")
    String publicId;

    public GsonPublicId(String publicId) {
        this.publicId = publicId;
    }
}
