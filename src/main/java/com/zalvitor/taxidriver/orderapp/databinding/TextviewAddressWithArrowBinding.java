package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalvitor.taxidriver.orderapp.AppResources;

/**
 * Automatic ViewBinding creation {@link TextviewAddressWithArrowBinding} settings
 *
 * @noinspection FieldCanBeLocal
 */
public final class TextviewAddressWithArrowBinding {
    /**
     * Root view
     */
    private final AppCompatTextView rootView;

    private TextviewAddressWithArrowBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    /**
     * Get root view
     *
     * @return {@link AppCompatTextView}
     */
    @NonNull
    public AppCompatTextView getRootView() {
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
     * @return {@link TextviewAddressWithArrowBinding}
     */
    @NonNull
    public static TextviewAddressWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @param parent   View
     * @return {@link TextviewAddressWithArrowBinding}
     */
    @NonNull
    public static TextviewAddressWithArrowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.textview_address_with_arrow, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Static method, Binded the root view
     *
     * @param rootView View
     * @return {@link TextviewAddressWithArrowBinding}
     */
    @NonNull
    public static TextviewAddressWithArrowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TextviewAddressWithArrowBinding((AppCompatTextView) rootView);
    }
}
