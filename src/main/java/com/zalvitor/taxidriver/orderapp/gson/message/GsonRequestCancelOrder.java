/*
 * Request body that names an order by id. It sends that id under Id together with the inherited
 * UserId.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonOrderId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestCancelOrder extends GsonRequestGetUser {

    @SerializedName("Id")
    GsonOrderId orderId;

    /**
     * Callers pass a bare Integer and the wrapping happens here. As a result, the JSON value under
     * Id is a GsonOrderId object, not a number.
     */
    public GsonRequestCancelOrder(GsonUserId userId, Integer orderId){
        super(userId);
        this.orderId = new GsonOrderId(orderId);
    }
}
