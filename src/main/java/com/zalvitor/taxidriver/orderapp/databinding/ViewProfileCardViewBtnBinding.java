/*
 * Binds the view_profile_card_view_btn layout, whose root is itself a CardView, to typed fields
 * for that root and one image. bind looks up the single child id and reuses the root for the card
 * field, throwing with the resource name if the image is missing.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * {@link androidx.viewbinding.ViewBinding} implementation for {@code AppResources.layout.view_profile_card_view_btn}.
 */
public final class ViewProfileCardViewBtnBinding implements ViewBinding {

    /** The root view of the layout ({@code androidx.cardview.widget.CardView}). */
    @NonNull
    private final CardView rootView;

    /**
     * Found among the root's descendants by AppResources.id.imgProfile.
     */
    @NonNull
    public final ImageView imgProfile;

    /** The root card itself, exposed under its layout id. */
    @NonNull
    public final CardView profileCardViewBtn;

    /**
     * When built by bind, profileCardViewBtn and rootView are the same object.
     */
    private ViewProfileCardViewBtnBinding(@NonNull CardView rootView,
            @NonNull ImageView imgProfile,
            @NonNull CardView profileCardViewBtn) {
        this.rootView = rootView;
        this.imgProfile = imgProfile;
        this.profileCardViewBtn = profileCardViewBtn;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileCardViewBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileCardViewBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated card, not the parent, reaches bind; attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(AppResources.layout.view_profile_card_view_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileCardViewBtnBinding bind(@NonNull View rootView) {
        int id;
        // Only the image lookup can break out, so after a break id always holds
        // AppResources.id.imgProfile.
        missingId: {
            id = AppResources.id.imgProfile;
            ImageView imgProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            // There is no lookup for the card: findChildViewById searches only below the root, so
            // the root itself is reused, and a root that is not a CardView throws
            // ClassCastException here.
            CardView profileCardViewBtn = (CardView) rootView;

            return new ViewProfileCardViewBtnBinding((CardView) rootView, imgProfile,
                    profileCardViewBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
