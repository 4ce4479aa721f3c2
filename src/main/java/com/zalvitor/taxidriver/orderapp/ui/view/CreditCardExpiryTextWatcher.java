/*
 * Keeps an expiry field in MM/YY form as the user types and tells a listener the parsed month and
 * year after each edit. afterTextChanged strips everything but digits, caps them at four, puts the
 * slash after the second digit and passes the result to getYearAndMonth. The isFormatting flag
 * makes the nested callback caused by its own replace return at once, so the listener hears each
 * user edit once.
 */
package com.zalvitor.taxidriver.orderapp.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats a card expiry date as MM/YY while it is typed and reports every change.
 */
public class CreditCardExpiryTextWatcher implements TextWatcher {

    public interface OnExpiryChangedListener {
        // month and year are null while the entered date is incomplete or invalid
        void onExpiryChanged(Integer month, Integer year);
    }

    private final OnExpiryChangedListener listener;
    private boolean isFormatting;

    public CreditCardExpiryTextWatcher(OnExpiryChangedListener listener) {
        this.listener = listener;
    }

    // Returns {year, month} for a valid "MM/YY", otherwise null
    public static int[] getYearAndMonth(String expiry) {
        // The regex demands exactly two digits, a slash and two digits, so "9/25" or "09/2" give
        // null; the year stays two-digit, 0 to 99.
        if (expiry == null || !expiry.matches("\\d{2}/\\d{2}")) {
            return null;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = Integer.parseInt(expiry.substring(3, 5));
        // "13/25" passes the regex but is rejected here, as is "00/25".
        if (month < 1 || month > 12) {
            return null;
        }
        // The order is year first, month second, the reverse of how the text reads.
        return new int[]{year, month};
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (isFormatting) {
            return;
        }
        isFormatting = true;
        String digits = editable.toString().replaceAll("\\D", "");
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        // Trace: typing "0925" or pasting "09-25" leaves digits "0925" and gives "09/25", and
        // "12/3" gives "123" then "12/3". Two or fewer digits get no slash, so deleting the "3"
        // from "12/3" leaves "12" rather than "12/".
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        // An unchanged text is not replaced, which avoids a needless edit and the nested callbacks
        // it would fire.
        if (!formatted.contentEquals(editable)) {
            editable.replace(0, editable.length(), formatted);
        }
        isFormatting = false;

        int[] yearAndMonth = getYearAndMonth(formatted);
        if (listener != null) {
            // Index 1 is passed as month and index 0 as year, so "09/25" calls onExpiryChanged(9,
            // 25) and an incomplete entry calls it with two nulls.
            listener.onExpiryChanged(yearAndMonth == null ? null : yearAndMonth[1], yearAndMonth == null ? null : yearAndMonth[0]);
        }
    }
}
