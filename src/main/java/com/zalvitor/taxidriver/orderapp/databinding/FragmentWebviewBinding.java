package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * Automatic ViewBinding creation {@link FragmentWebviewBinding} settings
 *
 * @noinspection FieldCanBeLocal
 */
public final class FragmentWebviewBinding {
    /**
     * Root view
     */
    private final ConstraintLayout rootView;

    /**
     * Binding fragment_webview.xml:R.id.contentWebView @{@link WebView}
     */
    @NonNull
    public final WebView contentWebView;

    private FragmentWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView contentWebView) {
        this.rootView = rootView;
        this.contentWebView = contentWebView;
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
     * @return {@link FragmentWebviewBinding}
     */
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @param parent   View
     * @return {@link FragmentWebviewBinding}
     */
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_webview, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Static method, Binded view by the ID
     *
     * @param rootView View
     * @return {@link FragmentWebviewBinding}
     */
    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        int id;

        id = AppResources.id.contentWebView;
        final WebView contentWebView = (WebView) ViewBindings.findChildViewById(rootView, id);

        if (contentWebView != null) {
            return new FragmentWebviewBinding((ConstraintLayout) rootView, contentWebView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
