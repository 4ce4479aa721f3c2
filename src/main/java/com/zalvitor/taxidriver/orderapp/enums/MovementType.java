/*
 * Three movement modes, TELEPORT, LINEAR and ACCELERATED, with no serialized names.
 */
package com.zalvitor.taxidriver.orderapp.enums;

public enum MovementType {
    TELEPORT,
    LINEAR,
    ACCELERATED
}
