/*
 * Carries a numeric rating with a comment, set once in the constructor and written as JSON under
 * the keys rating and comment.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonRate extends MyGson {
    @SerializedName("rating")
    int rating;
    @SerializedName("comment")
    String comment;

    public GsonRate(int rating, String comment) {
        this.rating = rating;
        this.comment = comment;
    }
}
