package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.ui.view.ImageViewProgress;

import androidx.viewbinding.ViewBindings;

/**
 * Automatic ViewBinding creation {@link FragmentSplashBinding} settings
 *
 * @noinspection FieldCanBeLocal
 */
public final class FragmentSplashBinding {
    /**
     * Root view
     */
    private final ConstraintLayout rootView;

    /**
     * Binding fragment_splash.xml:R.id.ivNetwork @{@link ImageView}
     */
    @NonNull
    public final ImageView ivNetwork;

    /**
     * Binding fragment_splash.xml:R.id.ivProgress @{@link ImageViewProgress}
     */
    @NonNull
    public final ImageViewProgress ivProgress;

    /**
     * Binding fragment_splash.xml:R.id.tvDebug @{@link TextView}
     */
    @NonNull
    public final TextView tvDebug;

    private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNetwork, @NonNull ImageViewProgress ivProgress, @NonNull TextView tvDebug) {
        this.rootView = rootView;
        this.ivNetwork = ivNetwork;
        this.ivProgress = ivProgress;
        this.tvDebug = tvDebug;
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
     * @return {@link FragmentSplashBinding}
     */
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @param parent   View
     * @return {@link FragmentSplashBinding}
     */
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_splash, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Static method, Binded view by the ID
     *
     * @param rootView View
     * @return {@link FragmentSplashBinding}
     */
    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        int id;

        id = AppResources.id.ivNetwork;
        final ImageView ivNetwork = (ImageView) ViewBindings.findChildViewById(rootView, id);

        if (ivNetwork != null) {
            id = AppResources.id.ivProgress;
            final ImageViewProgress ivProgress = (ImageViewProgress) ViewBindings.findChildViewById(rootView, id);

            if (ivProgress != null) {
                id = AppResources.id.tvDebug;
                final TextView tvDebug = (TextView) ViewBindings.findChildViewById(rootView, id);

                if (tvDebug != null) {
                    return new FragmentSplashBinding((ConstraintLayout) rootView, ivNetwork, ivProgress, tvDebug);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
