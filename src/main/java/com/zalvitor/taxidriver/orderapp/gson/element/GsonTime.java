/*
 * Keeps a time value in whole seconds.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonTime extends MyGson {
    @SerializedName("time")
    private Long time;

    public GsonTime(Long time) {
        // Takes milliseconds and truncates them, so 1500 becomes 1 and reads back as 1000 millis;
        // null stays null.
        this.time = time == null ? null : time / 1000;//to second
    }

    /**
     * Returns 0 when no time is set, so getTimeInMillis also gives 0.
     */
    public Long getTime() {
        return time == null ? 0 : time;
    }

    public Long getTimeInMillis() {
        return getTime() * 1000;
    }
}
