/*
 * Titled text node whose body holds content blocks and whose subs hold child nodes of the same
 * type, forming a tree. @Keep stops code shrinking from removing the class.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GsonDescription extends MyGson {
    @SerializedName("id") public String id;
    @SerializedName("title") public String title;
    @SerializedName("body") public GsonBodyItem[] body;
    @SerializedName("subs") public GsonDescription[] subs;

    public GsonDescription() {
    }
}
