package com.zalvitor.taxidriver.orderapp.gson.element.bluetooth;

import l5.c_2;

public class GsonBeaconRegion {

    @c_2("region")
    private String region;

    @c_2("uuid")
    private String uuid;

    public String getRegion() {
        return region;
    }

    public String getUuid() {
        return uuid;
    }
}
