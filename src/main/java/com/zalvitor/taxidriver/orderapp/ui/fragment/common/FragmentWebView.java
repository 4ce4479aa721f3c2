/*
 * Shows a web page with JavaScript on, taking the title and the URL from the fragment arguments.
 * The toolbar's navigation button pops the back stack. Without arguments it clears the title and
 * logs a warning.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvitor.taxidriver.orderapp.R;

public class FragmentWebView extends Fragment {
    private static final String TAG = "FragmentWebView";
    private View fragmentView;

    @Nullable
    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied; the view is
        // kept for onViewCreated.
        fragmentView = inflater.inflate(R.layout.fragment_webview, null);
        return fragmentView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar mToolbar = view.findViewById(R.id.toolbar);
        // The toolbar is optional in the layout; without one there is no back handler.
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener((View v) -> NavHostFragment.findNavController(this).popBackStack());
        }

        final Bundle arguments = getArguments();
        // Only the bundle's presence is checked, not its two keys.
        if (arguments != null) {
            requireActivity().setTitle(getArguments().getString("BUNDLE_KEY_TITLE"));
            final WebView contentView = fragmentView.findViewById(R.id.contentWebView);
            final WebSettings webSettings = contentView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            // A plain WebViewClient keeps link clicks inside this WebView instead of handing them
            // to a browser.
            contentView.setWebViewClient(new WebViewClient());
            contentView.loadUrl(getArguments().getString("BUNDLE_KEY_URL"));
        } else {
            // Clears any title left by the previous screen.
            requireActivity().setTitle("");
            Log.w(TAG, "onViewCreated: empty url arg");
        }
    }

}
