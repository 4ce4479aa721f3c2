/*
 * Sends a user id together with a locale string as one JSON object, both set once in the
 * constructor.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonUserId extends MyGson {

    @SerializedName("id")
    String id;

    @SerializedName("locale")
    String locale;

    public GsonUserId(String id, String locale) {
        this.id = id;
        this.locale = locale;
    }
}
