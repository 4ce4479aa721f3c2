package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonUserB2BBusiness extends GsonUser {
    @c_2("order_code")
    private String orderCode;

    public GsonUserB2BBusiness(String profileName, String firstName, String lastName, String email, String phone, String base64image,
                               GsonSettings settings, String taxNumber, String emailForInvoice, String orderCode) {
        super(profileName, firstName, lastName, email, phone, base64image, settings, taxNumber, emailForInvoice, orderCode);
        this.orderCode = orderCode;
    }

    @Override
    public String getOrderCode() {
        return orderCode;
    }

    @Override
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
