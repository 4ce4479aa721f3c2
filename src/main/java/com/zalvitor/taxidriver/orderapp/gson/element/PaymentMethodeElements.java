/*
 * Holds the fields of a card payment method as a mutable Gson model. Each field is bound by
 * @SerializedName to the JSON key of the same spelling, and plain getters and setters read and
 * write it with no checks or conversion. Every value is a String, so Gson reads or writes whatever
 * text the JSON carries.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class PaymentMethodeElements {

    /**
     * The four encrypted fields hold text that is already encrypted. Nothing here encrypts,
     * decrypts or validates it, so callers must supply the values in the form the receiving side
     * expects.
     */
    @SerializedName("encryptedCardNumber")
    String encryptedCardNumber;

    @SerializedName("encryptedExpiryMonth")
    String encryptedExpiryMonth;

    @SerializedName("encryptedExpiryYear")
    String encryptedExpiryYear;

    @SerializedName("encryptedSecurityCode")
    String encryptedSecurityCode;

    @SerializedName("holderName")
    String holderName;

    @SerializedName("threeDS2SdkVersion")
    String threeDS2SdkVersion;

    /**
     * A type key with the same spelling is also declared in StoredPaymentMethodeElements and
     * PaymentTestAction, but the three classes are unrelated and share no code.
     */
    @SerializedName("type")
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
