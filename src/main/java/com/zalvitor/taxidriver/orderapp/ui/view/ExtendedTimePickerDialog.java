package com.zalvitor.taxidriver.orderapp.ui.view;

import android.app.TimePickerDialog;
import android.content.Context;

/** The platform time picker dialog, under the type the order screens use. */
public class ExtendedTimePickerDialog extends TimePickerDialog {

    public ExtendedTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute,
                                    boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }
}
