package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonRides extends MyGson {
    @c_2("history")
    public GsonHistoryDetail[] history;
    @c_2("preorders")
    public GsonPreorderDetail[] preorders;
}
