package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class PaymentTestAction {

    @c_2("authorisationToken")
    String authorisationToken;

    @c_2("paymentData")
    String paymentData;

    @c_2("paymentMethodType")
    String paymentMethodType;

    @c_2("subtype")
    String subtype;
    @c_2("token")
    String token;
    @c_2("type")
    String type;

    public String getAuthorisationToken() {
        return authorisationToken;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setAuthorisationToken(String authorisationToken) {
        this.authorisationToken = authorisationToken;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
