/*
 * Bank card token data read from JSON keys prefixed IPN_CC_: the masked number, the token and the
 * expiry date, all as read-only strings.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonBankCardToken {
    @SerializedName("IPN_CC_MASK") private String mask;
    @SerializedName("IPN_CC_TOKEN") private String token;
    @SerializedName("IPN_CC_EXP_DATE") private String expDate;

    public String getExpDate() {
        return this.expDate;
    }

    public String getMask() {
        return this.mask;
    }

    public String getToken() {
        return this.token;
    }
}
