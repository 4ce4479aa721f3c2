/*
 * Single-method callback that passes an Android Bundle and returns nothing.
 */
package com.zalvitor.taxidriver.orderapp.interfaces;

import android.os.Bundle;

public interface VoidBundleCallback {
    void apply(Bundle o);
}
