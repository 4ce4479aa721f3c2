/*
 * Subclasses GsonUser with no fields or behavior of its own. The constructor passes all ten
 * arguments to GsonUser unchanged, so only the runtime type differs.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

public class GsonUserB2BConsumer extends GsonUser {
    public GsonUserB2BConsumer(String profileName, String firstName, String lastName, String email, String phone, String base64image,
                               GsonSettings settings, String taxNumber, String emailForInvoice, String orderCode) {
        super(profileName, firstName, lastName, email, phone, base64image, settings, taxNumber, emailForInvoice, orderCode);
    }
}
