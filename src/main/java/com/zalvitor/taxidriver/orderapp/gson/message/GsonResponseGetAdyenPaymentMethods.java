package com.zalvitor.taxidriver.orderapp.gson.message;

import l5.c_2;

public class GsonResponseGetAdyenPaymentMethods extends GsonResponseBase {
    @c_2("PaymentMethods")
    public Object paymentMethods;

    @c_2("AdyenDropinConfig")
    public Object dropInConfig;
}
