/*
 * Wraps a GsonUser with privacy, color and id strings, keys that GsonUser also has itself.
 * isPrivateUser is true only for the exact string "1".
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class GsonUserProfile extends MyGson {
    @SerializedName("User")
    public GsonUser user;
    @SerializedName("isPrivate")
    public String isPrivate;
    @SerializedName("profileColor")
    public String profileColor;
    @SerializedName("imei")
    public String userProfileId;

    public boolean isPrivateUser() {
        return "1".equals(isPrivate);
    }
}
