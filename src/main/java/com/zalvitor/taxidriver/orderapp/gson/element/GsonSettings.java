package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonSettings extends MyGson {
    @c_2("notification")
    int notification;

    @c_2("emailReport")
    int emailReport;

    public GsonSettings(boolean notification, boolean emailReport) {
        this.notification = notification ? 1 : 0;
        this.emailReport = emailReport ? 1 : 0;

    }

}
