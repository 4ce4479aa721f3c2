/*
 * Wraps a code string as a JSON object under the key code.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonSmsCode extends MyGson {

    @SerializedName("code")
    String code;

    public GsonSmsCode(String code) {
        this.code = code;
    }
}
