/*
 * SMS-code request that extends the GsonRequestGetSms payload, which receives the user id and
 * phone number, with an SMS code object.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPhoneNumber;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonSmsCode;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestSendSms extends GsonRequestGetSms {
    public GsonRequestSendSms(GsonUserId userId, GsonPhoneNumber phoneNumber, GsonSmsCode gsonSmsCode) {
        super(userId, phoneNumber);
        smsCode = gsonSmsCode;
    }

    /**
     * Gson writes this exact key, so renaming the field leaves the JSON unchanged, and changing
     * the annotation changes what the server receives.
     */
    @SerializedName("SMSCode")
    private final GsonSmsCode smsCode;
}
