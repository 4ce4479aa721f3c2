package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonComment;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestComment extends GsonRequestGetUser {

    @c_2("Comment")
    private final GsonComment comment;

    public GsonRequestComment(GsonUserId userId, String comment, String tipAmount) {
        super(userId);
        this.comment = new GsonComment(comment, tipAmount);
    }
}
