/*
 * Selectable order or car option: id, title, description, image, type, a selected marker, allowed
 * values and an optional passenger count. It implements Serializable so Java serialization can
 * carry it, and only the selected marker can change after Gson fills it.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GsonAppOption implements Serializable {
    @SerializedName("id") private String id;
    @SerializedName("title") private String title;
    @SerializedName("description") private String description;
    @SerializedName("imageUrl") private String imageUrl;
    @SerializedName("type") private String type;
    @SerializedName("selected") private int selected;
    @SerializedName("values") private String[] values;
    /**
     * Integer rather than int, so a missing key stays null and can be told apart from 0.
     */
    @SerializedName("passengers") private Integer passengers;

    public GsonAppOption() {
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public Integer getPassengers() {
        return this.passengers;
    }

    public int getSelected() {
        return this.selected;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String[] getValues() {
        return this.values;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
