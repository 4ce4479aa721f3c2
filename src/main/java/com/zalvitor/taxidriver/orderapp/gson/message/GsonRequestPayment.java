/*
 * Request body that sends a GsonPaymentInfo under PaymentInfo with a user id. The constructor
 * takes that id as orderUserId, but it is still sent under the inherited UserId key of
 * GsonRequestGetUser.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestPayment extends GsonRequestGetUser {

    @SerializedName("PaymentInfo")
    private final GsonPaymentInfo paymentInfo;

    public GsonRequestPayment(GsonUserId orderUserId, GsonPaymentInfo paymentInfo) {
        super(orderUserId);
        this.paymentInfo = paymentInfo;
    }
}
