/*
 * Status reply with an action, key, status text and url. The action is offered both raw and as an
 * ActionType via getSafeValue.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import android.text.TextUtils;

import com.zalvitor.taxidriver.orderapp.enums.ActionType;

import com.google.gson.annotations.SerializedName;

public class GsonAppStatus {
    @SerializedName("action") private String action;
    @SerializedName("key") private String key;
    @SerializedName("status") private String status;
    @SerializedName("url") private String url;

    public ActionType getAction() {
        return ActionType.getSafeValue(this.action);
    }

    public String getKey() {
        return this.key;
    }

    public String getRawAction() {
        return this.action;
    }


    public String getUrl() {
        return this.url;
    }

    /**
     * False for both a null and an empty key, since TextUtils.isEmpty covers both.
     */
    public boolean hasKey() {
        return !TextUtils.isEmpty(this.key);
    }

    /**
     * Exact, case-sensitive match; a missing status counts as not OK.
     */
    public boolean isOk() {
        return "OK".equals(this.status);
    }
}
