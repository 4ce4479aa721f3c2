/*
 * Callback that hands an array of permission strings to the implementer.
 */
package com.zalvitor.taxidriver.orderapp.interfaces.bluetooth;

public interface RequestPermission {
    void onRequestPermission(String[] permissions);
}
