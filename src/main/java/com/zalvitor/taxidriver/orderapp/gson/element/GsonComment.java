/*
 * Pairs an id with comment text under the JSON keys "id" and "comment"; only the constructor sets
 * them.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonComment extends MyGson {
    @SerializedName("id") String id;
    @SerializedName("comment") String comment;

    public GsonComment(String id, String comment) {
        this.id = id;
        this.comment = comment;
    }
}
