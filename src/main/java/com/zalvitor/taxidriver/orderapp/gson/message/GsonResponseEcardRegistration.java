/*
 * Card-registration response that adds a "CardPoll" section to the common status fields.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCardPoll;

import com.google.gson.annotations.SerializedName;

public class GsonResponseEcardRegistration extends GsonResponseBase {
    @SerializedName("CardPoll")
    public GsonCardPoll cardPoll;
}
