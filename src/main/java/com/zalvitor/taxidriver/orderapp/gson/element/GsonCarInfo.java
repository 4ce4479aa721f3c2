package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.SerializedName;

public class GsonCarInfo extends MyGson {
    @SerializedName("carType") public GsonCarType carType;
    @SerializedName("plate") public String plate;
    @SerializedName("make") public String make;
    @SerializedName("image") public String imageUrl;
}
