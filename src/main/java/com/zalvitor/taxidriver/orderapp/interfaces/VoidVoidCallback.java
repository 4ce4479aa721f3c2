/*
 * Single abstract method with no arguments and no result, so a lambda can implement it.
 */
package com.zalvitor.taxidriver.orderapp.interfaces;

public interface VoidVoidCallback {
    void apply();
}
