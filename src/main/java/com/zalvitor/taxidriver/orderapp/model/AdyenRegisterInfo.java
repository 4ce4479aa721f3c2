/*
 * Immutable holder for four string settings, each fixed once in the constructor. The constructor
 * takes currency second and showCVC third, which differs from the field order.
 */
package com.zalvitor.taxidriver.orderapp.model;

public class AdyenRegisterInfo {

    public final String env;
    public final String showCVC;
    public final String currency;
    public final String clientKey;

    public AdyenRegisterInfo(String env, String currency, String showCVC, String clientKey) {
        this.env = env;
        this.currency = currency;
        this.showCVC = showCVC;
        this.clientKey = clientKey;
    }

}
