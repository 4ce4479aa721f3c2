/*
 * Parameterless callback with one onCameraIdle method and no return value.
 */
package com.zalvitor.taxidriver.orderapp.interfaces;

public interface OnCameraIdleListener {
    void onCameraIdle();
}
