/*
 * Request body that sends a payment component JSON string, a return URL, a registration flag and a
 * GsonPublicId under Id. These sit on top of the inherited UserId and AppAndDeviceData.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPublicId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestAdyenPayment extends GsonRequestGetUser {

    /**
     * This value is a String, so Gson writes it as an escaped JSON string, not as a nested object.
     */
    @SerializedName("paymentComponentJson")
    private final String paymentComponentJson;

    @SerializedName("returnUrl")
    private final String returnUrl;

    /**
     * The flag is sent as a number, not a JSON boolean. The constructor maps true to 1 and false
     * to 0, so passing true produces isRegistration: 1.
     */
    @SerializedName("isRegistration")
    private final int isRegistration;

    @SerializedName("Id")
    private final GsonPublicId id;

    public GsonRequestAdyenPayment(GsonUserId userId, String paymentComponentJson, String returnUrl, boolean isRegistration, GsonPublicId id) {
        super(userId);
        this.paymentComponentJson = paymentComponentJson;
        this.returnUrl = returnUrl;
        this.isRegistration = isRegistration ? 1 : 0;
        this.id = id;
    }
}
