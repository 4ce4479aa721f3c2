/*
 * Request body that carries a result string, shopper id, card mask, expiry date, co-brand and
 * holder name, plus three error strings, beside the inherited UserId and AppAndDeviceData. The
 * constructor sets all of them once. The first five are final, and the last four are
 * package-private and non-final.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestAdyenCreateTokenResult extends GsonRequestGetUser {

    @SerializedName("AdyenCreateTokenResult")
    private final String adyenCreateTokenResult;

    @SerializedName("shopperId")
    private final String shopperId;

    @SerializedName("cardMask")
    private final String cardMask;

    @SerializedName("expiryDate")
    private final String expiryDate;

    @SerializedName("coBrandedWith")
    private final String coBrandedWith;

    @SerializedName("cardHolderName")
    String cardHolderName;

    @SerializedName("errorType")
    String errorType;

    @SerializedName("errorCode")
    String errorCode;

    @SerializedName("errorMessage")
    String errorMessage;

    /**
     * The parameters end in the order errorCode, errorMessage, errorType, which differs from the
     * field order errorType, errorCode, errorMessage. Callers must pass the error strings in
     * parameter order, or they land under the wrong keys.
     */
    public GsonRequestAdyenCreateTokenResult(GsonUserId userId, String adyenCreateTokenResult, String shopperId, String cardMask,
                                             String expiryDate, String coBrandedWith, String cardHolderName, String errorCode, String errorMessage, String errorType) {
        super(userId);
        this.adyenCreateTokenResult = adyenCreateTokenResult;
        this.shopperId = shopperId;
        this.cardMask = cardMask;
        this.expiryDate = expiryDate;
        this.coBrandedWith = coBrandedWith;
        this.cardHolderName = cardHolderName;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
