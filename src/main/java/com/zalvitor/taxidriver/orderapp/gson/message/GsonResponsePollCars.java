package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCar;

import l5.c_2;

public class GsonResponsePollCars extends GsonResponseBase {
    public GsonCar[] getCars() {
        return cars;
    }

    public String getDescription() {
        return description;
    }

    public boolean hasCars() {
        return (cars != null) && (cars.length > 0);
    }

    @c_2("Cars")
    GsonCar[] cars;

    @c_2("Description")
    String description;
}
