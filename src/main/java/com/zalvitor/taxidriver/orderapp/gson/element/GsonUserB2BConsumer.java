package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonUserB2BConsumer extends GsonUser {
    @SerializedName("taxnumber_for_invoice")
    private String taxNumForInvoice;
    @SerializedName("email_for_invoice")
    private String emailForInvoice;

    public GsonUserB2BConsumer(String profileName, String firstName, String lastName, String email, String phone, String base64image,
                               GsonSettings settings, String taxNumber, String emailForInvoice, String orderCode) {
        super(profileName, firstName, lastName, email, phone, base64image, settings, taxNumber, emailForInvoice, orderCode);
        this.taxNumForInvoice = taxNumber;
        this.emailForInvoice = emailForInvoice;
    }

    @Override
    public String getEmailForInvoice() {
        return emailForInvoice;
    }

    @Override
    public String getTaxNumForInvoice() {
        return taxNumForInvoice;
    }
}
