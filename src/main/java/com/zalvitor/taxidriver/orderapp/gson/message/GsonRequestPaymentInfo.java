/*
 * Adds nothing to GsonRequestGetUser, so it serializes with exactly that class's keys.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

public class GsonRequestPaymentInfo extends GsonRequestGetUser {

    public GsonRequestPaymentInfo(GsonUserId userId) {
        super(userId);
    }
}
