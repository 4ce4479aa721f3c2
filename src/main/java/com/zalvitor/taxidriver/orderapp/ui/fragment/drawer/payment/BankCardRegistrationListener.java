package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment;

public interface BankCardRegistrationListener {

    /**
     * Called when a bank card registration succeeds.
     */
    void onBankCardRegistrationSuccess();

}
