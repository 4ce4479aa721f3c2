/*
 * Response carrying user profiles under "Users"; the private array is reachable only through the
 * getter, which returns the array itself rather than a copy.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;

import com.google.gson.annotations.SerializedName;

public class GsonResponseGetUserProfiles extends GsonResponseBase {

    @SerializedName("Users")
    private GsonUser[] userProfiles;

    public GsonUser[] getUserProfiles() {
        return userProfiles;
    }
}
