/*
 * Single-method callback that hands an Android Location to its implementer.
 */
package com.zalvitor.taxidriver.orderapp.interfaces;

import android.location.Location;

public interface EndLocationRefresh {
    void endRefresh(Location location);
}
