/*
 * Has no fields of its own, so it sends only what GsonRequestGetUser and GsonRequestBase provide.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

public class GsonRequestGetAdyenPaymentMethods extends GsonRequestGetUser {
    public GsonRequestGetAdyenPaymentMethods(GsonUserId userId) {
        super(userId);
    }
}
