package com.zalvitor.taxidriver.orderapp.gson.message;

import android.text.TextUtils;

import com.zalvitor.taxidriver.orderapp.enums.ActionType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppStatus;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonMessage;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentResult;
import com.zalvitor.taxidriver.orderapp.gson.element.MyGson;

import l5.c_2;

public class GsonResponseBase extends MyGson {

    @c_2("PaymentResult")
    public GsonPaymentResult paymentResult;

    @c_2("AppStatus")
    public GsonAppStatus appStatus;

    @c_2("Message")
    public GsonMessage message;

    public ActionType getAction() {
        return (appStatus == null) ? ActionType.UNKNOWN : appStatus.getAction();
    }

    public String getNewKey() {
        return hasNewKey() ? appStatus.getKey() : null;
    }

    public GsonPaymentResult getPaymentResult() {
        return paymentResult;
    }

    public boolean hasNewKey() {
        return (appStatus != null) && appStatus.hasKey();
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean hasNewUrl() {
        return (appStatus != null) && !TextUtils.isEmpty(appStatus.getUrl());
    }

    public boolean isStatusOk() {
        return (appStatus != null) && appStatus.isOk();
    }
}
