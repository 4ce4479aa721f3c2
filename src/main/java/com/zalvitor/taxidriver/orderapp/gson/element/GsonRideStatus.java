package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.enums.RideStatus;

import java.io.Serializable;

import l5.c_2;

public class GsonRideStatus implements Serializable {
    @c_2("rideStatusId")
    public RideStatus rideStatusId;
    @c_2("rideStatusText")
    public String rideStatusText;
    @c_2("rideStatusColor")
    public String rideStatusColor;
    @c_2("rideStatusPopupText")
    public String rideStatusPopupText;
}
