/*
 * Request body that sends a GsonPhoneNumber under PhoneNumber with the inherited UserId.
 * GsonRequestPollCardRegistration has the identical shape.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPhoneNumber;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestGetSms extends GsonRequestGetUser {

    @SerializedName("PhoneNumber")
    private final GsonPhoneNumber phoneNumber;

    public GsonRequestGetSms(GsonUserId userId, GsonPhoneNumber phoneNumber) {
        super(userId);
        this.phoneNumber = phoneNumber;
    }
}
