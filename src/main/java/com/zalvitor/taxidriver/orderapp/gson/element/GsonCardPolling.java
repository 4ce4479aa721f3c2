/*
 * Polling reply for card registration, with a token, a status text and a success number.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonCardPolling extends MyGson {
    @SerializedName("token")
    private GsonBankCardToken token;
    @SerializedName("status")
    private String status;
    @SerializedName("success")
    private int success;

    public String getStatus() {
        return this.status;
    }

    public int getSuccess() {
        return this.success;
    }

    public GsonBankCardToken getToken() {
        return this.token;
    }

    /**
     * Both checks use exact lowercase matches, so a status that is neither "failed" nor "pending",
     * or a null one, makes both false.
     */
    public boolean isFailed() {
        return "failed".equals(this.status);
    }

    public boolean isPending() {
        return "pending".equals(this.status);
    }
}
