/*
 * Parameterless callback with one onCameraMove method and no return value.
 */
package com.zalvitor.taxidriver.orderapp.interfaces;

public interface MyOnCameraMoveListener {
    void onCameraMove();
}
