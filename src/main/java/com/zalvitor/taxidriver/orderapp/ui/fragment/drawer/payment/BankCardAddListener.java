/*
 * Callback through which a listener is asked to start adding a new bank card.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment;

public interface BankCardAddListener {
    void addNewBankcard();
}
