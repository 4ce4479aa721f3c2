package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * Automatic ViewBinding creation {@link SpinnerItemProfileBinding} settings
 *
 * @noinspection FieldCanBeLocal
 */
public final class SpinnerItemProfileBinding {
    /**
     * Root view
     */
    private final ConstraintLayout rootView;

    /**
     * Binding spinner_item_profile.xml:R.id.imgCheck @{@link ImageView}
     */
    @NonNull
    public final ImageView imgCheck;

    /**
     * Binding spinner_item_profile.xml:R.id.imgType @{@link ImageView}
     */
    @NonNull
    public final ImageView imgType;

    /**
     * Binding spinner_item_profile.xml root view @{@link ConstraintLayout}
     */
    @NonNull
    public final ConstraintLayout profileItemRootLayout;

    /**
     * Binding spinner_item_profile.xml:R.id.textViewName @{@link TextView}
     */
    @NonNull
    public final TextView textViewName;

    /**
     * Binding spinner_item_profile.xml:R.id.viewType @{@link CardView}
     */
    @NonNull
    public final CardView viewType;

    private SpinnerItemProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCheck, @NonNull ImageView imgType, @NonNull ConstraintLayout profileItemRootLayout, @NonNull TextView textViewName, @NonNull CardView viewType) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.imgType = imgType;
        this.profileItemRootLayout = profileItemRootLayout;
        this.textViewName = textViewName;
        this.viewType = viewType;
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
     * @return {@link SpinnerItemProfileBinding}
     */
    @NonNull
    public static SpinnerItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @param parent   View
     * @return {@link SpinnerItemProfileBinding}
     */
    @NonNull
    public static SpinnerItemProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.spinner_item_profile, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Static method, Binded view by the ID
     *
     * @param rootView View
     * @return {@link SpinnerItemProfileBinding}
     */
    @NonNull
    public static SpinnerItemProfileBinding bind(@NonNull View rootView) {
        int id;

        id = AppResources.id.imgCheck;
        final ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);

        if (imgCheck != null) {
            id = AppResources.id.imgType;
            final ImageView imgType = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (imgType != null) {
                final ConstraintLayout profileItemRootLayout = (ConstraintLayout) rootView;

                id = AppResources.id.textViewName;
                final TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);

                if (textViewName != null) {
                    id = AppResources.id.viewType;
                    final CardView viewType = (CardView) ViewBindings.findChildViewById(rootView, id);

                    if (viewType != null) {
                        return new SpinnerItemProfileBinding(profileItemRootLayout, imgCheck, imgType, profileItemRootLayout, textViewName, viewType);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
