/*
 * Common base for server responses that Gson fills from JSON; the "AppStatus", "Message" and
 * "PaymentResult" sections live here and subclasses add their own. Each helper checks appStatus
 * for null first, so a reply without an "AppStatus" section yields UNKNOWN, false or null instead
 * of throwing a NullPointerException.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import android.text.TextUtils;

import com.zalvitor.taxidriver.orderapp.enums.ActionType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppStatus;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonMessage;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentResult;
import com.zalvitor.taxidriver.orderapp.gson.element.MyGson;

import com.google.gson.annotations.SerializedName;

public class GsonResponseBase extends MyGson {

    @SerializedName("PaymentResult")
    public GsonPaymentResult paymentResult;

    @SerializedName("AppStatus")
    public GsonAppStatus appStatus;

    @SerializedName("Message")
    public GsonMessage message;

    public ActionType getAction() {
        return (appStatus == null) ? ActionType.UNKNOWN : appStatus.getAction();
    }

    /**
     * Returns the key only when hasNewKey confirms it exists and null otherwise, so callers may
     * test either the boolean or the returned value.
     */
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

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an empty URL string counts as no new
     * URL.
     */
    public boolean hasNewUrl() {
        return (appStatus != null) && !TextUtils.isEmpty(appStatus.getUrl());
    }

    public boolean isStatusOk() {
        return (appStatus != null) && appStatus.isOk();
    }
}
