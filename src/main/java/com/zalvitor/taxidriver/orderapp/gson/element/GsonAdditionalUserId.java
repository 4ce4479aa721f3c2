package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.SerializedName;

public class GsonAdditionalUserId {
    @SerializedName("id")
    private String id;

    public GsonAdditionalUserId(String id) {
        this.id = id;
    }

}
