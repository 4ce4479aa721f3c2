/*
 * Follow-up action data from a payment response, all held as strings.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonAdyenPaymentAction {
    @SerializedName("authorisationToken")
    public String authorisationToken;
    @SerializedName("method")
    public String method;
    @SerializedName("paymentData")
    public String paymentData;
    @SerializedName("paymentMethodType")
    public String paymentMethodType;
    /**
     * The JSON key "type" lands in paymentType, so code that writes or reads "type" must use this
     * field.
     */
    @SerializedName("type")
    public String paymentType;
    @SerializedName("subtype")
    public String subtype;
    @SerializedName("token")
    public String token;
    @SerializedName("url")
    public String url;

}
