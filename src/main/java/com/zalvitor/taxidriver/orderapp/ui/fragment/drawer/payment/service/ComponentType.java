/*
 * Names three checkout component kinds, each declared with a type string.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.service;

public enum ComponentType {
    DROPIN  ("drop-in"),
    IDEAL   ("ideal"),
    CARD    ("scheme");

    ComponentType(String type) {
    }
}
