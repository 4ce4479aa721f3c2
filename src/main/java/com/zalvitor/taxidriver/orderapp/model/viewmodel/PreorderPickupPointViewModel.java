/*
 * Subclass with the same state and behaviour, so preorder screens get their own ViewModel
 * instance, keyed by this class.
 */
package com.zalvitor.taxidriver.orderapp.model.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

public class PreorderPickupPointViewModel extends PickupPointViewModel {

    public PreorderPickupPointViewModel(@NonNull SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }
}
