package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestAdyenCreateTokenResult extends GsonRequestGetUser {

    @c_2("AdyenCreateTokenResult")
    private final String adyenCreateTokenResult;

    @c_2("shopperId")
    private final String shopperId;

    @c_2("cardMask")
    private final String cardMask;

    @c_2("expiryDate")
    private final String expiryDate;

    @c_2("coBrandedWith")
    private final String coBrandedWith;

    @c_2("cardHolderName")
    String cardHolderName;

    @c_2("errorType")
    String errorType;

    @c_2("errorCode")
    String errorCode;

    @c_2("errorMessage")
    String errorMessage;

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
