/*
 * Extra card and recurring-payment details from a payment result, all kept as strings in public
 * fields.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonAdyenDetailsAdditionalData {
    @SerializedName("cardBin")
    public String cardBin;
    @SerializedName("cardHolderName")
    public String cardHolderName;
    @SerializedName("cardSummary")
    public String cardSummary;
    @SerializedName("coBrandedWith")
    public String coBrandedWith;
    @SerializedName("expiryDate")
    public String expiryDate;
    @SerializedName("merchantReference")
    public String merchantReference;
    @SerializedName("recurringProcessingModel")
    public String recurringProcessingModel;
    /**
     * Gson treats a dotted key as one literal name. This field therefore matches a flat key
     * "recurring.recurringDetailReference", not a nested "recurring" object, and the next field
     * follows the same rule.
     */
    @SerializedName("recurring.recurringDetailReference")
    public String recurringRecurringDetailReference;
    @SerializedName("recurring.shopperReference")
    public String recurringShopperReference;
}
