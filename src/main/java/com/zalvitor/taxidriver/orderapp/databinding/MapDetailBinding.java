package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalvitor.taxidriver.orderapp.AppResources;

/**
 * Automatic ViewBinding creation {@link MapDetailBinding} settings
 *
 * @noinspection FieldCanBeLocal
 */
public final class MapDetailBinding {
    /**
     * Root view
     */
    private final View rootView;

    private MapDetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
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
     * @return {@link MapDetailBinding}
     */
    @NonNull
    public static MapDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @param parent   View
     * @return {@link MapDetailBinding}
     */
    @NonNull
    public static MapDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.map_detail, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Static method, Binded the root view
     *
     * @param rootView View
     * @return {@link MapDetailBinding}
     */
    @NonNull
    public static MapDetailBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MapDetailBinding(rootView);
    }
}
