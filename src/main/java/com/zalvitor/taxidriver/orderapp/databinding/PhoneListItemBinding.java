package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * Automatic ViewBinding creation {@link PhoneListItemBinding} settings
 *
 * @noinspection FieldCanBeLocal
 */
public final class PhoneListItemBinding {
    /**
     * Root view
     */
    private final RelativeLayout rootView;

    /**
     * Binding phone_list_item.xml:R.id.image_flag @{@link ImageView}
     */
    @NonNull
    public final ImageView imageFlag;

    /**
     * Binding phone_list_item.xml:R.id.tvCountry @{@link TextView}
     */
    @NonNull
    public final TextView tvCountry;

    /**
     * Binding phone_list_item.xml:R.id.tvNumber @{@link TextView}
     */
    @NonNull
    public final TextView tvNumber;

    private PhoneListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageFlag, @NonNull TextView tvCountry, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.imageFlag = imageFlag;
        this.tvCountry = tvCountry;
        this.tvNumber = tvNumber;
    }

    /**
     * Get root view
     *
     * @return {@link RelativeLayout}
     */
    @NonNull
    public RelativeLayout getRootView() {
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
     * @return {@link PhoneListItemBinding}
     */
    @NonNull
    public static PhoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @param parent   View
     * @return {@link PhoneListItemBinding}
     */
    @NonNull
    public static PhoneListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.phone_list_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Static method, Binded view by the ID
     *
     * @param rootView View
     * @return {@link PhoneListItemBinding}
     */
    @NonNull
    public static PhoneListItemBinding bind(@NonNull View rootView) {
        int id;

        id = AppResources.id.image_flag;
        final ImageView imageFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);

        if (imageFlag != null) {
            id = AppResources.id.tvCountry;
            final TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvCountry != null) {
                id = AppResources.id.tvNumber;
                final TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);

                if (tvNumber != null) {
                    return new PhoneListItemBinding((RelativeLayout) rootView, imageFlag, tvCountry, tvNumber);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
