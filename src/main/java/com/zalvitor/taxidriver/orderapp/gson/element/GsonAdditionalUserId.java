/*
 * Holds one id under the JSON key "id"; with no getter, only Gson's reflection reads it back.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonAdditionalUserId {
    @SerializedName("id")
    private String id;

    public GsonAdditionalUserId(String id) {
        this.id = id;
    }

}
