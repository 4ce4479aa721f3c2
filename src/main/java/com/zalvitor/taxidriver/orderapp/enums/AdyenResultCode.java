/*
 * Maps result code strings to constants for Gson; each serialized form equals the constant's
 * mixed-case name. There is no UNKNOWN constant or safe lookup helper, so code reading a field of
 * this type must handle null itself.
 */
package com.zalvitor.taxidriver.orderapp.enums;

import com.google.gson.annotations.SerializedName;

public enum AdyenResultCode {
    @SerializedName("AuthenticationFinished") AuthenticationFinished,
    @SerializedName("AuthenticationNotRequired") AuthenticationNotRequired,
    @SerializedName("Authorised") Authorised,
    @SerializedName("Cancelled") Cancelled,
    @SerializedName("ChallengeShopper") ChallengeShopper,
    @SerializedName("Error") Error,
    @SerializedName("IdentifyShopper") IdentifyShopper,
    @SerializedName("PartiallyAuthorised") PartiallyAuthorised,
    @SerializedName("Pending") Pending,
    @SerializedName("PresentToShopper") PresentToShopper,
    @SerializedName("Received") Received,
    @SerializedName("RedirectShopper") RedirectShopper,
    @SerializedName("Refused") Refused
}
