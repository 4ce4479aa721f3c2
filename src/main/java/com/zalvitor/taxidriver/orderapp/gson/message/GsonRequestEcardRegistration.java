/*
 * Request body that adds a GsonEcard under Ecard to the inherited UserId and AppAndDeviceData.
 * Unlike most sibling requests, the field is non-final and package-private.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonEcard;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestEcardRegistration extends GsonRequestGetUser {

    @SerializedName("Ecard")
    GsonEcard ecard;

    public GsonRequestEcardRegistration(GsonUserId userId, GsonEcard ecard) {
        super(userId);
        this.ecard = ecard;
    }
}
