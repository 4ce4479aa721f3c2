package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonPaymentResult {
    @c_2("action")
    private String action;

    public String getAction() {
        return action;
    }
}
