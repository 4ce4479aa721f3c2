/*
 * Holds a user profile for JSON in both directions: names, email, phone, picture, settings,
 * invoice details, profile name and order code. The constructor fills the fields the app sends and
 * wraps email and phone in their own objects. orderCodeStatus, isPrivate, profileColor and
 * userProfileId are set only by parsing. The profile name and order code can be changed later
 * through setters.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonUser extends MyGson {
    @SerializedName("firstName")
    String firstName;
    @SerializedName("lastName")
    String lastName;
    @SerializedName("email")
    GsonEmail email;
    @SerializedName("phone")
    GsonPhoneNumber phoneNumber;
    @SerializedName("image")
    String base64image;
    @SerializedName("settings")
    GsonSettings settings;
    @SerializedName("taxnumber_for_invoice")
    private String taxNumForInvoice;
    @SerializedName("email_for_invoice")
    private String emailForInvoice;
    @SerializedName("profileName")
    private String profileName;
    @SerializedName("order_code_status")
    private String orderCodeStatus;
    @SerializedName("order_code")
    private String orderCode;
    @SerializedName("isPrivate")
    public String isPrivate;
    @SerializedName("profileColor")
    public String profileColor;
    @SerializedName("imei")
    public String userProfileId;

    public GsonUser(String profileName, String firstName, String lastName, String email, String phone, String base64image,
                    GsonSettings settings, String taxNumber, String emailForInvoice, String orderCode) {
        this.profileName = profileName;
        this.firstName = firstName;
        this.lastName = lastName;
        // Email and phone are always wrapped in new objects, even when the string passed is null,
        // so getEmail and getPhoneNumber never return null for an instance built here.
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

    /**
     * Falls back to the first and last name joined by a space, so Ann and Lee give "Ann Lee". It
     * stores that result, so later calls and serialization keep it even if the names change.
     */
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

    /**
     * True only for the exact string "1"; null or any other text gives false.
     */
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
