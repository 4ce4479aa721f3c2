package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;

/**
 * Automatic ViewBinding creation {@link SpinnerItemCardTypeBinding} settings
 *
 * @noinspection FieldCanBeLocal
 */
public final class SpinnerItemCardTypeBinding {
    /**
     * Root view
     */
    private final ConstraintLayout rootView;

    private SpinnerItemCardTypeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Get root view
     *
     * @return {@link ConstraintLayout}
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Get root view
     *
     * @return View
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @return {@link SpinnerItemCardTypeBinding}
     */
    @NonNull
    public static SpinnerItemCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @param parent   View
     * @return {@link SpinnerItemCardTypeBinding}
     */
    @NonNull
    public static SpinnerItemCardTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.spinner_item_card_type, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Static method, Binded the root view
     *
     * @param rootView View
     * @return {@link SpinnerItemCardTypeBinding}
     */
    @NonNull
    public static SpinnerItemCardTypeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SpinnerItemCardTypeBinding((ConstraintLayout) rootView);
    }
}
