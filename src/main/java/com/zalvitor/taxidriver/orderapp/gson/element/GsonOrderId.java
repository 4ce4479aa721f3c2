/*
 * Wraps an order number so it is sent as a JSON object under the key id.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonOrderId extends MyGson {

    @SerializedName("id")
    Integer orderId;

    public GsonOrderId(Integer orderId) {
        this.orderId = orderId;
    }

}
