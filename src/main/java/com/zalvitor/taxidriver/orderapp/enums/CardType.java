/*
 * Payment card kinds read with Gson, with null-safe and string lookups that fall back to UNKNOWN,
 * and a helper that gives a localized label for display.
 */
package com.zalvitor.taxidriver.orderapp.enums;

import android.content.Context;

import com.zalvitor.taxidriver.orderapp.AppResources;

import com.google.gson.annotations.SerializedName;

public enum CardType {
    @SerializedName("TAXICARD") TAXICARD,
    @SerializedName("BANKCARD") BANKCARD,
    @SerializedName("BANKCARD_ADYEN") BANKCARD_ADYEN,
    @SerializedName("ATTRIBUTING") ATTRIBUTING,
    @SerializedName("VOUCHER") VOUCHER,
    @SerializedName("CASH") CASH,

    UNKNOWN;

    /**
     * Both bank card kinds share one label. CASH and UNKNOWN fall through to an empty string, and
     * a null cardType throws NullPointerException at the switch.
     */
    public static String getCardLocalName(Context context, CardType cardType) {
        switch(cardType){
            case VOUCHER:
                return context.getString(AppResources.string.label_voucher);
            case ATTRIBUTING:
                return context.getString(AppResources.string.label_attributing_code);
            case BANKCARD:
            case BANKCARD_ADYEN:
                return context.getString(AppResources.string.label_bankcard);
            case TAXICARD:
                return context.getString(AppResources.string.label_company_card);
        }

        return "";
    }

    public static CardType getSafeType(CardType value) {
        if (value == null) return  UNKNOWN;
        return value;
    }

    /**
     * Lookup is by exact constant name, so "cash" gives UNKNOWN while "CASH" gives CASH.
     */
    public static CardType getSafeValue(String value) {
        try {
            return CardType.valueOf(value);
        } catch (Exception e) {
            return CardType.UNKNOWN;
        }
    }
}
