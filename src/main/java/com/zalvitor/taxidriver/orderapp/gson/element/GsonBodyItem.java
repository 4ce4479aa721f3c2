/*
 * One content block with text and a type. getType converts the raw type through
 * BodyItemType.getSafeValue, while getRawType keeps the original string.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.enums.BodyItemType;

import com.google.gson.annotations.SerializedName;

public class GsonBodyItem extends MyGson {
    @SerializedName("content") public String content;
    @SerializedName("type")
    private String type;

    public String getRawType() {
        return this.type;
    }

    public BodyItemType getType() {
        return BodyItemType.getSafeValue(this.type);
    }

    public GsonBodyItem() {
    }
}
