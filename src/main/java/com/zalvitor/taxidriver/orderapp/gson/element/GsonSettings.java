/*
 * Stores two on/off settings as 1 or 0 integers for JSON.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonSettings extends MyGson {
    @SerializedName("notification")
    int notification;

    @SerializedName("emailReport")
    int emailReport;

    /**
     * For example, (true, false) stores notification 1 and emailReport 0.
     */
    public GsonSettings(boolean notification, boolean emailReport) {
        this.notification = notification ? 1 : 0;
        this.emailReport = emailReport ? 1 : 0;

    }

}
