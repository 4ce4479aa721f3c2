package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonUserB2BBusiness extends GsonUser {
    @SerializedName("order_code")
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
