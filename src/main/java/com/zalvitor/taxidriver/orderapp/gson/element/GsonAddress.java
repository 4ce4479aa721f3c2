/*
 * Address record mapped by Gson: a map location, formatted and detailed address parts, a place id,
 * a source string and a favorite flag. The flag travels as an int but callers see it as a boolean.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonAddress extends MyGson {
    @SerializedName("location") private GsonLocation location;
    @SerializedName("address") private GsonFormattedAddress formattedAddress;
    @SerializedName("detailedAddress") private GsonDetailedAddress detailedAddress;
    @SerializedName("placeId") private String placeId;
    // 1 when favorite, 0 otherwise
    @SerializedName("favorite") private int favorite;
    @SerializedName("source") private String source;

    public GsonDetailedAddress getDetailedAddress() {
        return this.detailedAddress;
    }

    public GsonFormattedAddress getFormattedAddress() {
        return this.formattedAddress;
    }

    public GsonLocation getLocation() {
        return this.location;
    }

    public String getPlaceId() {
        return this.placeId;
    }

    /**
     * Only the exact value 1 counts as favorite; 0, a missing key (the int default 0) or any other
     * number all read as false.
     */
    public boolean isFavorite() {
        return this.favorite == 1;
    }

    public String getSource() {
        return source;
    }

    /**
     * Writes 1 or 0, so the serialized form keeps its integer encoding.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite ? 1 : 0;
    }
}
