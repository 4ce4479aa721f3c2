/*
 * Gives typed access to the views of the view_profile_b2b_name_email layout: four editable text
 * fields, a photo area and a guideline. inflate builds the tree from the layout and passes its
 * root to bind. bind finds each of the nine required ids in declaration order and, if any is
 * absent, throws with the name of the first missing id. The resulting object holds only references
 * to views and keeps no other state.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * {@link androidx.viewbinding.ViewBinding} implementation for {@code AppResources.layout.view_profile_b2b_name_email}.
 */
public final class ViewProfileB2bNameEmailBinding implements ViewBinding {

    /** The root view of the layout ({@code android.widget.LinearLayout}). */
    @NonNull
    private final LinearLayout rootView;

    /** Card that holds the profile photo. */
    @NonNull
    public final CardView cardViewPhoto;

    /** Input field for the user's email address. */
    @NonNull
    public final AppCompatEditText edtEmail;

    /** Input field for the user's first name. */
    @NonNull
    public final AppCompatEditText edtFirstName;

    /** Input field for the user's profile name. */
    @NonNull
    public final AppCompatEditText edtProfileName;

    /**
     * Found by AppResources.id.edtSurName and cast to AppCompatEditText; a view of another type
     * under that id makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatEditText edtSurName;

    /**
     * A Guideline is a View with an id, so it is required like the visible widgets; bind fails if
     * the layout drops it, even though it draws nothing.
     */
    @NonNull
    public final Guideline guidelinePhotoCenter;

    /** Image view used to display the user's avatar. */
    @NonNull
    public final ImageView ivAvatar;

    /** Layout container that holds the profile photo section. */
    @NonNull
    public final ConstraintLayout rlPhoto;

    /**
     * Set once by the private constructor from bind's last lookup.
     */
    @NonNull
    public final TextView tvAddPhoto;

    /**
     * Reached only from bind, after all nine views have passed their null checks.
     */
    private ViewProfileB2bNameEmailBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView cardViewPhoto,
            @NonNull AppCompatEditText edtEmail,
            @NonNull AppCompatEditText edtFirstName,
            @NonNull AppCompatEditText edtProfileName,
            @NonNull AppCompatEditText edtSurName,
            @NonNull Guideline guidelinePhotoCenter,
            @NonNull ImageView ivAvatar,
            @NonNull ConstraintLayout rlPhoto,
            @NonNull TextView tvAddPhoto) {
        this.rootView = rootView;
        this.cardViewPhoto = cardViewPhoto;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtProfileName = edtProfileName;
        this.edtSurName = edtSurName;
        this.guidelinePhotoCenter = guidelinePhotoCenter;
        this.ivAvatar = ivAvatar;
        this.rlPhoto = rlPhoto;
        this.tvAddPhoto = tvAddPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind, cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static ViewProfileB2bNameEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root's layout params from the XML are
        // not applied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileB2bNameEmailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the inflated root, not the parent, is returned and
        // passed to bind.
        View root = inflater.inflate(AppResources.layout.view_profile_b2b_name_email, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileB2bNameEmailBinding bind(@NonNull View rootView) {
        // Each lookup searches the children of the root; the first missing one is reported.
        int id;
        // After a break, id still holds the id of the view that could not be found, and the code
        // below the block uses it for the message.
        missingId: {
            id = AppResources.id.cardViewPhoto;
            CardView cardViewPhoto = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewPhoto == null) {
                break missingId;
            }

            id = AppResources.id.edtEmail;
            AppCompatEditText edtEmail = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = AppResources.id.edtFirstName;
            AppCompatEditText edtFirstName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtFirstName == null) {
                break missingId;
            }

            id = AppResources.id.edtProfileName;
            AppCompatEditText edtProfileName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtProfileName == null) {
                break missingId;
            }

            id = AppResources.id.edtSurName;
            AppCompatEditText edtSurName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtSurName == null) {
                break missingId;
            }

            id = AppResources.id.guidelinePhotoCenter;
            // Lookups search each child's whole subtree, so a required view can sit inside a
            // nested container and still be found.
            Guideline guidelinePhotoCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelinePhotoCenter == null) {
                break missingId;
            }

            id = AppResources.id.ivAvatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = AppResources.id.rlPhoto;
            ConstraintLayout rlPhoto = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlPhoto == null) {
                break missingId;
            }

            id = AppResources.id.tvAddPhoto;
            TextView tvAddPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddPhoto == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds; a non-LinearLayout root fails
            // here with ClassCastException.
            return new ViewProfileB2bNameEmailBinding((LinearLayout) rootView, cardViewPhoto,
                    edtEmail, edtFirstName, edtProfileName, edtSurName, guidelinePhotoCenter,
                    ivAvatar, rlPhoto, tvAddPhoto);
        }
        // For a missing avatar, getResourceName gives a name ending in ":id/ivAvatar", which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
