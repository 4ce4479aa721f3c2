/*
 * Single-method callback that passes a GsonCardPoll and returns nothing.
 */
package com.zalvitor.taxidriver.orderapp.interfaces;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCardPoll;

public interface VoidCardPollCallback {
    void apply(GsonCardPoll gsonCardPoll);
}
