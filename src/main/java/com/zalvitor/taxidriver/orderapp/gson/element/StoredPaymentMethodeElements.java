package com.zalvitor.taxidriver.orderapp.gson.element;

import K1.a_2;

import l5.c_2;

public class StoredPaymentMethodeElements implements a_2 {

    @c_2("encryptedSecurityCode")
    String encryptedSecurityCode;

    @c_2("storedPaymentMethodId")
    String storedPaymentMethodId;

    @c_2("type")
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
