/*
 * Holds a payment method, type, detail and card-emulation flag read from JSON, exposed through
 * getters.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonPaymentSettings extends MyGson {
    @SerializedName("method")
    String method;

    @SerializedName("type")
    String type;

    @SerializedName("detail")
    String detail;

    @SerializedName("enableEmulateCard")
    Integer enableEmulateCard;

    public String getDetail() {
        return detail;
    }

    /**
     * True only when the flag is exactly 1; a missing value (null) or any other number gives
     * false, so 0 and 2 both return false.
     */
    public boolean getEnableEmulateCard() {
        if (enableEmulateCard != null && enableEmulateCard == 1) {
            return true;
        } else {
            return false;
        }
    }

    public String getMethod() {
        return method;
    }

    public String getType() {
        return type;
    }
}
