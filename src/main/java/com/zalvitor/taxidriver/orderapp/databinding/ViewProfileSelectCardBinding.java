/*
 * Maps the view_profile_select_card layout, rooted in a ConstraintLayout, to typed fields for a
 * card, a guideline, two images and two text views. inflate builds the tree and passes its root to
 * bind. bind resolves all six ids in declaration order and returns a binding only when each is
 * found; otherwise it throws with the resource name of the first one missing. The fields are final
 * and set once, so a binding keeps pointing at the views of the tree it was bound to.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * {@link androidx.viewbinding.ViewBinding} implementation for {@code AppResources.layout.view_profile_select_card}.
 */
public final class ViewProfileSelectCardBinding implements ViewBinding {

    /** The root view of the layout ({@code androidx.constraintlayout.widget.ConstraintLayout}). */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First lookup in bind; if this card is missing, no other id is checked before the error is
     * thrown.
     */
    @NonNull
    public final CardView cardBusinessUser;

    /**
     * Required even though a Guideline draws nothing; removing it from the layout makes bind
     * throw.
     */
    @NonNull
    public final Guideline guidelineHorizontalBusinessUser;

    @NonNull
    public final ImageView imgBusinessUser;

    /**
     * imgCheck and imgBusinessUser are both ImageView, so only the id decides which field gets
     * which view; swapping their ids in the layout would pass bind without any error.
     */
    @NonNull
    public final ImageView imgCheck;

    /**
     * The same holds for the two TextView fields: type checks cannot tell them apart, only their
     * ids do.
     */
    @NonNull
    public final TextView textViewNameBusinessUser;

    @NonNull
    public final TextView textViewTitleBusinessUser;

    /**
     * Called only from bind, with six views that have each passed a null check.
     */
    private ViewProfileSelectCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView cardBusinessUser,
            @NonNull Guideline guidelineHorizontalBusinessUser,
            @NonNull ImageView imgBusinessUser,
            @NonNull ImageView imgCheck,
            @NonNull TextView textViewNameBusinessUser,
            @NonNull TextView textViewTitleBusinessUser) {
        this.rootView = rootView;
        this.cardBusinessUser = cardBusinessUser;
        this.guidelineHorizontalBusinessUser = guidelineHorizontalBusinessUser;
        this.imgBusinessUser = imgBusinessUser;
        this.imgCheck = imgCheck;
        this.textViewNameBusinessUser = textViewNameBusinessUser;
        this.textViewTitleBusinessUser = textViewTitleBusinessUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ViewProfileSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, and without a parent the root's XML layout params are not applied
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileSelectCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is what bind searches.
        View root = inflater.inflate(AppResources.layout.view_profile_select_card, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before
            // bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileSelectCardBinding bind(@NonNull View rootView) {
        // Each lookup searches the children of the root; the first missing one is reported.
        int id;
        // id is set before each lookup, so a break leaves it holding the id that was missing, for
        // the message below.
        missingId: {
            id = AppResources.id.cardBusinessUser;
            // A view under this id that is not a CardView throws ClassCastException rather than
            // the missing-view error.
            CardView cardBusinessUser = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardBusinessUser == null) {
                break missingId;
            }

            id = AppResources.id.guidelineHorizontalBusinessUser;
            Guideline guidelineHorizontalBusinessUser = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontalBusinessUser == null) {
                break missingId;
            }

            id = AppResources.id.imgBusinessUser;
            ImageView imgBusinessUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBusinessUser == null) {
                break missingId;
            }

            id = AppResources.id.imgCheck;
            ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            id = AppResources.id.textViewNameBusinessUser;
            TextView textViewNameBusinessUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewNameBusinessUser == null) {
                break missingId;
            }

            id = AppResources.id.textViewTitleBusinessUser;
            TextView textViewTitleBusinessUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleBusinessUser == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds; a root with children that is not
            // a ConstraintLayout fails here with ClassCastException.
            return new ViewProfileSelectCardBinding((ConstraintLayout) rootView, cardBusinessUser,
                    guidelineHorizontalBusinessUser, imgBusinessUser, imgCheck,
                    textViewNameBusinessUser, textViewTitleBusinessUser);
        }
        // If only imgCheck is missing, the lookups before it succeed and the message ends with
        // ":id/imgCheck".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
