/*
 * Request body that sends a GsonCard array under TaxiCards with the inherited UserId. Only the
 * array reference is kept, so changes made to the array before serialization are sent.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCard;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestGetUnregisteredTaxiCards extends GsonRequestGetUser {

    @SerializedName("TaxiCards")
    private final GsonCard[] taxiCards;

    public GsonRequestGetUnregisteredTaxiCards(GsonUserId userId, GsonCard[] taxiCards) {
        super(userId);
        this.taxiCards = taxiCards;
    }
}
