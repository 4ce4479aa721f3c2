package com.zalvitor.taxidriver.orderapp.enums;

import serialization.SerializedValue;

public enum AdyenResultCode {
    @SerializedValue("AuthenticationFinished") AuthenticationFinished,
    @SerializedValue("AuthenticationNotRequired") AuthenticationNotRequired,
    @SerializedValue("Authorised") Authorised,
    @SerializedValue("Cancelled") Cancelled,
    @SerializedValue("ChallengeShopper") ChallengeShopper,
    @SerializedValue("Error") Error,
    @SerializedValue("IdentifyShopper") IdentifyShopper,
    @SerializedValue("PartiallyAuthorised") PartiallyAuthorised,
    @SerializedValue("Pending") Pending,
    @SerializedValue("PresentToShopper") PresentToShopper,
    @SerializedValue("Received") Received,
    @SerializedValue("RedirectShopper") RedirectShopper,
    @SerializedValue("Refused") Refused
}
