package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonPaymentSettings extends MyGson {
    @c_2("method")
    String method;

    @c_2("type")
    String type;

    @c_2("detail")
    String detail;

    @c_2("enableEmulateCard")
    Integer enableEmulateCard;

    public String getDetail() {
        return detail;
    }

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
