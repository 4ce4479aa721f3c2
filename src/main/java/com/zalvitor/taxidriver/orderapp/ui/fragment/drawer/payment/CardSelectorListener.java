/*
 * Callback that reports which saved card was selected, identified by its id.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment;

public interface CardSelectorListener {
    void selectCard(long cardId);
}
