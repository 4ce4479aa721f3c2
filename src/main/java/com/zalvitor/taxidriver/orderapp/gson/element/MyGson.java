/*
 * Base for most JSON types here: makes them Serializable and makes toString return
 * GsonHelper.getString of the object.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;

import java.io.Serializable;

public abstract class MyGson implements Serializable {
    @Override
    public String toString() {
        return GsonHelper.getString(this);
    }
}
