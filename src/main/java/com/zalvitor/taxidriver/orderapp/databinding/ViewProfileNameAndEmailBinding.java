/*
 * Exposes the views of the view_profile_name_and_email layout: three text inputs, an avatar image,
 * its photo container and an add-photo label. inflate builds the tree and passes the root to bind.
 * bind checks the six ids in a fixed order and either returns a binding holding all of them or
 * throws, naming the first id it could not find. The fields are final and set once, so they keep
 * pointing at the views of the tree that was bound.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * {@link androidx.viewbinding.ViewBinding} implementation for {@code AppResources.layout.view_profile_name_and_email}.
 */
public final class ViewProfileNameAndEmailBinding implements ViewBinding {

    /** The root view of the layout ({@code android.widget.LinearLayout}). */
    @NonNull
    private final LinearLayout rootView;

    /** Input field for the user's email address. */
    @NonNull
    public final AppCompatEditText edtEmail;

    /** Input field for the user's first name. */
    @NonNull
    public final AppCompatEditText edtFirstName;

    /**
     * Looked up third in bind, after edtEmail and edtFirstName, and cast to AppCompatEditText.
     */
    @NonNull
    public final AppCompatEditText edtSurName;

    /** Image view used to display the user's avatar. */
    @NonNull
    public final ImageView ivAvatar;

    /** Layout container that holds the profile photo section. */
    @NonNull
    public final RelativeLayout rlPhoto;

    /**
     * Last lookup in bind; if only this view is missing, the error names tvAddPhoto.
     */
    @NonNull
    public final TextView tvAddPhoto;

    /**
     * Private, so bind is the only caller, and each argument has already passed a null check
     * there.
     */
    private ViewProfileNameAndEmailBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatEditText edtEmail,
            @NonNull AppCompatEditText edtFirstName,
            @NonNull AppCompatEditText edtSurName,
            @NonNull ImageView ivAvatar,
            @NonNull RelativeLayout rlPhoto,
            @NonNull TextView tvAddPhoto) {
        this.rootView = rootView;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtSurName = edtSurName;
        this.ivAvatar = ivAvatar;
        this.rlPhoto = rlPhoto;
        this.tvAddPhoto = tvAddPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root passed to bind, cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static ViewProfileNameAndEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and its XML layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileNameAndEmailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root; if inflate attached
        // it, it would return the parent and bind would search the wrong tree.
        View root = inflater.inflate(AppResources.layout.view_profile_name_and_email, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileNameAndEmailBinding bind(@NonNull View rootView) {
        // Each lookup searches the children of the root; the first missing one is reported.
        int id;
        // Each failed lookup breaks here, leaving id set to the id that was missing so the code
        // after the block can report it.
        missingId: {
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

            id = AppResources.id.edtSurName;
            AppCompatEditText edtSurName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtSurName == null) {
                break missingId;
            }

            id = AppResources.id.ivAvatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = AppResources.id.rlPhoto;
            // rlPhoto is cast to RelativeLayout here, while ViewProfileB2bNameEmailBinding casts
            // its rlPhoto to ConstraintLayout, so a layout built for one fails the other's bind
            // with ClassCastException.
            RelativeLayout rlPhoto = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlPhoto == null) {
                break missingId;
            }

            id = AppResources.id.tvAddPhoto;
            TextView tvAddPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddPhoto == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six lookups succeed.
            return new ViewProfileNameAndEmailBinding((LinearLayout) rootView, edtEmail, edtFirstName,
                    edtSurName, ivAvatar, rlPhoto, tvAddPhoto);
        }
        // If edtEmail is missing, the message ends with the full resource name for that id, such
        // as ":id/edtEmail" after the package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
