/*
 * Wraps the fragment_description_base layout, whose top view is itself the WebView, so no child
 * lookup is done. bind checks for null, casts the root to WebView and stores that one object in
 * both rootView and wvTermsAndConditionsWebView. getRoot and the public field therefore return the
 * same instance.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitor.taxidriver.orderapp.R;

public final class FragmentDescriptionBaseBinding {
    @NonNull
    public final WebView wvTermsAndConditionsWebView;

    @NonNull
    private final WebView rootView;

    private FragmentDescriptionBaseBinding(
            @NonNull WebView rootView,
            @NonNull WebView wvTermsAndConditionsWebView) {
        this.rootView = rootView;
        this.wvTermsAndConditionsWebView = wvTermsAndConditionsWebView;
    }

    @NonNull
    public WebView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDescriptionBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDescriptionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_description_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDescriptionBaseBinding bind(@NonNull View rootView) {
        // Explicit check because no findChildViewById call runs here that could fail first; a null
        // root throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a WebView.
        WebView wvTermsAndConditionsWebView = (WebView) rootView;

        return new FragmentDescriptionBaseBinding((WebView) rootView, wvTermsAndConditionsWebView);
    }
}
