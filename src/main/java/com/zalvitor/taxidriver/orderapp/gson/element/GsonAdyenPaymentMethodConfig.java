package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.SerializedName;

@Deprecated
public class GsonAdyenPaymentMethodConfig {
    @SerializedName("gatewayMerchantId")
    public String gatewayMerchantId;
    @SerializedName("merchantId")
    public String merchantId;
}
