/*
 * Request that pairs the user id from GsonRequestGetUser with a voucher code object serialized
 * under "Voucher".
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonVoucherCode;

import com.google.gson.annotations.SerializedName;

public class GsonRequestVoucherCodeRegistration extends GsonRequestGetUser {
    public GsonRequestVoucherCodeRegistration(GsonUserId userId, GsonVoucherCode gsonVoucherCode) {
        super(userId);
        this.gsonVoucherCode = gsonVoucherCode;
    }

    /**
     * Unlike the sibling request fields, this one is neither private nor final, so code in the
     * same package can replace the voucher after construction.
     */
    @SerializedName("Voucher")
    GsonVoucherCode gsonVoucherCode;
}
