/*
 * Request body that sends the given GsonPaymentInfo under PaymentInfo, beside the inherited
 * UserId. It has the same shape as GsonRequestPayment but is a separate class.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestDeleteBankcard extends GsonRequestGetUser {

    @SerializedName("PaymentInfo")
    private final GsonPaymentInfo paymentInfo;

    public GsonRequestDeleteBankcard(GsonUserId userId, GsonPaymentInfo paymentInfo) {
        super(userId);
        this.paymentInfo = paymentInfo;
    }
}
