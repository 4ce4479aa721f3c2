/*
 * Deprecated payment method entry: name, type, card brands and a configuration with merchant ids,
 * kept in public fields for Gson.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class GsonAdyenPaymentMethod {
    @SerializedName("brands")
    public String[] brands;
    @SerializedName("configuration")
    public GsonAdyenPaymentMethodConfig configuration;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
}
