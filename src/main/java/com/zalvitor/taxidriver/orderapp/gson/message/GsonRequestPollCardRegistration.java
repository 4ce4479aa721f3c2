/*
 * Request body that sends a GsonPhoneNumber under PhoneNumber with the inherited UserId. It has
 * the same shape as GsonRequestGetSms, and only the class differs.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPhoneNumber;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestPollCardRegistration extends GsonRequestGetUser {

    @SerializedName("PhoneNumber")
    private final GsonPhoneNumber phoneNumber;

    public GsonRequestPollCardRegistration(GsonUserId userId, GsonPhoneNumber phoneNumber) {
        super(userId);
        this.phoneNumber = phoneNumber;
    }
}
