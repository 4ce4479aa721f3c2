/*
 * Holds the optional settings of a ride order for Gson: chosen order options, pickup time,
 * comment, payment method, car type, card fields, a public id, ride status and visible beacon
 * regions. Callers fill it through setters, and can duplicate it with clone before editing the
 * copy.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonAdvanced extends MyGson implements Cloneable {
    @SerializedName("orderOptions")
    private GsonAppOption[] orderOptions;
    @SerializedName("time")
    private GsonTime time;
    @SerializedName("comment")
    private String comment;
    @SerializedName("payment")
    private String payment;
    @SerializedName("carType")
    private GsonCarType carType;
    @SerializedName("onboardCard")
    private String onboardCard;
    @SerializedName("public_id")
    private String publicId;
    @SerializedName("rideStatus")
    private GsonRideStatus rideStatus;
    @SerializedName("visibleBeaconRegions")
    private String[] visibleBeaconRegions;
    @SerializedName("selectCardId")
    private String selectCardId;

    /**
     * Duplicates through super.clone(); the checked exception is caught and null is returned, so
     * callers must handle a null copy.
     */
    public GsonAdvanced clone() {
        try {
            return (GsonAdvanced) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public GsonCarType getCarType() {
        return this.carType;
    }

    public String getComment() {
        return this.comment;
    }

    public GsonAppOption[] getOrderOptions() {
        return this.orderOptions;
    }

    public String getPayment() {
        return this.payment;
    }

    public String getPublicId() {
        return this.publicId;
    }

    public GsonRideStatus getRideStatus() {
        return this.rideStatus;
    }

    public String getSelectCardId() {
        return selectCardId;
    }

    public GsonTime getTime() {
        return this.time;
    }

    public String[] getVisibleBeaconRegions() {
        return this.visibleBeaconRegions;
    }

    public void setCarType(GsonCarType carType) {
        this.carType = carType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * There are two setGsonTime overloads, and a bare null argument is ambiguous between GsonTime
     * and Long at compile time, so it needs a cast.
     */
    public void setGsonTime(GsonTime time) {
        this.time = time;
    }

    public void setOrderOptions(GsonAppOption[] orderOptions) {
        this.orderOptions = orderOptions;
    }

    /**
     * Stores into the field serialized under the key "payment", whatever the method name suggests.
     */
    public void setPaymentMethod(String payment) {
        this.payment = payment;
    }

    public void setPublicId(String newId) {
        this.publicId = newId;
    }

    public void setSelectCardId(String cardId) {
        this.selectCardId = cardId;
    }

    public void setVisibleBeaconRegions(String[] visibleBeaconRegions) {
        this.visibleBeaconRegions = visibleBeaconRegions;
    }

    /**
     * A null Long clears the time; otherwise the seconds value, for example 1800L, is unboxed and
     * wrapped in a new GsonTime.
     */
    public void setGsonTime(Long timeSec) {
        this.time = timeSec == null ? null : new GsonTime(timeSec);
    }
}
