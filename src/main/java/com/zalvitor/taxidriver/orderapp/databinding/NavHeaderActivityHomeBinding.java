package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * Automatic ViewBinding creation {@link NavHeaderActivityHomeBinding} settings
 *
 * @noinspection FieldCanBeLocal
 */
public final class NavHeaderActivityHomeBinding {
    /**
     * Root view
     */
    private final ConstraintLayout rootView;

    /**
     * Binding nav_header_activity_home.xml:R.id.ivNavHeader @{@link ImageView}
     */
    @NonNull
    public final ImageView ivNavHeader;

    /**
     * Binding nav_header_activity_home.xml:R.id.lNavHeader @{@link CardView}
     */
    @NonNull
    public final CardView lNavHeader;

    /**
     * Binding nav_header_activity_home.xml:R.id.ll @{@link LinearLayout}
     */
    @NonNull
    public final LinearLayout ll;

    /**
     * Binding nav_header_activity_home.xml:R.id.tvNavHeaderUserName @{@link TextView}
     */
    @NonNull
    public final TextView tvNavHeaderUserName;

    private NavHeaderActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNavHeader, @NonNull CardView lNavHeader, @NonNull LinearLayout ll, @NonNull TextView tvNavHeaderUserName) {
        this.rootView = rootView;
        this.ivNavHeader = ivNavHeader;
        this.lNavHeader = lNavHeader;
        this.ll = ll;
        this.tvNavHeaderUserName = tvNavHeaderUserName;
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
     * @return {@link NavHeaderActivityHomeBinding}
     */
    @NonNull
    public static NavHeaderActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @param parent   View
     * @return {@link NavHeaderActivityHomeBinding}
     */
    @NonNull
    public static NavHeaderActivityHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.nav_header_activity_home, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Static method, Binded view by the ID
     *
     * @param rootView View
     * @return {@link NavHeaderActivityHomeBinding}
     */
    @NonNull
    public static NavHeaderActivityHomeBinding bind(@NonNull View rootView) {
        int id;

        id = AppResources.id.ivNavHeader;
        final ImageView ivNavHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);

        if (ivNavHeader != null) {
            id = AppResources.id.lNavHeader;
            final CardView lNavHeader = (CardView) ViewBindings.findChildViewById(rootView, id);

            if (lNavHeader != null) {
                id = AppResources.id.ll;
                final LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

                if (ll != null) {
                    id = AppResources.id.tvNavHeaderUserName;
                    final TextView tvNavHeaderUserName = (TextView) ViewBindings.findChildViewById(rootView, id);

                    if (tvNavHeaderUserName != null) {
                        return new NavHeaderActivityHomeBinding((ConstraintLayout) rootView, ivNavHeader, lNavHeader, ll, tvNavHeaderUserName);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
