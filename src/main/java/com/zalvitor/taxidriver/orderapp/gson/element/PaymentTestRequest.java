/*
 * Models an object with a resultCode string and a nested PaymentTestAction. When Gson parses it,
 * the action key is read into a full PaymentTestAction instance.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class PaymentTestRequest {

    @SerializedName("action")
    PaymentTestAction action;

    @SerializedName("resultCode")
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
