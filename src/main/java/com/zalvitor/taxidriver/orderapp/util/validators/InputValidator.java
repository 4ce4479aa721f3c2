package com.zalvitor.taxidriver.orderapp.util.validators;

import java.util.regex.Pattern;

public class InputValidator {
    /**
     * An international number: an optional "+" and then 8 to 15 digits (the phone screen offers
     * "Next" only from 9 characters, "+" and the country code included).
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("\\+?[0-9]{8,15}");

    public static boolean validatePhoneNumber(String phoneNumber) {
        return phoneNumber != null && PHONE_NUMBER.matcher(phoneNumber).matches();
    }
}
