package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonPaymentInfo {
    @c_2("status")
    private String status;
    @c_2("cardType")
    private String cardType;
    @c_2("token")
    private String token;
    @c_2("mask")
    private String mask;
    @c_2("expDate")
    private String expDate;

    public GsonPaymentInfo(String status, String cardType, String token, String mask, String expDate) {
        this.status = status;
        this.cardType = cardType;
        this.token = token;
        this.mask = mask;
        this.expDate = expDate;
    }
}
