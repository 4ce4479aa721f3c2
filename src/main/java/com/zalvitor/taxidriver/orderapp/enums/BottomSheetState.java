/*
 * Four bottom sheet states, NONE first, with no Gson serialized names.
 */
package com.zalvitor.taxidriver.orderapp.enums;

public enum BottomSheetState {
    NONE,
    POLLING,
    INFO,
    PAYMENT
}
