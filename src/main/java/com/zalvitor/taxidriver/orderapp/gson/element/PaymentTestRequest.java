package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class PaymentTestRequest {

    @c_2("action")
    PaymentTestAction action;

    @c_2("resultCode")
    String resultCode;

    public PaymentTestAction getAction() {
        return action;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setAction(PaymentTestAction action) {
        this.action = action;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
