/*
 * Extra address parts as Gson reads them: info and title text, plus a type string.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonDetailedAddress extends MyGson {

    @SerializedName("info") public String info;
    @SerializedName("title") public String title;
    @SerializedName("type") private String type;
}
