package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonUnRegisteredECard extends MyGson {
    @c_2("ecardNumber")
    public String eCardNumber;

    public GsonUnRegisteredECard(String number) {
        this.eCardNumber = number;
    }
}
