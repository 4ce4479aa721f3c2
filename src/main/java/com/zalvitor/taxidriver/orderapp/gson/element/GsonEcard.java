/*
 * E-card data: card number, PIN and a pinless flag. The JSON key for the number is the lowercase
 * "cardnumber", and pinless is package-private.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonEcard extends MyGson {
    @SerializedName("pinless") boolean pinless;
    @SerializedName("pin") public String pin;
    @SerializedName("cardnumber") public String cardNumber;

    public GsonEcard(String cardNumber, String pin, boolean pinless) {
        this.cardNumber = cardNumber;
        this.pin = pin;
        this.pinless = pinless;

    }
}
