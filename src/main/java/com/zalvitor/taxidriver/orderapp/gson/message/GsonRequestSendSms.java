package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPhoneNumber;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonSmsCode;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestSendSms extends GsonRequestGetSms {
    public GsonRequestSendSms(GsonUserId userId, GsonPhoneNumber phoneNumber, GsonSmsCode gsonSmsCode) {
        super(userId, phoneNumber);
        smsCode = gsonSmsCode;
    }

    @c_2("SMSCode")
    private final GsonSmsCode smsCode;
}
