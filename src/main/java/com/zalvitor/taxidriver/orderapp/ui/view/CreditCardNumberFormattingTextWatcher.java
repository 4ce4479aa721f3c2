/*
 * Groups a card number into four-digit blocks on every edit and offers static helpers that read
 * the digits back and check them. afterTextChanged first deletes every space and then inserts one
 * after each four characters. Its own edits re-enter the watcher, and the isFormatting flag turns
 * those calls away.
 */
package com.zalvitor.taxidriver.orderapp.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Groups a card number in blocks of four digits while it is typed.
 */
public class CreditCardNumberFormattingTextWatcher implements TextWatcher {

    private static final char SEPARATOR = ' ';
    private static final int BLOCK_LENGTH = 4;

    private boolean isFormatting;

    // Digits of the entered number, without separators
    public static String getNumers(Editable editable) {
        // Every non-digit is removed, so "4111 1111" gives "41111111".
        return editable.toString().replaceAll("\\D", "");
    }

    // True for a 13-19 digit number that passes the Luhn check
    public static boolean isBankNum(Editable editable) {
        String number = getNumers(editable);
        if (number.length() < 13 || number.length() > 19) {
            return false;
        }
        int sum = 0;
        // This is the Luhn sum taken from the right. Counting the last digit as position 0, every
        // odd position is doubled and 9 is taken off results over 9, so 7 becomes 14 and then 5.
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        // Example "4111111111111111": the odd positions give seven 2s plus the leading 4 doubled
        // to 8, and the even positions give eight 1s. That is 14 + 8 + 8 = 30, which divides by
        // 10, so the result is true.
        return sum % 10 == 0;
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
        // The walk goes backwards so that a deletion doesn't shift the characters still to be
        // checked.
        for (int i = editable.length() - 1; i >= 0; i--) {
            if (editable.charAt(i) == SEPARATOR) {
                editable.delete(i, i + 1);
            }
        }
        // Each inserted space lengthens the text, so the step is five. "123456789" becomes "1234
        // 56789" and then "1234 5678 9", and the loop stops once no character follows the
        // position.
        for (int i = BLOCK_LENGTH; i < editable.length(); i += BLOCK_LENGTH + 1) {
            editable.insert(i, String.valueOf(SEPARATOR));
        }
        isFormatting = false;
    }
}
