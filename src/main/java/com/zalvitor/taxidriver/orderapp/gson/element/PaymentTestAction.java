/*
 * Models an action object as six String fields, each bound by @SerializedName to the JSON key with
 * the same name, with plain getters and setters. PaymentTestRequest nests one instance under its
 * action key, so Gson fills this class when it parses that object.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class PaymentTestAction {

    /**
     * The fields are package-private and unvalidated. A key absent from the JSON leaves its field
     * null after Gson parses.
     */
    @SerializedName("authorisationToken")
    String authorisationToken;

    @SerializedName("paymentData")
    String paymentData;

    @SerializedName("paymentMethodType")
    String paymentMethodType;

    /**
     * subtype and type are separate keys read into separate fields, and nothing here relates one
     * to the other.
     */
    @SerializedName("subtype")
    String subtype;
    @SerializedName("token")
    String token;
    @SerializedName("type")
    String type;

    public String getAuthorisationToken() {
        return authorisationToken;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setAuthorisationToken(String authorisationToken) {
        this.authorisationToken = authorisationToken;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
