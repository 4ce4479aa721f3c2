/*
 * Models a stored payment method as three String fields bound to JSON keys of the same name, with
 * plain getters and setters. StoredPaymentMethodDetails nests it under paymentMethod.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class StoredPaymentMethodeElements {

    /**
     * Unlike PaymentMethodeElements, this class carries no card number, expiry or holder fields.
     * It holds only this encrypted code, a stored id and a type.
     */
    @SerializedName("encryptedSecurityCode")
    String encryptedSecurityCode;

    @SerializedName("storedPaymentMethodId")
    String storedPaymentMethodId;

    @SerializedName("type")
    String type;

    public String getEncryptedSecurityCode() {
        return encryptedSecurityCode;
    }

    public String getStoredPaymentMethodId() {
        return storedPaymentMethodId;
    }

    public String getType() {
        return type;
    }

    public void setEncryptedSecurityCode(String encryptedSecurityCode) {
        this.encryptedSecurityCode = encryptedSecurityCode;
    }

    public void setStoredPaymentMethodId(String storedPaymentMethodId) {
        this.storedPaymentMethodId = storedPaymentMethodId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
