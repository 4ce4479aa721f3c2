/*
 * Shows a help description whose web view loads the terms-and-conditions URL stored in
 * preferences. onViewCreated reads the GsonDescription from the arguments under key_data and loads
 * the page only if the description has at least one body item. Subclasses such as
 * FragmentDescription read the package-private fields after calling super.onViewCreated, so that
 * call must come first.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.help;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonBodyItem;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonDescription;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonHelp;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

public class FragmentDescriptionBase extends FragmentBase {
    WebView mWvTermsAndConditionsWebView;
    /**
     * Set only in onViewCreated, from the key_data argument; it is null when that argument is
     * absent.
     */
    GsonDescription mGsonDescription;
    GsonHelp mGsonHelp;

    //region -----LIFECYCLE-----
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(AppResources.layout.fragment_description_base, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWvTermsAndConditionsWebView = view.findViewById(AppResources.id.wvTermsAndConditionsWebView);

        mGsonDescription =
                (GsonDescription) getArguments().getSerializable(getString(AppResources.string.key_data));
        if (mGsonDescription != null) {
            GsonBodyItem[] body = mGsonDescription.body;
            // A null or empty body leaves the web view blank, while one or more items load the
            // page. The body's contents are never read here.
            if (body != null && body.length >= 1) {
                loadTermsAndConditions();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadTermsAndConditions() {
        String termsAndConditionsUrl = PreferenceHelper.getTermsAndConditionsUrl();
        mWvTermsAndConditionsWebView.loadUrl(termsAndConditionsUrl);
        mWvTermsAndConditionsWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this web view instead of passing them
        // to another app.
        mWvTermsAndConditionsWebView.setWebViewClient(new WebViewClient());
    }
    //endregion
}
