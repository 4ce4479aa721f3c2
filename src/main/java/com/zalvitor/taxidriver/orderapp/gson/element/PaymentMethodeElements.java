package com.zalvitor.taxidriver.orderapp.gson.element;

import K1.a_2;

import l5.c_2;

public class PaymentMethodeElements implements a_2 {

    @c_2("encryptedCardNumber")
    String encryptedCardNumber;

    @c_2("encryptedExpiryMonth")
    String encryptedExpiryMonth;

    @c_2("encryptedExpiryYear")
    String encryptedExpiryYear;

    @c_2("encryptedSecurityCode")
    String encryptedSecurityCode;

    @c_2("holderName")
    String holderName;

    @c_2("threeDS2SdkVersion")
    String threeDS2SdkVersion;

    @c_2("type")
    String type;

    public String getEncryptedCardNumber() {
        return encryptedCardNumber;
    }

    public String getEncryptedExpiryMonth() {
        return encryptedExpiryMonth;
    }

    public String getEncryptedExpiryYear() {
        return encryptedExpiryYear;
    }

    public String getEncryptedSecurityCode() {
        return encryptedSecurityCode;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getThreeDS2SdkVersion() {
        return threeDS2SdkVersion;
    }

    public String getType() {
        return type;
    }

    public void setEncryptedCardNumber(String encryptedCardNumber) {
        this.encryptedCardNumber = encryptedCardNumber;
    }

    public void setEncryptedExpiryMonth(String encryptedExpiryMonth) {
        this.encryptedExpiryMonth = encryptedExpiryMonth;
    }

    public void setEncryptedExpiryYear(String encryptedExpiryYear) {
        this.encryptedExpiryYear = encryptedExpiryYear;
    }

    public void setEncryptedSecurityCode(String encryptedSecurityCode) {
        this.encryptedSecurityCode = encryptedSecurityCode;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setThreeDS2SdkVersion(String threeDS2SdkVersion) {
        this.threeDS2SdkVersion = threeDS2SdkVersion;
    }

    public void setType(String type) {
        this.type = type;
    }
}
