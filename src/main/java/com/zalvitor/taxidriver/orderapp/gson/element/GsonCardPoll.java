/*
 * Card poll reply holding a status and an optional card. getStatus maps the raw status through
 * CardPollStatusType.getSafeValue, while getRawStatus returns it unchanged.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.enums.CardPollStatusType;

import com.google.gson.annotations.SerializedName;

public class GsonCardPoll extends MyGson {
    @SerializedName("status") String status;
    @SerializedName("card") GsonCard card;

    public GsonCard getCard() {
        return card;
    }

    public String getRawStatus() {
        return status;
    }

    public CardPollStatusType getStatus() {
        return CardPollStatusType.getSafeValue(status);
    }
}
