/*
 * Adds nothing to GsonRequestGetUser, so its JSON has the same keys as
 * GsonRequestGetAdyenPaymentMethods and GsonRequestPaymentInfo.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

public class GsonRequestGetLoginInformation extends GsonRequestGetUser {

    public GsonRequestGetLoginInformation(GsonUserId userId) {
        super(userId);
    }
}
