/*
 * Carries one code under the JSON key "attributingCode", although the Java field is named
 * attrCode.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonAttrCode extends MyGson {
    @SerializedName("attributingCode")
    public String attrCode;

    public GsonAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }
}
