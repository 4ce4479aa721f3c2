/*
 * Request body that builds a GsonComment from the comment text and the tip amount. It sends the
 * result under Comment with the inherited UserId.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonComment;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestComment extends GsonRequestGetUser {

    @SerializedName("Comment")
    private final GsonComment comment;

    /**
     * tipAmount stays a String and is passed unchanged to GsonComment.
     */
    public GsonRequestComment(GsonUserId userId, String comment, String tipAmount) {
        super(userId);
        this.comment = new GsonComment(comment, tipAmount);
    }
}
