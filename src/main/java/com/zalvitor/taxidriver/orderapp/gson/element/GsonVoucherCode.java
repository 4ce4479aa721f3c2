/*
 * Wraps a voucher code string as a JSON object under the key code, the same key GsonSmsCode uses.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonVoucherCode extends MyGson {
    @SerializedName("code")
    public String voucherCode;

    public GsonVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
