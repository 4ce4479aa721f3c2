/*
 * Wraps an e-card number string as a JSON object under the key ecardNumber.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonUnRegisteredECard extends MyGson {
    @SerializedName("ecardNumber")
    public String eCardNumber;

    public GsonUnRegisteredECard(String number) {
        this.eCardNumber = number;
    }
}
