package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * Automatic ViewBinding creation {@link TabitemCarBinding} settings
 *
 * @noinspection FieldCanBeLocal
 */
public final class TabitemCarBinding {
    /**
     * Root view
     */
    private final LinearLayout rootView;

    /**
     * Binding tabitem_car.xml:R.id.icon @{@link ImageView}
     */
    @NonNull
    public final ImageView icon;

    /**
     * Binding tabitem_car.xml:R.id.txt @{@link TextView}
     */
    @NonNull
    public final TextView txt;

    private TabitemCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView txt) {
        this.rootView = rootView;
        this.icon = icon;
        this.txt = txt;
    }

    /**
     * Get root view
     *
     * @return {@link LinearLayout}
     */
    @NonNull
    public LinearLayout getRootView() {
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
     * @return {@link TabitemCarBinding}
     */
    @NonNull
    public static TabitemCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @param parent   View
     * @return {@link TabitemCarBinding}
     */
    @NonNull
    public static TabitemCarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.tabitem_car, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Static method, Binded view by the ID
     *
     * @param rootView View
     * @return {@link TabitemCarBinding}
     */
    @NonNull
    public static TabitemCarBinding bind(@NonNull View rootView) {
        int id;

        id = AppResources.id.icon;
        final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);

        if (icon != null) {
            id = AppResources.id.txt;
            final TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (txt != null) {
                return new TabitemCarBinding((LinearLayout) rootView, icon, txt);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
