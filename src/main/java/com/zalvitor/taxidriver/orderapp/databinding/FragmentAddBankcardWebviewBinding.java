/*
 * Wraps the bankcard web view layout, a ConstraintLayout root holding one WebView. inflate builds
 * the tree and passes the root to bind, which finds the WebView by id and returns a holder for it
 * and the root.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentAddBankcardWebviewBinding {
  private final ConstraintLayout rootView;

  /**
   * Binding only locates this view. Loading content and web view settings are left to the caller.
   */
  public final WebView webViewAddBankcard;

  private FragmentAddBankcardWebviewBinding(ConstraintLayout rootView,
      WebView webViewAddBankcard) {
    this.rootView = rootView;
    this.webViewAddBankcard = webViewAddBankcard;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAddBankcardWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddBankcardWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_add_bankcard_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddBankcardWebviewBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = AppResources.id.webViewAddBankcard;
      // findChildViewById searches only below the root. A root that is itself the WebView with
      // this id would not match, and binding would throw the missing-view error.
      WebView webViewAddBankcard = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewAddBankcard == null) {
        break missingId;
      }

      return new FragmentAddBankcardWebviewBinding((ConstraintLayout) rootView,
          webViewAddBankcard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
