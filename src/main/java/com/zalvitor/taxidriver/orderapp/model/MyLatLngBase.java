/*
 * Wraps one immutable value of generic type T and exposes it through getLatLng. hashCode is
 * Objects.hash of that value, which gives 31 plus the value's hashCode, or exactly 31 when the
 * value is null.
 */
package com.zalvitor.taxidriver.orderapp.model;

import com.zalvitor.taxidriver.orderapp.util.MyLatLng;

import java.util.Objects;

public abstract class MyLatLngBase<T> {

    protected final T mLatLng;

    public MyLatLngBase(T mLatLng) {
        this.mLatLng = mLatLng;
    }

    public T getLatLng() {
        return mLatLng;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mLatLng);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof MyLatLng)) return false;
        MyLatLng that = (MyLatLng) obj;
        return Objects.equals(this.mLatLng, that.mLatLng);
    }

}
