package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.SerializedName;

public class GsonHelp extends MyGson {
    @SerializedName("faq") public GsonDescription[] faq;
    @SerializedName("term") public GsonDescription term;
}
