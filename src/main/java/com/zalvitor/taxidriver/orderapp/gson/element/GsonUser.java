package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonUser extends MyGson {
    @c_2("firstName")
    String firstName;
    @c_2("lastName")
    String lastName;
    @c_2("email")
    GsonEmail email;
    @c_2("phone")
    GsonPhoneNumber phoneNumber;
    @c_2("image")
    String base64image;
    @c_2("settings")
    GsonSettings settings;
    @c_2("taxnumber_for_invoice")
    private String taxNumForInvoice;
    @c_2("email_for_invoice")
    private String emailForInvoice;
    @c_2("profileName")
    private String profileName;
    @c_2("order_code_status")
    private String orderCodeStatus;
    @c_2("order_code")
    private String orderCode;
    @c_2("isPrivate")
    public String isPrivate;
    @c_2("profileColor")
    public String profileColor;
    @c_2("imei")
    public String userProfileId;

    public GsonUser(String profileName, String firstName, String lastName, String email, String phone, String base64image,
                    GsonSettings settings, String taxNumber, String emailForInvoice, String orderCode) {
        this.profileName = profileName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = new GsonEmail(email);
        this.phoneNumber = new GsonPhoneNumber(phone);
        this.base64image = base64image;
        this.settings = settings;
        this.taxNumForInvoice = taxNumber;
        this.emailForInvoice = emailForInvoice;
        this.orderCode = orderCode;
    }

    public String getBase64image() {
        return base64image;
    }

    public GsonEmail getEmail() {
        return email;
    }

    public String getEmailForInvoice() {
        return emailForInvoice;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderCodeStatus() {
        return orderCodeStatus;
    }

    public GsonPhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfileName() {
        if (profileName == null || profileName.isEmpty()) {
            profileName = firstName + " " + lastName;
        }
        return profileName;
    }

    public GsonSettings getSettings() {
        return settings;
    }

    public String getTaxNumForInvoice() {
        return taxNumForInvoice;
    }

    public boolean isPrivateUser() {
        return "1".equals(isPrivate);
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

}
