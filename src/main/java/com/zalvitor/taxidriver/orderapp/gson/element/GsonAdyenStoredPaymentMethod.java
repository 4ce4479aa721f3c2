/*
 * One stored payment method as Gson reads it: brand, expiry month and year as strings, holder
 * name, id, last four digits, supported recurring models and type. Read-only getters expose each
 * value.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonAdyenStoredPaymentMethod {
    @SerializedName("brand")
    private String brand;
    @SerializedName("expiryMonth")
    private String expiryMonth;
    @SerializedName("expiryYear")
    private String expiryYear;
    @SerializedName("holderName")
    private String holderName;
    @SerializedName("id")
    private String id;
    /**
     * Kept as an int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("lastFour")
    private int lastFour;
    @SerializedName("supportedRecurringProcessingModels")
    private int[] supportedRecurringProcessingModels;
    @SerializedName("type")
    private String type;

    public String getBrand() {
        return brand;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getId() {
        return id;
    }

    public int getLastFour() {
        return lastFour;
    }

    /**
     * Returns the array itself, or null when the key is absent.
     */
    public int[] getSupportedRecurringProcessingModels() {
        return supportedRecurringProcessingModels;
    }

    public String getType() {
        return type;
    }
}
