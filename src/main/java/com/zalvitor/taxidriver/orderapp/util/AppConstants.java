/*
 * Holds shared string constants: two method identifiers, three flavor names, a card registration
 * key and five Bundle keys whose values equal their own names. Code that writes and reads a Bundle
 * entry has to use the same constant for the value to be found.
 */
package com.zalvitor.taxidriver.orderapp.util;

public class AppConstants {
    public static final String METHOD_URL = "URL";
    public static final String METHOD_INAPP = "INAPP";

    //Company flavors
    public static final String COMPANY_FLAVOR_FOTAXI_STAGING = "fotaxi_staging";
    public static final String COMPANY_FLAVOR_FOTAXI_TEST = "fotaxi_test";
    public static final String COMPANY_FLAVOR_FOTAXI = "fotaxi";

    public static final String REGISTER_CARD_ADYEN = "registerCardAdyen";

    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_CORPORATE_CARD_TYPE = "BUNDLE_KEY_CORPORATE_CARD_TYPE";
    public static final String BUNDLE_KEY_CORPORATE_CARD_TOKEN = "BUNDLE_KEY_CORPORATE_CARD_TOKEN";
    public static final String BUNDLE_KEY_PAYMENT_EDIT_EXISTING = "BUNDLE_KEY_PAYMENT_EDIT_EXISTING";

}
