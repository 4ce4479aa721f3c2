package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

@Deprecated
public class GsonUserProfile extends MyGson {
    @c_2("User")
    public GsonUser user;
    @c_2("isPrivate")
    public String isPrivate;
    @c_2("profileColor")
    public String profileColor;
    @c_2("imei")
    public String userProfileId;

    public boolean isPrivateUser() {
        return "1".equals(isPrivate);
    }
}
