/*
 * Bundles card payment details (status, card type, token, mask and expiry date) into one JSON
 * object. The fields are private with no getters, so values are set only through the constructor.
 * It doesn't extend MyGson, so toString is Object's.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonPaymentInfo {
    @SerializedName("status")
    private String status;
    @SerializedName("cardType")
    private String cardType;
    @SerializedName("token")
    private String token;
    @SerializedName("mask")
    private String mask;
    @SerializedName("expDate")
    private String expDate;

    public GsonPaymentInfo(String status, String cardType, String token, String mask, String expDate) {
        this.status = status;
        this.cardType = cardType;
        this.token = token;
        this.mask = mask;
        this.expDate = expDate;
    }
}
