/*
 * Wraps one email address under the JSON key "email"; the constructor sets it and getEmail reads
 * it back.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonEmail extends MyGson {
    @SerializedName("email")
    String email;


    public GsonEmail(String email){
        this.email = email;

    }


    public String getEmail() {
        return email;
    }
}
